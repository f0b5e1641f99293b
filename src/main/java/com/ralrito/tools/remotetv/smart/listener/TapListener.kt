/*
 * Passes a click to onTap only when more than 300 ms have passed since the previous click.
 */
package com.ralrito.tools.remotetv.smart.listener

import android.os.SystemClock
import android.view.View

abstract class TapListener : View.OnClickListener {

    private var lastClickMillis: Long = 0
    private var now: Long = 0

    companion object {
        private const val DEBOUNCE = 300L
    }

    override fun onClick(v: View?) {
        now = SystemClock.elapsedRealtime()
        if (now - lastClickMillis > DEBOUNCE) {
            onTap(v)
        }
        // This is updated even for swallowed clicks, so steady rapid tapping keeps suppressing
        // taps until there is a 300 ms pause.
        lastClickMillis = now
    }

    abstract fun onTap(v: View?)
}
