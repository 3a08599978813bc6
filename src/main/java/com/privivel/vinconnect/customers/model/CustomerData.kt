/*
 * Gson model for a customer list response, holding the "count" value and the decoded "items" list.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerData(

    @Expose
    @SerializedName("count")
    val itemsCount: Int?,

    @Expose
    @SerializedName("items")
    val items: List<CustomerItem>
)
