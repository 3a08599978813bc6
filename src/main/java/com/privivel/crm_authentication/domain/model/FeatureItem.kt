/*
 * Serializable feature entry whose three fields may each hold null; isEnabled is an Int, not a
 * Boolean.
 */
package com.privivel.crm_authentication.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class FeatureItem(
    val accountingItemId: String?,
    val description: String?,
    val isEnabled: Int?
)
