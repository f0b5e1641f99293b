package com.ralrito.tools.remotetv.smart.utils

import java.io.IOException
import java.net.InetSocketAddress
import javax.net.SocketFactory

/**
 * Checks real internet access: a TCP connection through the given network's socket factory to the system
 * property "internet.check" ("host:port"), by default a public DNS server's port 53. Blocking; call it off
 * the main thread.
 */
object DoesNetworkHaveInternet {
    fun execute(socketFactory: SocketFactory): Boolean = try {
        val (host, port) = System.getProperty("internet.check", "dns.google:53").split(":")
        socketFactory.createSocket().use { it.connect(InetSocketAddress(host, port.toInt()), 1500) }
        true
    } catch (e: IOException) {
        false
    }
}
