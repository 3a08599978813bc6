/*
 * Links a co-buyer id to a lead through LeadRepository and passes back the repository's Result of
 * Unit.
 */
package com.privivel.vinconnect.leads.domain.usecase

import com.privivel.vinconnect.leads.data.LeadRepository
import javax.inject.Inject

class UpdateLeadCoBuyerUseCase @Inject constructor(private val leadRepository: LeadRepository) {
    suspend operator fun invoke(leadId: Long, coBuyerId:Long): Result<Unit>{
        return leadRepository.updateLeadCoBuyer(leadId, coBuyerId)
    }
}
