/*
 * Holds one vehicle-of-interest entry decoded from a remote response. Every field is nullable and
 * has a default, so a payload that omits any key still decodes. The fields carry markers for both
 * kotlinx.serialization and Gson's @Expose, so either library can map it.
 */
package com.privivel.vinconnect.leads.data.remote

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

/**
 * Unlike the other fields, msrp defaults to 0.0 rather than null, so an absent msrp key reads as
 * 0.0, while an explicit JSON null still gives null.
 */
@Serializable
data class VehiclesOfInterestItemResponse(
    @Expose val autoId: Long? = null,
    @Expose val year: Int? = null,
    @Expose val make: String? = null,
    @Expose val model: String? = null,
    @Expose val trim: String? = null,
    @Expose val vin: String? = null,
    @Expose val inventoryType: String? = null,
    @Expose val stockNumber: String? = null,
    @Expose val mileage: Long? = null,
    @Expose val sellingPrice: Double? = null,
    @Expose val msrp: Double? = 0.0,
    @Expose val doors: Int? = null,
    @Expose val driveTrain: String? = null,
    @Expose val bodyStyle: String? = null,
    @Expose val interiorColor: String? = null,
    @Expose val exteriorColor: String? = null,
    @Expose val description: String? = null,
    @Expose val engineName: String? = null,
    @Expose val cost: Double? = null,
    @Expose val cityMilesPerGallon: Double? = null,
    @Expose val highwayMilesPerGallon: Double? = null,
    @Expose val invoice: Double? = null,
    @Expose val downPaymentRequested: Double? = null,
    @Expose val monthlyPaymentRequested: Double? = null,
    @Expose val reservationPaymentRequested: Double? = null,
    @Expose val paymentMethod: String? = null,
)
