/*
 * Sends a list of customer ids and the refresh flag to the repository's batch lookup and returns
 * its Result unchanged.
 */
package com.privivel.vinconnect.leads.domain.usecase

import com.privivel.vinconnect.leads.data.LeadRepository
import com.privivel.vinconnect.leads.domain.model.CustomerLeadBatch

import javax.inject.Inject

class GetCustomerLeadBatchListUseCase @Inject constructor(
    private val leadRepository: LeadRepository
) {
    suspend operator fun invoke(customerIds: List<Long>, forceRefresh: Boolean = false): Result<List<CustomerLeadBatch>> {
        return leadRepository.getCustomerLeadBatch(customerIds,forceRefresh)
    }
}
