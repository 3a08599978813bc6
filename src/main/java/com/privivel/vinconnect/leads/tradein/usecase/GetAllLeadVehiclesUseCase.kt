/*
 * Fetches all vehicles of one lead by delegating to the repository. A success wraps a
 * RetrofitStatus around a ListResult of LeadVehicle, and nothing here unwraps or filters it.
 */
package com.privivel.vinconnect.leads.tradein.usecase

import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.tradein.data.TradeInRepository
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import javax.inject.Inject

class GetAllLeadVehiclesUseCase @Inject constructor(
    private val tradeInRepository: TradeInRepository
) {
    suspend operator fun invoke(leadId: Long): Result<RetrofitStatus<ListResult<LeadVehicle>>> =
        tradeInRepository.getAllLeadVehicles(leadId)
}
