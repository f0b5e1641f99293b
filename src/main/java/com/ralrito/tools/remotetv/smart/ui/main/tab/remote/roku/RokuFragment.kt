/*
 * Turns taps and swipes on a Roku remote screen into Roku keypress requests, and sends recognized
 * speech to the TV one character at a time. Most buttons go through sendKeyRoku, which checks the
 * device and connection, then hands a JakuRequest to performRequest to run on the IO scheduler.
 * The power and OK keys are gated by shared counters in Constant: at 0, and with no purchase, a
 * reward dialog must be completed first. Each gated press lowers both counters and broadcasts
 * ACTION_UPDATE_COUNT_KEY_REWARD, while App.showLock switches the lock icons back on. Voice input
 * is started from the record button, and its result comes back through onActivityResult.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.remote.roku

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.widget.Toast
import com.ads.control.billing.AppPurchase
import com.connectsdk.TVConnectController
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.utils.CommandHelper
import com.connectsdk.utils.RequestCallback
import com.connectsdk.utils.RequestTask
import com.connectsdk.utils.RokuRequestTypes
import com.connectsdk.utils.RxRequestTask
import com.ralrito.tools.remotetv.smart.App
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.FragmentRemoteRokuBinding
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
import com.ralrito.tools.remotetv.smart.utils.remote.other.ViewUtils
import com.ralrito.tools.remotetv.smart.utils.tracking.EventTracking
import com.ralrito.tools.remotetv.smart.utils.tracking.ITGTrackingHelper
import com.jaku.core.JakuRequest
import com.jaku.core.KeypressKeyValues
import com.jaku.request.KeypressRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder
import java.util.Locale

/**
 * Screen for a Roku device, with its view model and data-binding layout supplied to BaseFragment
 * by the two overrides below.
 */
class RokuFragment : BaseFragment<RemoteViewModel, FragmentRemoteRokuBinding>() {
    override fun createViewModel(): Class<RemoteViewModel> {
        return RemoteViewModel::class.java
    }

    override fun getResourceLayout(): Int {
        return R.layout.fragment_remote_roku
    }

