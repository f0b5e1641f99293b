/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.ralrito.tools.remotetv.smart.ui.search_device

import com.ralrito.tools.remotetv.smart.ui.base.BaseViewModel

class SearchDeviceViewModel : BaseViewModel()
