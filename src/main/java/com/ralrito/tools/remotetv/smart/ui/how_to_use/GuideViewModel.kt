/*
 * Empty view model that only fills GuideActivity's required type argument.
 */
package com.ralrito.tools.remotetv.smart.ui.how_to_use

import com.ralrito.tools.remotetv.smart.ui.base.BaseViewModel

class GuideViewModel: BaseViewModel() {
}
