/*
 * Holds one lead source's id and name from the server.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so kotlinx.serialization requires both keys.
 */
@Serializable
data class LeadSourceResponse(
    @Expose
    val leadSourceId: Long,
    @Expose
    val leadSourceName: String
)
