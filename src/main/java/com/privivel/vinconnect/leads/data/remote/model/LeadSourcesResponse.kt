/*
 * Holds one lead source from a remote response: its numeric id and display name.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class LeadSourcesResponse(
    @Expose val leadSourceId: Long,
    @Expose val leadSourceName: String
)
