/*
 * Collects a numeric PIN. bindView makes the field a masked number input that uses
 * NumericKeyBoards and recolors OK on every edit by whether any text is present. It then requests
 * the soft keyboard. OK passes the trimmed text to onClick and leaves the dialog open.
 */
package com.ralrito.tools.remotetv.smart.dialog

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.DialogPinCodeBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseDialog
import com.ralrito.tools.remotetv.smart.utils.SystemUtil
import com.ralrito.tools.remotetv.smart.utils.custom_view.NumericKeyBoards
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.getWidthMetrics

class PairingCodeDialog(
    var activity: Activity,
    cancelable: Boolean,
    var onClick: (pin: String) -> Unit,
) : BaseDialog<DialogPinCodeBinding>(activity, cancelable) {
    override fun setLanguage() {
        SystemUtil.setLocale(activity)

    }
    override fun getContentView(): Int {
        return R.layout.dialog_pin_code
    }

    override fun initView() {
        window?.attributes?.width = (activity.getWidthMetrics() * .85).toInt()
        // Applies the AnimationDialog style to the window's show and hide transitions.
        window?.attributes?.windowAnimations = R.style.AnimationDialog

    }

    override fun bindView() {

        dataBinding.tvCancel.click { dismiss() }
        dataBinding.tvOk.click {
            // Text is trimmed, so " 1234 " arrives as "1234". An empty field still calls onClick
            // with an empty string, because OK is only recolored and never disabled.
            onClick.invoke(dataBinding.edtPinCodeInput.text.toString().trim())
        }

        dataBinding.edtPinCodeInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // Set after inputType, because a password variation installs the platform password
        // transformation, which this assignment replaces.
        dataBinding.edtPinCodeInput.transformationMethod = NumericKeyBoards();
        dataBinding.edtPinCodeInput.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the field rather than charSequence. Empty gives gray9 and any character
                // gives color_main, so OK's color only changes once the user edits.
                if (dataBinding.edtPinCodeInput.text.toString().isEmpty()){
                    dataBinding.tvOk.setTextColor(activity.getColor(R.color.color_gray9))
                }else {
                    dataBinding.tvOk.setTextColor(activity.getColor(R.color.color_main))
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }

        })
        showKeyboard(dataBinding.edtPinCodeInput)
    }

    private fun showKeyboard(editText: EditText) {
        // post defers focus and the keyboard request until the view's message queue runs, after
        // the current setup finishes. SHOW_IMPLICIT lets the input method decline.
        editText.post {
            editText.requestFocus()
            val imm: InputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
