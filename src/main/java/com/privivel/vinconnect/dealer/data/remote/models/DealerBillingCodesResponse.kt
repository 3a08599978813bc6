/*
 * Serializable pair of nullable string lists; the null defaults let either key be absent when
 * decoding.
 */
package com.privivel.vinconnect.dealer.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class DealerBillingCodesResponse(
    val billingCodes: List<String>? = null,
    val billingAliases: List<String>? = null
)
