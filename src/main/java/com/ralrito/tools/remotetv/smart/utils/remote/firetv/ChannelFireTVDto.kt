package com.ralrito.tools.remotetv.smart.utils.remote.firetv

/** An app installed on the Fire TV: its picture (drawable id) and package name. */
class ChannelFireTVDto(val img: Int, val packageName: String)
