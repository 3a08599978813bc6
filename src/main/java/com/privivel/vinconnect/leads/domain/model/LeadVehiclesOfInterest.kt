/*
 * Parcelable holder for the id of a vehicle of interest, which may be null.
 */
package com.privivel.vinconnect.leads.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeadVehiclesOfInterest(
    val vehicleId: String? = null
) : Parcelable
