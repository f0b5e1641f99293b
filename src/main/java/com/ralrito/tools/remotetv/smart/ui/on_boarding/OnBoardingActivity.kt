/*
 * Shows a three-page onboarding carousel with a dot indicator and one button that steps through
 * the pages, then opens MainActivity, optionally after an interstitial ad. A preloaded native ad
 * fills the ad area. initAdmob runs from initView and again when the preload callback reports
 * success, and the populateOnBoarding flag stops it from filling the area twice. Leaving the
 * carousel sets isFirstLanguage on dataManager and finishes this activity.
 */
package com.ralrito.tools.remotetv.smart.ui.on_boarding

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.ads.control.ads.ITGAd
import com.ads.control.ads.ITGAdCallback
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.callback.PreLoadNativeListener
import com.ralrito.tools.remotetv.smart.data.model.OnBoardingModel
import com.ralrito.tools.remotetv.smart.databinding.ActivityOnBoardingBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseActivity
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment
import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
import com.ralrito.tools.remotetv.smart.ui.on_boarding.adapter.OnBoardingAdapter
import com.ralrito.tools.remotetv.smart.utils.ads.AdsConfig
import com.ralrito.tools.remotetv.smart.utils.ads.RemoteConfigUtils
import com.ralrito.tools.remotetv.smart.utils.ext.gone
import com.ralrito.tools.remotetv.smart.utils.ext.isNetwork
import com.ralrito.tools.remotetv.smart.utils.ext.printLog
import com.ralrito.tools.remotetv.smart.utils.ext.visible
import com.ralrito.tools.remotetv.smart.utils.tracking.KEY_TRACKING_SCREEN_FROM
import kotlin.reflect.KClass

