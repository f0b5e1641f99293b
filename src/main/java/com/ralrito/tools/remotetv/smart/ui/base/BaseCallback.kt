/*
 * Callback contract with two argument-free outcome notifications.
 */
package com.ralrito.tools.remotetv.smart.ui.base

interface BaseCallback {
    fun onError()
    fun onSuccess()
}
