/*
 * Parcelable description of a vehicle of interest. Every field is nullable and defaults to null,
 * so any subset can be supplied.
 */
package com.privivel.vinconnect.leads.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleOfInterest(
    val autoId: Long? = null,
    val autoLeadVehicleId: Long? = null,
    val make: String? = null,
    val model: String? = null,
    val stockNumber: String? = null,
    val trim: String? = null,
    val vin: String? = null,
    val year: Int? = null
) : Parcelable
