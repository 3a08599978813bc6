/*
 * Declares the suspending source that request details are loaded from.
 */
package com.privivel.vinconnect.vinbox.requestDetails.dataAccess

import com.privivel.vinconnect.vinbox.requestDetails.domain.model.RequestDetails

interface RequestDetailsRepository {
    suspend fun getRequestDetails(): RequestDetails
}
