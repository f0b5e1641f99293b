/*
 * Fills the settings tab with the saved language name, the haptic-feedback switch and a live
 * connected or disconnected label, then wires each row to an action. Every row except privacy
 * first logs a click through ITGTrackingHelper with this fragment's name and a row label. The
 * haptic value lives in SharefUtils and must match the switch, which the row and the switch each
 * keep in step in their own way.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.data.local.SharePrefUtils
import com.ralrito.tools.remotetv.smart.databinding.FragmentSettingBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment
import com.ralrito.tools.remotetv.smart.ui.how_to_use.GuideActivity
import com.ralrito.tools.remotetv.smart.ui.language.LanguageActivity
import com.ralrito.tools.remotetv.smart.utils.ConnectionLiveData
import com.ralrito.tools.remotetv.smart.utils.Constant
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.shareApp
import com.ralrito.tools.remotetv.smart.utils.ext.showRateDialog
import com.ralrito.tools.remotetv.smart.utils.remote.other.SharefUtils
import com.ralrito.tools.remotetv.smart.utils.tracking.ITGTrackingHelper
import com.ralrito.tools.remotetv.smart.utils.tracking.KEY_TRACKING_SCREEN_FROM

class SettingFragment : BaseFragment<SettingViewModel, FragmentSettingBinding>() {
    override fun getResourceLayout(): Int = R.layout.fragment_setting

    override fun createViewModel(): Class<SettingViewModel> = SettingViewModel::class.java

    override fun initView() {
        dataBinding.tvLanguage.text = dataManager.languageName
        dataBinding.swVibrate.isChecked= SharefUtils.getInstance(requireContext()).hapticFeedBack
        // The label is rewritten on each value ConnectionLiveData emits while this fragment's
        // lifecycle is active.
        ConnectionLiveData(requireContext()).observe(this) { isConnected ->
            if (isConnected) {
                dataBinding.tvWifi.text = getString(R.string.connected)
            } else {
                dataBinding.tvWifi.text = getString(R.string.disconnected)
            }
        }
    }

    override fun bindViewModel() {
        click(dataBinding.llVibrate) {
            ITGTrackingHelper.logEventClick(
                "SettingFragment", "Vibrate", null
            )
            // A tap on the row, not on the switch, stores the opposite of the current switch state
            // and then flips the switch, so both end up equal. For example, a switch showing on
            // stores false and then shows off.
            SharefUtils.getInstance(requireContext()).hapticFeedBack= !dataBinding.swVibrate.isChecked
            dataBinding.swVibrate.isChecked = !dataBinding.swVibrate.isChecked
        }
        click(dataBinding.swVibrate) {
            ITGTrackingHelper.logEventClick(
                "SettingFragment", "Vibrate", null
            )
            // Unlike the row handler, this stores the switch state exactly as read, with no
            // negation. It counts on the switch having already toggled itself when tapped.
            SharefUtils.getInstance(requireContext()).hapticFeedBack= dataBinding.swVibrate.isChecked
        }
        click(dataBinding.llLanguage) {
            ITGTrackingHelper.logEventClick(
                "SettingFragment", "Language", null
            )
            // The bundle carries KEY_MAIN_ACTIVITY under KEY_ACTIVITY and this fragment's name as
            // the tracking source, and it is handed to showActivity together with
            // LanguageActivity.
            val bundle = Bundle()
            bundle.putString(Constant.KEY_ACTIVITY, Constant.KEY_MAIN_ACTIVITY)
            bundle.putString(
                KEY_TRACKING_SCREEN_FROM, "SettingFragment"
            )
            showActivity(LanguageActivity::class.java, bundle)
        }
        click(dataBinding.llShare) {
            ITGTrackingHelper.logEventClick(
                "SettingFragment", "Share", null
            )
            context.shareApp()
        }
        click(dataBinding.llHowToUse) {
            ITGTrackingHelper.logEventClick(
                "SettingFragment", "HowToUse", null
            )
            showActivity(GuideActivity::class.java,
                bundleOf(
                    KEY_TRACKING_SCREEN_FROM to "SettingFragment"
                ))
        }
        click(dataBinding.llRateUs) {
            ITGTrackingHelper.logEventClick(
                "SettingFragment", "RateUs", null
            )
            // This passes email1 and the general subject, not the feedback subject used below,
            // along with two false flags.
            requireActivity().showRateDialog(
                SharePrefUtils.email1, SharePrefUtils.subject, false, false
            )
        }

        click(dataBinding.llFeedback) {
            ITGTrackingHelper.logEventClick(
                "SettingFragment", "Feedback", null
            )
            // The mailto URI is built by plain concatenation and has an empty body. Because
            // ACTION_SENDTO is used with a mailto scheme, the chooser is limited to apps that
            // handle email.
            val data = Uri.parse(
                "mailto:" + SharePrefUtils.email1 + "?subject=" + SharePrefUtils.subjectFeedback + "&body="
            )
            val mIntent = Intent(Intent.ACTION_SENDTO)
            mIntent.data = data
            startActivity(Intent.createChooser(mIntent, getString(R.string.Send_Email)))
        }
        // No click is logged here. The privacy address from SharePrefUtils opens in whatever app
        // handles ACTION_VIEW for it.
        click(dataBinding.llPrivacy) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.privacy)))
        }
    }

}
