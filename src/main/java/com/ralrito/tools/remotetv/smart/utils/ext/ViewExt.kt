/*
 * Small view helpers: click and visibility shortcuts, a network check passed to Constant, debug
 * logs tagged with the caller's class name, and the screen width in pixels.
 */
package com.ralrito.tools.remotetv.smart.utils.ext

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import com.ralrito.tools.remotetv.smart.utils.Constant

fun View.click(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun isNetwork(context: Context): Boolean = Constant.isNetworkAvailable(context)

fun Any.printLog(msg: String) {
    // Anonymous classes have an empty simple name, so they log under a fixed tag.
    Log.d(javaClass.simpleName.ifEmpty { "RemoteTV" }, msg)
}

/**
 * Screen width in pixels. Two forms are called; their JVM signatures differ (Context, Activity).
 */
fun Context.getWidthMetrics(): Int = resources.displayMetrics.widthPixels

fun getWidthMetrics(activity: Activity): Int = activity.getWidthMetrics()
