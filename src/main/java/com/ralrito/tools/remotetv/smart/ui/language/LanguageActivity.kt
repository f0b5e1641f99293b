/*
 * Shows a language picker list and, unless launched with a KEY_ACTIVITY extra, a preloaded native
 * ad below it. getLanguageDefault builds the list and sets model to the saved language; each row
 * tap marks the row in the adapter and replaces model. Tapping done saves model's ISO code,
 * applies the locale, stores the language name and opens OnBoardingActivity. The ad is populated
 * by initAdmob, which runs from initView and again from the preload success callback, with
 * populateLanguage keeping it to one population.
 */
package com.ralrito.tools.remotetv.smart.ui.language

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.ads.ITGAd
import com.ralrito.tools.remotetv.smart.App
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.callback.PreLoadNativeListener
import com.ralrito.tools.remotetv.smart.data.model.LanguageModel
import com.ralrito.tools.remotetv.smart.databinding.ActivityLanguageBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseActivity
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment
import com.ralrito.tools.remotetv.smart.ui.language.adapter.LanguageAdapter
import com.ralrito.tools.remotetv.smart.ui.on_boarding.OnBoardingActivity
import com.ralrito.tools.remotetv.smart.utils.Constant
import com.ralrito.tools.remotetv.smart.utils.SystemUtil
import com.ralrito.tools.remotetv.smart.utils.ads.AdsConfig
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.gone
import com.ralrito.tools.remotetv.smart.utils.ext.isNetwork
import com.ralrito.tools.remotetv.smart.utils.ext.visible
import com.ralrito.tools.remotetv.smart.utils.tracking.KEY_TRACKING_SCREEN_FROM
import kotlin.reflect.KClass

class LanguageActivity : BaseActivity<LanguageViewModel, ActivityLanguageBinding>(),
    PreLoadNativeListener {
    private var languageAdapter: LanguageAdapter? = null
    /**
     * Set once the native ad has been placed in frAds, so a later onLoadNativeSuccess does not
     * populate it again.
     */
    private var populateLanguage: Boolean = false
    /**
     * Selection the done button commits; it stays an empty LanguageModel() if no saved language
     * matches and the user taps no row.
     */
    private var model: LanguageModel = LanguageModel()
    override fun initView() {
        mBinding.rclLanguage.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            // getLanguageDefault also sets this.model to the saved language as a side effect,
            // before any tap.
            languageAdapter = LanguageAdapter(this@LanguageActivity, getLanguageDefault()) { data ->
                languageAdapter?.setSelectLanguage(data)
                // The tapped item becomes the value bindView's done handler will save.
                model = data
            }
            this.adapter = languageAdapter
            // getLanguageDefault runs again here and builds a new list; the saved language is
            // moved to its end.
            smoothScrollToPosition(getLanguageDefault().size)
        }

        // Any non-null KEY_ACTIVITY extra skips ads entirely; otherwise the activity registers for
        // preload results first, so an ad that finishes loading later still reaches initAdmob.
        if (intent.getStringExtra(Constant.KEY_ACTIVITY) != null) {
            mBinding.frAds.removeAllViews()
        } else {
            AdsConfig.setPreLoadNativeLanguageCallback(this)
            initAdmob()
        }
    }

    private fun initAdmob() {
        // When offline, the shimmer is hidden and nothing is populated.
        if (!isNetwork(this)) {
            mBinding.shimmerAds.shimmerNativeLarge.gone()
            return
        }

        if (!populateLanguage) {
            // A null ad means loading has not finished; onLoadNativeSuccess calls initAdmob again
            // when it does.
            if (AdsConfig.nativeAdViewLanguage != null) {
                mBinding.shimmerAds.shimmerNativeLarge.visible()
                ITGAd.getInstance().populateNativeAdView(
                    this,
                    AdsConfig.nativeAdViewLanguage,
                    mBinding.frAds,
                    mBinding.shimmerAds.shimmerNativeLarge
                )
                populateLanguage = true
            } else {
                mBinding.shimmerAds.shimmerNativeLarge.gone()
            }
        }
    }

    override fun bindView() {
        mBinding.ivDone.click {
            // If no saved language matched and no row was tapped, this saves the fields of an
            // empty LanguageModel().
            SystemUtil.setPreLanguage(this, model.isoLanguage)
            SystemUtil.setLocale(this)
            dataManager.languageName = model.languageName
            startMain()
        }
    }

    private fun startMain() {
        // A failure to start onboarding is only printed, so the tap does not crash the screen.
        try {
            showActivity(
                OnBoardingActivity::class.java, bundleOf(
                    KEY_TRACKING_SCREEN_FROM to this@LanguageActivity::class.java.simpleName
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getLanguageDefault(): MutableList<LanguageModel> {
        val list = mutableListOf<LanguageModel>()
        var preLanguage = SystemUtil.getPreLanguage(this)
        list.add(LanguageModel("English", "en", false, R.drawable.ic_english))
        list.add(LanguageModel("Hindi", "hi", false, R.drawable.ic_hindi))
        list.add(LanguageModel("Spanish", "es", false, R.drawable.ic_spanish))
        list.add(LanguageModel("French", "fr", false, R.drawable.ic_france))
        list.add(LanguageModel("Portuguese", "pt", false, R.drawable.ic_portugal))
        list.add(LanguageModel("Korean", "ko", false, R.drawable.ic_korean))
        list.add(LanguageModel("Russian", "ru", false, R.drawable.ic_russian))
        list.add(LanguageModel("Turkish", "tr", false, R.drawable.ic_turkish))

        // The app's current language replaces the last entry when it is not already listed
        if (App.instance.language != null && !list.contains(App.instance.language)) {
            // Example: with the app's language outside the eight built-in entries, Turkish is
            // dropped and that language appended, so the list stays at eight.
            list.remove(list[list.size - 1])
            App.instance.language?.let { list.add(it) }
        }

        // The saved language is marked as checked and moved to the end of the list
        for (index in 0 until list.size) {
            // Example: saved "fr" at index 3 is checked, removed and re-added at index 7; the loop
            // breaks at once because the list was just reordered.
            if (preLanguage == list[index].isoLanguage) {
                val model = list[index]
                model.isCheck = true
                list.remove(list[index])
                list.add(model)
                // The saved language becomes the default selection for the done button.
                this.model = model
                break
            }
        }
        return list
    }

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {

    }

    override fun onBackPressed() {
        // Back press goes to onFinish instead of the default back handling.
        onFinish()
    }

    override fun getContentView(): Int = R.layout.activity_language

    override fun createViewModel(): Class<LanguageViewModel> = LanguageViewModel::class.java

    override fun navigate(fragmentId: Int, bundle: Bundle?, addToBackStack: Boolean) {

    }

    override fun navigateUp() {

    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {

    }

    override fun onLoadNativeSuccess() {
        // Re-enters initAdmob; the populateLanguage flag stops a second population.
        initAdmob()
    }

    override fun onLoadNativeFail() {
        // Shimmer stays visible only if an earlier ad is already held.
        if (AdsConfig.nativeAdViewLanguage != null) mBinding.shimmerAds.shimmerNativeLarge.visible()
        else mBinding.shimmerAds.shimmerNativeLarge.gone()
    }
}
