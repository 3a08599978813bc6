/*
 * Fetches the first page of a dealer's leads and turns the repository's paged collection into a
 * plain list.
 */
package com.privivel.vinconnect.leads.domain.usecase

import com.privivel.vinconnect.leads.data.LeadRepository
import com.privivel.vinconnect.leads.domain.model.Lead
import javax.inject.Inject

class GetLeadsUseCase @Inject constructor(
    private val repository: LeadRepository
) {
    suspend operator fun invoke(dealerId: Long, contactId: Long?, sortedBy: String?, startDate: String? = null, limit: Int? = null): Result<List<Lead>> {
        // Only page 1 is requested; a null limit means a page size of 15, and a limit of 40 means
        // 40.
        val collection = repository.getLeadCollection(
            dealerId,
            contactId,
            sortedBy,
            startDate,
            page = 1,
            pageSize = limit ?: 15
        ).getOrElse {
            return Result.failure(it)
        }
        // A null collection gives an empty list, not a failure.
        return Result.success(collection?.items ?: emptyList())
    }
}
