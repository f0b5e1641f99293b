/*
 * Shows a subscription screen with a looping promo video from the app's assets, monthly and yearly
 * prices, and a two-plan selector whose choice is kept in idIap. Tapping purchase hands idIap to
 * AppPurchase.subscribe. On success, the purchase listener shows DialogSubSuccess, whose callback
 * runs setResult to open MainActivity and close this screen. AppOpenManager resume is disabled
 * before billing and before the terms and privacy links open, and onBackPressed re-enables it only
 * when nothing is purchased. The player is created in initView and released in onDestroy.
 */
package com.ralrito.tools.remotetv.smart.ui.iap

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.ads.control.admob.AppOpenManager
import com.ads.control.billing.AppPurchase
import com.ads.control.funtion.PurchaseListener
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.ralrito.tools.remotetv.smart.App
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.data.local.SharePrefUtils
import com.ralrito.tools.remotetv.smart.databinding.ActivityIapBinding
import com.ralrito.tools.remotetv.smart.dialog.DialogSubSuccess
import com.ralrito.tools.remotetv.smart.ui.base.BaseActivity
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment
import com.ralrito.tools.remotetv.smart.ui.base.BaseViewModel
import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.gone
import com.ralrito.tools.remotetv.smart.utils.ext.visible
import com.ralrito.tools.remotetv.smart.utils.tracking.EventTracking
import com.ralrito.tools.remotetv.smart.utils.tracking.ITGTrackingHelper
import kotlin.reflect.KClass

class IapActivity : BaseActivity<BaseViewModel, ActivityIapBinding>() {
    /**
     * Nullable because it is only built in initVideo, so every use goes through safe calls.
     */
    private var simpleExoPlayer: ExoPlayer? = null
    /**
     * Starts as the yearly product, so pressing purchase without tapping a plan subscribes yearly;
     * only the two plan taps in bindView change it.
     */
    private var idIap = App.subYearly

    override fun createViewModel(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun getContentView(): Int {
        return R.layout.activity_iap
    }

    override fun initView() {
        ITGTrackingHelper.logEvent(EventTracking.PREMIUM_PAGE, null)
        initVideo()
        // Any exception from the price lookup or string formatting is printed and swallowed,
        // leaving both price labels as the layout set them.
        try {
            mBinding.tvPriceMonthly.text = getString(
                R.string.month, AppPurchase.getInstance().getPriceSub(App.subMonthly)
            )
            mBinding.tvPriceYearly.text = getString(
                R.string.just_year, AppPurchase.getInstance().getPriceSub(App.subYearly)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The listener is set on the shared AppPurchase instance; displayErrorMessage has an empty
        // body, so billing errors show nothing here.
        AppPurchase.getInstance().setPurchaseListener(object : PurchaseListener {
            override fun onProductPurchased(productId: String, orderId: String) {
                DialogSubSuccess(this@IapActivity, false) {
                    setResult()
                }.show()
            }

            override fun displayErrorMessage(message: String) {
            }

            override fun onUserCancelBilling() {
                Toast.makeText(
                    this@IapActivity, getString(R.string.user_canceled_billing), Toast.LENGTH_SHORT
                ).show()
            }


        })

        // Visibility is decided once, when the view is set up; a purchase made on this screen does
        // not flip the buttons, because the success dialog leaves the screen.
        if (AppPurchase.getInstance().isPurchased) {
            mBinding.btnPurchaseNow.gone()
            mBinding.btnCancelPremium.visible()
        } else {
            mBinding.btnPurchaseNow.visible()
            mBinding.btnCancelPremium.gone()
        }

    }

    private fun initVideo() {
        // Decoder fallback lets the player try another decoder when the preferred one fails to
        // initialize.
        simpleExoPlayer = ExoPlayer.Builder(this).setRenderersFactory(
            DefaultRenderersFactory(this).setEnableDecoderFallback(true)
        ).build()
        mBinding.playerView.player = simpleExoPlayer
        mBinding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        val media = MediaItem.fromUri(Uri.parse("file:///android_asset/video_iap.mp4"))
        simpleExoPlayer?.addMediaItem(media)
        simpleExoPlayer?.prepare()
        simpleExoPlayer?.volume = 0.5f
        mBinding.ivVolume.setImageResource(androidx.mediarouter.R.drawable.ic_vol_unmute)

        // REPEAT_MODE_ONE replays the single asset item endlessly, and playWhenReady makes it
        // start as soon as preparation finishes.
        simpleExoPlayer?.repeatMode = Player.REPEAT_MODE_ONE

        simpleExoPlayer?.playWhenReady = true

        simpleExoPlayer?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

            }
        })

        simpleExoPlayer?.play()
        // Toggle between muted and half volume
        mBinding.ivVolume.click {
            // The exact match on 0.5f picks the state; any other volume, such as 0.0f after
            // muting, goes back to 0.5f with the unmute icon.
            if (simpleExoPlayer?.volume == 0.5f) {
                simpleExoPlayer?.volume = 0.0f
                mBinding.ivVolume.setImageResource(androidx.mediarouter.R.drawable.ic_vol_mute)
            } else {
                simpleExoPlayer?.volume = 0.5f
                mBinding.ivVolume.setImageResource(androidx.mediarouter.R.drawable.ic_vol_unmute)
            }
        }
    }

