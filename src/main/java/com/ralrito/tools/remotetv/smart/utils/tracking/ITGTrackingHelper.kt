package com.ralrito.tools.remotetv.smart.utils.tracking

import android.os.Bundle
import android.util.Log

/**
 * Analytics events. No analytics service is available, so each event is one log line.
 */
object ITGTrackingHelper {
    private const val TAG = "ITGTracking"

    fun logEvent(name: String, params: Bundle? = null) {
        Log.i(TAG, "event $name ${params ?: ""}")
    }

    fun logEventClick(screen: String, name: String, params: Bundle?) {
        Log.i(TAG, "click $screen $name ${params ?: ""}")
    }

    fun addScreenTrack(screen: String) {
        Log.i(TAG, "screen $screen")
    }

    fun fromScreenToScreen(from: String, to: String) {
        Log.i(TAG, "move $from -> $to")
    }
}
