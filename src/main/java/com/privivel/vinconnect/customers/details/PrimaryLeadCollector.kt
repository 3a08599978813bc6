/*
 * Once a primary lead fetch reports success, requests deal exchange info for the fragment's
 * primary lead, but only if that lead's status is ACTIVE.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.leads.models.LeadStatus
import kotlinx.coroutines.flow.FlowCollector

class PrimaryLeadCollector(
    private val fragment: CustomerDetailsInfoFragment
) : FlowCollector<Boolean?> {

    override suspend fun emit(primaryLeadFetchedSuccess: Boolean?) {
        fragment.binding.swipeRefresh.isRefreshing = false
        // False and null both count as failure, so only the spinner is stopped.
        if (primaryLeadFetchedSuccess == true) {
            var activePrimaryLead = fragment.primaryLead
            if (activePrimaryLead?.leadStatusType != LeadStatus.ACTIVE) {
                activePrimaryLead = null
            }
            if (activePrimaryLead != null) {
                // An active lead with a null id is requested with 0.
                fragment.requestLeadDealExchangeInfo(activePrimaryLead.leadId ?: 0L)
            }
        }
    }
}
