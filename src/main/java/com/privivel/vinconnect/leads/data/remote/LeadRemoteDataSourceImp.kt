/*
 * Turns calls on the injected lead service into Kotlin Result values, so callers get success or
 * failure instead of HTTP responses. Some methods call the service directly and check the Retrofit
 * response status, body, success flag and errors list. Others run a request helper inside async,
 * pass the Deferred to NetworkRepository.safeRetrofitCall, and then read its isSuccess, response
 * and errorMessage. Every method except getLeadCollection catches only NetworkException and
 * UnknownHostException, so any other exception reaches the caller. No state is kept between calls
 * apart from the service reference.
 */
package com.privivel.vinconnect.leads.data.remote

import com.privivel.vinconnect.core.domain.model.LeadSource
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.leads.add.presentation.toLeadVehicle
import com.privivel.vinconnect.leads.data.remote.mapper.toCustomerLeadBatch
import com.privivel.vinconnect.leads.data.remote.mapper.toLead
import com.privivel.vinconnect.leads.data.remote.model.CreateLeadRequest
import com.privivel.vinconnect.leads.data.remote.model.GetLeadBucketResponse
import com.privivel.vinconnect.leads.domain.model.CustomerLeadBatch
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.domain.toLeadSource
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.LeadVehicleCategory
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * leadService is the only dependency and is supplied by injection; it is internal rather than
 * private, so other code in the same module can reach it.
 */
