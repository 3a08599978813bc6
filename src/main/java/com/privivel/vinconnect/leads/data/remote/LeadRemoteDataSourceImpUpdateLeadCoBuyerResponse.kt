/*
 * Sets a lead's co-buyer contact through the general lead update call and returns the raw
 * response.
 */
package com.privivel.vinconnect.leads.data.remote

import com.privivel.vinconnect.core.models.OrchestrationResponse
import retrofit2.Response

internal suspend fun LeadRemoteDataSourceImp.updateLeadCoBuyerResponse(
    coBuyerContact: Long,
    leadId: Long
): Response<OrchestrationResponse<UpdateLeadResponse>> {
    // Only coBuyerContact is given, so every other request field keeps its default.
    val requestBody = UpdateLeadRequest(
        coBuyerContact = coBuyerContact
    )

    return leadService.updateLead(
        body = requestBody,
        leadId = leadId
    )
}
