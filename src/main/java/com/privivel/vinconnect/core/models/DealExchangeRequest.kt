/*
 * Combines a vehicle and a customer with a nullable dealer id; the two nested objects are
 * non-null.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class DealExchangeRequest (

    @Expose var vehicle: DealExchangeVehicle,
    @Expose var customer: DealExchangeCustomer,
    @Expose var makeMyDealDealerId: Long?
): Parcelable
