package com.privivel.vinconnect.leads.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A lead's trade-in as the edit screen lists it; mileage is already text.
 */
@Parcelize
data class TradeInVehicleItem(
    val vehicleId: Long? = null,
    val vin: String? = null,
    val year: Long? = null,
    val make: String? = null,
    val model: String? = null,
    val trim: String? = null,
    val mileage: String? = null,
    val vehicleType: String? = null,
    val rvCategory: String? = null,
    val bodyStyle: String? = null,
    val driveTrain: String? = null,
    val doors: Int? = null,
    val exteriorColor: String? = null,
    val interiorColor: String? = null,
    val description: String? = null,
    val createdByUserId: Long? = null,
    val engineName: String? = null,
    val transmission: String? = null,
    val payOff: Double? = null,
    val price: Double? = null,
    val tradeNumber: String? = null,
    val lastEditByUserId: Long? = null,
    val leaseTradeIn: Boolean? = null,
    val acv: Double? = null,
    val condition: String? = null,
) : Parcelable
