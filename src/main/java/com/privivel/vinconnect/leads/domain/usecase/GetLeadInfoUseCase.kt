/*
 * Fetches one lead's detail by id from LeadRepository and hands its Result back unchanged,
 * including a null lead or a failure.
 */
package com.privivel.vinconnect.leads.domain.usecase

import com.privivel.vinconnect.leads.data.LeadRepository
import com.privivel.vinconnect.leads.domain.model.Lead
import javax.inject.Inject

class GetLeadInfoUseCase @Inject constructor(
    private val leadRepository: LeadRepository
) {
    suspend operator fun invoke(leadId: Long): Result<Lead?> {
        return leadRepository.getLeadDetail(leadId)
    }
}
