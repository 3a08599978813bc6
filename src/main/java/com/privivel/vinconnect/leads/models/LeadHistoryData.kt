/*
 * Gson model of one lead history page; JSON key "count" fills totalMessageCount, beside limit and
 * raw items.
 */
package com.privivel.vinconnect.leads.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeadHistoryData(
    @Expose @SerializedName("count")
    val totalMessageCount: Int?,
    @Expose
    val limit: Int?,
    @Expose
    val items: List<LeadMessageRawItem>
)
