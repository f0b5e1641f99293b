/*
 * Small Context helpers: one reads the device SDK level, and the others show a short toast from a
 * string or from a string resource id.
 */
package com.ralrito.tools.remotetv.smart.utils

import android.content.Context
import android.os.Build
import android.widget.Toast

fun Context.getCurrentSdkVersion(): Int {
    return Build.VERSION.SDK_INT
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showToastById(idString: Int) {
    Toast.makeText(this, this.resources.getString(idString), Toast.LENGTH_SHORT).show()
}
