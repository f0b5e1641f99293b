/*
 * Runs the launch screen. It may first collect ad consent, then waits a bounded time for remote
 * config, then either shows a splash interstitial or goes straight to the language screen,
 * preloading later ads along the way. Control runs from initView to bindView, then through the
 * consent callbacks or directly into loadRemoteConfig, whose timer calls checkRemoteConfig, which
 * ends in loadSplash or moveActivity. getConfigSuccess, set by the config listener, and
 * isRemoteLoading, set when the timer starts, are shared by the timer, onResume and the consent
 * callbacks.
 */
package com.ralrito.tools.remotetv.smart.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log

import androidx.core.os.bundleOf

import com.ads.control.ads.ITGAd
import com.ads.control.ads.ITGAdCallback
import com.google.android.ump.FormError
import com.ralrito.iaumodule.IAdConsentCallBack
import com.ralrito.iaumodule.ITGAdConsent
import com.ralrito.tools.remotetv.smart.BuildConfig
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.data.local.SharePrefUtils
import com.ralrito.tools.remotetv.smart.databinding.ActivitySplashBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseActivity
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment
import com.ralrito.tools.remotetv.smart.ui.language.LanguageActivity
import com.ralrito.tools.remotetv.smart.utils.Constant
import com.ralrito.tools.remotetv.smart.utils.ads.AdsConfig
import com.ralrito.tools.remotetv.smart.utils.ads.RemoteConfigUtils
import com.ralrito.tools.remotetv.smart.utils.ext.isNetwork
import com.ralrito.tools.remotetv.smart.utils.tracking.ITGTrackingHelper
import com.ralrito.tools.remotetv.smart.utils.tracking.KEY_TRACKING_SCREEN_FROM

import kotlin.reflect.KClass