class LeadRemoteDataSourceImp @Inject constructor(
    internal val leadService: LeadOrchestrationService,
) : LeadRemoteDataSource {

    override suspend fun getLeadVehicles(leadId: Long): Result<List<LeadVehicle>> {
        return try {
            // coroutineScope returns only after its async child completes, so the Deferred handed
            // to safeRetrofitCall already holds the finished response or the exception the helper
            // threw.
            val deferred = coroutineScope {
                async {
                    getLeadVehiclesResponse(leadId)
                }
            }
            val result = NetworkRepository.safeRetrofitCall(deferred)
            if (result.isSuccess) {
                // A missing response, data or items all become an empty list, which still counts
                // as success.
                val rawVehicles = result.response?.data?.items?.map { it.toLeadVehicle() } ?: emptyList()
                // The first vehicle returned is treated as the primary one
                if (rawVehicles.isNotEmpty()) {
                    // This changes the mapped object in place: with three vehicles, index 0
                    // becomes PRIMARY and the other two keep whatever toLeadVehicle set.
                    rawVehicles.first().vehicleInterestType = LeadVehicleCategory.PRIMARY
                }
                return Result.success(rawVehicles)
            } else {
                // On this path the errorMessage is wrapped in a plain Exception, not a
                // NetworkException, so the failure's type depends on which path failed.
                Result.failure(Exception(result.errorMessage))
            }
        } catch (e: NetworkException) {
            Result.failure(e)
        }catch (e: UnknownHostException){
            Result.failure(e)
        }
    }

    override suspend fun getLeadSources(dealerId:Long): Result<List<LeadSource>> {
        return try {
            val response = leadService.getLeadSources(dealerId)
            if (response.isSuccessful) {
                // isSuccessful covers every 2xx code, so a 201 or 204 falls into the else branch
                // and gives an empty list rather than a failure.
                when (response.code()) {
                    200 -> {
                        val orchestrations = response.body()
                        val leadSources = orchestrations?.data?.items?.map { it.toLeadSource() }?: emptyList()
                        Result.success(leadSources)
                    }
                    else -> {
                        Result.success(emptyList())
                    }

                }
            }else{
                // The failure carries the HTTP status message, not any error list from the body.
                Result.failure(NetworkException(response.message()))
            }
        } catch (e: NetworkException) {
            Result.failure(e)
        } catch (e: UnknownHostException) {
            Result.failure(e)
        }
    }

    override suspend fun createLead(leadRequest: CreateLeadRequest): Result<Long> {
        return try {
            val response = leadService.createLead(leadRequest)
            if (response.isSuccessful) {
                val data = response.body()
                // A 2xx status is not enough, because the body's success flag must also be true;
                // otherwise the first error's message is used, which is null when the list is
                // missing or empty.
                if(data?.success == true){
                    // A successful reply without data or leadId gives Result.success(0), so
                    // callers receive 0 as the id instead of a failure.
                    Result.success(data.data?.leadId ?: 0)
                } else {
                    Result.failure(NetworkException(data?.errors?.firstOrNull()?.message))
                }
            }else{
                val message = response.body()?.errors?.firstOrNull()?.message
                Result.failure(NetworkException(message))
            }
        } catch (e: NetworkException) {
            Result.failure(e)
        } catch (e: UnknownHostException){
            Result.failure(e)
        }
    }

    override suspend fun getCustomerLeadBatch(customerIds: List<Long>): Result<List<CustomerLeadBatch>> {
        return try {
            // The ids are sent as one comma-joined string; for example, listOf(12L, 34L) becomes
            // "12,34".
            val response = leadService.getCustomerLeadBatchAsync(customerIds.joinToString(","))
            if (response.isSuccessful) {
                val data = response.body()
                // A false or missing success flag falls back to the HTTP status message, not the
                // body's errors.
                if(data?.success == true){
                    Result.success(data.data?.items?.map { it.toCustomerLeadBatch() } ?: emptyList())
                }else{
                    Result.failure(NetworkException(response.message()))
                }
            }else{
                Result.failure(NetworkException(response.message()))
            }
        } catch (e: NetworkException) {
            Result.failure(e)
        } catch (e: UnknownHostException) {
            Result.failure(e)
        }
    }

    override suspend fun saveVehicleOfInterest(
        dealerId: Long,
        autoId: Long,
        leadId: Long
    ): Result<Unit> {
        return try {
            val deferred = coroutineScope {
                async {
                    saveVehicleOfInterestResponse(dealerId, autoId, leadId)
                }
            }
            val result = NetworkRepository.safeRetrofitCall(deferred)
            // Failure is reported when the call failed, and also when the body carries an errors
            // list next to a successful status; the first error's message takes priority over
            // safeRetrofitCall's errorMessage.
            if (!result.isSuccess || result.response?.errors != null) {
                val message = result.response?.errors?.first()?.message ?: result.errorMessage
                return Result.failure(Exception(message))
            }
            Result.success(Unit)
        } catch (e: NetworkException){
            Result.failure(e)
        }catch (e: UnknownHostException){
            Result.failure(e)
        }
    }

    override suspend fun updateLeadCoBuyer(leadId: Long, coBuyerContact: Long): Result<Unit> {
        return try {
            val deferred = coroutineScope {
                async {
                    // The helper takes the co-buyer contact first and the lead id second, which is
                    // the reverse of this method's parameter order.
                    updateLeadCoBuyerResponse(coBuyerContact, leadId)
                }
            }
            val result = NetworkRepository.safeRetrofitCall(deferred)
            // Only isSuccess is checked, so an errors list inside an otherwise successful response
            // is ignored; on failure the message comes from the body's first error and may be
            // null.
            if (!result.isSuccess) {
                val message = result.response?.errors?.first()?.message
                return Result.failure(Exception(message))
            }
            Result.success(Unit)
        } catch (e: NetworkException){
            Result.failure(e)
        }catch (e: UnknownHostException){
            Result.failure(e)
        }
    }

    override suspend fun updateLeadTrades(leadId: Long, trades: List<String>?): Result<Unit> {
        return try {
            val deferred = coroutineScope {
                async {
                    // trades may be null and is passed to the helper unchanged.
                    updateLeadTradesResponse(trades, leadId)
                }
            }
            val result = NetworkRepository.safeRetrofitCall(deferred)
            // This follows the same rule as updateLeadCoBuyer: only isSuccess decides, and the
            // message comes from the body's first error, if there is one.
            if (!result.isSuccess) {
                val message = result.response?.errors?.first()?.message
                return Result.failure(Exception(message))
            }
            Result.success(Unit)
        } catch (e: NetworkException) {
            Result.failure(e)
        }catch (e: UnknownHostException){
            Result.failure(e)
        }
    }

    override suspend fun getLeadBuckets(dealerId: Long): Result<GetLeadBucketResponse> {
        return try {
            val response = leadService.getLeadsBuckets(dealerId)
            val errors = response.body()?.errors
            // Both a 2xx status and a parsed body are required; after that, a non-null errors list
            // still fails with its first message, even though the status was successful.
            if (response.isSuccessful && response.body() != null){
                if(errors != null){
                    Result.failure(NetworkException(errors.first().message))
                }else{
                    // A body without data fails with the HTTP status message wrapped in a plain
                    // Exception.
                    response.body()?.data?.let { data ->
                        Result.success(data)
                    } ?: Result.failure(
                        Exception(response.message())
                    )
                }
            }else{
                // This branch reads errors from body(), so the message is null whenever body() is
                // null.
                val errorMessage = response.body()?.errors?.first()?.message
                Result.failure(Exception(errorMessage))
            }
        } catch (e: NetworkException){
            Result.failure(e)
        }catch (e: UnknownHostException){
            Result.failure(e)
        }
    }

    override suspend fun getSalesAssignment(
        userId: Long,
        dealerId: Long
    ): Result<GetLeadCollectionResponse> {
        return try {
            val response = leadService.getSalesAssignment(userId, dealerId)
            val errors = response.body()?.errors
            if (response.isSuccessful && response.body() != null){
                if(errors != null){
                    Result.failure(NetworkException(errors.first().message))
                }else{
                    // Unlike getLeadBuckets, missing data here is reported as a NetworkException
                    // rather than a plain Exception.
                    response.body()?.data?.let { data ->
                        Result.success(data)
                    } ?: Result.failure(
                        NetworkException(response.message())
                    )
                }
            }else{
                val errorMessage = response.body()?.errors?.first()?.message
                Result.failure(Exception(errorMessage))
            }
        } catch (e: NetworkException){
            Result.failure(e)
        }catch (e: UnknownHostException){
            Result.failure(e)
        }
    }

    override suspend fun getLeadCollection(
        dealerId: Long,
        contactId: Long?,
        sortBy: String?,
        startDate: String?,
        leadStatusType: String?,
        pageNumber: Int,
        pageSize: Int
    ): Result<GetLeadCollectionResponse> {
        return try {
            // pageSize is sent as the service's limit parameter; contactId, sortBy, startDate and
            // leadStatusType may be null and are forwarded as they are.
            val response = leadService.getLeadCollection(
                dealerId = dealerId,
                contactId = contactId,
                sortBy = sortBy,
                startQueryDateTime = startDate,
                leadStatusType = leadStatusType,
                pageNumber = pageNumber,
                limit = pageSize,
            )
            val errors = response.body()?.errors
            if (response.isSuccessful && response.body() != null){
                if(errors != null){
                    Result.failure(NetworkException(errors.first().message))
                }else{
                    response.body()?.data?.let { data ->
                        Result.success(data)
                    } ?: Result.failure(
                        NetworkException(response.message())
                    )
                }
            }else{
                // A non-2xx status gives the HTTP status message, without looking at any errors in
                // the body.
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception){
            // Only this method catches every Exception, so anything thrown by the service call or
            // the checks becomes a failure instead of propagating.
            Result.failure(e)
        }
    }

    override suspend fun updateLeadVehiclesOfInterest(leadId: Long, vehiclesOfInterest: List<String>?): Result<Unit> {
        return try {
            val deferred = coroutineScope {
                async { updateLeadVehiclesOfInterestResponse(vehiclesOfInterest,leadId) }
            }

            val result = NetworkRepository.safeRetrofitCall(deferred)
            // Besides a failed call, a response with null data also counts as failure, so a bare
            // successful reply is rejected here, unlike in updateLeadTrades.
            if (!result.isSuccess || result.response?.data == null) {
                val message = result.response?.errors?.first()?.message
                return Result.failure(Exception(message))
            }
            Result.success(Unit)
        } catch (e: NetworkException) {
            Result.failure(e)
        } catch (e: UnknownHostException) {
            Result.failure(e)
        }

    }

    override suspend fun getLeadDetail(leadId: Long): Result<Lead?> {
        return try {
            val response = leadService.getLeadDetail(leadId)
            if (response.isSuccessful){
               val data = response.body()
                if(data?.success == true){
                    // A true success flag with no data gives Result.success(null), which is why
                    // the result type is Lead?.
                    Result.success(data.data?.toLead())
                }else{
                    // A false or missing success flag reports the HTTP status message, not the
                    // body's errors.
                    Result.failure(NetworkException(response.message()))
                }
            }else{
                Result.failure(NetworkException(response.message()))
            }
        } catch (e: NetworkException) {
            Result.failure(e)
        }catch (e: UnknownHostException){
            Result.failure(e)
        }
    }

}
