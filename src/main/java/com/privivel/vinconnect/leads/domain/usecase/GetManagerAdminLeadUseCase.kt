/*
 * Requests one page of a dealer's leads with the status type fixed to ACTIVE and returns the paged
 * collection itself, so callers can ask for further pages; by default page 1 of 15.
 */
package com.privivel.vinconnect.leads.domain.usecase

import com.privivel.vinconnect.leads.data.LeadRepository
import com.privivel.vinconnect.leads.domain.model.GetLeadCollection
import javax.inject.Inject

class GetManagerAdminLeadUseCase @Inject constructor(
    private val repository: LeadRepository
) {
    suspend operator fun invoke(dealerId: Long, startDate: String?, pageNumber: Int = 1, pageSize: Int = 15): Result<GetLeadCollection> {
        return repository.getLeadCollection(dealerId, startDate = startDate, leadStatusType = "ACTIVE", page = pageNumber, pageSize = pageSize)
    }
}
