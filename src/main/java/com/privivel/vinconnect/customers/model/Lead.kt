/*
 * Holds one lead as read from JSON by Gson, with nested objects for the buyer and co-buyer
 * contacts, the lead source and the primary vehicle of interest. Every property is nullable, so a
 * key missing from the payload leaves that property null and callers must null-check.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Lead(
        @SerializedName("customerId")
        @Expose
        val customerId: Long?,
        @SerializedName("leadId")
        @Expose
        val leadId: Long?,
        @SerializedName("dealerId")
        @Expose
        val dealerId: Long?,
        @SerializedName("contact")
        @Expose
        val contact: LeadContact?,
        @SerializedName("coBuyerContact")
        @Expose
        val coBuyerContact: LeadContact?,
        @SerializedName("leadType")
        @Expose
        val leadType: String?,
        @SerializedName("leadSource")
        @Expose
        val leadSource: LeadSource?,
        @SerializedName("leadStatus")
        @Expose
        val leadStatus: String?,
        @SerializedName("leadStatusType")
        @Expose
        val leadStatusType: String?,
        @SerializedName("leadGroupCategory")
        @Expose
        val leadGroupCategory: String?,
        @SerializedName("createdUtc")
        @Expose
        val createdUtc: Date?,
        @SerializedName("isHot")
        @Expose
        val isHot: Boolean?,
        @SerializedName("isOnShowroom")
        @Expose
        val isOnShowroom: Boolean?,
        @SerializedName("primaryVehicleOfInterest")
        @Expose
        val primaryVehicleOfInterest: PrimaryVehicleOfInterest?
)
