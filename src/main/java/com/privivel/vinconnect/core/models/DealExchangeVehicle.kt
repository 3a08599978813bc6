/*
 * Describes a vehicle by VIN, mileage, retail price and listing price, each nullable so any may be
 * absent.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class DealExchangeVehicle (

    @Expose var vin: String?,
    @Expose var mileage: Long?,
    @Expose var retailPrice: Double?,
    @Expose var listingPrice: Double?

): Parcelable
