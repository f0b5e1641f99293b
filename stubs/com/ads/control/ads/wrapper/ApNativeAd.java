// Plain stand-in of the ad/billing service's native ad; used only as a type (no native ad ever fills).
package com.ads.control.ads.wrapper;

public class ApNativeAd { }
