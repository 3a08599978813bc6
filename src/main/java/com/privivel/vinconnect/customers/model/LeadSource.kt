/*
 * Pairs a lead source's numeric id with its display name, both nullable when absent from JSON.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeadSource(
        @SerializedName("leadSourceId")
        @Expose
        val leadSourceId: Long?,
        @SerializedName("leadSourceName")
        @Expose
        val leadSourceName: String?)
