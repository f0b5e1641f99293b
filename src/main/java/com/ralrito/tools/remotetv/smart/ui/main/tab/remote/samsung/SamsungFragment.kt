/*
 * Turns taps and swipes on a Samsung remote layout into key codes sent through the Samsung remote
 * manager. Every send first checks that both the Samsung remote manager and the TV connection
 * controller report a connection. If either does not, or the send throws, the device search screen
 * opens instead. The Power and OK keys are gated by two counters shared in Constant. When a key's
 * counter is zero and nothing is purchased, a reward ad must be watched before the key goes out.
 * Successful Power or OK sends lower both counters and broadcast an update, and the App.showLock
 * observer switches the lock icons back when a counter reaches zero.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.remote.samsung

import android.content.Intent
import android.widget.Toast
import com.ads.control.billing.AppPurchase
import com.connectsdk.TVConnectController
import com.ralrito.tools.remotetv.smart.App
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.FragmentRemoteSamsungBinding
import com.ralrito.tools.remotetv.smart.dialog.DialogWatchReward
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.RemoteViewModel
import com.ralrito.tools.remotetv.smart.ui.search_device.SearchDeviceActivity
import com.ralrito.tools.remotetv.smart.utils.Constant
import com.ralrito.tools.remotetv.smart.utils.custom_view.TouchCustomMouse
import com.ralrito.tools.remotetv.smart.utils.ads.RewardManager
import com.ralrito.tools.remotetv.smart.utils.ext.visible
import com.ralrito.tools.remotetv.smart.utils.ext.gone
import com.ralrito.tools.remotetv.smart.utils.remote.other.ButtonKeyCode
import com.ralrito.tools.remotetv.smart.utils.remote.other.SamSungRemoteController
import com.ralrito.tools.remotetv.smart.utils.tracking.EventTracking
import com.ralrito.tools.remotetv.smart.utils.tracking.ITGTrackingHelper

/**
 * Key handlers talk to the remote controllers directly; nothing in this class reads
 * RemoteViewModel beyond returning its class.
 */
class SamsungFragment : BaseFragment<RemoteViewModel, FragmentRemoteSamsungBinding>() {
    override fun createViewModel(): Class<RemoteViewModel> {
        return RemoteViewModel::class.java
    }

    override fun getResourceLayout(): Int {
        return R.layout.fragment_remote_samsung
    }

