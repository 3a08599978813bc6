/*
 * Holds the vehicle details attached to a lead as a serializable record whose fields may all be
 * absent, and builds a short year/make/model/trim label from them.
 */
package com.privivel.crm_storage.leads

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the serialized input decode as null
 * instead of failing.
 */
@Serializable
data class LeadVehicle(
    val bodyStyle: String? = null,
    val cityMilesPerGallon: Float? = null,
    val cost: Float? = null,
    val description: String? = null,
    val doors: Long? = null,
    val downPaymentRequested: Float? = null,
    val driveTrain: String? = null,
    val engineName: String? = null,
    val exteriorColor: String? = null,
    val highwayMilesPerGallon: Float? = null,
    val interiorColor: String? = null,
    val inventoryType: String? = null,
    val invoice: Float? = null,
    val make: String? = null,
    val mileage: Int? = null,
    val model: String? = null,
    val monthlyPaymentRequested: Float? = null,
    val msrp: Float? = null,
    val paymentMethod: String? = null,
    val reservationPaymentRequested: Float? = null,
    val sellingPrice: Float? = null,
    val stockNumber: String? = null,
    val trim: String? = null,
    val vin: String? = null,
    val year: Long? = null
) {
    // Helper to get a pretty string
    val summary: String
        get() {
            val builder = StringBuilder()
            // Null parts are skipped. Each present part before trim gets a trailing space as a
            // separator.
            year?.let { builder.append("$it ") }
            make?.let { builder.append("$it ") }
            model?.let { builder.append("$it ") }
            trim?.let { builder.append(it) }
            // Trimming drops the space left when trim is null, so 2020, Ford, F-150 gives "2020
            // Ford F-150". If all four parts are null, the result is an empty string.
            return builder.toString().trim()
        }
}
