/*
 * Turns touches on a view into remote commands: onTouch hands each event to one GestureDetector,
 * whose listener maps a single tap to onSwipeOk and a long enough fling to one of four direction
 * hooks. Subclasses override the hooks, which do nothing here.
 */
package com.ralrito.tools.remotetv.smart.utils.custom_view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch pad of the remotes: a fling reports its direction, a tap reports OK.
 */
open class TouchCustomMouse(context: Context?) : View.OnTouchListener {
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event makes onTouch return true for it, so the view keeps sending the
        // rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onSwipeOk()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val dx = e2.x - (e1 ?: return false).x
            val dy = e2.y - e1.y
            when {
                // Horizontal wins only when strictly longer. A dx of -80 with a dy of 30 gives
                // left. A dx of 60 with a dy of 60 falls to the vertical test and gives bottom, as
                // y grows downward. A dx of 40 with a dy of 30 reports nothing.
                abs(dx) > abs(dy) && abs(dx) > SWIPE_DISTANCE -> if (dx > 0) onSwipeRight() else onSwipeLeft()
                abs(dy) > SWIPE_DISTANCE -> if (dy > 0) onSwipeBottom() else onSwipeTop()
                else -> return false
            }
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    open fun onSwipeOk() {}

    private companion object {
        const val SWIPE_DISTANCE = 50
    }
}
