/*
 * Serializable model pairing a nullable count with a nullable list of ConfigurationItem.
 */
package com.privivel.vinconnect.dealer.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class DealExchangeConfiguration(
    val count: Int?,
    val items: List<ConfigurationItem>?
)
