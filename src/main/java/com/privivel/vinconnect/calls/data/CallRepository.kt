/*
 * Contract for a suspending lookup of a customer's call-tracking configuration, wrapped in a
 * Result.
 */
package com.privivel.vinconnect.calls.data

import com.privivel.vinconnect.calls.domain.model.CallTrackingConfiguration

interface CallRepository {
    suspend fun getContactInformation(customerId: Long): Result<CallTrackingConfiguration>
}