    override fun bindView() {
        mBinding.ivClose.click {
            ITGTrackingHelper.logEvent(EventTracking.CLOSE_PREMIUM, null)
            onBackPressed()
        }
        mBinding.btnCancelPremium.click { sendCancelSub() }
        mBinding.tvPrivacyPolicy.click { openLinkPolicy() }
        mBinding.tvTermOfService.click { sendTermsOfUse() }
        mBinding.layoutMonthly.click {
            idIap = App.subMonthly
            mBinding.layoutMonthly.setBackgroundResource(R.drawable.bg_item_iap_on)
            mBinding.layoutYearly.setBackgroundResource(R.drawable.bg_item_iap_off)
            mBinding.ivMonthly.setImageResource(R.drawable.ic_circle_on)
            mBinding.ivYearly.setImageResource(R.drawable.ic_circle_off)
        }
        mBinding.layoutYearly.click {
            idIap = App.subYearly
            mBinding.layoutMonthly.setBackgroundResource(R.drawable.bg_item_iap_off)
            mBinding.layoutYearly.setBackgroundResource(R.drawable.bg_item_iap_on)
            mBinding.ivMonthly.setImageResource(R.drawable.ic_circle_off)
            mBinding.ivYearly.setImageResource(R.drawable.ic_circle_on)
        }
        mBinding.btnPurchaseNow.click {
            ITGTrackingHelper.logEvent(EventTracking.CLICK_PURCHASE, null)
            // Resume handling is turned off before the billing flow takes the user away from this
            // activity.
            AppOpenManager.getInstance().disableAppResume()
            try {
                // The when has no else branch, so an idIap outside the two products does nothing;
                // bindView only ever assigns those two.
                when (idIap) {
                    App.subMonthly -> {
                        // Passes the activity from the click lambda's enclosing scope as the
                        // context for the billing flow.
                        AppPurchase.getInstance().subscribe(this, App.subMonthly)
                    }

                    App.subYearly -> {
                        AppPurchase.getInstance().subscribe(this, App.subYearly)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Opens the terms link stored in SharePrefUtils with any app that handles ACTION_VIEW.
     */
    private fun sendTermsOfUse() {
        AppOpenManager.getInstance().disableAppResume()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(SharePrefUtils.termOfUse)
        startActivity(intent)
    }

    private fun openLinkPolicy() {
        AppOpenManager.getInstance().disableAppResume()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.privacy))
        startActivity(intent)
    }

    /**
     * Opens the Play Store subscriptions page, where the user manages or cancels a subscription.
     */
    private fun sendCancelSub() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
        startActivity(intent)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped and released after super.onDestroy; the field is not cleared, so
        // it must not be used again after this.
        simpleExoPlayer?.stop()
        simpleExoPlayer?.release()
    }

    override fun onBackPressed() {
        // Resume handling is left off for users who have purchased, and turned back on only for
        // those who have not.
        if (!AppPurchase.getInstance().isPurchased) AppOpenManager.getInstance().enableAppResume()
        onFinish()
    }


    /**
     * Despite its name, this does not call Activity.setResult; it opens MainActivity with no
     * extras, then finishes so back does not return here.
     */
    fun setResult() {

        showActivity(MainActivity::class.java, null)
        finish()
    }

    /**
     * These navigation hooks from BaseActivity have empty bodies, so fragment navigation requests
     * made to this activity are ignored.
     */
    override fun navigate(fragmentId: Int, bundle: Bundle?, addToBackStack: Boolean) {}

    override fun navigateUp() {}

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {}

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {}

}
