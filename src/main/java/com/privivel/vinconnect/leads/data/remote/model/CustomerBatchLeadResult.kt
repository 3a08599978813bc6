/*
 * Holds one lead record from a customer batch result, readable by both Gson and
 * kotlinx.serialization; every field is nullable with a null default, so keys missing from the
 * JSON leave null.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only Gson honours SerializedName, mapping the keys leadSource and primaryVehicleOfInterest onto
 * the Response-named properties; kotlinx.serialization expects the property names as keys.
 */
@Serializable
data class CustomerBatchLeadResult(
    @Expose val contact: LeadContactResult? = null,
    @Expose val coBuyerContact: LeadContactResult? = null,
    @Expose val createdUtc: String? = null,
    @Expose val dealerId: Long? = null,
    @Expose val isHot: Boolean? = null,
    @Expose val isOnShowroom: Boolean? = null,
    @Expose val leadGroupCategory: String? = null,
    @Expose val leadId: Long? = null,
    @Expose @SerializedName("leadSource") val leadSourceResponse: LeadSourceResponse? = null,
    @Expose val leadStatus: String? = null,
    @Expose val leadStatusType: String? = null,
    @Expose val leadType: String? = null,
    @Expose @SerializedName("primaryVehicleOfInterest") val primaryVehicleOfInterestResponse: PrimaryVehicleOfInterestResponse? = null,
)
