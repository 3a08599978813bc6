/*
 * Wraps network calls for a lead's vehicles and trade-ins in Kotlin Result values, turning each
 * unsuccessful status into a NetworkException that carries its error message. Reads fetch lead
 * vehicles and trade-in specs at the same time and join them by vehicleId. Writes clear the whole
 * cache only on success, so later cached reads cannot return data from before the change.
 */
package com.privivel.vinconnect.leads.tradein.data

import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.TradeInCreation
import com.privivel.vinconnect.leads.models.TradeInSpecs
import com.privivel.vinconnect.leads.tradein.data.model.TradeInCreationResponse
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.data.CacheManager
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.repositories.notifications.ResultStatusCode
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class TradeInRepositoryImpl(
    private val cacheManager: CacheManager,
    val networkRepository: NetworkRepository
) : TradeInRepository {
    override suspend fun getAllLeadVehicles(
        leadId: Long
    ): Result<RetrofitStatus<ListResult<LeadVehicle>>> = coroutineScope {
        // Both requests are started before either is awaited, so they run in parallel inside
        // coroutineScope, and an exception thrown by one cancels the other.
        val leadVehiclesDeferred = async {
            networkRepository.getLeadVehicles(leadId)
        }
        val tradeInVehiclesDeferred = async {
            networkRepository.getLeadTradeInVehicles(leadId)
        }
        val leadVehiclesResult = leadVehiclesDeferred.await()
        val tradeInVehiclesResult = tradeInVehiclesDeferred.await()

        if (leadVehiclesResult.isSuccess) {
            // A failed trade-in request does not fail the call: the lead vehicles are still
            // returned and their tradeInSpecs are left untouched.
            if (tradeInVehiclesResult.isSuccess) {
                // Attach the matching trade-in specs to each lead vehicle
                leadVehiclesResult.response?.items?.forEach { leadVehicle ->
                    val tradeInSpecs = tradeInVehiclesResult.response?.data?.tradeInVehicles?.find { tiv -> leadVehicle.vehicleId == tiv.vehicleId }
                    leadVehicle.tradeInSpecs = tradeInSpecs
                }
            }
            // The success value is the whole RetrofitStatus, now holding the mutated vehicles, not
            // just the item list.
            return@coroutineScope Result.success(leadVehiclesResult)
        } else {
            return@coroutineScope Result.failure(NetworkException(leadVehiclesResult.errorMessage))
        }
    }

    override suspend fun createLeadTradeIn(tradeInCreation: TradeInCreation): Result<TradeInCreationResponse?> {
        val result = networkRepository.createLeadTradeIn(tradeInCreation)
        if (result.isSuccess) {
            cacheManager.clearCache()
            // Success may carry null when the response has no data.
            return Result.success(result.response?.data)
        } else {
            return Result.failure(NetworkException(result.errorMessage))
        }
    }

    override suspend fun updateLeadTradeIn(vehicleId: Long, tradeInSpecs: TradeInSpecs): Result<ResultStatusCode?> {
        val result = networkRepository.updateLeadTradeIn(vehicleId, tradeInSpecs)
        if (result.isSuccess) {
            cacheManager.clearCache()
            return Result.success(result.response?.data)
        } else {
            return Result.failure(NetworkException(result.errorMessage))
        }
    }

    override suspend fun getTradeInVehicles(leadId: Long): Result<List<TradeInSpecs>> {
        val result = networkRepository.getLeadTradeInVehicles(leadId)
        // Unlike the write methods, a successful status with null data is treated as failure here,
        // using whatever errorMessage that status holds.
        return if (result.isSuccess && result.response?.data != null) {
            // The fallback covers data that is present but has a null tradeInVehicles list.
            Result.success(result.response?.data?.tradeInVehicles ?: emptyList())
        } else {
            Result.failure(NetworkException(result.errorMessage))
        }
    }
}
