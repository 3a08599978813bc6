/*
 * Gson-annotated buying-signal summary for one customer; both timestamps stay plain strings rather
 * than parsed dates.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose

data class BuyingSignalsSummary(
    @Expose
    val customerId: Int,
    @Expose
    val lastActivityUtc: String,
    @Expose
    val lastModifiedUtc: String,
    @Expose
    val summary: String
)
