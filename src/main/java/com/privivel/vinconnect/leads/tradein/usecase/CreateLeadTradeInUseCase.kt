/*
 * Creates a trade-in by passing the TradeInCreation straight to the repository. The Result comes
 * back unchanged, and its response, which holds the new vehicle ids, may be null.
 */
package com.privivel.vinconnect.leads.tradein.usecase

import com.privivel.vinconnect.leads.models.TradeInCreation
import com.privivel.vinconnect.leads.tradein.data.TradeInRepository
import com.privivel.vinconnect.leads.tradein.data.model.TradeInCreationResponse
import javax.inject.Inject

class CreateLeadTradeInUseCase @Inject constructor(
    private val tradeInRepository: TradeInRepository
) {
    suspend operator fun invoke(tradeInCreation: TradeInCreation): Result<TradeInCreationResponse?> =
        tradeInRepository.createLeadTradeIn(tradeInCreation)
}
