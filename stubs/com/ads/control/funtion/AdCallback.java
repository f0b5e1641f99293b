// Plain stand-in of the ad/billing service's banner callback, written from its callers.
package com.ads.control.funtion;

import com.ads.control.ads.wrapper.ApAdError;

public class AdCallback {
    public void onAdFailedToLoad(ApAdError adError) { }
}
