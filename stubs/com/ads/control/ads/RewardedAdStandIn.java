// Plain stand-in of the ad/billing service's rewarded ad: it loads (delivered later on the main thread) unless a
// test turns fillRewarded off, and reports the reward when shown.
package com.ads.control.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedAdStandIn {
    /** Tests set this to false (before the load is delivered) to make rewarded ads fail to load. */
    public static boolean fillRewarded = true;

    public interface LoadCallback { void onLoaded(RewardedAdStandIn ad); }

    /** Delivers a new ad, or null when fillRewarded is off, on the main thread. */
    public static void load(Context context, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(fillRewarded ? new RewardedAdStandIn() : null));
    }

    /** The ad is watched to its end at once, so the reward is earned. */
    public void show(Activity activity, Runnable onReward) {
        onReward.run();
    }
}
