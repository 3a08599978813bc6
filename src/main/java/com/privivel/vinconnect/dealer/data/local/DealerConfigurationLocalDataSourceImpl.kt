/*
 * Keeps dealer billing codes in SharedPreferencesSettings, reading them back with an empty
 * fallback and writing them straight through.
 */
package com.privivel.vinconnect.dealer.data.local

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.customers.model.BuyingSignalsDealerBillingCodes
import javax.inject.Inject
import kotlin.Result.Companion.success

class DealerConfigurationLocalDataSourceImpl @Inject constructor(
    private val sharedPreferencesSettings: SharedPreferencesSettings
) : DealerConfigurationLocalDataSource {

    override fun getDealerBillingCodes(
        dealerId: Long
    ): Result<BuyingSignalsDealerBillingCodes> {
        // When nothing is stored, this returns success with an empty
        // BuyingSignalsDealerBillingCodes holding two new mutable lists, so this read never
        // produces a failed Result.
        return success(
            sharedPreferencesSettings
                .billingCodes ?: BuyingSignalsDealerBillingCodes(
                mutableListOf(),
                mutableListOf()
            )
        )
    }

    override fun storeBillingCodes(
        dealerId: Long,
        billingCodes: BuyingSignalsDealerBillingCodes
    ): Result<Unit> {
        // Reports success once setBillingCodes returns; any exception it throws propagates to the
        // caller instead of becoming a failed Result.
        sharedPreferencesSettings.setBillingCodes(billingCodes)
        return success(Unit)
    }
}
