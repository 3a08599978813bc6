/*
 * A named environment with its acr values and client configurations.
 */
package com.privivel.vinconnect.authentication.model

data class AuthEnvironment(
    val name: String,
    val acrValues: String,
    val clientConfig: List<ClientConfig>
)
