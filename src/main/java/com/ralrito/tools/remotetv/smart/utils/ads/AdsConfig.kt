/*
 * Keeps app-wide ad state in a singleton: cached interstitial and native ads, listeners told when
 * a native preload ends, and the time of the last full-screen ad. Each load method checks a
 * remote-config flag, that its cache field is still empty, and that no purchase is recorded, then
 * asks ITGAd to load and stores the result when the callback fires. Native loads also report
 * success or failure to the matching listener, so a listener set before loading hears the outcome.
 * isTimeShowFullAds counts from the last logShowedFullAds call.
 */
package com.ralrito.tools.remotetv.smart.utils.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.ads.control.ads.ITGAd
import com.ads.control.ads.ITGAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.billing.AppPurchase
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.callback.PreLoadNativeListener

object AdsConfig {
    // config ads inter
    var mInterSelectDevice: ApInterstitialAd? = null
    /**
     * Filled by loadInterOnBoarding and kept until other code sets it back to null, because the
     * load guard skips a non-null slot.
     */
    var mInterOnBoarding: ApInterstitialAd? = null
    var isShowInterSearchDevice: Boolean = false

    // config ads native
    var nativeAdViewLanguage: ApNativeAd? = null
    /**
     * Shared by loadNativeOnBoarding and loadNativeOnBoarding2, so whichever ad arrives last
     * overwrites the other.
     */
    var nativeAdViewOnBoarding: ApNativeAd? = null
    var nativeAdViewSelectDevice: ApNativeAd? = null

    // config callback ads native
    var preLoadNativeLanguageListener: PreLoadNativeListener? = null
    var preLoadNativeOnBoardingListener: PreLoadNativeListener? = null
    var preLoadNativeSelectDeviceListener: PreLoadNativeListener? = null

    /**
     * Zero means no full ad has been logged yet, so the first isTimeShowFullAds check passes.
     */
    private var lastShowFullAds = 0L
    /**
     * The cooldown is the remote value in seconds, with a floor of 45. With a remote value of 60
     * and a last show at 1,000,000 ms, the check at 1,050,000 compares 1,000,000 <= 990,000 and
     * returns false; at 1,060,000 it compares 1,000,000 <= 1,000,000 and returns true. A remote
     * value of 30 falls to the 45-second branch.
     */
    val isTimeShowFullAds : Boolean get() {
        return if (RemoteConfigUtils.getTimeShowAds() >= 45) {
            lastShowFullAds <= System.currentTimeMillis() - RemoteConfigUtils.getTimeShowAds() * 1000
        } else {
            lastShowFullAds <= (System.currentTimeMillis() - 45 * 1000)
        }
    }

    /**
     * Stamps the current time so the next isTimeShowFullAds check waits out the cooldown from
     * here.
     */
    fun logShowedFullAds() {
        lastShowFullAds = System.currentTimeMillis()
    }

    fun setPreLoadNativeLanguageCallback(listener: PreLoadNativeListener) {
        this.preLoadNativeLanguageListener = listener
    }

    fun setPreLoadNativeOnBoardingCallback(listener: PreLoadNativeListener) {
        this.preLoadNativeOnBoardingListener = listener
    }

    fun setPreLoadNativeSelectDeviceCallback(listener: PreLoadNativeListener) {
        this.preLoadNativeSelectDeviceListener = listener
    }

