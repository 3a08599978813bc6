/*
 * Declares synchronous local storage for dealer billing codes. Read and write each return Result,
 * so callers handle both alike.
 */
package com.privivel.vinconnect.dealer.data.local

import com.privivel.vinconnect.customers.model.BuyingSignalsDealerBillingCodes

interface DealerConfigurationLocalDataSource {
    
    fun getDealerBillingCodes(
        dealerId: Long
    ): Result<BuyingSignalsDealerBillingCodes>

    fun storeBillingCodes(
        dealerId: Long,
        billingCodes: BuyingSignalsDealerBillingCodes
    ): Result<Unit>
}
