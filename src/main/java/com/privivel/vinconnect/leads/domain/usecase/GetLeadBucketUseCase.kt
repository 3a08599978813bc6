/*
 * Fetches one dealer's lead buckets straight from the repository; a success may hold null.
 */
package com.privivel.vinconnect.leads.domain.usecase

import com.privivel.vinconnect.leads.data.LeadRepository
import com.privivel.vinconnect.leads.domain.model.GetLeadBucket

import javax.inject.Inject

class GetLeadBucketUseCase @Inject constructor(
    private val leadRepository: LeadRepository
) {
    suspend operator fun invoke(dealerId: Long): Result<GetLeadBucket?> = leadRepository.getLeadBuckets(dealerId)
}
