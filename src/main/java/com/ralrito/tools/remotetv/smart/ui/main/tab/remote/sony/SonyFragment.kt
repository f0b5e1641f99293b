package com.ralrito.tools.remotetv.smart.ui.main.tab.remote.sony

import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.other.OtherRemoteFragment

/**
 * Sony TVs get the generic remote, which sends what the TV's services offer.
 */
class SonyFragment : OtherRemoteFragment()
