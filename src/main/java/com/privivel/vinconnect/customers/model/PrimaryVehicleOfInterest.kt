/*
 * Gson-mapped data holder for a vehicle's identifiers, description and VIN, with each JSON key
 * named explicitly through @SerializedName. Every property is nullable, so a response missing any
 * key still deserializes.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrimaryVehicleOfInterest(
    @Expose
    @SerializedName("autoId")
    val autoId: Long?,

    @Expose
    @SerializedName("autoLeadVehicleId")
    val autoLeadVehicleId: Long?,

    @Expose
    @SerializedName("make")
    val make: String?,

    @Expose
    @SerializedName("model")
    val model: String?,

    @Expose
    @SerializedName("trim")
    val trim: String?,

    @Expose
    @SerializedName("year")
    val year: Int?,

    @Expose
    @SerializedName("vin")
    val vin: String?
)
