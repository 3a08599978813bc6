package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An address of a customer contact; customerItemToCustomerListItem joins its parts into one line.
 */
data class Address(
    @SerializedName("type")       @Expose val type: String?,
    @SerializedName("line1")      @Expose val line1: String?,
    @SerializedName("line2")      @Expose val line2: String?,
    @SerializedName("city")       @Expose val city: String?,
    @SerializedName("state")      @Expose val state: String?,
    @SerializedName("postalCode") @Expose val postalCode: String?,
    @SerializedName("country")    @Expose val country: String?,
    @SerializedName("isPreferred")@Expose val isPreferred: Boolean?
)
