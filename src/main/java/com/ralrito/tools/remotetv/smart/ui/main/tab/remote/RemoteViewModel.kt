/*
 * An empty view model, used by RemoteFragment through createViewModel.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.remote

import com.ralrito.tools.remotetv.smart.ui.base.BaseViewModel

class RemoteViewModel : BaseViewModel() {

}
