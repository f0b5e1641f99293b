/*
 * Holds one WebSocket to a Samsung TV's remote channel. connect closes the previous client, builds
 * the channel URI with the base64 app name and starts a new client. That client's callbacks set
 * isConnected and post at most one onSuccess or onFailure per attempt to the main thread.
 * sendKeyEvent and launchApp wrap their params in a method envelope and send them through the
 * current client.
 */
package com.ralrito.tools.remotetv.smart.utils.remote.other

import android.os.Handler
import android.os.Looper
import android.util.Base64
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import java.net.URI
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLParameters
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * Samsung TV remote protocol over a WebSocket: the TV opens the channel with "ms.channel.connect";
 * keys are "ms.remote.control" clicks. Listener callbacks come on the main thread (the caller builds dialogs in them).
 */
class SamsungRemoteManager {
    interface SamsungConnectListener {
        fun onFailure(msg: String)
        fun onSuccess()
    }

    /**
     * The latest client; callbacks of an older one compare against it before touching isConnected.
     */
    private var socket: WebSocketClient? = null
    private val main = Handler(Looper.getMainLooper())

    /**
     * Written on the socket's thread and read from the caller's.
     */
    @Volatile
    var isConnected = false
        private set

    fun connect(baseUrl: String, listener: SamsungConnectListener) {
        socket?.close()
        isConnected = false
        // NO_WRAP keeps a line break out of the query string.
        val name = Base64.encodeToString(APP_NAME.toByteArray(), Base64.NO_WRAP)
        val uri = URI("$baseUrl/api/v2/channels/samsung.remote.control?name=$name")
        val client = object : WebSocketClient(uri) {
            private var answered = false

            private fun fail(msg: String) {
                // A replaced client that closes late must not clear the state of the new one.
                if (this@SamsungRemoteManager.socket == this) isConnected = false
                if (!answered) { answered = true; main.post { listener.onFailure(msg) } }
            }

            override fun onOpen(handshake: ServerHandshake?) {}

            // The TV's certificate names no host: no host name check on the secure socket.
            override fun onSetSSLParameters(sslParameters: SSLParameters?) {}

            override fun onMessage(message: String?) {
                // A null or non-JSON message gives an empty event, which neither branch takes.
                val event = try { JSONObject(message ?: "").optString("event") } catch (e: Exception) { "" }
                if (event == "ms.channel.connect" && !answered) {
                    answered = true
                    isConnected = true
                    main.post { listener.onSuccess() }
                } else if (event == "ms.channel.unauthorized" || event == "ms.channel.timeOut") {
                    // close then calls onClose, whose fail finds answered already set and posts no
                    // second callback.
                    fail(event)
                    close()
                }
            }

            // After onSuccess, a later close or error only clears isConnected; the listener hears
            // nothing more.
            override fun onClose(code: Int, reason: String?, remote: Boolean) = fail("closed $code $reason")

            override fun onError(ex: Exception?) = fail(ex.toString())
        }
        // Samsung TVs sign their secure socket themselves, so wss accepts the TV's own certificate.
        if (uri.scheme == "wss") client.setSocketFactory(SSLContext.getInstance("TLS").apply {
            init(null, arrayOf<TrustManager>(TrustTv), SecureRandom())
        }.socketFactory)
        socket = client
        client.connect()
    }

    /**
     * A HOME key goes out as
     * {"method":"ms.remote.control","params":{"Cmd":"Click","DataOfCmd":"KEY_HOME","Option":"false","TypeOfRemote":"SendRemoteKey"}},
     * with Option as a string.
     */
    fun sendKeyEvent(key: String) = send(
        "ms.remote.control",
        JSONObject().put("Cmd", "Click").put("DataOfCmd", key).put("Option", "false")
            .put("TypeOfRemote", "SendRemoteKey")
    )

    /** Starts the TV app [appId] (for the channel tab). */
    fun launchApp(appId: String) = send(
        "ms.channel.emit",
        JSONObject().put("event", "ed.apps.launch").put("to", "host")
            .put("data", JSONObject().put("appId", appId).put("action_type", "DEEP_LINK"))
    )

    /**
     * Before any connect there is no client, and nothing is sent.
     */
    private fun send(method: String, params: JSONObject) {
        socket?.send(JSONObject().put("method", method).put("params", params).toString())
    }

    private object TrustTv : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    private companion object {
        const val APP_NAME = "Remote TV"
    }
}