class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>(),
    IAdConsentCallBack {
    private var adCallback: ITGAdCallback? = null
    /**
     * Set to true only by the RemoteConfigUtils listener from initView; the timer and onResume
     * both read it.
     */
    private var getConfigSuccess: Boolean = false
    /**
     * Set once and never cleared, so however many consent callbacks call loadRemoteConfig, only
     * one timer is started.
     */
    private var isRemoteLoading: Boolean = false
    private var canPersonalized: Boolean = true
    /**
     * The config wait started by loadRemoteConfig, cancelled in onDestroy.
     */
    private var configTimer: CountDownTimer? = null

    override fun initView() {
        // Relaunched from the launcher on top of an existing task: don't show the splash again
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }
        // Both counters are reset to 3 on every splash launch that gets past the task-root check.
        Constant.countRewardPower = 3
        Constant.countRewardOK = 3
        RemoteConfigUtils.init(object : RemoteConfigUtils.Listener{
            override fun loadSuccess() {
                getConfigSuccess = true
            }
        })
        AdsConfig.isShowInterSearchDevice = false
        adCallback = object : ITGAdCallback() {
            override fun onNextAction() {
                super.onNextAction()
                moveActivity()
            }
        }
    }

    override fun bindView() {
        // Consent is asked only when it has not been granted, the user is not marked global and a
        // network is present; any other case goes straight to the config wait.
        if (!dataManager.consentApp && !dataManager.isUserGlobal && Constant.isNetworkAvailable(
                this
            )
        ) {
            checkNeedToLoadConsent()
        } else {
            loadRemoteConfig()
        }
    }

    private fun checkNeedToLoadConsent() {
        ITGTrackingHelper.logEvent("load_consent_1")
        ITGAdConsent.loadAndShowConsent(
            true,
            this
        )
    }

    private fun loadRemoteConfig() {
        if (isRemoteLoading)
            return
        isRemoteLoading = true
        // Wait at least 2 s and at most 6.5 s for the remote config before going on
        configTimer = object : CountDownTimer(6500, 100) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: if the config arrives 1 s in, nothing happens until the first tick
                // below 4500 ms remaining, about 2 s in; if it arrives 3 s in, the next tick acts.
                if (getConfigSuccess && millisUntilFinished < 4500) {
                    checkRemoteConfig()
                    // Cancelling stops later ticks and onFinish, so checkRemoteConfig runs once
                    // per timer.
                    this.cancel()
                }
            }

            override fun onFinish() {
                // Reached only if no tick cancelled the timer. The flow then goes on after the
                // full 6.5 s, with or without the config.
                checkRemoteConfig()
            }
        }.start()
    }

    /**
     * Navigation is started first, and the ad preloads below run whichever path was taken.
     */
    private fun checkRemoteConfig() {
        if (isNetwork(this@SplashActivity) && RemoteConfigUtils.onInterSplash) {
            loadSplash()
        } else {
            moveActivity()
        }
        // An unset pref counts as false and loads the first set, which also includes the
        // onboarding interstitial; the second set loads natives only.
        if (!SharePrefUtils.getBooleanPref(Constant.SHOW_ID_ADS_2, this@SplashActivity, false)) {
            AdsConfig.loadNativeLanguage(this)
            AdsConfig.loadNativeOnBoarding(this)
            AdsConfig.loadInterOnBoarding(this)
        } else {
            AdsConfig.loadNativeLanguage2(this)
            AdsConfig.loadNativeOnBoarding2(this)
        }
    }

    private fun loadSplash() {
        ITGAd.getInstance()
            .loadSplashInterstitialAds(
                this,
                BuildConfig.inter_splash,
                25000,
                5000,
                object : ITGAdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        moveActivity()
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        // Acts only once the config has loaded and the timer has started, so a resume before
        // consent finishes does nothing here.
        if (getConfigSuccess && isRemoteLoading) {
            ITGAd.getInstance().onCheckShowSplashWhenFail(
                this, object : ITGAdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    moveActivity()
                }
            }, 1000
            )
        }
    }

    override fun onDestroy() {
        // Stops a pending tick or onFinish from starting ads or navigation after the activity is
        // gone.
        configTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Finishing after the launch keeps Back on the language screen from returning to the splash.
     */
    private fun moveActivity() {
        showActivity(
            LanguageActivity::class.java,
            bundleOf(KEY_TRACKING_SCREEN_FROM to SplashActivity::class.java.simpleName)
        )
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also closes any activities below this one in the same task.
        finishAffinity()
    }

    override fun getCurrentActivity(): Activity {
        return this
    }

    /**
     * A consent error does not stop the launch; the flow goes on to the config wait.
     */
    override fun onConsentError(formError: FormError) {
        canPersonalized = true
        ITGTrackingHelper.logEvent("consent_error_1")
        loadRemoteConfig()
    }

    override fun onConsentStatus(consentStatus: Int) {
        canPersonalized = consentStatus != 2
        Log.v(TAG, "onConsentStatus: $consentStatus canPersonalized $canPersonalized")
    }

    override fun onConsentSuccess(status: Boolean) {
        canPersonalized = status
        handleClickConsent(status)
        Log.v(TAG, "onConsentSuccess: $canPersonalized")
    }

    /**
     * Marking the user global makes bindView skip the consent step on later launches.
     */
    override fun onNotUsingAdConsent() {
        ITGTrackingHelper.logEvent("not_using_display_consent_1")
        dataManager.isUserGlobal = true
        canPersonalized = true
        loadRemoteConfig()
    }

    override fun onRequestShowDialog() {
        ITGTrackingHelper.logEvent("display_consent_1")
        Log.v(TAG, "onRequestShowDialog:")
    }

    /**
     * Every outcome ends in loadRemoteConfig, so the launch continues whether the user agrees or
     * refuses.
     */
    private fun handleClickConsent(canPersonalized: Boolean) {
        if (canPersonalized) {
            ITGTrackingHelper.logEvent("agree_consent_1")
            dataManager.consentApp = true
        } else {
            // Refusal leaves consentApp unset here, so a later launch with a network asks again.
            ITGAdConsent.resetConsentDialog()
            ITGTrackingHelper.logEvent("refuse_consent_1")
        }
        loadRemoteConfig()
    }

    /**
     * The splash hosts no fragments, so this and the other navigation hooks below do nothing.
     */
    override fun navigateUp() {
    }

    override fun switchFragment(
        fragment: KClass<*>,
        bundle: Bundle?,
        addToBackStack: Boolean
    ) {
    }

    override fun navigate(fragmentId: Int, bundle: Bundle?, addToBackStack: Boolean) {
    }

    override fun createViewModel(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun getContentView(): Int {
        return R.layout.activity_splash
    }

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {
    }

    /**
     * Both flags are fixed to false for this screen.
     */
    override fun isDebug(): Boolean {
        return false
    }

    override fun isUnderAgeAd(): Boolean {
        return false
    }
}
