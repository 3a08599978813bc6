/*
 * Wraps a batch response's per-customer entries; the list itself may be null.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class CustomerLeadBatchResponse(
    @Expose
    val items : List<CustomerLeadBatchItemResponse>?
)
