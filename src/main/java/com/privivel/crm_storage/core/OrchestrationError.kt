/*
 * Error payload whose fields all default to null, so decoding accepts missing keys.
 */
package com.privivel.crm_storage.core

import kotlinx.serialization.Serializable

@Serializable
data class OrchestrationError(val code: Long? = null, val correlationId: String? = null, val message: String? = null)
