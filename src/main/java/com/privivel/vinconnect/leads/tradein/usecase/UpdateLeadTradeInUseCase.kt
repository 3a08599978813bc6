/*
 * Updates the trade-in specs of one vehicle, chosen by vehicleId, through the repository. The
 * Result may hold a null ResultStatusCode, which callers must handle.
 */
package com.privivel.vinconnect.leads.tradein.usecase

import com.privivel.vinconnect.leads.models.TradeInSpecs
import com.privivel.vinconnect.leads.tradein.data.TradeInRepository
import com.privivel.vinconnect.repositories.notifications.ResultStatusCode
import javax.inject.Inject

class UpdateLeadTradeInUseCase @Inject constructor(
    private val tradeInRepository: TradeInRepository
) {
    suspend operator fun invoke(vehicleId: Long, tradeInSpecs: TradeInSpecs): Result<ResultStatusCode?> =
        tradeInRepository.updateLeadTradeIn(vehicleId, tradeInSpecs)
}
