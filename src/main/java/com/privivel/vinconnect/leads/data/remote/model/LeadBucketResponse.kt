/*
 * Holds one lead bucket from the server: its id, title and list of LeadResponse items.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization treats these defaulted fields as optional, so absent keys decode as null.
 */
@Serializable
data class LeadBucketResponse(
    @Expose
    val leadBucketId: Long? = null,
    @Expose
    val leadBucketTitle: String? = null,
    @Expose
    val items: List<LeadResponse>? = null
)
