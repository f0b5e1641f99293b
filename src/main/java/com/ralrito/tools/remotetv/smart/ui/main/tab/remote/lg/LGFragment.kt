package com.ralrito.tools.remotetv.smart.ui.main.tab.remote.lg

import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.other.OtherRemoteFragment

/**
 * LG TVs get the generic remote (webOS serves all of its keys).
 */
class LGFragment : OtherRemoteFragment()
