/*
 * Fetches request details by handing the call straight to the injected repository, with no caching
 * or transformation.
 */
package com.privivel.vinconnect.vinbox.requestDetails.domain.usecase

import com.privivel.vinconnect.vinbox.requestDetails.dataAccess.RequestDetailsRepository
import com.privivel.vinconnect.vinbox.requestDetails.domain.model.RequestDetails
import javax.inject.Inject

class GetRequestDetails @Inject constructor(private val requestDetailsRepository: RequestDetailsRepository) {

    /**
     * Suspends until the repository returns, and any exception it throws reaches the caller.
     */
    suspend operator fun invoke(): RequestDetails = requestDetailsRepository.getRequestDetails()
}