    //    config load inter ads
    fun loadInterOnBoarding(context: Context) {
        // All three conditions must hold, so a purchase, a disabled remote flag or an ad already
        // cached each skips the network request.
        if (RemoteConfigUtils.getOnInterOnBoarding() && mInterOnBoarding == null && !AppPurchase.getInstance().isPurchased) {
            ITGAd.getInstance().getInterstitialAds(context, "YOUR_AD_UNIT_ID_INTER_ON_BOARDING", object :
                ITGAdCallback() {
                override fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
                    super.onInterstitialLoad(interstitialAd)
                    // The callback value is nullable and is stored as given, so a null result
                    // leaves the slot empty and a later call can try again.
                    mInterOnBoarding = interstitialAd
                }
            })
        }
    }

    fun loadInterSelectDevice(context: Context) {
        if (RemoteConfigUtils.getOnInterSelectDevice() && mInterSelectDevice == null && !AppPurchase.getInstance().isPurchased) {
            ITGAd.getInstance().getInterstitialAds(context, "YOUR_AD_UNIT_ID_INTER_SELECT_DEVICE", object :
                ITGAdCallback() {
                override fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
                    super.onInterstitialLoad(interstitialAd)
                    mInterSelectDevice = interstitialAd
                }
            })
        }
    }

    //    config load native ads
    fun loadNativeLanguage(activity: Activity) {
        Log.e("TAG", "loadNativeLanguage: YOUR_AD_UNIT_ID_NATIVE_LANGUAGE")
        // The log runs before the guard, so it appears even when the load is skipped.
        if (RemoteConfigUtils.getOnNativeLanguage() && nativeAdViewLanguage == null && !AppPurchase.getInstance().isPurchased) {
            ITGAd.getInstance().loadNativeAdResultCallback(
                activity,
                "YOUR_AD_UNIT_ID_NATIVE_LANGUAGE",
                R.layout.layout_native_language,
                object : ITGAdCallback() {
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        nativeAdViewLanguage = nativeAd
                        // The ad is cached before the listener is called, so the listener can read
                        // nativeAdViewLanguage right away.
                        preLoadNativeLanguageListener?.onLoadNativeSuccess()
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        super.onAdFailedToLoad(adError)
                        // No ad is cached on failure, so the slot stays null and a later call may
                        // request again.
                        preLoadNativeLanguageListener?.onLoadNativeFail()
                    }
                }
            )
        }
    }


    /**
     * Loads a second unit into the same nativeAdViewLanguage slot and the same listener, gated by
     * its own remote flag; once either method has filled the slot, both skip.
     */
    fun loadNativeLanguage2(activity: Activity) {
        Log.e("TAG", "loadNativeLanguage2: YOUR_AD_UNIT_ID_NATIVE_LANGUAGE_2")
        if (RemoteConfigUtils.getOnNativeLanguage2() && nativeAdViewLanguage == null && !AppPurchase.getInstance().isPurchased) {
            ITGAd.getInstance().loadNativeAdResultCallback(
                activity,
                "YOUR_AD_UNIT_ID_NATIVE_LANGUAGE_2",
                R.layout.layout_native_language,
                object : ITGAdCallback() {
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        // Overwrites any language ad already stored if both requests were started
                        // before either finished.
                        nativeAdViewLanguage = nativeAd
                        preLoadNativeLanguageListener?.onLoadNativeSuccess()
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        super.onAdFailedToLoad(adError)
                        preLoadNativeLanguageListener?.onLoadNativeFail()
                    }
                }
            )
        }
    }

    fun loadNativeOnBoarding(activity: Activity) {
        Log.e("TAG", "loadNativeOnBoarding: YOUR_AD_UNIT_ID_NATIVE_ON_BOARDING")
        // Same guard as the other native loads, using the on-boarding flag and slot with the
        // on-boarding layout.
        if (RemoteConfigUtils.getOnNativeOnBoarding() && nativeAdViewOnBoarding == null && !AppPurchase.getInstance().isPurchased) {
            ITGAd.getInstance().loadNativeAdResultCallback(
                activity,
                "YOUR_AD_UNIT_ID_NATIVE_ON_BOARDING",
                R.layout.layout_native_on_boarding,
                object : ITGAdCallback() {
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        nativeAdViewOnBoarding = nativeAd
                        preLoadNativeOnBoardingListener?.onLoadNativeSuccess()
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        super.onAdFailedToLoad(adError)
                        preLoadNativeOnBoardingListener?.onLoadNativeFail()
                    }
                }
            )
        }
    }


    fun loadNativeOnBoarding2(activity: Activity) {
        Log.e("TAG", "loadNativeOnBoarding2: YOUR_AD_UNIT_ID_NATIVE_ON_BOARDING_2")
        // Shares the slot, layout and listener with loadNativeOnBoarding, differing only in the
        // unit and the remote flag it checks.
        if (RemoteConfigUtils.getOnNativeOnBoarding2() && nativeAdViewOnBoarding == null && !AppPurchase.getInstance().isPurchased) {
            ITGAd.getInstance().loadNativeAdResultCallback(
                activity,
                "YOUR_AD_UNIT_ID_NATIVE_ON_BOARDING_2",
                R.layout.layout_native_on_boarding,
                object : ITGAdCallback() {
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        nativeAdViewOnBoarding = nativeAd
                        preLoadNativeOnBoardingListener?.onLoadNativeSuccess()
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        super.onAdFailedToLoad(adError)
                        preLoadNativeOnBoardingListener?.onLoadNativeFail()
                    }
                }
            )
        }
    }

    fun loadNativeSelectDevice(activity: Activity) {
        // This variant logs nothing, and it reports to preLoadNativeSelectDeviceListener using the
        // select-device layout.
        if (RemoteConfigUtils.getOnNativeSelectDevice() && nativeAdViewSelectDevice == null && !AppPurchase.getInstance().isPurchased) {
            ITGAd.getInstance().loadNativeAdResultCallback(
                activity,
                "YOUR_AD_UNIT_ID_NATIVE_SELECT_DEVICE",
                R.layout.layout_native_select_device,
                object : ITGAdCallback() {
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        nativeAdViewSelectDevice = nativeAd
                        preLoadNativeSelectDeviceListener?.onLoadNativeSuccess()
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        super.onAdFailedToLoad(adError)
                        // The failure is passed on without the error, so listeners cannot tell why
                        // the load failed.
                        preLoadNativeSelectDeviceListener?.onLoadNativeFail()
                    }
                }
            )
        }
    }
}
