package com.privivel.vinconnect.leads.data.remote

import com.google.gson.annotations.Expose
import com.privivel.vinconnect.leads.data.remote.model.LeadResponse
import kotlinx.serialization.Serializable

/**
 * One page of leads; paging fields and items are null when the key is missing.
 */
@Serializable
data class GetLeadCollectionResponse(
    @Expose val count: Int? = null,
    @Expose val currentPage: Int? = null,
    @Expose val limit: Int? = null,
    @Expose val totalPageCount: Int? = null,
    @Expose val hasNext: Boolean? = null,
    @Expose val items: List<LeadResponse>? = null,
)
