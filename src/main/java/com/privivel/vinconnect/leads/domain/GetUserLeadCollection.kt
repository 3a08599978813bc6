/*
 * Use case that fetches a user's lead collection for a dealer by handing both ids to the
 * repository's getSalesAssignment.
 */
package com.privivel.vinconnect.leads.domain

import com.privivel.vinconnect.leads.data.LeadRepository
import com.privivel.vinconnect.leads.domain.model.GetLeadCollection
import javax.inject.Inject

class GetUserLeadCollection @Inject constructor(
    private val repository: LeadRepository
){
    /**
     * Returns the repository's Result exactly as it comes back.
     */
    suspend operator fun invoke(
        userId: Long,
        dealerId: Long
    ): Result<GetLeadCollection?> = repository.getSalesAssignment(
        userId = userId,
        dealerId = dealerId
    )
}