    override fun initView() {
        // Runs when the shared showLock flag is true, showing a lock on each key whose counter has
        // reached zero. For example, with countRewardPower at 0 and countRewardOK at 2, only the
        // power lock is shown. If neither counter is zero, nothing changes and the flag stays
        // true.
        App.showLock.observe(viewLifecycleOwner) {
            if (it) {
                if (Constant.countRewardPower == 0) {
                    dataBinding.ivLockPower.setImageResource(R.drawable.ic_lock_22)
                    // Resetting the flag means the observer fires again later with false, which
                    // the outer check ignores, so the icons are not set twice.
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
        // The three mode buttons each show exactly one of cslHome, ivMouse and llNumber and hide
        // the other two, so only one input panel is visible at a time.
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
            // A non-zero counter sends Power straight away. Only at zero do the purchase check and
            // the reward dialog come in.
            if(Constant.countRewardPower == 0){
                if (AppPurchase.getInstance().isPurchased) {
                    sendKeySamsungPower(ButtonKeyCode.POWER.value)
                } else {
                    // The dialog's callback starts the reward ad. The first lambda runs after a
                    // completed reward and sends the key. The second lambda only shows a retry
                    // toast and sends nothing.
                    DialogWatchReward(requireActivity(), true) {
                        RewardManager.showRewardAds(requireActivity(), {
                            sendKeySamsungPower(ButtonKeyCode.POWER.value)
                        }, {
                            Toast.makeText(requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                        })
                    }.show()

                }
            }else{
                // This branch skips the purchase check, and sendKeySamsungPower then takes one
                // from each non-zero counter.
                sendKeySamsungPower(ButtonKeyCode.POWER.value)
            }
        }
        dataBinding.ivHome.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.HOME, null)
            sendKeySamsung(ButtonKeyCode.HOME.value)
        }
        dataBinding.llTools.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.VTOOLS.value)
        }
        dataBinding.llInfo.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.KEY_INFO.value)
        }
        dataBinding.llReturn.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.BACK.value)
        }
        dataBinding.llExit.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.EXIT.value)
        }

        dataBinding.llRemoteLeft.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_BACK, null)
            sendKeySamsung(ButtonKeyCode.DPAD_LEFT.value)
        }


        dataBinding.llRemoteRight.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_NEXT, null)
            sendKeySamsung(ButtonKeyCode.DPAD_RIGHT.value)
        }

        dataBinding.llRemoteUp.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_UP, null)
            sendKeySamsung(ButtonKeyCode.DPAD_UP.value)
        }
        dataBinding.llRemoteDown.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_DOWN, null)
            sendKeySamsung(ButtonKeyCode.DPAD_DOWN.value)
        }
        dataBinding.llRemoteOk.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_OK, null)
            // Uses the same gating as Power, but keyed on countRewardOK.
            if(Constant.countRewardOK == 0){
                if (AppPurchase.getInstance().isPurchased) {
                    sendKeySamsungOK(ButtonKeyCode.ENTER.value)
                } else {
                    DialogWatchReward(requireActivity(), true) {
                        RewardManager.showRewardAds(requireActivity(), {
                            sendKeySamsungOK(ButtonKeyCode.ENTER.value)
                            // This line runs after sendKeySamsungOK, which left countRewardOK at
                            // zero, so the refill to 3 is not reduced by this press. The next
                            // three OK presses then go through directly: 3 becomes 2, then 1, then
                            // 0, and the fourth press opens the reward dialog again.
                            Constant.countRewardOK = 3
                            // Switches the icon from lock to key so it matches the refilled
                            // counter. The observer in initView puts the lock back once a counter
                            // reaches zero and showLock is true.
                            dataBinding.ivLockOk.setImageResource(R.drawable.ic_key_22)
                        }, {
                            Toast.makeText(requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                        })
                    }.show()

                }
            }else{
                sendKeySamsungOK(ButtonKeyCode.ENTER.value)
            }
        }
        dataBinding.ivVolUp.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_VOLUME_UP, null)
            sendKeySamsung(ButtonKeyCode.VOLUME_UP.value)
        }
        dataBinding.ivVolDown.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_VOLUME_DOWN, null)
            sendKeySamsung(ButtonKeyCode.VOLUME_DOWN.value)
        }
        dataBinding.tvMute.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.VOLUME_MUTE.value)
        }
        dataBinding.tvChList.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.KEY_CH_LIST.value)
        }
        dataBinding.ivChUp.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_CHANNEL_UP, null)
            sendKeySamsung(ButtonKeyCode.CHANNEL_UP.value)
        }
        dataBinding.ivChDown.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_CHANNEL_DOWN, null)
            sendKeySamsung(ButtonKeyCode.CHANNEL_DOWN.value)
        }
        dataBinding.tvMenu.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.KEY_MENU.value)
        }
        dataBinding.ivSource.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.KEY_SOURCE.value)
        }
        dataBinding.ivRecord.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.MEDIA_RECORD.value)
        }
        dataBinding.ivChApp.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.APP_LIST.value)
        }

        dataBinding.tvZero.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.KEYCODE_0.value)
        }
        dataBinding.tvOne.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.KEYCODE_1.value)
        }
        dataBinding.tvTwo.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.KEYCODE_2.value)
        }
        dataBinding.tvThree.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.KEYCODE_3.value)
        }
        dataBinding.tvFour.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.KEYCODE_4.value)
        }
        dataBinding.tvFive.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.KEYCODE_5.value)
        }
        dataBinding.tvSix.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.KEYCODE_6.value)
        }
        dataBinding.tvSeven.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.KEYCODE_7.value)
        }
        dataBinding.tvEight.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.KEYCODE_8.value)
        }
        dataBinding.tvNine.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.KEYCODE_9.value)
        }

        // Gestures on the touch pad map onto the same D-pad and ENTER codes as the buttons. Each
        // override calls super first, so the base handling still runs before the key is sent.
        // Unlike the OK button, the ENTER swipe is not gated by countRewardOK.
        dataBinding.ivMouse.setOnTouchListener(object : TouchCustomMouse(context) {
            override fun onSwipeRight() {
                super.onSwipeRight()
                sendKeySamsung(ButtonKeyCode.DPAD_RIGHT.value)
            }

            override fun onSwipeLeft() {
                super.onSwipeLeft()
                sendKeySamsung(ButtonKeyCode.DPAD_LEFT.value)
            }

            override fun onSwipeTop() {
                super.onSwipeTop()
                sendKeySamsung(ButtonKeyCode.DPAD_UP.value)
            }

            override fun onSwipeOk() {
                super.onSwipeOk()
                sendKeySamsung(ButtonKeyCode.ENTER.value)
            }

            override fun onSwipeBottom() {
                super.onSwipeBottom()
                sendKeySamsung(ButtonKeyCode.DPAD_DOWN.value)
            }
        })
        // The coloured program keys go through the plain send path and do not touch the reward
        // counters.
        dataBinding.tvProgramRed.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.PROG_RED.value)
        }
        dataBinding.tvProgramGreen.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.PROG_GREEN.value)
        }
        dataBinding.tvProgramYellow.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.PROG_YELLOW.value)
        }
        dataBinding.tvProgramBlue.setOnClickListener {
            sendKeySamsung(ButtonKeyCode.PROG_BLUE.value)
        }

    }

    /**
     * Plain send path used by every key except Power and OK. It checks both connections on each
     * call rather than caching them, and any failure opens SearchDeviceActivity. It never changes
     * the reward counters or broadcasts.
     */
    private fun sendKeySamsung(keyCode: String) {
        try {
            val mRemoteManager =
                SamSungRemoteController.getInstance(context).samsungRemoteManager
            if (mRemoteManager.isConnected && TVConnectController.getInstance().isConnected) {
                mRemoteManager.sendKeyEvent(keyCode)
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (ex: Exception) {
            showActivity(SearchDeviceActivity::class.java)
        }
    }
    /**
     * Same connection check and fallback as sendKeySamsung. The counter updates and the broadcast
     * happen only after sendKeyEvent returns without throwing.
     */
    private fun sendKeySamsungOK(keyCode: String) {
        try {
            val mRemoteManager =
                SamSungRemoteController.getInstance(context).samsungRemoteManager
            if (mRemoteManager.isConnected && TVConnectController.getInstance().isConnected) {
                mRemoteManager.sendKeyEvent(keyCode)
                // A rewarded key press uses up one press from both reward counters
                if(Constant.countRewardPower != 0){
                    Constant.countRewardPower--
                }
                if(Constant.countRewardOK != 0){
                    Constant.countRewardOK--
                }
                // The update action is broadcast after the counters change, so any receiver reads
                // the new values. It is sent only from the connected branch, so a press that opens
                // the search screen sends no broadcast.
                requireContext().sendBroadcast(Intent().setAction(Constant.ACTION_UPDATE_COUNT_KEY_REWARD))
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (ex: Exception) {
            showActivity(SearchDeviceActivity::class.java)
        }
    }
    /**
     * Applies the same counter rule as the OK path, so a Power press also uses up an OK press. For
     * example, Power 2 and OK 1 become 1 and 0 after one press.
     */
    private fun sendKeySamsungPower(keyCode: String) {
        try {
            val mRemoteManager =
                SamSungRemoteController.getInstance(context).samsungRemoteManager
            if (mRemoteManager.isConnected && TVConnectController.getInstance().isConnected) {
                mRemoteManager.sendKeyEvent(keyCode)
                if(Constant.countRewardPower != 0){
                    Constant.countRewardPower--
                }
                if(Constant.countRewardOK != 0){
                    Constant.countRewardOK--
                }
                // Sends the same action as the OK path, so receivers cannot tell which key changed
                // the counters.
                requireContext().sendBroadcast(Intent().setAction(Constant.ACTION_UPDATE_COUNT_KEY_REWARD))
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        } catch (ex: Exception) {
            showActivity(SearchDeviceActivity::class.java)
        }
    }
}
