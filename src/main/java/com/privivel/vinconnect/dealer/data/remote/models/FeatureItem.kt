/*
 * Serializable model of a feature entry whose three fields may be null.
 */
package com.privivel.vinconnect.dealer.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class FeatureItem(
    val accountingItemId: String?,
    val description: String?,
    val isEnabled: Int?
)
