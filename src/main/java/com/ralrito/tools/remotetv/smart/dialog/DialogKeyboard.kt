/*
 * Shows a text box with send and cancel actions. BaseDialog.onCreate calls setLanguage, inflates
 * dialog_keyboard, then runs initView and bindView in that order.
 */
package com.ralrito.tools.remotetv.smart.dialog

import android.app.Activity
import com.connectsdk.TVConnectController
import com.connectsdk.service.capability.TextInputControl
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.DialogKeyboardBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseDialog
import com.ralrito.tools.remotetv.smart.utils.SystemUtil
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.getWidthMetrics

/**
 * Types text on the connected TV through its text input; empty text sends nothing.
 */
class DialogKeyboard(
    var activity: Activity,
    cancelable: Boolean
) : BaseDialog<DialogKeyboardBinding>(activity, cancelable) {
    override fun setLanguage() {
        // Runs before the layout is inflated, so the dialog's strings come out in the saved
        // language.
        SystemUtil.setLocale(activity)
    }

    override fun getContentView() = R.layout.dialog_keyboard

    override fun initView() {
        // The width is 85% of the activity's width metric, truncated; for example, 1080 px gives
        // 918.
        window?.attributes?.width = (activity.getWidthMetrics() * .85).toInt()
    }

    override fun bindView() {
        dataBinding.tvCancel.click { dismiss() }
        dataBinding.tvSend.click {
            val text = dataBinding.edtText.text.toString()
            if (text.isNotEmpty()) {
                // With no device or no text input capability the text is dropped silently, but the
                // dialog still closes.
                TVConnectController.getInstance().connectableDevice
                    ?.getCapability(TextInputControl::class.java)?.sendText(text)
                dismiss()
            }
        }
    }
}
