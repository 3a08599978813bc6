/*
 * Holds Remote Config key names, and whatsNewConfig exposes the What's New configuration key.
 */
package com.privivel.vinconnect.core.network.modern

object RemoteConfigConstants {
    val whatsNewConfig: String
        get() = WhatsNewConfig
    private const val WhatsNewConfig = "Whats_New_Configuration"
}
