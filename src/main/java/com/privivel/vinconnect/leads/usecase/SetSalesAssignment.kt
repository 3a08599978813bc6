/*
 * Assigns the stored user as sales rep for a customer by building a request from the customer's
 * fields and sending it through the worker.
 */
package com.privivel.vinconnect.leads.usecase

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.leads.repository.PutSalesAssignmentRequest
import com.privivel.vinconnect.leads.repository.SalesAssignmentUsers

import javax.inject.Inject

class SetSalesAssignment @Inject constructor(private val dealerWorker: DealerWorker, private val settings: SharedPreferencesSettings) {
    suspend operator fun invoke(customer: CustomerListItem): Boolean? {
        // The request is keyed by globalCustomerId but carries the customer's own dealerId, and
        // triggerProcess is always true, so every assignment asks the server to start its
        // follow-up process.
        return dealerWorker.putSalesAssignmentsAsync(customer.globalCustomerId, PutSalesAssignmentRequest(
                dealerId = customer.dealerId,
                users = SalesAssignmentUsers(salesRep = settings.userId),
                triggerProcess = true
        )).await()
    }
}
