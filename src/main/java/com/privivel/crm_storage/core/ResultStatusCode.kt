/*
 * Serializable wrapper carrying a single numeric status code as a Long.
 */
package com.privivel.crm_storage.core

import kotlinx.serialization.Serializable

@Serializable
data class ResultStatusCode(
    val statusCode: Long,
)
