/*
 * Updates a lead's vehicles of interest through the general lead update call, unlike the POST that
 * adds one vehicle by auto id.
 */
package com.privivel.vinconnect.leads.data.remote

import com.privivel.vinconnect.core.models.OrchestrationResponse
import retrofit2.Response

internal suspend fun LeadRemoteDataSourceImp.updateLeadVehiclesOfInterestResponse(
    vehiclesOfInterest: List<String>?,
    leadId: Long
): Response<OrchestrationResponse<UpdateLeadResponse>> {
    // These vehicles are strings, not the Long auto ids the POST request carries.
    val request = UpdateLeadRequest(
        vehiclesOfInterest = vehiclesOfInterest
    )

    return leadService.updateLead(
        body = request,
        leadId = leadId
    )
}
