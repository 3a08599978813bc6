/*
 * Passes a lead id and a nullable list of trade-in strings to LeadRepository's trades update and
 * returns its Result unchanged.
 */
package com.privivel.vinconnect.leads.domain.usecase

import com.privivel.vinconnect.leads.data.LeadRepository
import javax.inject.Inject

class UpdateLeadVehicleTradeInsUseCase @Inject constructor(
    private val leadRepository: LeadRepository
) {
    suspend operator fun invoke(leadId: Long, tradeIns: List<String>?): Result<Unit> {
        return leadRepository.updateLeadTrades(leadId, tradeIns)
    }
}
