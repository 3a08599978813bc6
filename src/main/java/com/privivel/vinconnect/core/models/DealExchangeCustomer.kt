/*
 * Holds a customer's name, email and postal code for a deal exchange; every field may be null.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class DealExchangeCustomer (

    @Expose var firstName: String?,
    @Expose var lastName : String?,
    @Expose var email: String?,
    @Expose var postalCode: String?,

    ): Parcelable
