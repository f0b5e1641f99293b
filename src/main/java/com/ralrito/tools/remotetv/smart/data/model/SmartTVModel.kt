package com.ralrito.tools.remotetv.smart.data.model

import com.connectsdk.device.ConnectableDevice

/**
 * One row of the search list: the services found for one TV name.
 */
class SmartTVModel(val arrType: ArrayList<ConnectableDevice>, val tvName: String?)
