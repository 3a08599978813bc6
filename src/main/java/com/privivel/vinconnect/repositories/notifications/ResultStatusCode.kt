/*
 * Serializable wrapper that carries a single integer status code.
 */
package com.privivel.vinconnect.repositories.notifications

import kotlinx.serialization.Serializable

@Serializable
data class ResultStatusCode(
    val statusCode: Int
)
