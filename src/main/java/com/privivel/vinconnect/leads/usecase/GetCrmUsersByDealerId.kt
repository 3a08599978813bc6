/*
 * Loads the CRM users for a dealer through the worker and falls back to the stored dealer when the
 * caller names none.
 */
package com.privivel.vinconnect.leads.usecase

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.leads.repository.DealerWorker

import javax.inject.Inject

class GetCrmUsersByDealerId @Inject constructor(private val dealerWorker: DealerWorker, private val settings: SharedPreferencesSettings) {
    suspend operator fun invoke(dealerId: Long? = null): Array<CrmUser>? {
        // Calling invoke() with no argument uses settings.dealerId, while invoke(42) queries
        // dealer 42; a null result from the worker is returned unchanged.
        return dealerWorker.getCrmUsersByDealerIdAsync(dealerId ?: settings.dealerId).await()
    }
}
