/*
 * Wraps the serialized "dealerships" list, which the model allows to be null.
 */
package com.privivel.vinconnect.dealer.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommonOrgDealershipConfiguration(
    @SerialName("dealerships")
    val dealerships: List<Dealership>?
)
