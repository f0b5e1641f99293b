/*
 * An empty view model that only fills BaseActivity's view model type for the splash screen.
 */
package com.ralrito.tools.remotetv.smart.ui.splash

import com.ralrito.tools.remotetv.smart.ui.base.BaseViewModel

class SplashViewModel :  BaseViewModel() {
}
