/*
 * Asks the lead service for a lead's vehicles, returning its response unchanged.
 */
package com.privivel.vinconnect.leads.data.remote

internal suspend fun LeadRemoteDataSourceImp.getLeadVehiclesResponse(
    leadId: Long
) = leadService.getLeadVehicles(leadId)
