/*
 * Serializable dealer ID and name; both are nullable and default to null, so either may be missing
 * when decoded.
 */
package com.privivel.crm_authentication.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DealerInformation(
    val dealerId: String? = null,
    val name: String? = null
)
