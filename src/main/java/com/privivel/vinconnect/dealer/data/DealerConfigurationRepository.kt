/*
 * Declares the dealer billing-code contract: fetch a dealer's codes remotely with a JWT, and save
 * codes per dealer. Both operations report failure through Result.
 */
package com.privivel.vinconnect.dealer.data

import com.privivel.vinconnect.customers.model.BuyingSignalsDealerBillingCodes
import com.privivel.vinconnect.dealer.data.remote.models.DealerBillingCodesResponse

interface DealerConfigurationRepository {
    suspend fun getDealerBillingCodes(
        jwt: String,
        dealerId: Long
    ): Result<DealerBillingCodesResponse>

    suspend fun storeBillingCodes(
        dealerId: Long,
        billingCodes: BuyingSignalsDealerBillingCodes
    ): Result<Unit>
}
