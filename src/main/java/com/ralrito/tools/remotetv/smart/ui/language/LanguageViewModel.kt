/*
 * Empty view model that gives LanguageActivity its BaseActivity type argument.
 */
package com.ralrito.tools.remotetv.smart.ui.language

import com.ralrito.tools.remotetv.smart.ui.base.BaseViewModel

class LanguageViewModel : BaseViewModel() {

}
