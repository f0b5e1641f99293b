// Plain stand-in of the ad/billing service's interstitial ad; used only as a type (no interstitial ever fills).
package com.ads.control.ads.wrapper;

public class ApInterstitialAd { }
