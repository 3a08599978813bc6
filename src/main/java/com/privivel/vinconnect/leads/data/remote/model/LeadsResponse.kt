/*
 * Holds one page of leads with its count and limit; Gson fills leadResponse from the JSON "items"
 * key.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeadsResponse(
    @Expose val count: Int,
    @Expose @SerializedName("items") val leadResponse: List<LeadResponse>,
    @Expose val limit: Int
)
