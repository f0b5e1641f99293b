/*
 * A BaseViewModel with no members of its own, created for CastFragment.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.cast

import com.ralrito.tools.remotetv.smart.ui.base.BaseViewModel

class CastViewModel : BaseViewModel()
