/*
 * Declares the remote fetch of a dealer's billing codes, returning the raw OrchestrationResponse
 * envelope whose data the repository unwraps.
 */
package com.privivel.vinconnect.dealer.data.remote

import com.privivel.crm_storage.core.OrchestrationResponse
import com.privivel.vinconnect.dealer.data.remote.models.DealerBillingCodesResponse

interface DealerConfigurationRemoteDataSource {
    suspend fun getDealerBillingCodes(
        jwt: String,
        dealerId: Long
    ): Result<OrchestrationResponse<DealerBillingCodesResponse>>
}
