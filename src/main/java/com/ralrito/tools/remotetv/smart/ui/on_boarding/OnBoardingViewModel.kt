/*
 * Empty view model type that OnBoardingActivity returns from createViewModel.
 */
package com.ralrito.tools.remotetv.smart.ui.on_boarding

import com.ralrito.tools.remotetv.smart.ui.base.BaseViewModel

class OnBoardingViewModel : BaseViewModel()
