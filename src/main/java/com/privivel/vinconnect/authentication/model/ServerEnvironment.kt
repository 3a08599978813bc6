/*
 * Describes one named server environment: its SSO discovery server and the addresses of each
 * backend service, parsed by Gson from bundled assets.
 */
package com.privivel.vinconnect.authentication.model

data class ServerEnvironment(
    val name: String,

    val ssoDiscoveryServer: String,
    val bearerUrl: String,
    val motoUrl: String,
    val baseUrl: String,

    val notificationUrl: String,
    val orchestrationUrl: String,
    val groundControlUrl: String,
    val cloudUrl: String,
    val deal360: String,
    val deal360CMD: String,
    val genAIUrl: String,
    val dealListUrl: String
)
