/*
 * Loads a lead's trade-in vehicle specs by lead id through the repository and returns its Result
 * as is, with no mapping.
 */
package com.privivel.vinconnect.leads.tradein.usecase

import com.privivel.vinconnect.leads.models.TradeInSpecs
import com.privivel.vinconnect.leads.tradein.data.TradeInRepository
import javax.inject.Inject

class GetTradeInLeadVehiclesUseCase @Inject constructor(
    private val tradeInRepository: TradeInRepository
) {
    suspend operator fun invoke(leadId: Long): Result<List<TradeInSpecs>> =
        tradeInRepository.getTradeInVehicles(leadId)
}
