/*
 * Passes a lead id and a nullable list of vehicles-of-interest strings to LeadRepository for
 * update, returning its Result unchanged.
 */
package com.privivel.vinconnect.leads.domain.usecase

import com.privivel.vinconnect.leads.data.LeadRepository
import javax.inject.Inject

class UpdateLeadInterestVehiclesUseCase @Inject constructor(
    private val leadRepository: LeadRepository
) {
    suspend operator fun invoke(leadId: Long, vehiclesOfInterest: List<String>?): Result<Unit> {
        return leadRepository.updateLeadVehiclesOfInterest(leadId, vehiclesOfInterest)
    }
}
