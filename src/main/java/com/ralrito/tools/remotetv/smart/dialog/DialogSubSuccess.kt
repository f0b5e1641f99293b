/*
 * Shows a confirmation dialog at 86% of getWidthMetrics(activity), whose single button reports
 * back through onClickOkay.
 */
package com.ralrito.tools.remotetv.smart.dialog

import android.app.Activity
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.DialogSubSuccessBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseDialog
import com.ralrito.tools.remotetv.smart.utils.SystemUtil
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.getWidthMetrics

class DialogSubSuccess(
    var activity: Activity, cancelable: Boolean, val onClickOkay: () -> Unit
) : BaseDialog<DialogSubSuccessBinding>(activity, cancelable) {
    override fun setLanguage() {
        SystemUtil.setLocale(activity)
    }

    override fun getContentView() = R.layout.dialog_sub_success

    override fun initView() {
        // The width is 86% of getWidthMetrics(activity); for example, 1000 gives 860.
        window?.attributes?.width = (getWidthMetrics(activity) * 0.86).toInt()

    }

    override fun bindView() {
        // The dialog is not dismissed here, so closing it after Okay is left to onClickOkay.
        dataBinding.btnOkay.click { onClickOkay() }
    }

}
