/*
 * Bundles four optional fields, each defaulting to null so callers pass only the ones they set,
 * marked for kotlinx serialization and Gson.
 */
package com.privivel.vinconnect.leads.data.remote

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class UpdateLeadRequest(
    @Expose val isHot: Boolean? = null,
    @Expose val coBuyerContact: Long? = null,
    @Expose val trades: List<String>? = null,
    @Expose val vehiclesOfInterest: List<String>? = null
)
