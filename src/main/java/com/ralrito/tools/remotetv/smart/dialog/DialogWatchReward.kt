/*
 * Shows a popup that offers a rewarded ad. initView sizes the window and logs the REWARD_POPUP
 * event. bindView makes the close icon only dismiss, while the watch button logs WATCH_REWARD,
 * runs onWatchAds, then dismisses.
 */
package com.ralrito.tools.remotetv.smart.dialog

import android.app.Activity
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.DialogRewardBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseDialog
import com.ralrito.tools.remotetv.smart.utils.SystemUtil
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.getWidthMetrics
import com.ralrito.tools.remotetv.smart.utils.tracking.EventTracking
import com.ralrito.tools.remotetv.smart.utils.tracking.ITGTrackingHelper

class DialogWatchReward(
    var activity: Activity,
    cancelable: Boolean,
    var onWatchAds: () -> Unit
) : BaseDialog<DialogRewardBinding>(activity, cancelable) {
    override fun setLanguage() {
        SystemUtil.setLocale(activity)
    }


    override fun getContentView(): Int {
        return R.layout.dialog_reward
    }

    override fun initView() {
        // Width is 86% of getWidthMetrics(), so 1080 gives 928 (928.8 truncated by toInt).
        window?.attributes?.width = (activity.getWidthMetrics() * .86).toInt()
        // Logged with no parameters every time initView runs.
        ITGTrackingHelper.logEvent(EventTracking.REWARD_POPUP, null)
    }

    override fun bindView() {

        dataBinding.ivClose.click { dismiss() }
        dataBinding.btnWatchAds.click {
            ITGTrackingHelper.logEvent(EventTracking.WATCH_REWARD, null)
            // The callback runs before dismiss, so it sees the dialog still showing; if it throws,
            // dismiss is skipped.
            onWatchAds.invoke()
            dismiss()
        }

    }
}
