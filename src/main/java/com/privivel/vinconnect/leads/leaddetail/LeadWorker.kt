/*
 * Wraps network repository calls for a single lead, turning a failed repository result into a
 * thrown NetworkException and a successful one into a Kotlin Result. The cache manager and
 * repository are injected in init, so both methods can run right after construction. getLeadInfo
 * fetches info for the id given at construction, while putLeadStatus uses its own lead id argument
 * instead.
 */
package com.privivel.vinconnect.leads.leaddetail

import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.models.LeadInfo
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.leads.leaddetail.model.PutLeadStatusRequest
import com.privivel.vinconnect.net.data.CacheManager
import javax.inject.Inject

class LeadWorker(private val leadId: Long) {
    init {
        VinConnect.getInstance().networkComponent.inject(this)
    }

    @Inject
    lateinit var cacheManager: CacheManager

    @Inject
    lateinit var networkRepository: NetworkRepository

    /**
     * Never returns a failed Result, because failures are thrown. A success may hold null when the
     * orchestration response or its data is missing.
     */
    suspend fun getLeadInfo(): Result<LeadInfo?> {
        networkRepository.loadLeadInfoV4(leadId).also { result ->
            if (!result.isSuccess) {
                throw NetworkException(result.errorMessage, requestUrl = result.requestUrl)
            }
            val leadInfo = (result.response as OrchestrationResponse?)?.data as LeadInfo?
            cacheManager.clearCache()
            return Result.success(leadInfo)
        }
    }

    @Throws(NetworkException::class)
    suspend fun putLeadStatus(
        leadId: Long,
        statusType: String,
        requestBody: PutLeadStatusRequest
    ): Result<Boolean> {
        networkRepository.putLeadStatusAsync(leadId, statusType, requestBody).also { result ->
            if (!result.isSuccess) {
                throw NetworkException(
                    result.errorMessage,
                    exception = result.exception,
                    requestUrl = result.requestUrl
                )
            }

            // The Result is always true on return, since failure surfaces only as the thrown
            // exception.
            return Result.success(true)
        }
    }
}
