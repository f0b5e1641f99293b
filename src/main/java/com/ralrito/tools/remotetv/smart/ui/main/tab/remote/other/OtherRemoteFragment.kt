/*
 * A remote-control screen that turns button taps, number-pad taps and swipes on a touch pad into
 * commands for the device held by the TVConnectController singleton. Almost every action method
 * has the same shape: if the controller reports a connection, it looks up one capability on the
 * connectable device and sends one command with no response listener; otherwise it opens
 * SearchDeviceActivity; any exception is printed and dropped. Power and OK share two global
 * counters in Constant. Each press that goes through decrements both counters and broadcasts
 * ACTION_UPDATE_COUNT_KEY_REWARD, and when the relevant counter is zero and nothing is purchased,
 * the button first asks for a rewarded ad. Power, mute and volume are tracked in local fields, not
 * read back from the TV.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.remote.other

import android.content.Intent
import android.widget.Toast
import com.ads.control.billing.AppPurchase
import com.connectsdk.TVConnectController
import com.connectsdk.core.ChannelInfo
import com.connectsdk.core.ProgramList
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TVControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.command.ServiceCommandError
import com.ralrito.tools.remotetv.smart.App
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.FragmentRemoteOtherBinding
import com.ralrito.tools.remotetv.smart.dialog.DialogKeyboard
import com.ralrito.tools.remotetv.smart.dialog.DialogWatchReward
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.RemoteViewModel
import com.ralrito.tools.remotetv.smart.ui.search_device.SearchDeviceActivity
import com.ralrito.tools.remotetv.smart.utils.Constant
import com.ralrito.tools.remotetv.smart.utils.TVType
import com.ralrito.tools.remotetv.smart.utils.ads.RewardManager
import com.ralrito.tools.remotetv.smart.utils.custom_view.TouchCustomMouse
import com.ralrito.tools.remotetv.smart.utils.ext.gone
import com.ralrito.tools.remotetv.smart.utils.ext.visible
import com.ralrito.tools.remotetv.smart.utils.tracking.EventTracking
import com.ralrito.tools.remotetv.smart.utils.tracking.ITGTrackingHelper

open class OtherRemoteFragment : BaseFragment<RemoteViewModel, FragmentRemoteOtherBinding>() {
    /**
     * Assumes the TV is on when the fragment starts, so the first power press sends powerOff. Each
     * later press flips it, and the flag lives only as long as this fragment instance.
     */
    private var power = true
    /**
     * Starts unmuted, so the first mute press sends setMute(true).
     */
    private var mute = false
    /**
     * Holds the last volume computed by setupVolume, in the range 0 to 1. It stays 0f until the
     * first volume press on a device that setupVolume accepts.
     */
    private var vol = 0f

    override fun getResourceLayout(): Int = R.layout.fragment_remote_other

    override fun initView() {
        // Reacts to a global LiveData flag. When it is true, each button whose counter is at zero
        // gets the lock icon, and the flag is posted back to false so it is handled once. The
        // observer then receives false and does nothing. If neither counter is zero, the flag
        // stays true.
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

    override fun createViewModel(): Class<RemoteViewModel> = RemoteViewModel::class.java

    override fun bindViewModel() {
        // The three tab buttons each show one panel and hide the other two: ivRm1 shows cslHome,
        // ivRm2 shows the ivMouse touch pad, and ivRm3 shows the llNumber number pad.
        dataBinding.ivRm1.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_MORE, null)
            dataBinding.cslHome.visible()
            dataBinding.ivMouse.gone()
            dataBinding.llNumber.gone()
        }

        dataBinding.ivRm2.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_DPAD, null)
            dataBinding.cslHome.gone()
            dataBinding.ivMouse.visible()
            dataBinding.llNumber.gone()
        }
        dataBinding.ivRm3.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_NUMBER, null)
            dataBinding.cslHome.gone()
            dataBinding.ivMouse.gone()
            dataBinding.llNumber.visible()
        }
        dataBinding.ivPower.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.POWER, null)
            // Power is locked behind a rewarded ad once the free presses are used up
            if (Constant.countRewardPower == 0 && !AppPurchase.getInstance().isPurchased) {
                // The dialog's confirm callback starts the rewarded ad, and only a granted reward
                // sends the power command. This callback leaves Constant.countRewardPower at zero
                // and keeps the lock icon, so the next press shows the dialog again unless
                // something else raises the counter.
                DialogWatchReward(
                    requireActivity(), true
                ) {
                    RewardManager.showRewardAds(requireActivity(), onLoadedAndGetReward = {
                        power()
                    }, onAdsNotLoad = {
                        Toast.makeText(
                            requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT
                        ).show()
                    })
                }.show()
            } else {
                power()
            }

        }
        dataBinding.ivHome.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.HOME, null)

            actionHome()
        }
        dataBinding.ivKeyboard.setOnClickListener {
            actionKeyboard()

        }

        dataBinding.ivVolUp.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_VOLUME_UP, null)

            setupVolume(true)
        }
        dataBinding.ivVolDown.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_VOLUME_DOWN, null)

            setupVolume(false)
        }
        dataBinding.ivChUp.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_CHANNEL_UP, null)

            actionChannelUp()
        }
        dataBinding.ivChDown.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_CHANNEL_DOWN, null)

            actionChannelDown()

        }
        dataBinding.ivMute.setOnClickListener {
            mute()
        }

        dataBinding.llRemoteUp.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_UP, null)

            actionUp()

        }
        dataBinding.llRemoteDown.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_DOWN, null)

            actionDown()
        }
        dataBinding.llRemoteLeft.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_BACK, null)

            actionLeft()

        }

        dataBinding.llRemoteRight.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_NEXT, null)

            actionRight()
        }
        dataBinding.llRemoteOk.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_OK, null)

            // OK is locked behind a rewarded ad once the free presses are used up
            if (Constant.countRewardOK == 0 && !AppPurchase.getInstance().isPurchased) {
                DialogWatchReward(
                    requireActivity(), true
                ) {
                    // The order matters. actionEnter runs while countRewardOK is still 0, so its
                    // decrement skips that counter. The counter is then set to 3 and the icon
                    // changes to a key. Example: the counter goes 0, stays 0, then becomes 3, and
                    // the next three OK presses take it to 2, 1, 0 before the lock returns. This
                    // happens even if actionEnter only opened the search screen.
                    RewardManager.showRewardAds(requireActivity(), onLoadedAndGetReward = {
                        actionEnter()
                        Constant.countRewardOK = 3
                        dataBinding.ivLockOk.setImageResource(R.drawable.ic_key_22)


                    }, onAdsNotLoad = {
                        Toast.makeText(
                            requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT
                        ).show()
                    })
                }.show()
            } else {
                actionEnter()
            }
        }

        // The swipe pad repeats the arrow buttons. Each override calls super and then the matching
        // action. onSwipeOk, like ivEnter below, calls actionEnter directly without the counter
        // check used by llRemoteOk, but actionEnter still decrements the counters.
        dataBinding.ivMouse.setOnTouchListener(object : TouchCustomMouse(requireContext()) {
            override fun onSwipeLeft() {
                super.onSwipeLeft()
                actionLeft()

            }

            override fun onSwipeRight() {
                super.onSwipeRight()
                actionRight()

            }

            override fun onSwipeTop() {
                super.onSwipeTop()
                actionUp()
            }

            override fun onSwipeBottom() {
                super.onSwipeBottom()
                actionDown()

            }

            override fun onSwipeOk() {
                super.onSwipeOk()
                actionEnter()

            }
        })
        dataBinding.ivEnter.setOnClickListener {
            actionEnter()

        }
        dataBinding.ivRemoteChannelList.setOnClickListener {
            actionChannelList()
        }

        dataBinding.ivRemoteProgramList.setOnClickListener {
            actionProgramList()
        }
        dataBinding.ivPlayPause.setOnClickListener {
            actionPlayPause()
        }
        // Each digit view sends its own KeyControl.mNumKeyCode value through sendKeyNumber.
        dataBinding.tvZero.setOnClickListener {
            sendKeyNumber(KeyControl.mNumKeyCode.NUM_0)
        }
        dataBinding.tvOne.setOnClickListener {
            sendKeyNumber(KeyControl.mNumKeyCode.NUM_1)
        }
        dataBinding.tvTwo.setOnClickListener {
            sendKeyNumber(KeyControl.mNumKeyCode.NUM_2)
        }
        dataBinding.tvThree.setOnClickListener {
            sendKeyNumber(KeyControl.mNumKeyCode.NUM_3)
        }
        dataBinding.tvFour.setOnClickListener {
            sendKeyNumber(KeyControl.mNumKeyCode.NUM_4)
        }
        dataBinding.tvFive.setOnClickListener {
            sendKeyNumber(KeyControl.mNumKeyCode.NUM_5)
        }
        dataBinding.tvSix.setOnClickListener {
            sendKeyNumber(KeyControl.mNumKeyCode.NUM_6)
        }
        dataBinding.tvSeven.setOnClickListener {
            sendKeyNumber(KeyControl.mNumKeyCode.NUM_7)
        }
        dataBinding.tvEight.setOnClickListener {
            sendKeyNumber(KeyControl.mNumKeyCode.NUM_8)
        }
        dataBinding.tvNine.setOnClickListener {
            sendKeyNumber(KeyControl.mNumKeyCode.NUM_9)
        }
    }

    /**
     * Sends the home key. The null listener means the result of the command is never reported back
     * to the screen.
     */
    private fun actionHome() {
        try {
            // If getCapability gives no capability, the call throws and the catch below swallows
            // it, so the press has no effect.
            if (TVConnectController.getInstance().isConnected) {
                TVConnectController.getInstance().getConnectableDevice()
                    .getCapability(KeyControl::class.java).home(null)
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the TVControl capability rather than KeyControl. A failure to find the capability ends
     * in the catch, just as in actionHome.
     */
    private fun actionChannelUp() {
        try {
            if (TVConnectController.getInstance().isConnected) {
                TVConnectController.getInstance().getConnectableDevice()
                    .getCapability(TVControl::class.java).channelUp(null)
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * The same as actionChannelUp, but sends channelDown.
     */
    private fun actionChannelDown() {
        try {
            if (TVConnectController.getInstance().isConnected) {
                TVConnectController.getInstance().getConnectableDevice()
                    .getCapability(TVControl::class.java).channelDown(null)
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Takes the digit chosen by the number pad and sends it as a key code. The same
     * connect-or-search rule applies as for the other keys.
     */
    private fun sendKeyNumber(number: KeyControl.mNumKeyCode) {
        try {
            if (TVConnectController.getInstance().isConnected) {
                TVConnectController.getInstance().getConnectableDevice()
                    .getCapability(KeyControl::class.java).sendKeyCode(
                    number, null
                )
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public so it can run from the reward callback. Example: with power true, countRewardPower 2
     * and countRewardOK 0, it sends powerOff, sets power to false, makes the counters 1 and 0, and
     * broadcasts so listeners can refresh the counts.
     */
    fun power() {
        try {
            if (TVConnectController.getInstance().isConnected) {
                val control = TVConnectController.getInstance().getConnectableDevice()
                    .getCapability(PowerControl::class.java)
                // The choice depends only on the local flag. The flag then flips without waiting
                // for the TV, because no listener is passed.
                if (power) control.powerOff(null) else control.powerOn(null)
                power = !power
                // Each counter is lowered only when it is above zero, so neither counter ever goes
                // below zero.
                if (Constant.countRewardPower != 0) Constant.countRewardPower--

                if (Constant.countRewardOK != 0) Constant.countRewardOK--
                requireContext().sendBroadcast(
                    Intent().setAction(Constant.ACTION_UPDATE_COUNT_KEY_REWARD)
                )

            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only when connected and when TVType.isLGTV accepts the device. A connected device that
     * fails that check also opens SearchDeviceActivity. Each press moves the controller's stored
     * volume by 0.01, clamped to the range 0 to 1. Example: 0.995 up gives 1.005, clamped to 1.0,
     * and 0.004 down gives 0.0.
     */
    private fun setupVolume(isUp: Boolean) {
        try {
            if (TVConnectController.getInstance().isConnected && TVType.isLGTV(
                    TVConnectController.getInstance().getConnectableDevice()
                )
            ) {
                val volumeControl: VolumeControl = TVConnectController.getInstance()
                    .getConnectableDevice().getCapability(VolumeControl::class.java)
                vol = if (isUp) {
                    (TVConnectController.getInstance().volume + 0.01f).coerceAtMost(1f)
                } else {
                    (TVConnectController.getInstance().volume - 0.01f).coerceAtLeast(0f)
                }
                // The new value is stored on the controller first, so the next press steps from
                // it. The same stored value is then sent to the device.
                TVConnectController.getInstance().volume = vol
                volumeControl.setVolume(TVConnectController.getInstance().volume, null)
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Flips the local flag before sending. If the capability lookup or setMute throws, the flag
     * has still changed, and the next press sends the opposite value.
     */
    private fun mute() {
        try {
            if (TVConnectController.getInstance().isConnected) {
                mute = !mute
                TVConnectController.getInstance().getConnectableDevice()
                    .getCapability(VolumeControl::class.java).setMute(
                    mute, null
                )
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves left through KeyControl. The swipe pad's onSwipeLeft and the llRemoteLeft button both
     * use it.
     */
    private fun actionLeft() {
        try {
            if (TVConnectController.getInstance().isConnected) {
                TVConnectController.getInstance().getConnectableDevice()
                    .getCapability(KeyControl::class.java).left(null)
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves right through KeyControl. The swipe pad's onSwipeRight and the llRemoteRight button
     * both use it.
     */
    private fun actionRight() {
        try {
            if (TVConnectController.getInstance().isConnected) {
                TVConnectController.getInstance().getConnectableDevice()
                    .getCapability(KeyControl::class.java).right(null)
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves up through KeyControl. The swipe pad's onSwipeTop and the llRemoteUp button both use
     * it.
     */
    private fun actionUp() {
        try {
            if (TVConnectController.getInstance().isConnected) {
                TVConnectController.getInstance().getConnectableDevice()
                    .getCapability(KeyControl::class.java).up(null)
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves down through KeyControl. The swipe pad's onSwipeBottom and the llRemoteDown button
     * both use it.
     */
    private fun actionDown() {
        try {
            if (TVConnectController.getInstance().isConnected) {
                TVConnectController.getInstance().getConnectableDevice()
                    .getCapability(KeyControl::class.java).down(null)
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public so it can run from the reward callback. It sends OK and then applies the same counter
     * decrements and broadcast as power(), so an OK press also uses up a free power press.
     */
    fun actionEnter() {
        try {
            if (TVConnectController.getInstance().isConnected) {
                TVConnectController.getInstance().getConnectableDevice()
                    .getCapability(KeyControl::class.java).ok(null)
                if (Constant.countRewardPower != 0) Constant.countRewardPower--

                if (Constant.countRewardOK != 0) Constant.countRewardOK--
                requireContext().sendBroadcast(
                    Intent().setAction(Constant.ACTION_UPDATE_COUNT_KEY_REWARD)
                )
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the text keyboard dialog only while connected. No capability is looked up here, so
     * this method sends nothing to the TV by itself.
     */
    private fun actionKeyboard() {

        try {
            if (TVConnectController.getInstance().isConnected) {
                DialogKeyboard(requireActivity(), true).show()
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }

    }

    /**
     * Unlike the key methods, the connection check sits outside the try, so only the lookup and
     * request are guarded. Either result only shows a toast: success shows not_support and leaves
     * the returned list unused, and an error shows the error message.
     */
    private fun actionProgramList() {
        if (TVConnectController.getInstance().isConnected) {
            try {
                TVConnectController.getInstance().getConnectableDevice()
                    .getCapability(TVControl::class.java).getProgramList(object :
                    TVControl.ProgramListListener {
                    override fun onSuccess(programList: ProgramList) {
                        Toast.makeText(
                            requireContext(), R.string.not_support, Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onError(error: ServiceCommandError) {
                        Toast.makeText(requireContext(), R.string.error, Toast.LENGTH_SHORT)
                            .show()
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            showActivity(SearchDeviceActivity::class.java)
        }
    }

    /**
     * Asks the device for its play state first and decides in the callback. Playing leads to
     * pause, Paused leads to play, and any other state sends nothing. The capability is looked up
     * again inside the callback instead of reusing the first lookup.
     */
    private fun actionPlayPause() {
        if (TVConnectController.getInstance().isConnected) {
            try {
                TVConnectController.getInstance().getConnectableDevice()
                    .getCapability(MediaControl::class.java).getPlayState(object :
                    MediaControl.PlayStateListener {
                    override fun onSuccess(playState: MediaControl.PlayStateStatus) {
                        if (playState == MediaControl.PlayStateStatus.Playing) {
                            TVConnectController.getInstance().getConnectableDevice()
                                .getCapability(MediaControl::class.java).pause(
                                null
                            )
                        }
                        if (playState == MediaControl.PlayStateStatus.Paused) {
                            TVConnectController.getInstance().getConnectableDevice()
                                .getCapability(MediaControl::class.java).play(null)
                        }
                    }

                    override fun onError(error: ServiceCommandError) {
                        Toast.makeText(requireContext(), R.string.error, Toast.LENGTH_SHORT).show()
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            showActivity(SearchDeviceActivity::class.java)
        }
    }


    /**
     * Works like actionProgramList: a returned channel list is not used. Success shows
     * not_support, and an error shows the error message.
     */
    private fun actionChannelList() {
        if (TVConnectController.getInstance().isConnected) {
            try {
                TVConnectController.getInstance().getConnectableDevice()
                    .getCapability(TVControl::class.java).getChannelList(object :
                    TVControl.ChannelListListener {
                    override fun onSuccess(channels: MutableList<ChannelInfo>) {
                        Toast.makeText(
                            requireContext(), R.string.not_support, Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onError(error: ServiceCommandError) {
                        Toast.makeText(requireContext(), R.string.error, Toast.LENGTH_SHORT).show()
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            showActivity(SearchDeviceActivity::class.java)
        }
    }
}
