/*
 * Carries lead sources with a count; neither field has a default, so kotlinx.serialization rejects
 * input lacking either.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class GetLeadSourcesResponse(
    @Expose
    val count: Int,
    @Expose
    val items: List<LeadSourcesResponse>,
)
