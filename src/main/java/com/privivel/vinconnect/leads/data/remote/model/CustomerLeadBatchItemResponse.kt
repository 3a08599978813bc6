/*
 * Pairs one batch customer with an optional lead result and assignments.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class CustomerLeadBatchItemResponse(
    @Expose
    val customer : BuyerResponse?,

    @Expose
    val lead : CustomerBatchLeadResult? = null,

    @Expose
    val assignments : AssignmentsResponse? = null
)
