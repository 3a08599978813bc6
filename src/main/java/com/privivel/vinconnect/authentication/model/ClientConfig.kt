/*
 * Holds a client id, secret, description and alternate secret.
 */
package com.privivel.vinconnect.authentication.model

data class ClientConfig(
        val clientId: String,
        var clientSecret: String = "",
        val description: String,
        val altSecret: String
)
