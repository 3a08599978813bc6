/*
 * Loads the lead sources for a dealer id from LeadRepository and returns the repository's Result
 * as is, with no filtering or mapping.
 */
package com.privivel.vinconnect.leads.domain.usecase

import com.privivel.vinconnect.core.domain.model.LeadSource
import com.privivel.vinconnect.leads.data.LeadRepository
import javax.inject.Inject

class GetLeadSourcesUseCase @Inject constructor(
    private val repository: LeadRepository
) {
    suspend operator fun invoke(dealerId: Long): Result<List<LeadSource>> {
        return repository.getLeadSources(dealerId)
    }
}
