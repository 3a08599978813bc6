/*
 * Holds a count and list of vehicle-of-interest items; each field defaults to null when absent.
 */
package com.privivel.vinconnect.leads.data.remote

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class GetVehiclesOfInterestResponse(
    @Expose val count: Int? = null,
    @Expose val items: List<VehiclesOfInterestItemResponse>? = null,
)
