/*
 * Gson model for one customer list entry, grouping a customer record, a lead and an assignment.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each part is nullable, so an entry can carry any subset of the three; the JSON key "assignments"
 * fills the singular assignment property.
 */
data class CustomerItem(

    @Expose
    @SerializedName("customer")
    val customer: CustomerJson?,

    @Expose
    @SerializedName("lead")
    val lead: Lead?,

    @Expose
    @SerializedName("assignments")
    val assignment: Assignment?
)
