package com.ralrito.tools.remotetv.smart.utils.ads

import android.app.Activity
import com.ads.control.ads.RewardedAdStandIn

/**
 * Holds at most one loaded rewarded ad. Showing it uses it up and loads the next one.
 */
object RewardManager {
    private var rewardAd: RewardedAdStandIn? = null

    fun loadReward(activity: Activity) {
        RewardedAdStandIn.load(activity) { rewardAd = it }
    }

    /**
     * Shows the loaded ad and calls onLoadedAndGetReward when the reward is earned. With no ad loaded
     * it calls onAdsNotLoad and starts a new load, so a later try can succeed.
     */
    fun showRewardAds(activity: Activity, onLoadedAndGetReward: () -> Unit, onAdsNotLoad: () -> Unit) {
        val ad = rewardAd
        rewardAd = null
        if (ad == null) onAdsNotLoad() else ad.show(activity) { onLoadedAndGetReward() }
        loadReward(activity)
    }
}
