// Plain stand-in of the ad/billing service's ad callback, written from its callers (every member has an empty body).
package com.ads.control.ads;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.ads.control.ads.wrapper.ApNativeAd;

public class ITGAdCallback {
    public void onNextAction() { }

    public void onInterstitialLoad(ApInterstitialAd interstitialAd) { }

    public void onNativeAdLoaded(ApNativeAd nativeAd) { }

    public void onAdFailedToLoad(ApAdError adError) { }
}
