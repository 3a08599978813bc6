/*
 * Passes the buyer, co-buyer, hot flag, source and type of a new lead unchanged to the
 * repository's createLead and returns its Result, which carries a Long on success.
 */
package com.privivel.vinconnect.leads.domain.usecase

import com.privivel.vinconnect.leads.data.LeadRepository
import com.privivel.vinconnect.leads.domain.model.LeadType

import javax.inject.Inject

class CreateLeadUseCase @Inject constructor(
    private val repository: LeadRepository
) {
    /**
     * Every argument is nullable, and nulls are passed on as they are.
     */
    suspend operator fun invoke(
        buyerId:Long? ,
        coBuyerId: Long?,
        isHot: Boolean?,
        leadSource: Long?,
        leadType: LeadType?,
    ): Result<Long> = repository.createLead(
        buyerId = buyerId,
        coBuyerId = coBuyerId,
        isHot = isHot,
        leadSource = leadSource,
        leadType = leadType
    )
}
