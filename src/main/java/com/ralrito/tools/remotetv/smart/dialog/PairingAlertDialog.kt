/*
 * Shows a pairing alert with cancel and OK buttons, sized to 85% of the screen-width metric.
 */
package com.ralrito.tools.remotetv.smart.dialog

import android.app.Activity
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.DialogPairingAlertBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseDialog
import com.ralrito.tools.remotetv.smart.utils.SystemUtil
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.getWidthMetrics

class PairingAlertDialog(
    var activity: Activity,
    cancelable: Boolean,
    var onClick: () -> Unit,
) : BaseDialog<DialogPairingAlertBinding>(activity, cancelable) {
    override fun setLanguage() {
        SystemUtil.setLocale(activity)
    }

    override fun getContentView(): Int {
        return R.layout.dialog_pairing_alert
    }

    override fun initView() {
        // 85% of getWidthMetrics(), so 1080 gives 918.
        window?.attributes?.width = (activity.getWidthMetrics() * .85).toInt()
    }

    override fun bindView() {
        // Cancel closes the dialog without calling onClick.
        dataBinding.btnCancel.click { dismiss() }
        // OK only runs onClick and does not dismiss, so the dialog stays showing unless the
        // callback closes it or the user presses cancel.
        dataBinding.btnOk.click {
            onClick.invoke()
        }
    }
}
