/*
 * Serves dealer billing codes from two sources: reads go to the remote data source and writes go
 * to the local one. Nothing here keeps fetched codes, so a caller must call storeBillingCodes
 * itself to have them saved locally.
 */
package com.privivel.vinconnect.dealer.data

import com.privivel.vinconnect.customers.model.BuyingSignalsDealerBillingCodes
import com.privivel.vinconnect.dealer.data.local.DealerConfigurationLocalDataSource
import com.privivel.vinconnect.dealer.data.remote.DealerConfigurationRemoteDataSource
import com.privivel.vinconnect.dealer.data.remote.models.DealerBillingCodesResponse
import javax.inject.Inject

class DealerConfigurationRepositoryImpl @Inject constructor(
    private val dealerConfigurationLocalDataSource: DealerConfigurationLocalDataSource,
    private val dealerConfigurationRemoteDataSource: DealerConfigurationRemoteDataSource
) : DealerConfigurationRepository {

    /**
     * A successful response with null data becomes an empty DealerBillingCodesResponse rather than
     * a failure. A failed Result from the remote source is returned unchanged, because map only
     * touches success.
     */
    override suspend fun getDealerBillingCodes(
        jwt: String,
        dealerId: Long
    ): Result<DealerBillingCodesResponse> =
        dealerConfigurationRemoteDataSource
            .getDealerBillingCodes(
                jwt = jwt,
                dealerId = dealerId
            ).map { it.data ?: DealerBillingCodesResponse() }

    override suspend fun storeBillingCodes(
        dealerId: Long,
        billingCodes: BuyingSignalsDealerBillingCodes
    ): Result<Unit> = dealerConfigurationLocalDataSource.storeBillingCodes(
        dealerId = dealerId,
        billingCodes = billingCodes
    )
}
