/*
 * Fulfils CallRepository by asking the remote data source for a customer's contact data and
 * mapping a successful result to the domain CallTrackingConfiguration. A failed result passes
 * through unchanged.
 */
package com.privivel.vinconnect.calls.data

import com.privivel.vinconnect.calls.data.remote.CallRemoteDataSource
import com.privivel.vinconnect.calls.data.remote.mappers.toCallTrackingConfiguration
import com.privivel.vinconnect.calls.domain.model.CallTrackingConfiguration

import javax.inject.Inject

class CallRepositoryImpl @Inject constructor(
    private val callRemoteDataSource: CallRemoteDataSource
) : CallRepository {
    override suspend fun getContactInformation(customerId: Long): Result<CallTrackingConfiguration> {
        return callRemoteDataSource.getContactInformation(customerId).map { it.toCallTrackingConfiguration() }
    }
}
