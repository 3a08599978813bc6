package com.pellavan.ffvideopickersdk

import com.privivel.stubs.CrmServer
import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

/**
 * Test setting: VideosListAsyncTask fixes the video platform's host in its code, so https requests
 * for that host go to the stand-in server on this machine; every other URL is left to the JDK's
 * own https handler. Installed once per JVM (a URL handler factory can be set only once).
 */
object VideoPlatformHost {
    const val HOST = "admin.videoplatform.example"
    private const val INSTALLED = "com.pellavan.videoplatform.redirected" // shared by every class loader of the JVM

    fun pointAtStandIn() = synchronized(System.getProperties()) {
        if (System.getProperties()[INSTALLED] != null) return
        val jdk = URL("https://$HOST/") // made before the factory, so it carries the JDK's https handler
        URL.setURLStreamHandlerFactory { protocol -> if (protocol.equals("https", true)) ToStandIn(jdk) else null }
        System.getProperties()[INSTALLED] = true
    }

    private class ToStandIn(private val jdk: URL) : URLStreamHandler() {
        /** The same URL on the JDK's handler (a URL made in the context of one of its protocol inherits its handler). */
        private fun target(u: URL): URL =
            if (u.host.equals(HOST, true)) URL(jdk, "https://localhost:${CrmServer.DEFAULT_PORT}${u.file}")
            else URL(jdk, u.toExternalForm())

        override fun openConnection(u: URL): URLConnection = target(u).openConnection()
        override fun openConnection(u: URL, p: Proxy): URLConnection = target(u).openConnection(p)
        override fun getDefaultPort() = 443
    }
}
