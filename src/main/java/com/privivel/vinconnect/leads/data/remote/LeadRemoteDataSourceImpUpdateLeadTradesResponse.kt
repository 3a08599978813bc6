/*
 * Replaces a lead's trades through the general lead update call, sending only the trades field.
 */
package com.privivel.vinconnect.leads.data.remote

import com.privivel.vinconnect.core.models.OrchestrationResponse
import retrofit2.Response

internal suspend fun LeadRemoteDataSourceImp.updateLeadTradesResponse(
    trades: List<String>?,
    leadId: Long
): Response<OrchestrationResponse<UpdateLeadResponse>> {
    // The trades list may be null and is passed to the request as is.
    val requestBody = UpdateLeadRequest(
        trades = trades
    )

    return leadService.updateLead(
        body = requestBody,
        leadId = leadId
    )
}
