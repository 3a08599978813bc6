/*
 * Gson model holding the single canCreate flag for creating customers.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateCustomerPermission(
    @Expose
    @SerializedName("canCreate")
    val canCreate: Boolean
)
