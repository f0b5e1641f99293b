/*
 * Puts the system screen-mirroring settings behind a DialogWatchReward dialog and a
 * RewardManager.showRewardAds call. The start button opens the dialog, and the dialog's trailing
 * lambda calls showRewardAds with two callbacks: the first runs startScreenMirroring and the
 * second shows a try-again toast. startScreenMirroring tries two settings screens in turn before
 * telling the user the device is not supported.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.screen_mirroring

import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.FragmentScreenMirroringBinding
import com.ralrito.tools.remotetv.smart.dialog.DialogWatchReward
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment
import com.ralrito.tools.remotetv.smart.ui.base.BaseViewModel
import com.ralrito.tools.remotetv.smart.utils.ads.RewardManager
import com.ralrito.tools.remotetv.smart.utils.ext.click

class ScreenMirroringFragment :
    BaseFragment<BaseViewModel, FragmentScreenMirroringBinding>() {

    override fun getResourceLayout(): Int = R.layout.fragment_screen_mirroring
    override fun createViewModel(): Class<BaseViewModel> = BaseViewModel::class.java
    override fun initView() {

    }

    override fun bindViewModel() {
        click(dataBinding.btnStartScreenMirroring) {
            DialogWatchReward(
                requireActivity(), true
            ) {
                // Only the first callback leads to mirroring. The second only shows a toast, so
                // the user stays on this screen and can tap the button again.
                RewardManager.showRewardAds(requireActivity(),
                    {
                        startScreenMirroring()
                    },
                    {
                        Toast.makeText(requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                    })

            }.show()
        }
    }

    private fun startScreenMirroring() {
        try {
            // The action is given as a raw string rather than a Settings constant. If no activity
            // handles it, startActivity throws and control moves to the cast settings screen.
            val intent = Intent("android.settings.WIFI_DISPLAY_SETTINGS")
            startActivity(intent)
        } catch (e: Exception) {
            // Fall back to the cast settings screen
            try {
                val intent = Intent(Settings.ACTION_CAST_SETTINGS)
                startActivity(intent)
            } catch (e: Exception) {
                // Device doesn't support built-in screen mirroring
                Toast.makeText(requireContext(), getString(R.string.device_not_supported), Toast.LENGTH_LONG).show()
            }
        }
    }
}
