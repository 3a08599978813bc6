/*
 * Carries the id of a newly created lead, for Gson or kotlinx.serialization.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class CreateLeadResponse(
    @Expose
    val leadId: Long
)
