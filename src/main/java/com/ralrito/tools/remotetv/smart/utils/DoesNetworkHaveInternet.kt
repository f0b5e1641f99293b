package com.ralrito.tools.remotetv.smart.utils

import java.io.IOException
import java.net.InetSocketAddress
import javax.net.SocketFactory

/**
 * Checks real internet access: a TCP connection to a public DNS server's port 53 through the given
 * network's socket factory. Blocking; call it off the main thread.
 */
object DoesNetworkHaveInternet {
    fun execute(socketFactory: SocketFactory): Boolean = try {
        socketFactory.createSocket().use { it.connect(InetSocketAddress("dns.google", 53), 1500) }
        true
    } catch (e: IOException) {
        false
    }
}
