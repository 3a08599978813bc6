/*
 * Parcelable holder for a trade vehicle's id, which may be null.
 */
package com.privivel.vinconnect.leads.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeadTradeVehicle(
    val vehicleId: String? = null
) : Parcelable
