/*
 * Fire TV connection dialog that overrides BaseDialog hooks to set the locale, supply its layout,
 * size the window and wire the cancel button.
 */
package com.ralrito.tools.remotetv.smart.dialog

import android.app.Activity
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.DialogConnectFireTvBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseDialog
import com.ralrito.tools.remotetv.smart.utils.SystemUtil
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.getWidthMetrics

class DialogConnectFireTV(
    var activity: Activity,
    cancelable: Boolean
) : BaseDialog<DialogConnectFireTvBinding>(activity, cancelable) {

    override fun setLanguage() {
        SystemUtil.setLocale(activity)
    }

    override fun getContentView() = R.layout.dialog_connect_fire_tv

    override fun initView() {
        window?.attributes?.run {
            // The window width is 85% of the screen width; for example, 1080 px gives 918 px.
            width = (getWidthMetrics(activity) * 0.85).toInt()
        }
    }

    override fun bindView() {
        // Cancel only dismisses the dialog, and no other action is bound here.
        dataBinding.tvCancel.click {
            dismiss()
        }
    }

}
