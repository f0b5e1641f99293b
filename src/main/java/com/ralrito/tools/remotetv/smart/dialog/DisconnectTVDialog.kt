/*
 * Asks the user to confirm ending a TV connection. initView picks the title from
 * TVConnectController's web-connection flag and deviceName. Cancel just closes, while disconnect
 * runs onDisconnect, then clears the shared StateRemote flag and RemoteFragment.fireTVManager
 * before closing.
 */
package com.ralrito.tools.remotetv.smart.dialog

import android.app.Activity
import com.connectsdk.TVConnectController
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.DialogDisconnectTvBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseDialog
import com.ralrito.tools.remotetv.smart.ui.main.tab.StateRemote
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.RemoteFragment
import com.ralrito.tools.remotetv.smart.utils.SystemUtil
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.getWidthMetrics

class DisconnectTVDialog(
    var activity: Activity,
    var deviceName: String,
    cancelable: Boolean,
    var onDisconnect: () -> Unit
) : BaseDialog<DialogDisconnectTvBinding>(activity, cancelable) {
    override fun setLanguage() {
        SystemUtil.setLocale(activity)
    }

    override fun getContentView(): Int {
        return R.layout.dialog_disconnect_tv
    }

    override fun initView() {
        // 85% of getWidthMetrics(), so 1080 gives 918.
        window?.attributes?.width = (activity.getWidthMetrics() * .85).toInt()
        if (deviceName != null) {
            // A web connection shows the web-browser text and ignores deviceName; otherwise the
            // title is the disconnect_with string, a space, then deviceName.
            if (TVConnectController.getInstance().isConnectWeb) {
                dataBinding.tvTitleDisconnect.text = context.getString(R.string.disconnect_with_web_browser)
            } else {
                dataBinding.tvTitleDisconnect.text = context.getString(R.string.disconnect_with) + " $deviceName"
            }
        }
    }

    override fun bindView() {
        // Cancel leaves the remote state and fireTVManager untouched.
        dataBinding.tvCancel.click { dismiss() }
        dataBinding.tvDisconnect.click {
            // Order matters: onDisconnect runs while StateRemote's state and
            // RemoteFragment.fireTVManager still hold their connected values; both are reset
            // afterwards, then the dialog closes.
            onDisconnect.invoke()
            StateRemote.setStateRemote(false)
            // This drops the static reference held on RemoteFragment, so any later code reading it
            // gets null.
            RemoteFragment.fireTVManager = null
            dismiss()
        }
    }
}
