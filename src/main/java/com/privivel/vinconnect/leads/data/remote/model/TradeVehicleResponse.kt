/*
 * Serializable holder for one nullable vehicle id, which stays null when the field is missing.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class TradeVehicleResponse(
    @Expose
    val vehicleId: String? = null
)