class OnBoardingActivity : BaseActivity<OnBoardingViewModel, ActivityOnBoardingBinding>(),
    PreLoadNativeListener {

    /**
     * Built in initView. Because it is lateinit, reading it before initView throws.
     */
    private lateinit var onBoardingAdapter: OnBoardingAdapter


    override fun initView() {
        // The page order here must match the position cases in bindView and the "< 2" check on the
        // button. Adding a page means updating all three.
        val listOnBoarding = ArrayList<OnBoardingModel>()
        listOnBoarding.add(
            OnBoardingModel(
                R.drawable.ic_on_boarding_01, getString(R.string.content_on_boarding_1)
            )
        )
        listOnBoarding.add(
            OnBoardingModel(
                R.drawable.ic_on_boarding_02, getString(R.string.content_on_boarding_2)
            )
        )
        listOnBoarding.add(
            OnBoardingModel(
                R.drawable.ic_on_boarding_03, getString(R.string.content_on_boarding_3)
            )
        )
        onBoardingAdapter = OnBoardingAdapter(this, listOnBoarding)
        mBinding.viewPager2.adapter = onBoardingAdapter

        mBinding.dotsIndicator.attachTo(mBinding.viewPager2)

        // Registered before initAdmob, so a preload that finishes later still reaches
        // onLoadNativeSuccess or onLoadNativeFail here.
        AdsConfig.setPreLoadNativeOnBoardingCallback(this)
        initAdmob()
    }

    /**
     * Set once the native ad has been placed into frAds. Later calls from onLoadNativeSuccess then
     * leave the container alone.
     */
    private var populateOnBoarding = false

    private fun initAdmob() {
        // With no network or the remote flag off, the shimmer is hidden and no ad is placed,
        // whatever was preloaded.
        if (!isNetwork(this) || !RemoteConfigUtils.onNativeOnBoarding) {
            mBinding.shimmerAds.shimmerNativeLarge.gone()
            return
        }
        if (!populateOnBoarding) {
            // If no ad is ready yet, the shimmer is hidden and onLoadNativeSuccess triggers
            // another attempt later.
            if (AdsConfig.nativeAdViewOnBoarding != null) {
                printLog("nativeAdViewOnBoarding")
                mBinding.shimmerAds.shimmerNativeLarge.visible()
                ITGAd.getInstance().populateNativeAdView(
                    this,
                    AdsConfig.nativeAdViewOnBoarding,
                    mBinding.frAds,
                    mBinding.shimmerAds.shimmerNativeLarge
                )
                populateOnBoarding = true
            } else mBinding.shimmerAds.shimmerNativeLarge.gone()
        }
    }

    override fun bindView() {

        mBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions outside 0..2 leave both texts unchanged. The button reads "next" on
                // every page, including the last.
                when (position) {
                    0 -> {
                        mBinding.tvStart.text = mBinding.viewPager2.context.getString(R.string.next)
                        mBinding.tvContent.text = getString(R.string.content_on_boarding_1)
                    }

                    1 -> {
                        mBinding.tvStart.text = mBinding.viewPager2.context.getString(R.string.next)
                        mBinding.tvContent.text = getString(R.string.content_on_boarding_2)
                    }

                    2 -> {
                        mBinding.tvStart.text = mBinding.viewPager2.context.getString(R.string.next)
                        mBinding.tvContent.text = getString(R.string.content_on_boarding_3)
                    }
                }
            }
        })

        mBinding.tvStart.setOnClickListener {
            // Example: on page 1, currentItem 1 < 2, so the pager animates to page 2. On page 2
            // the click leaves onboarding.
            if (mBinding.viewPager2.currentItem < 2) {
                mBinding.viewPager2.setCurrentItem(mBinding.viewPager2.currentItem + 1, true)
            } else {
                // The interstitial is shown only when both the timing gate and the remote flag
                // allow it. Otherwise the same navigation steps run directly.
                if (AdsConfig.isTimeShowFullAds && RemoteConfigUtils.onInterOnBoarding) {
                    ITGAd.getInstance().forceShowInterstitial(this,
                        AdsConfig.mInterOnBoarding,
                        object : ITGAdCallback() {
                            // Navigation runs from this callback, so it starts only after the
                            // interstitial flow hands control back.
                            override fun onNextAction() {
                                super.onNextAction()
                                // Tags the launch with this activity's simple name under
                                // KEY_TRACKING_SCREEN_FROM.
                                showActivity(
                                    MainActivity::class.java,
                                    bundleOf(
                                        KEY_TRACKING_SCREEN_FROM to this@OnBoardingActivity.javaClass.simpleName
                                    )
                                )
                                dataManager.isFirstLanguage = true

                                // Finishing removes onboarding from the back stack once
                                // MainActivity has been started.
                                finish()
                            }
                        })
                } else {
                    showActivity(
                        MainActivity::class.java,
                        bundleOf(KEY_TRACKING_SCREEN_FROM to this@OnBoardingActivity.javaClass.simpleName)
                    )
                    dataManager.isFirstLanguage = true

                    finish()
                }
            }
        }
    }

    /**
     * Retries placement after the preload completes. populateOnBoarding prevents a second fill.
     */
    override fun onLoadNativeSuccess() {
        initAdmob()
    }

    /**
     * Does not retry placement. It only shows the shimmer if an earlier ad object still exists,
     * and hides it otherwise.
     */
    override fun onLoadNativeFail() {
        if (AdsConfig.nativeAdViewOnBoarding != null) {
            mBinding.shimmerAds.shimmerNativeLarge.visible()
        } else mBinding.shimmerAds.shimmerNativeLarge.gone()
    }

    override fun getContentView(): Int {
        return R.layout.activity_on_boarding
    }

    override fun createViewModel(): Class<OnBoardingViewModel> {
        return OnBoardingViewModel::class.java
    }

    /**
     * BaseActivity's navigation hooks are no-ops in this activity.
     */
    override fun navigate(fragmentId: Int, bundle: Bundle?, addToBackStack: Boolean) {
    }

    override fun navigateUp() {
    }

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {
    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {
    }

}
