/*
 * Serializable holder for one nullable vehicle id; kotlinx decoding leaves it null when it is
 * absent.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class VehiclesOfInterestResponse(
    @Expose
    val vehicleId: String? = null
)
