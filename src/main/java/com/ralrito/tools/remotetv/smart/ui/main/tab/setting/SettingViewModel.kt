/*
 * Adds nothing to BaseViewModel. SettingFragment uses it only as its view model type.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.setting

import com.ralrito.tools.remotetv.smart.ui.base.BaseViewModel

class SettingViewModel : BaseViewModel() {

}
