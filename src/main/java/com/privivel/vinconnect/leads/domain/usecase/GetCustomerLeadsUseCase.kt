/*
 * Loads the first page of one customer's leads for the current user's dealer. It reads the user's
 * credentials first and returns their failure unchanged if that read fails. Otherwise it asks the
 * repository for page 1, 15 items, sorted by "date".
 */
package com.privivel.vinconnect.leads.domain.usecase

import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase
import com.privivel.vinconnect.leads.data.LeadRepository
import com.privivel.vinconnect.leads.domain.model.Lead

import javax.inject.Inject

class GetCustomerLeadsUseCase @Inject constructor(
    private val leadRepository: LeadRepository,
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase
) {
    suspend operator fun invoke(customerId: Long,forceRefresh: Boolean = false): Result<List<Lead>>{
        val currentUserCredentials = getUserCredentialsUseCase().getOrElse {
            return Result.failure(it)
        }
        return leadRepository.getLeadCollection(
            dealerId = currentUserCredentials.currentUserDealerId,
            contactId = customerId,
            sortedBy = "date",
            page = 1,
            pageSize = 15,
            forceRefresh = forceRefresh
        ).map {
            // A null collection becomes an empty list, so a success always holds a non-null list.
            it?.items ?: emptyList()
        }
    }
}
