/*
 * Gson model for a company whose name may be missing, hence nullable.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Company(
        @Expose
        @SerializedName("name")
        val name: String?
)
