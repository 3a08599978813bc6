/*
 * Turns showroom visit network calls into Kotlin Result values. Each method calls one
 * NetworkRepository method and treats the call as successful only when isSuccess is true and a
 * response is present. It then casts the response to the expected type, maps it to a domain model
 * where a mapper exists, and otherwise wraps errorMessage in a NetworkException. The class keeps
 * no state beyond its injected collaborators, so its methods can be called in any order.
 */
package com.privivel.vinconnect.leads.showroom.data

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.dashboard.showroom.data.remote.ShowroomVisitByIdMapper
import com.privivel.vinconnect.dashboard.showroom.data.remote.ShowroomVisitConfigMapper
import com.privivel.vinconnect.dashboard.showroom.data.remote.model.ShowroomDTO
import com.privivel.vinconnect.dashboard.showroom.data.remote.model.ShowroomVisitConfigurationResponse
import com.privivel.vinconnect.dashboard.showroom.domain.model.Showroom
import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomVisitConfig
import com.privivel.vinconnect.dashboard.showroom.data.remote.toShowroomDTO
import com.privivel.vinconnect.leads.showroom.StartShowroomResult
import com.privivel.vinconnect.leads.showroom.data.exceptions.ShowroomAlreadyStartedException
import com.privivel.vinconnect.repositories.notifications.ResultStatusCode
import javax.inject.Inject

/**
 * The interface has the same simple name as this class, so it is written out in full.
 */
class ShowroomRepository @Inject constructor(
    private val networkRepository: NetworkRepository,
    private val showroomVisitConfigMapper: ShowroomVisitConfigMapper,
    private val showroomVisitByIdMapper: ShowroomVisitByIdMapper
) : com.privivel.vinconnect.leads.showroom.dataAccess.ShowroomRepository {

    override suspend fun startShowroomVisit(leadId: Long): Result<StartShowroomResult> {

        val result =
            networkRepository.startShowroomVisitAsync(leadId)
        return if (result.isSuccess && result.response != null) {
            // The response is returned as it is, with no mapper, so it must already be a
            // StartShowroomResult.
            Result.success(result.response as StartShowroomResult)
        } else {
            // A 409 code becomes ShowroomAlreadyStartedException, so callers can tell a visit that
            // is already running from other failures, which all become NetworkException.
            if (result.errorCode == 409) {
                Result.failure(ShowroomAlreadyStartedException(result.errorMessage))
            } else {
                Result.failure(NetworkException(result.errorMessage))
            }
        }
    }


    override suspend fun getShowroomVisitConfig(dealerId: Long): Result<List<ShowroomVisitConfig>> {
        val result =
            networkRepository.showroomVisitsConfigurationAsync(dealerId)
        return if (result.isSuccess && result.response != null) {
            val response: OrchestrationResponse<ShowroomVisitConfigurationResponse> =
                result.response as OrchestrationResponse<ShowroomVisitConfigurationResponse>
            // A successful response with no data or no items throws here instead of returning a
            // failure Result.
            val responseData = response.data?.items!!
            val configs =
                showroomVisitConfigMapper.transformShowroomResponseToShowroomVisitConfig(
                    responseData
                )
            // The mapped list is returned as the mapper builds it, so an empty items list gives an
            // empty config list.
            Result.success(configs)
        } else {
            Result.failure(
                NetworkException(
                    result.errorMessage,

                    )
            )
        }
    }

    override suspend fun getShowroomVisitById(visitId: Long): Result<Showroom> {
        val result =
            networkRepository.getShowroomVisitByIdAsync(visitId = visitId)
        return if (result.isSuccess && result.response != null) {
            val response: OrchestrationResponse<ShowroomDTO> =
                result.response as OrchestrationResponse<ShowroomDTO>
            // A successful response with no data throws here instead of returning a failure
            // Result.
            val responseData = response.data!!

            val showroom =
                showroomVisitByIdMapper.transformShowroomResponseToShowroom(responseData)
            Result.success(showroom)

        } else {
            Result.failure(
                NetworkException(
                    result.errorMessage
                )
            )
        }
    }

    override suspend fun updateShowroomVisitById(showroomRequest: Showroom): Result<Int> {

        // The request is only sent when both the visit and dealer ids are known
        val result =
            showroomRequest.visitId?.let { visitId ->
                showroomRequest.dealerId?.let { dealerId ->
                    networkRepository.updateShowroomVisitByIdAsync(
                        visitId.toLong(),
                        dealerId.toLong(),
                        showroomRequest.toShowroomDTO()
                    )
                }
            }
        // result is null when visitId or dealerId is null, and in that case no request was sent.
        return if (result != null) {
            if (result.isSuccess && result.response != null) {
                val response: OrchestrationResponse<ResultStatusCode> =
                    result.response as OrchestrationResponse<ResultStatusCode>
                val responseStatusResult = response.data
                // Even when the call succeeds, a missing data payload is reported as a failure.
                if (responseStatusResult != null) {
                    // Returns the status code carried in the response body, not a count of updated
                    // records.
                    Result.success(responseStatusResult.statusCode)
                } else {
                    Result.failure(NetworkException("Response data is null"))
                }

            } else {
                Result.failure(NetworkException(result.errorMessage))
            }
        } else {
            // This failure has no message, which separates missing ids from server errors.
            Result.failure(NetworkException())
        }
    }
}
