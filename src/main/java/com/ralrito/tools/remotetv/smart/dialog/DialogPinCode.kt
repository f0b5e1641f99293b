/*
 * Shows a numeric PIN entry dialog sized from getWidthMetrics. Tapping OK hands the trimmed entry
 * to onClick, and Cancel closes the dialog without any callback. The text watcher only recolors
 * the OK label to show whether anything has been typed. The keyboard is requested as soon as the
 * views are bound.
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

class DialogPinCode(
    var activity: Activity, cancelable: Boolean, var onClick: (pinCode: String) -> Unit
) : BaseDialog<DialogPinCodeBinding>(activity, cancelable) {
    override fun setLanguage() {
        SystemUtil.setLocale(activity)
    }

    override fun getContentView() = R.layout.dialog_pin_code

    override fun initView() {
        // The width is 85% of getWidthMetrics(activity); for example, 1080 gives 918.
        window?.attributes?.width = (getWidthMetrics(activity) * 0.85).toInt()

        window?.attributes?.windowAnimations = R.style.AnimationDialog
    }

    override fun bindView() {
        dataBinding.tvCancel.click {
            dismiss()
        }
        // OK does not dismiss the dialog, so the caller decides whether to close it, for example
        // after checking the PIN. An empty field still calls onClick with an empty string, and an
        // entry such as " 12 " arrives as "12".
        dataBinding.tvOk.click {
            onClick(dataBinding.edtPinCodeInput.text.toString().trim())
        }

        dataBinding.edtPinCodeInput.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // This is assigned after inputType because setting a password input type installs its own
        // transformation method, which would otherwise replace this one.
        dataBinding.edtPinCodeInput.transformationMethod = NumericKeyBoards()
        dataBinding.edtPinCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This reads the field instead of s. An empty field turns OK gray and any
                // character turns it to the main color, though OK stays clickable either way.
                if (dataBinding.edtPinCodeInput.text.toString().isEmpty()) {
                    dataBinding.tvOk.setTextColor(activity.getColor(R.color.color_gray9))
                } else {
                    dataBinding.tvOk.setTextColor(activity.getColor(R.color.color_main))
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        showKeyboard(dataBinding.edtPinCodeInput)
    }

    private fun showKeyboard(editText: EditText) {
        // Posting defers the focus and keyboard request until the view has been queued onto its UI
        // thread after binding. SHOW_IMPLICIT leaves the system free to decline showing the
        // keyboard.
        editText.post {
            editText.requestFocus()
            val inputMethodManager =
                editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

}
