package com.ralrito.tools.remotetv.smart.utils.remote.sony

/** An app of a Sony TV's app list: its title, icon URL and the uri that starts it. */
class TVApp(val name: String, val icon: String, val uri: String)
