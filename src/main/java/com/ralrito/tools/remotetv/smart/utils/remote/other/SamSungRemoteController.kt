package com.ralrito.tools.remotetv.smart.utils.remote.other

import android.content.Context

/** App-wide holder of the one Samsung remote socket. */
class SamSungRemoteController private constructor() {
    val samsungRemoteManager = SamsungRemoteManager()

    /**
     * Opens the Samsung remote socket on [ip]:[port]. [plain] true is ws:// (port 8001), false is
     * wss:// (port 8002), as the search screen pairs them.
     */
    fun connect(ip: String, port: Int, plain: Boolean, listener: SamsungRemoteManager.SamsungConnectListener) {
        samsungRemoteManager.connect((if (plain) "ws" else "wss") + "://$ip:$port", listener)
    }

    companion object {
        private val instance by lazy { SamSungRemoteController() }

        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context?): SamSungRemoteController = instance
    }
}
