/*
 * Looks up one CRM user by the given dealerId, combining it with the userId stored in settings,
 * and suspends until the worker's result is awaited.
 */
package com.privivel.vinconnect.leads.usecase

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.leads.repository.DealerWorker

import javax.inject.Inject

class GetCrmUserById @Inject constructor(private val dealerWorker: DealerWorker, private val settings: SharedPreferencesSettings) {
    suspend operator fun invoke(dealerId: Long): CrmUser? {
        return dealerWorker.getCrmUserByIdAsync(dealerId, settings.userId).await()
    }
}
