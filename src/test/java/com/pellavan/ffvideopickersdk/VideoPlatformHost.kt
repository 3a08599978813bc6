package com.pellavan.ffvideopickersdk

import com.privivel.stubs.CrmServer
import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

/**
 * Test setting: VideosListAsyncTask fixes the video platform's host in its code (and the VIN scanner its
 * prefix-table hosts), so https requests for those hosts go to the stand-in server on this machine; every
 * other URL is left to the JDK's own https handler. Installed once per JVM (a URL handler factory can be
 * set only once); the hosts it redirects are kept in a system property, so later calls add to them.
 */
object VideoPlatformHost {
    const val HOST = "admin.videoplatform.example"
    private const val INSTALLED = "com.pellavan.videoplatform.redirected" // shared by every class loader of the JVM
    private const val HOSTS = "com.pellavan.videoplatform.hosts"

    /** Points [hosts] (by default the video platform's) at the stand-in. */
    fun pointAtStandIn(vararg hosts: String) = synchronized(System.getProperties()) {
        val all = System.getProperty(HOSTS).orEmpty().split(',') + hosts.toList().ifEmpty { listOf(HOST) }
        System.setProperty(HOSTS, all.filter { it.isNotEmpty() }.distinct().joinToString(","))
        if (System.getProperties()[INSTALLED] != null) return
        val jdk = URL("https://$HOST/") // made before the factory, so it carries the JDK's https handler
        URL.setURLStreamHandlerFactory { protocol -> if (protocol.equals("https", true)) ToStandIn(jdk) else null }
        System.getProperties()[INSTALLED] = true
    }

    private class ToStandIn(private val jdk: URL) : URLStreamHandler() {
        /** The same URL on the JDK's handler (a URL made in the context of one of its protocol inherits its handler). */
        private fun target(u: URL): URL =
            if (u.host.lowercase() in System.getProperty(HOSTS).orEmpty().split(',')) URL(jdk, "https://localhost:${CrmServer.DEFAULT_PORT}${u.file}")
            else URL(jdk, u.toExternalForm())

        override fun openConnection(u: URL): URLConnection = target(u).openConnection()
        override fun openConnection(u: URL, p: Proxy): URLConnection = target(u).openConnection(p)
        override fun getDefaultPort() = 443
    }
}
