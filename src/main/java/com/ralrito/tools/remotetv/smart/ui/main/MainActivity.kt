/*
 * Runs the main screen: a four-page pager of fragments that changes page only through bottom-bar
 * taps, a toolbar whose cast icon and title follow the TV connection, and a home banner ad.
 * initView registers a reward-count broadcast receiver, starts ad loads, builds the pager and may
 * schedule a consent flow five seconds later. onDestroy removes that pending callback and
 * unregisters the receiver. statusBottomBar greys every bottom-bar item and then highlights the
 * chosen one, while updateIconCast and onResume keep the toolbar title and icon in step with the
 * connection and the current page. Back press either exits or shows a rate dialog, depending on
 * stored rating state and the open count.
 */
package com.ralrito.tools.remotetv.smart.ui.main

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.core.content.ContextCompat
import com.ads.control.ads.ITGAd
import com.ads.control.ads.ITGAdCallback
import com.ads.control.billing.AppPurchase
import com.ads.control.funtion.AdCallback
import com.connectsdk.TVConnectController
import com.google.android.ump.FormError
import com.ralrito.iaumodule.IAdConsentCallBack
import com.ralrito.iaumodule.ITGAdConsent
import com.ralrito.tools.remotetv.smart.App
import com.ralrito.tools.remotetv.smart.BuildConfig
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.data.local.SharePrefUtils
import com.ralrito.tools.remotetv.smart.databinding.ActivityMainBinding
import com.ralrito.tools.remotetv.smart.dialog.DisconnectTVDialog
import com.ralrito.tools.remotetv.smart.ui.base.BaseActivity
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment
import com.ralrito.tools.remotetv.smart.ui.how_to_use.GuideActivity
import com.ralrito.tools.remotetv.smart.ui.iap.IapActivity
import com.ralrito.tools.remotetv.smart.ui.main.tab.PagerAdapter
import com.ralrito.tools.remotetv.smart.ui.main.tab.channel.ChannelFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.RemoteFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.screen_mirroring.ScreenMirroringFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.setting.SettingFragment
import com.ralrito.tools.remotetv.smart.ui.search_device.SearchDeviceActivity
import com.ralrito.tools.remotetv.smart.ui.splash.SplashActivity
import com.ralrito.tools.remotetv.smart.utils.Constant
import com.ralrito.tools.remotetv.smart.utils.TVType
import com.ralrito.tools.remotetv.smart.utils.ads.AdsConfig
import com.ralrito.tools.remotetv.smart.utils.ads.RemoteConfigUtils
import com.ralrito.tools.remotetv.smart.utils.ads.RewardManager
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.gone
import com.ralrito.tools.remotetv.smart.utils.ext.isNetwork
import com.ralrito.tools.remotetv.smart.utils.ext.showRateDialog
import com.ralrito.tools.remotetv.smart.utils.ext.visible
import com.ralrito.tools.remotetv.smart.utils.tracking.EventTracking
import com.ralrito.tools.remotetv.smart.utils.tracking.ITGTrackingHelper
import kotlin.reflect.KClass

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Filled in initView in the order Remote, ScreenMirroring, Channel, Setting; the page indexes
     * 0–3 used by the bottom-bar clicks, statusBottomBar and onResume depend on that order.
     */
    private var pagerAdapter: PagerAdapter? = null
    /** Runs the delayed consent flow; its callback is removed in onDestroy. */
    private val consentHandler = Handler()
    override fun createViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun getContentView(): Int {
        return R.layout.activity_main
    }

    /**
     * Acts only on ACTION_UPDATE_COUNT_KEY_REWARD: it copies countRewardPower into the toolbar
     * counter and posts true to App.showLock when either countRewardPower or countRewardOK is
     * zero. The two checks are independent, so if both counts are zero the value is posted twice.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Constant.ACTION_UPDATE_COUNT_KEY_REWARD) {
                mBinding.toolbar.tvCount.text = Constant.countRewardPower.toString()
                if (Constant.countRewardPower == 0) {
                    App.showLock.postValue(true)
                }
                if (Constant.countRewardOK == 0) {
                    App.showLock.postValue(true)
                }
            }
        }
    }


    /**
     * A banner is requested only with a network and the remote flag on. typeBannerHome true picks
     * a standard banner; false picks a collapsible one anchored at "bottom" with an empty
     * callback. Without a network or with the flag off, the banner frame is hidden instead.
     */
    private fun loadBannerHome() {
        if (isNetwork(this) && RemoteConfigUtils.onBannerHome) {
            if (RemoteConfigUtils.typeBannerHome) {
                ITGAd.getInstance().loadBanner(this, BuildConfig.banner_home)
            } else {
                ITGAd.getInstance().loadCollapsibleBanner(
                    this,
                    BuildConfig.banner_home,
                    "bottom",
                    object : AdCallback() {

                    })
            }
        } else {
            mBinding.bottomBar.frBanner.gone()
        }
    }

    /**
     * The receiver registered here is unregistered in onDestroy. The pair must stay balanced,
     * because unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    override fun initView() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Constant.ACTION_UPDATE_COUNT_KEY_REWARD)
        registerReceiver(receiver, intentFilter)
        SharePrefUtils.putBooleanPref(Constant.SHOW_ID_ADS_2, true, this)
        loadBannerHome()
        // Preloads ads. The cast click in bindView shows AdsConfig.mInterSelectDevice and then
        // loads a new one after it is shown.
        RewardManager.loadReward(this)
        AdsConfig.loadInterSelectDevice(this)
        AdsConfig.loadNativeSelectDevice(this)
        pagerAdapter = PagerAdapter(supportFragmentManager, lifecycle)
        pagerAdapter?.addFragment(RemoteFragment())
        pagerAdapter?.addFragment(ScreenMirroringFragment())
        pagerAdapter?.addFragment(ChannelFragment())
        pagerAdapter?.addFragment(SettingFragment())
        mBinding.viewPager.adapter = pagerAdapter
        // With swiping off, pages change only through the bottom-bar clicks, which also set the
        // toolbar and the highlight. A swipe would leave them out of step.
        mBinding.viewPager.isUserInputEnabled = false
        // With four pages and a limit of 4, every page stays within the limit, so all four
        // fragments are kept created.
        mBinding.viewPager.offscreenPageLimit = 4
        // Order matters: statusBottomBar(0) sets the plain remote title, and updateIconCast then
        // replaces it with the TV type when a device is connected.
        statusBottomBar(0)
        updateIconCast()

        // Both flags are set only by the consent callbacks below. Once either is true, the flow is
        // not scheduled again.
        if (!dataManager.consentApp && !dataManager.isUserGlobal) {
            if (Constant.isNetworkAvailable(this)) {
                delayShowConsentDialog()
            }
        }
    }

    /**
     * Returns at once when the remote flag is off. Otherwise it posts the consent flow to run 5000
     * ms later on consentHandler, and onDestroy clears that runnable so it cannot run for a
     * destroyed activity.
     */
    private fun delayShowConsentDialog() {
        if (!RemoteConfigUtils.onShowDialogConsent) return
        consentHandler.postDelayed({
            ITGTrackingHelper.logEvent("load_consent_2", null)

            ITGAdConsent.loadAndShowConsent(true, object : IAdConsentCallBack {
                override fun getCurrentActivity(): Activity {
                    return this@MainActivity
                }

                override fun onNotUsingAdConsent() {
                    Log.v(TAG, "onNotUsingAdConsent: ")
                    ITGTrackingHelper.logEvent("not_using_display_consent_2", null)
                    // Setting isUserGlobal stops initView from scheduling the consent flow on
                    // later launches.
                    dataManager.isUserGlobal = true
                }

                override fun onRequestShowDialog() {
                    Log.v(TAG, "onRequestShowDialog: ")
                    ITGTrackingHelper.logEvent("display_consent_2", null)

                }

                override fun onConsentError(formError: FormError) {
                    Log.v(TAG, "onConsentError: " + formError.message)
                    ITGTrackingHelper.logEvent("consent_error_2", null)
                }

                // If personalized ads are allowed, it stores consentApp and restarts from the
                // splash with a cleared task. If not, it resets the consent dialog and consentApp
                // stays false, so the next initView with a network schedules the flow again.
                override fun onConsentSuccess(canPersonalized: Boolean) {
                    Log.v(TAG, "onConsentSuccess: " + canPersonalized)
                    if (canPersonalized) {
                        ITGTrackingHelper.logEvent("agree_consent_2", null)

                        dataManager.consentApp = true
                        startSplashActivity()
                    } else {
                        ITGTrackingHelper.logEvent("refuse_consent_2", null)
                        ITGAdConsent.resetConsentDialog()
                    }
                }

                override fun onConsentStatus(consentStatus: Int) {
                    Log.v(TAG, "onConsentStatus: " + consentStatus)
                }

                override fun isDebug(): Boolean {
                    return false
                }

                override fun isUnderAgeAd(): Boolean {
                    return false
                }
            })
        }, 5000)
    }

    /**
     * NEW_TASK together with CLEAR_TASK finishes every activity in the task, including this one,
     * so the splash starts on a fresh stack.
     */
    fun startSplashActivity() {
        startActivity(Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun bindView() {
        mBinding.toolbar.ivHelp.click {
            ITGTrackingHelper.logEvent(EventTracking.HELP,null)
            showActivity(GuideActivity::class.java)
        }

        // Three cases apply. When connected, a disconnect dialog opens. When not connected and all
        // three ad conditions hold, an interstitial shows before the search screen. Otherwise the
        // search screen opens directly. Both unconnected paths set isShowInterSearchDevice to
        // true.
        mBinding.toolbar.ivCast.click {
            ITGTrackingHelper.logEvent(EventTracking.ICON_SEARCH_DEVICE,null)
            if (TVConnectController.getInstance().isConnected) {
                DisconnectTVDialog(
                    this,
                    TVConnectController.getInstance().getDeviveName(),
                    true
                ) {
                    TVConnectController.getInstance().disconnect()
                    // Refreshes the icon and title at once after the disconnect.
                    updateIconCast()
                }.show()
            } else if (AdsConfig.isTimeShowFullAds && RemoteConfigUtils.onInterSelectDevice && AdsConfig.isShowInterSearchDevice) {
                ITGAd.getInstance().forceShowInterstitial(this, AdsConfig.mInterSelectDevice, object : ITGAdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        // Runs after the interstitial: it opens the search screen, drops the used
                        // ad, starts loading a new one and logs the shown full-screen ad.
                        showActivity(SearchDeviceActivity::class.java)
                        AdsConfig.mInterSelectDevice=null
                        AdsConfig.loadInterSelectDevice(this@MainActivity)
                        AdsConfig.logShowedFullAds()

                        AdsConfig.isShowInterSearchDevice=true
                    }
                })
            } else {
                showActivity(SearchDeviceActivity::class.java)
                AdsConfig.isShowInterSearchDevice=true

            }

        }
        // Each bottom item sets toolbar visibility, the page and the highlight. Only the remote
        // tab shows lnKey, and settings also hides the help and cast icons.
        mBinding.bottomBar.llRemote.click {
            mBinding.toolbar.ivHelp.visible()
            mBinding.toolbar.ivCast.visible()
            mBinding.toolbar.lnKey.visible()
            mBinding.viewPager.currentItem = 0
            // Here the title becomes plain txt_remote even when a TV is connected. The TV type
            // comes back on the next onResume through updateIconCast.
            statusBottomBar(0)
        }
        mBinding.bottomBar.llSm.click {
            mBinding.toolbar.ivHelp.visible()
            mBinding.toolbar.ivCast.visible()
            mBinding.toolbar.lnKey.gone()
            mBinding.viewPager.currentItem = 1
            statusBottomBar(1)
        }

        mBinding.bottomBar.llChannel.click {
            mBinding.toolbar.ivHelp.visible()
            mBinding.toolbar.ivCast.visible()
            mBinding.toolbar.lnKey.gone()
            mBinding.viewPager.currentItem = 2
            statusBottomBar(2)
        }

        mBinding.bottomBar.llSetting.click {
            mBinding.toolbar.ivHelp.gone()
            mBinding.toolbar.lnKey.gone()
            mBinding.toolbar.ivCast.gone()
            mBinding.viewPager.currentItem = 3
            statusBottomBar(3)
        }


        // Opens the purchase screen with MAIN_TO_IAP set to true in its extras.
        mBinding.toolbar.ivVip.click {
            ITGTrackingHelper.logEvent(EventTracking.Premium,null)
                showActivity(IapActivity::class.java, Bundle().apply {
                    putBoolean(Constant.MAIN_TO_IAP, true)
                    })
        }

    }

    /**
     * Greys all five icons and labels, including the cast item, which has no pager page. It then
     * whitens the item for the position, sets the title and logs a click event. A position outside
     * 0–4 leaves everything grey and the title unchanged.
     */
    private fun statusBottomBar(position: Int) {
        mBinding.bottomBar.ivRemote.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.color_4C4C58
            )
        )
        mBinding.bottomBar.ivSm.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.color_4C4C58
            )
        )
        mBinding.bottomBar.ivChannel.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.color_4C4C58
            )
        )
        mBinding.bottomBar.ivCast.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.color_4C4C58
            )
        )
        mBinding.bottomBar.ivSetting.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.color_4C4C58
            )
        )
        mBinding.bottomBar.tvRemote.setTextColor(ContextCompat.getColor(this, R.color.color_4C4C58))
        mBinding.bottomBar.tvSm.setTextColor(ContextCompat.getColor(this, R.color.color_4C4C58))
        mBinding.bottomBar.tvChannel.setTextColor(ContextCompat.getColor(this, R.color.color_4C4C58))
        mBinding.bottomBar.tvCast.setTextColor(ContextCompat.getColor(this, R.color.color_4C4C58))
        mBinding.bottomBar.tvSetting.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_4C4C58
            )
        )
        // For example, position 2 makes ivChannel and tvChannel white and sets the title to
        // txt_channel, while the other four items stay grey.
        when (position) {
            0 -> {
                ITGTrackingHelper.logEventClick("MainActivity", "Remote", null)
                mBinding.bottomBar.ivRemote.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )

                mBinding.bottomBar.tvRemote.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )

                mBinding.toolbar.tvTitle.text = getString(R.string.txt_remote)
            }

            1 -> {
                ITGTrackingHelper.logEventClick("MainActivity", "Screen_Mirroring", null)
                mBinding.bottomBar.ivSm.setColorFilter(ContextCompat.getColor(this, R.color.white))
                mBinding.bottomBar.tvSm.setTextColor(ContextCompat.getColor(this, R.color.white))
                mBinding.toolbar.tvTitle.text = getString(R.string.screen_mirroring)
            }

            2 -> {
                ITGTrackingHelper.logEventClick("MainActivity", "Channel", null)

                mBinding.bottomBar.ivChannel.setColorFilter(ContextCompat.getColor(this, R.color.white))
                mBinding.bottomBar.tvChannel.setTextColor(ContextCompat.getColor(this, R.color.white))
                mBinding.toolbar.tvTitle.text = getString(R.string.txt_channel)
            }


            3 -> {
                ITGTrackingHelper.logEventClick("MainActivity", "Settings", null)

                mBinding.bottomBar.ivSetting.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                mBinding.bottomBar.tvSetting.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )

                mBinding.toolbar.tvTitle.text = getString(R.string.txt_setting)
            }

            4 -> {
                ITGTrackingHelper.logEventClick("MainActivity", "Cast", null)

                mBinding.bottomBar.ivCast.setColorFilter(ContextCompat.getColor(this, R.color.white))
                mBinding.bottomBar.tvCast.setTextColor(ContextCompat.getColor(this, R.color.white))
                mBinding.toolbar.tvTitle.text = getString(R.string.txt_remote)
            }
        }
    }

    /**
     * Reads the connection state again on every return to this screen, then hides the banner when
     * the purchase is active.
     */
    override fun onResume() {
        super.onResume()
        updateIconCast()

        if (AppPurchase.getInstance().isPurchased()) {
            mBinding.bottomBar.frBanner.gone()
        }
        // The tab's title; the remote tab keeps updateIconCast's, which carries the TV type.
        when (mBinding.viewPager.currentItem) {
            1 -> mBinding.toolbar.tvTitle.text = getString(R.string.screen_mirroring)
            2 -> mBinding.toolbar.tvTitle.text = getString(R.string.txt_channel)
            3 -> mBinding.toolbar.tvTitle.text = getString(R.string.txt_setting)
        }
        // The receiver updates the counter only when a broadcast arrives, so the count is read
        // again here.
        mBinding.toolbar.tvCount.text = Constant.countRewardPower.toString()

    }


    /**
     * Asks the controller for the connection state twice, once for the icon and once for the
     * title. It always overwrites the title, whatever page is showing. When connected, the title
     * is the remote string, a space and the result of TVType.getTVType for the connected device.
     */
    fun updateIconCast() {
        mBinding.toolbar.ivCast
            .setImageResource(if (TVConnectController.getInstance().isConnected) R.drawable.ic_cast_connect_24 else R.drawable.ic_cast_24)
        if (TVConnectController.getInstance().isConnected) {
            mBinding.toolbar.tvTitle.text =
                getString(R.string.txt_remote) + " " + TVType.getTVType(TVConnectController.getInstance().connectableDevice)
        } else {
            mBinding.toolbar.tvTitle.text = getString(R.string.txt_remote)
        }
    }

    /**
     * Does nothing here, because pages change through viewPager.currentItem in bindView. The same
     * holds for switchFragment, navigateUp and onFragmentResumed below.
     */
    override fun navigate(fragmentId: Int, bundle: Bundle?, addToBackStack: Boolean) {
    }

    override fun switchFragment(
        fragment: KClass<*>,
        bundle: Bundle?,
        addToBackStack: Boolean
    ) {
    }

    override fun navigateUp() {
    }

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {

    }

    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed consent runnable.
        consentHandler.removeCallbacksAndMessages(null)
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * A user who has rated exits at once and the count is not touched. Otherwise, a count of 1, 2,
     * 3, 4, 6, 8 or 10 shows the rate dialog, the activity stays and the count is not changed in
     * this branch. Any other count is increased and the app exits. For example, a count of 5
     * becomes 6 and the app closes, and the next back press finds 6 and shows the dialog.
     */
    override fun onBackPressed() {
        if (SharePrefUtils.isRated(this)) {
            // finishAffinity finishes this activity and the ones below it in the task that share
            // its affinity.
            finishAffinity()
            finish()
        } else {
            val countOpenApp = SharePrefUtils.getCountOpenApp(this)
            if (countOpenApp == 1
                || countOpenApp == 2
                || countOpenApp == 3
                || countOpenApp == 4
                || countOpenApp == 6
                || countOpenApp == 8
                || countOpenApp == 10
            ) {
                showRateDialog(
                    SharePrefUtils.email1,
                    SharePrefUtils.subject,
                    true,
                    true
                )
            } else {
                SharePrefUtils.increaseCountOpenApp(this)
                finishAffinity()
                finish()
            }
        }
    }

}