    override fun initView() {
        // Observed with the view as lifecycle owner. When the flag is true, each key whose
        // reward counter has reached 0 gets the lock icon. The flag is then posted back to false
        // so the same signal is not handled twice.
        App.showLock.observe(viewLifecycleOwner) {
            if (it) {
                // Both checks run in the same callback, because postValue only queues the new
                // value, so a single true signal can relock both keys.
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
        // The three mode buttons switch between the home keys, the swipe pad and the number pad,
        // leaving exactly one of cslHome, ivMouse and llNumber visible.
        dataBinding.ivRm1.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_MORE, null)
            dataBinding.cslHome.visible()
            dataBinding.ivMouse.gone()
            dataBinding.llNumber.gone()
        }
        dataBinding.ivRm2.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_DPAD, null)
            dataBinding.llNumber.gone()
            dataBinding.cslHome.gone()
            dataBinding.ivMouse.visible()
        }
        dataBinding.ivRm3.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_NUMBER, null)
            dataBinding.cslHome.gone()
            dataBinding.ivMouse.gone()
            dataBinding.llNumber.visible()
        }
        dataBinding.ivGuide.setOnClickListener {
            sendKeyRoku(KeypressKeyValues.INFO)
        }
        dataBinding.ivSource.setOnClickListener {
            sendKeyRoku(KeypressKeyValues.SELECT)
        }
        dataBinding.ivBack.setOnClickListener {
            sendKeyRoku(KeypressKeyValues.BACK)
        }
        dataBinding.ivExit.setOnClickListener {
            sendKeyRoku(KeypressKeyValues.BACK)
        }
        //Power
        dataBinding.ivPower.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.POWER, null)
            // Power is gated only when its counter is 0 and nothing has been bought; otherwise
            // power() runs at once. After a rewarded ad, power() runs, and a failed ad shows a
            // retry toast instead.
            if (Constant.countRewardPower == 0 && !AppPurchase.getInstance().isPurchased) {
                DialogWatchReward(requireActivity(), true) {
                    RewardManager.showRewardAds(requireActivity(), {
                        power()
                    }, {
                        Toast.makeText(
                            requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT
                        ).show()
                    })
                }.show()
            } else {
                power()
            }
        }
        //Next channel
        dataBinding.ivChUp.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_CHANNEL_UP, null)
            sendKeyRoku(KeypressKeyValues.CHANNELUP)
        }
        //Previous channel
        dataBinding.ivChDown.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_CHANNEL_DOWN, null)
            sendKeyRoku(KeypressKeyValues.CHANNELDOWN)
        }

        //Home
        dataBinding.ivHome.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.HOME, null)
            sendKeyRoku(KeypressKeyValues.HOME)
        }

        //Back
        dataBinding.ivBack.setOnClickListener {
            sendKeyRoku(KeypressKeyValues.BACK)
        }
        //reWind
        dataBinding.ivFastRewind.setOnClickListener {
            sendKeyRoku(KeypressKeyValues.REV)
        }
        dataBinding.ivFastForward.setOnClickListener {
            sendKeyRoku(KeypressKeyValues.FWD)
        }
        dataBinding.ivPlayPause.setOnClickListener {
            sendKeyRoku(KeypressKeyValues.PLAY)
        }
        //Down volume
        dataBinding.ivVolDown.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_VOLUME_DOWN, null)
            sendKeyRoku(KeypressKeyValues.VOLUME_DOWN)
        }
        dataBinding.ivMute.setOnClickListener {
            sendKeyRoku(KeypressKeyValues.VOLUME_MUTE)
        }
        //UP volume
        dataBinding.ivVolUp.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_VOLUME_UP, null)
            sendKeyRoku(KeypressKeyValues.VOLUME_UP)
        }
        dataBinding.ivRecord.setOnClickListener {
            // Voice input is only offered for a connected Roku, since the recognized text is sent
            // as Roku literal keypresses; otherwise the device search screen opens.
            if (TVType.isRokuTV(TVConnectController.getInstance().connectableDevice) && TVConnectController.getInstance().isConnected()) {
                ViewUtils.provideHapticFeedback(requireContext(), 20)
                promptSpeechInput()
            } else {
                showActivity(SearchDeviceActivity::class.java)
            }
        }
        dataBinding.ivSearch.setOnClickListener {
            sendKeyRoku(KeypressKeyValues.SEARCH)
        }
        dataBinding.llRemoteOk.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_OK, null)
            // When the reward succeeds, sendKeyRokuOK runs first and then the counter is set to 3,
            // so the decrement inside it has no effect. From 3, three more OK presses go through
            // the else branch (3→2→1→0), and the fourth press shows the dialog again.
            if (Constant.countRewardOK == 0 && !AppPurchase.getInstance().isPurchased) {
                DialogWatchReward(requireActivity(), true) {
                    RewardManager.showRewardAds(requireActivity(), {
                        sendKeyRokuOK(KeypressKeyValues.SELECT)
                        Constant.countRewardOK = 3
                        dataBinding.ivLockOk.setImageResource(R.drawable.ic_key_22)
                    }, {
                        Toast.makeText(
                            requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT
                        ).show()
                    })
                }.show()
            } else {
                sendKeyRokuOK(KeypressKeyValues.SELECT)
            }
        }

        //UP
        dataBinding.llRemoteUp.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_UP, null)
            sendKeyRoku(KeypressKeyValues.UP)
        }

        //Down
        dataBinding.llRemoteDown.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_DOWN, null)
            sendKeyRoku(KeypressKeyValues.DOWN)
        }

        //Left
        dataBinding.llRemoteLeft.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_BACK, null)
            sendKeyRoku(KeypressKeyValues.LEFT)
        }

        //Right
        dataBinding.llRemoteRight.setOnClickListener {
            ITGTrackingHelper.logEvent(EventTracking.KEYCODE_NEXT, null)
            sendKeyRoku(KeypressKeyValues.RIGHT)
        }
        //Mouse
        dataBinding.ivMouse.setOnTouchListener(object : TouchCustomMouse(context) {
            // Each gesture from the touch pad calls the parent handler first, then sends the
            // matching D-pad key, with a tap-like swipe mapped to SELECT.
            override fun onSwipeOk() {
                super.onSwipeOk()
                sendKeyRoku(KeypressKeyValues.SELECT)
            }

            override fun onSwipeTop() {
                super.onSwipeTop()
                sendKeyRoku(KeypressKeyValues.UP)
            }

            override fun onSwipeBottom() {
                super.onSwipeBottom()
                sendKeyRoku(KeypressKeyValues.DOWN)
            }

            override fun onSwipeRight() {
                super.onSwipeRight()
                sendKeyRoku(KeypressKeyValues.RIGHT)
            }

            override fun onSwipeLeft() {
                super.onSwipeLeft()
                sendKeyRoku(KeypressKeyValues.LEFT)
            }
        })
    }

    /**
     * Power goes through the connect SDK's KeyControl capability with a null listener rather than
     * a Jaku request, so only the connection is checked, not the Roku type.
     */
    private fun power() {
        if (TVConnectController.getInstance().isConnected) {
            TVConnectController.getInstance().connectableDevice.getCapability(KeyControl::class.java).power(
                null
            )
            // Each counter stops at 0 and never goes below it. For example, power=2 and OK=0
            // become power=1 and OK=0. The broadcast then lets any registered receiver refresh its
            // counts.
            if (Constant.countRewardPower != 0) Constant.countRewardPower--
            if (Constant.countRewardOK != 0) Constant.countRewardOK--
            requireContext().sendBroadcast(
                Intent().setAction(
                    Constant.ACTION_UPDATE_COUNT_KEY_REWARD
                )
            )
        } else {
            showActivity(SearchDeviceActivity::class.java)
        }
    }

    /**
     * Sends a plain keypress with no reward bookkeeping. The target URL comes from
     * CommandHelper.getDeviceURL, and the key's value becomes the keypress path. A short haptic
     * pulse confirms the tap before the request is queued.
     */
    private fun sendKeyRoku(keypressKeyValues: KeypressKeyValues) {
        if (TVType.isRokuTV(TVConnectController.getInstance().connectableDevice) && TVConnectController.getInstance().isConnected()) {
            ViewUtils.provideHapticFeedback(requireContext(), 20)
            performRequest(
                JakuRequest(
                    KeypressRequest(
                        CommandHelper.getDeviceURL(
                            requireContext()
                        ), keypressKeyValues.value
                    ), null
                ), RokuRequestTypes.keypress
            )
        } else {
            showActivity(SearchDeviceActivity::class.java)
        }
    }

    /**
     * Same request as sendKeyRoku, plus the counter bookkeeping that power() also does. It is used
     * only for the gated OK key.
     */
    private fun sendKeyRokuOK(keypressKeyValues: KeypressKeyValues) {
        if (TVType.isRokuTV(TVConnectController.getInstance().connectableDevice) && TVConnectController.getInstance().isConnected()) {
            ViewUtils.provideHapticFeedback(requireContext(), 20)
            performRequest(
                JakuRequest(
                    KeypressRequest(
                        CommandHelper.getDeviceURL(
                            requireContext()
                        ), keypressKeyValues.value
                    ), null
                ), RokuRequestTypes.keypress
            )
            // The counters drop as soon as the request is queued, not when the TV answers, because
            // performRequest gives no result back.
            if (Constant.countRewardPower != 0) Constant.countRewardPower--
            if (Constant.countRewardOK != 0) Constant.countRewardOK--
            requireContext().sendBroadcast(
                Intent().setAction(
                    Constant.ACTION_UPDATE_COUNT_KEY_REWARD
                )
            )
        } else {
            showActivity(SearchDeviceActivity::class.java)
        }
    }

    /**
     * fromCallable runs the RxRequestTask when subscribed; the network call runs on the IO
     * scheduler and the result is observed on the main thread. subscribe() has no handlers, so the
     * result of each keypress is discarded.
     */
    private fun performRequest(jakuRequest: JakuRequest, rokuRequestTypes: RokuRequestTypes) {
        Observable.fromCallable(RxRequestTask(requireContext(), jakuRequest, rokuRequestTypes))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    /*RecordAudio*/
    /**
     * Showing speech input dialog
     */
    private fun promptSpeechInput() {
        // Asks for free-form recognition in the device's default language tag, with the app name
        // shown as the prompt.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.app_name))
        try {
            // The result comes back in onActivityResult under REQUEST_CODE_SPEECH. If no activity
            // can handle speech recognition, an error toast is shown instead.
            startActivityForResult(intent, Constant.REQUEST_CODE_SPEECH)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constant.REQUEST_CODE_SPEECH) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) ?: return
                // Only the first entry of the results list is used. It is typically the
                // recognizer's best match.
                if (result[0] != null) {
                    // The text is sent one character per request. For example, "hi you" becomes h,
                    // i, %20, y, o, u, which makes six literal keypresses, and "&" would be sent
                    // as %26.
                    result[0].forEach {
                        val s = when {
                            // The character ends up in the request URL, so it is percent-encoded:
                            // a space as %20, others as URLEncoder gives them in UTF-8.
                            it.toString() == " " -> "%20"
                            else -> URLEncoder.encode(it.toString(), "UTF-8")
                        }
                        // Requests are started in order, one per character, and no request waits
                        // for the one before it to finish.
                        sendStringLiteral(s)
                    }
                }
            }
        }
    }

    /**
     * Builds a literal keypress by appending the encoded character to the LIT_ key value. It has
     * no connection check of its own, because the record button checked the connection before
     * opening the speech prompt.
     */
    private fun sendStringLiteral(sendKeys: String) {
        val deviceUrl = CommandHelper.getDeviceURL(requireContext())
        // Runs through RequestTask with a keypress type instead of performRequest. Both callbacks
        // are empty, so success and error responses are both ignored.
        RequestTask(
            JakuRequest(
                KeypressRequest(
                    deviceUrl, KeypressKeyValues.LIT_.value + sendKeys
                ), null
            ), object : RequestCallback() {
                override fun requestResult(
                    rokuRequestTypes: RokuRequestTypes?, result: RequestTask.Result?
                ) {
                }

                override fun onErrorResponse(result: RequestTask.Result) {
                }
            }).execute(RokuRequestTypes.keypress)
    }

}
