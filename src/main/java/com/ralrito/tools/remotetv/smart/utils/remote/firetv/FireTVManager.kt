package com.ralrito.tools.remotetv.smart.utils.remote.firetv

import android.app.Activity
import android.util.Base64
import com.ralrito.tools.remotetv.smart.R
import com.tananaev.adblib.AdbBase64
import com.tananaev.adblib.AdbConnection
import com.tananaev.adblib.AdbCrypto
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Executors

/**
 * ADB connection to a Fire TV (port 5555). Work runs in order on one background thread; the
 * listener and list callbacks run on the main thread.
 */
class FireTVManager(private val activity: Activity) {
    var adbConnection: AdbConnection? = null
        private set

    private var listener: (() -> Unit)? = null
    private val worker = Executors.newSingleThreadExecutor()

    fun setListener(l: () -> Unit) {
        listener = l
    }

    fun createConnection(ip: String) = worker.execute {
        try {
            val socket = Socket().apply { connect(InetSocketAddress(ip, 5555), 5000) }
            adbConnection = AdbConnection.create(socket, keys()).apply { connect() }
            activity.runOnUiThread { listener?.invoke() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Runs [cmd] (e.g. "pm list packages -3") and keeps the "package:" lines it prints. */
    fun getChannelsList(cmd: String, done: ((List<ChannelFireTVDto>) -> Unit)? = null) = worker.execute {
        val list = try {
            shell(cmd).lines().filter { it.startsWith("package:") }.map { line ->
                val pkg = line.removePrefix("package:").trim()
                ChannelFireTVDto(ICONS.firstOrNull { pkg.contains(it.first) }?.second ?: R.drawable.ic_icon_default_tv, pkg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        if (done != null) activity.runOnUiThread { done(list) }
    }

    private fun shell(cmd: String): String {
        val stream = adbConnection?.open("shell:$cmd") ?: return ""
        val out = StringBuilder()
        try {
            while (true) out.append(String(stream.read()))
        } catch (e: IOException) {
            // the TV closed the stream: the output is complete
        }
        return out.toString()
    }

    /** The RSA key pair ADB authenticates with, made once and kept in the app's files. */
    private fun keys(): AdbCrypto {
        val base64 = AdbBase64 { Base64.encodeToString(it, Base64.NO_WRAP) }
        val privateKey = File(activity.filesDir, "adbkey")
        val publicKey = File(activity.filesDir, "adbkey.pub")
        if (privateKey.exists() && publicKey.exists()) return AdbCrypto.loadAdbKeyPair(base64, privateKey, publicKey)
        return AdbCrypto.generateAdbKeyPair(base64).also { it.saveAdbKeyPair(privateKey, publicKey) }
    }

    private companion object {
        val ICONS = listOf(
            "netflix" to R.drawable.netflix, "youtube" to R.drawable.youtube, "hulu" to R.drawable.hulu,
            "disney" to R.drawable.disneyplus, "spotify" to R.drawable.spotify,
            "firebat" to R.drawable.primevideo, "appletv" to R.drawable.appletv
        )
    }
}
