/*
 * Turns a Fire TV remote screen into commands for the connected device, using two routes.
 * Direction, media, home and menu keys go through fireTVButtonPress to AsyncTaskRunner, which runs
 * them as adb shell commands on the connection held by RemoteFragment.fireTVManager. Volume,
 * channel, guide and power use Connect SDK capabilities of the device held by TVConnectController.
 * Power and the D-pad OK button are gated by the shared counters Constant.countRewardPower and
 * Constant.countRewardOK: at zero, and with no purchase, a reward ad must be watched first. When
 * no suitable device is connected, each action opens SearchDeviceActivity instead.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.remote.fire_tv

import android.content.Intent
import android.os.AsyncTask
import android.widget.Toast
import com.ads.control.billing.AppPurchase
import com.connectsdk.TVConnectController
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TVControl
import com.connectsdk.service.capability.VolumeControl
import com.ralrito.tools.remotetv.smart.App
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.FragmentRemoteFireTvBinding
import com.ralrito.tools.remotetv.smart.dialog.DialogWatchReward
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.RemoteFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.RemoteViewModel
import com.ralrito.tools.remotetv.smart.ui.search_device.SearchDeviceActivity
import com.ralrito.tools.remotetv.smart.utils.Constant
import com.ralrito.tools.remotetv.smart.utils.TVType
import com.ralrito.tools.remotetv.smart.utils.ads.RewardManager
import com.ralrito.tools.remotetv.smart.utils.custom_view.TouchCustomMouse
import com.ralrito.tools.remotetv.smart.utils.ext.gone
import com.ralrito.tools.remotetv.smart.utils.ext.visible
import com.ralrito.tools.remotetv.smart.utils.remote.firetv.FireTVButtonKeyEvent
import com.ralrito.tools.remotetv.smart.utils.remote.other.ViewUtils
import com.ralrito.tools.remotetv.smart.utils.tracking.EventTracking
import com.ralrito.tools.remotetv.smart.utils.tracking.ITGTrackingHelper

class FireTVFragment : BaseFragment<RemoteViewModel, FragmentRemoteFireTvBinding>() {
    /**
     * Scratch value for the computed volume. setupVolume overwrites it on every call, so it
     * carries nothing between presses.
     */
    private var vol: Float = 0F
    /**
     * Local guess of the TV's power state, not read from the device. It starts true, so the first
     * power press sends powerOff. power() flips it after every send, whether or not the TV
     * reacted.
     */
    private var power = true
    override fun initView() {
        // When showLock becomes true, any button whose reward counter has reached zero gets its
        // lock icon, and the flag is posted back to false. If neither counter is zero, nothing is
        // reset and the flag stays true.
        App.showLock.observe(viewLifecycleOwner) {
            if (it) {
                if (Constant.countRewardPower == 0) {
                    dataBinding.ivLockPower.setImageResource(R.drawable.ic_lock_22)
                    App.showLock.postValue(false)
                }
                if (Constant.countRewardOK == 0) {
                    dataBinding.ivLockOk.setImageResource(R.drawable.ic_lock_22)
                    App.showLock.postValue(false)
                }
            }
        }
    }

    override fun bindViewModel() {
        dataBinding.ivRm1.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_MORE, null)
            dataBinding.cslHome.visible()
            dataBinding.ivMouse.gone()
        }
        dataBinding.ivRm2.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_DPAD, null)
            dataBinding.cslHome.gone()
            dataBinding.ivMouse.visible()
        }
        dataBinding.ivNext.setOnClickListener {
            fireTVButtonPress(FireTVButtonKeyEvent.FASTFORWARD.value)
        }
        // Sends OK through the plain key path. Unlike llRemoteOk, it neither checks nor spends the
        // reward counters.
        dataBinding.ivInputChanel.setOnClickListener {
            fireTVButtonPress(FireTVButtonKeyEvent.OK.value)
        }
        dataBinding.ivVolDown.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_VOLUME_DOWN, null)
            setupVolume(false)
        }
        dataBinding.ivVolUp.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_VOLUME_UP, null)
            setupVolume(true)
        }
        dataBinding.ivChUp.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_CHANNEL_UP, null)
            actionChannelUp()
        }
        dataBinding.ivChDown.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_CHANNEL_DOWN, null)
            actionChannelDown()
        }
        dataBinding.ivGuide.setOnClickListener {
            actionGuide()
        }
        dataBinding.ivPower.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.POWER, null)
            // The gate opens only when no power credits remain and nothing was purchased. A
            // successful reward calls power() but does not refill countRewardPower, so the next
            // press is gated again unless the counter is changed elsewhere.
            if (Constant.countRewardPower == 0 && !AppPurchase.getInstance().isPurchased) {
                DialogWatchReward(requireActivity(), true) {
                    // The first lambda runs when the reward is earned. The second lambda only
                    // shows a retry toast and sends nothing.
                    RewardManager.showRewardAds(requireActivity(), {
                        power()
                    }, {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    })
                }.show()
            } else {
                power()
            }

        }
        dataBinding.ivHome.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.HOME, null)
            fireTVButtonPress(FireTVButtonKeyEvent.HOME.value)
        }
        dataBinding.ivRemoteChanel.setOnClickListener {
            fireTVButtonPress(FireTVButtonKeyEvent.MENU.value)
        }
        dataBinding.ivRewind.setOnClickListener {
            fireTVButtonPress(FireTVButtonKeyEvent.REWIND.value)
        }
        dataBinding.ivPlayPause.setOnClickListener {
            fireTVButtonPress(FireTVButtonKeyEvent.PLAYPAUSE.value)
        }
        dataBinding.llRemoteLeft.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_BACK, null)
            fireTVButtonPress(FireTVButtonKeyEvent.LEFT.value)
        }
        dataBinding.llRemoteRight.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_NEXT, null)
            fireTVButtonPress(FireTVButtonKeyEvent.RIGHT.value)
        }
        dataBinding.llRemoteUp.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_UP, null)
            fireTVButtonPress(FireTVButtonKeyEvent.UP.value)
        }
        dataBinding.llRemoteDown.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_DOWN, null)
            fireTVButtonPress(FireTVButtonKeyEvent.DOWN.value)
        }
        dataBinding.llRemoteOk.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_OK, null)
            // The same gate as power, using the OK counter.
            if (Constant.countRewardOK == 0 && !AppPurchase.getInstance().isPurchased) {
                DialogWatchReward(requireActivity(), true) {
                    RewardManager.showRewardAds(requireActivity(), {
                        fireTVButtonPressOK(FireTVButtonKeyEvent.OK.value)
                        // The order matters. fireTVButtonPressOK runs first and leaves
                        // countRewardOK at 0, because it never decrements below zero. It is then
                        // set to 3, so the next three OK presses (3→2→1→0) go through without an
                        // ad, and the fourth is gated again.
                        Constant.countRewardOK = 3
                        dataBinding.ivLockOk.setImageResource(R.drawable.ic_key_22)
                    }, {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    })
                }.show()
            } else {
                fireTVButtonPressOK(FireTVButtonKeyEvent.OK.value)
            }

        }
        // Maps swipes on the mouse pad to D-pad keys and a tap to OK. This OK also uses the plain
        // path, with no reward check. The super calls are kept ahead of each send.
        dataBinding.ivMouse.setOnTouchListener(object : TouchCustomMouse(requireContext()) {
            override fun onSwipeLeft() {
                super.onSwipeLeft()
                fireTVButtonPress(FireTVButtonKeyEvent.LEFT.value)
            }

            override fun onSwipeRight() {
                super.onSwipeRight()
                fireTVButtonPress(FireTVButtonKeyEvent.RIGHT.value)
            }

            override fun onSwipeTop() {
                super.onSwipeTop()
                fireTVButtonPress(FireTVButtonKeyEvent.UP.value)
            }

            override fun onSwipeBottom() {
                super.onSwipeBottom()
                fireTVButtonPress(FireTVButtonKeyEvent.DOWN.value)
            }

            override fun onSwipeOk() {
                super.onSwipeOk()
                fireTVButtonPress(FireTVButtonKeyEvent.OK.value)
            }

        })
    }

    /**
     * Computes the new volume from the value cached in TVConnectController, not from the TV. It
     * moves one 0.01 step, clamps the result to [0, 1], stores it back in the controller, and then
     * sends it through VolumeControl. For example, 0.995 plus 0.01 gives 1.005, which is clamped
     * to 1.
     */
    private fun setupVolume(up: Boolean) {
        try {
            ViewUtils.provideHapticFeedback(context, 100)
            if (TVConnectController.getInstance().isConnected) {
                val apiControl: VolumeControl =
                    TVConnectController.getInstance().connectableDevice.getCapability(
                        VolumeControl::class.java
                    )
                // Step the volume by 0.01 and keep it within [0, 1]
                if (up) {
                    vol = TVConnectController.getInstance().volume + 0.01F
                    if (vol > 1) {
                        vol = 1F
                    }
                } else {
                    vol = TVConnectController.getInstance().volume - 0.01F
                    if (vol < 0) {
                        vol = 0F
                    }
                }
                // Writing the controller first lets the next press step from this value. The value
                // sent on the next line is read back from the controller.
                TVConnectController.getInstance().volume = vol
                apiControl.setVolume(TVConnectController.getInstance().volume, null)
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only checks that a device is connected, not that it is a Fire TV. It then calls guideLG on
     * whatever KeyControl the device provides.
     */
    private fun actionGuide() {
        try {
            ViewUtils.provideHapticFeedback(context, 100)
            if (TVConnectController.getInstance().isConnected) {
                val apiControl: KeyControl =
                    TVConnectController.getInstance().connectableDevice.getCapability(KeyControl::class.java)
                apiControl.guideLG(null)
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Channel up and channel down differ only in the TVControl call. Both skip the Fire TV check
     * that the adb key paths make.
     */
    private fun actionChannelUp() {
        try {
            ViewUtils.provideHapticFeedback(context, 100)
            if (TVConnectController.getInstance().isConnected) {
                val apiControl: TVControl =
                    TVConnectController.getInstance().connectableDevice.getCapability(TVControl::class.java)
                apiControl.channelUp(null)
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun actionChannelDown() {
        try {
            ViewUtils.provideHapticFeedback(context, 100)
            if (TVConnectController.getInstance().isConnected) {
                val apiControl: TVControl =
                    TVConnectController.getInstance().connectableDevice.getCapability(TVControl::class.java)
                apiControl.channelDown(null)
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Internal so that code outside this class can run it, such as after a reward. It requires a
     * connected Fire TV, sends powerOff or powerOn according to the local power flag, flips that
     * flag, spends one credit from each counter, and broadcasts that the counts changed.
     */
    internal fun power() {
        try {
            ViewUtils.provideHapticFeedback(context, 100)
            if (TVConnectController.getInstance().isConnected && TVType.isFireTV(
                    TVConnectController.getInstance().connectableDevice
                )
            ) {
                val apiControl: PowerControl =
                    TVConnectController.getInstance().connectableDevice.getCapability(
                        PowerControl::class.java
                    )
                if (power) {
                    apiControl.powerOff(null)
                } else {
                    apiControl.powerOn(null)
                }
                power = !power
                // The two counters are shared, so a power press also uses up an OK credit. Both
                // stop at zero and never go negative.
                if (Constant.countRewardPower != 0) {
                    Constant.countRewardPower--
                }
                if (Constant.countRewardOK != 0) {
                    Constant.countRewardOK--
                }
                // An implicit broadcast by action string, so any receiver registered for
                // ACTION_UPDATE_COUNT_KEY_REWARD can refresh the shown counts.
                requireContext().sendBroadcast(Intent().setAction(Constant.ACTION_UPDATE_COUNT_KEY_REWARD))

            } else {
                showActivity(SearchDeviceActivity::class.java)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends one key string over adb, but only to a connected Fire TV. Haptic feedback fires once
     * before the check and again after the task is queued.
     */
    private fun fireTVButtonPress(key: String) {
        try {
            ViewUtils.provideHapticFeedback(context, 100)
            if (TVConnectController.getInstance().isConnected && TVType.isFireTV(
                    TVConnectController.getInstance().connectableDevice
                )
            ) {
                try {
                    // Three parameters are passed, but doInBackground reads only params[1], the
                    // key. AsyncTask.execute uses the serial executor, so rapid presses are sent
                    // one at a time in press order.
                    AsyncTaskRunner().execute(SearchDeviceActivity.ipAddressFireTV, key, "false")
                    ViewUtils.provideHapticFeedback(context, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Sends the key (second argument) as an adb shell command to the Fire TV
    class AsyncTaskRunner : AsyncTask<String, String, Void>() {

        /**
         * Runs off the main thread, because opening an adb stream involves network I/O. Failures
         * are only printed, so the UI never learns that a key was lost.
         */
        override fun doInBackground(vararg params: String?): Void? {
            try {
                // If either the manager or its adb connection is null, nothing is sent and no
                // error is raised. The "shell:" destination asks adb to run the rest of the string
                // as a shell command on the device.
                RemoteFragment.fireTVManager?.adbConnection?.open("shell:" + params[1])
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * The same as fireTVButtonPress, plus the credit spending and broadcast that power() does. It
     * is internal so that callers outside this class, such as the reward flow, can send OK.
     */
    internal fun fireTVButtonPressOK(key: String) {
        try {
            ViewUtils.provideHapticFeedback(context, 100)
            if (TVConnectController.getInstance().isConnected && TVType.isFireTV(
                    TVConnectController.getInstance().connectableDevice
                )
            ) {
                try {
                    AsyncTaskRunner().execute(SearchDeviceActivity.ipAddressFireTV, key, "false")
                    ViewUtils.provideHapticFeedback(context, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This runs even if queuing the key threw, because the inner catch swallows it. A
                // credit can therefore be spent for a press that was never sent.
                if (Constant.countRewardPower != 0) {
                    Constant.countRewardPower--
                }
                if (Constant.countRewardOK != 0) {
                    Constant.countRewardOK--
                }
                requireContext().sendBroadcast(Intent().setAction(Constant.ACTION_UPDATE_COUNT_KEY_REWARD))
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun createViewModel(): Class<RemoteViewModel> {
        return RemoteViewModel::class.java
    }

    override fun getResourceLayout(): Int {
        return R.layout.fragment_remote_fire_tv
    }

}
