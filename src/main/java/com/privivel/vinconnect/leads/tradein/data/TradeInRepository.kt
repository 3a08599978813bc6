/*
 * Suspend contract for reading a lead's vehicles and trade-in specs and for creating or updating
 * trade-ins. Every call returns a Result that callers must unwrap.
 */
package com.privivel.vinconnect.leads.tradein.data

import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.TradeInCreation
import com.privivel.vinconnect.leads.models.TradeInSpecs
import com.privivel.vinconnect.leads.tradein.data.model.TradeInCreationResponse
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.repositories.notifications.ResultStatusCode

interface TradeInRepository {
    /**
     * The Result nests a RetrofitStatus around a ListResult, so callers unwrap two layers before
     * reaching the vehicles.
     */
    suspend fun getAllLeadVehicles(leadId: Long): Result<RetrofitStatus<ListResult<LeadVehicle>>>
    suspend fun getTradeInVehicles(leadId: Long): Result<List<TradeInSpecs>>
    /**
     * A successful Result may still carry a null status code.
     */
    suspend fun updateLeadTradeIn(vehicleId: Long, tradeInSpecs: TradeInSpecs): Result<ResultStatusCode?>
    suspend fun createLeadTradeIn(tradeInCreation: TradeInCreation): Result<TradeInCreationResponse?>
}
