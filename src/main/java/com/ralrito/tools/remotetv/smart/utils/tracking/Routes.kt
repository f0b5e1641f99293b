/*
 * Passes a from/to screen pair unchanged to ITGTrackingHelper.fromScreenToScreen, without checking
 * either name.
 */
package com.ralrito.tools.remotetv.smart.utils.tracking

const val KEY_TRACKING_SCREEN_FROM = "key_tracking_screen_from"

object Routes {
    fun addTrackingMoveScreen(fromActivity: String, toActivity: String) {
        ITGTrackingHelper.fromScreenToScreen(fromActivity, toActivity)
    }
}
