/*
 * Wraps the lead buckets from a remote response; a missing list stays null rather than empty.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class GetLeadBucketResponse(
    @Expose
    val buckets: List<LeadBucketResponse>? = null,
)
