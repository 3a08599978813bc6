/*
 * Gson model holding the customer, user and dealer integer ids, read from capitalized JSON keys.
 */
package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConsentResponseIds(
    @SerializedName("CustomerId") @Expose val customerId: Int,
    @SerializedName("UserId") @Expose val userId: Int,
    @SerializedName("DealerId") @Expose val dealerId: Int,
)
