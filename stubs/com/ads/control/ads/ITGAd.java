// Plain stand-in of the ad/billing service's ad loader, written from its callers: no interstitial, native or
// banner ever fills, and each callback says so at once.
package com.ads.control.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.funtion.AdCallback;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ITGAd {
    private static final ITGAd INSTANCE = new ITGAd();

    public static ITGAd getInstance() { return INSTANCE; }

    public void loadBanner(Activity activity, String adId) { }

    public void loadCollapsibleBanner(Activity activity, String adId, String gravity, AdCallback callback) {
        callback.onAdFailedToLoad(new ApAdError("No fill"));
    }

    public void getInterstitialAds(Context context, String adId, ITGAdCallback callback) {
        callback.onInterstitialLoad(null);
    }

    /** A null (never filled) interstitial: nothing to show, so the flow goes on. */
    public void forceShowInterstitial(Context context, ApInterstitialAd interstitialAd, ITGAdCallback callback) {
        callback.onNextAction();
    }

    public void loadNativeAdResultCallback(Activity activity, String adId, int layout, ITGAdCallback callback) {
        callback.onAdFailedToLoad(new ApAdError("No fill"));
    }

    public void populateNativeAdView(Activity activity, ApNativeAd nativeAd, FrameLayout adPlaceHolder, ShimmerFrameLayout shimmer) {
        shimmer.setVisibility(View.GONE);
    }

    /** No splash interstitial fills, so the splash goes on at once. */
    public void loadSplashInterstitialAds(Context context, String adId, long timeOut, long timeDelay, ITGAdCallback callback) {
        callback.onNextAction();
    }

    /** Nothing is ever pending from loadSplashInterstitialAds, so there is nothing to show on resume. */
    public void onCheckShowSplashWhenFail(AppCompatActivity activity, ITGAdCallback callback, int timeDelay) { }
}
