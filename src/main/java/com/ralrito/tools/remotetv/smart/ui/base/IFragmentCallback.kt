/*
 * Operations a view model calls on its host to open activities, toggle loading and obtain a
 * Context.
 */
package com.ralrito.tools.remotetv.smart.ui.base

import android.content.Context
import android.os.Bundle

interface IFragmentCallback {
    fun showActivity(act: Class<*>, bundle: Bundle? = null)

    fun showLoading()

    fun hideLoading()

    fun getContext(): Context
}
