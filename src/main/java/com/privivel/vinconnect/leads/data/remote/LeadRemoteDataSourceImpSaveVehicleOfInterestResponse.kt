/*
 * Posts a single vehicle of interest to a lead and returns the raw response, so the caller checks
 * status and body.
 */
package com.privivel.vinconnect.leads.data.remote

import com.privivel.vinconnect.core.models.OrchestrationResponse
import retrofit2.Response

internal suspend fun LeadRemoteDataSourceImp.saveVehicleOfInterestResponse(
    dealerId: Long,
    autoId: Long,
    leadId: Long
): Response<OrchestrationResponse<PostVehicleOfInterestResponse>> {
    // The request takes a list, so the one auto id becomes a one-element list.
    val request = PostVehicleOfInterestRequest(
        dealerId = dealerId,
        autoIds = listOf(autoId)
    )

    return leadService.postVehicleOfInterest(
        body = request,
        leadId = leadId
    )
}
