/*
 * Loads the vehicles attached to a lead id from LeadRepository and returns that Result unchanged
 * to the caller.
 */
package com.privivel.vinconnect.leads.domain.usecase

import com.privivel.vinconnect.leads.data.LeadRepository
import com.privivel.vinconnect.leads.models.LeadVehicle
import javax.inject.Inject

class GetLeadVehiclesUseCase @Inject constructor(
    private val repository: LeadRepository
) {
    suspend operator fun invoke(leadId: Long): Result<List<LeadVehicle>> {
        return repository.getLeadVehicles(leadId)
    }
}
