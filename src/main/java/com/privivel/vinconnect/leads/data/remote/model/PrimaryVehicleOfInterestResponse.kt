package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

/**
 * Represents a vehicle of interest associated with an auto lead.
 */
@Serializable
data class PrimaryVehicleOfInterestResponse(
    @Expose
    val autoId: Long? = null,

    @Expose
    val autoLeadVehicleId: Long? = null,

    @Expose
    val make: String? = null,

    @Expose
    val model: String? = null,

    @Expose
    val stockNumber: String? = null,

    @Expose
    val trim: String? = null,

    @Expose
    val vin: String? = null,

    @Expose
    val year: Int? = null
)
