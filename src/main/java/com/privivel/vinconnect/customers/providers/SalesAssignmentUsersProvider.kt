/*
 * Resolves which users are assigned to a customer. It first awaits the customer's sales
 * assignments, then looks up each assigned id through the dealer worker, and packs the resolved
 * ids into a SalesAssignmentUsers value. The order matters, since every dealer lookup needs an id
 * from the assignment response.
 */
package com.privivel.vinconnect.customers.providers

import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.leads.repository.SalesAssignmentUsers
import javax.inject.Inject

class SalesAssignmentUsersProvider @Inject constructor(
    val dealerWorker: DealerWorker,
    val customerWorker: CustomerWorker,
) {
    /**
     * A role's id ends up null, not an error, if the response is null, the role is unassigned or
     * the dealer has no matching user. Each role makes its own getUserById call.
     */
    suspend fun provide(customer: CustomerListItem): SalesAssignmentUsers {
        val response =
            customerWorker.getSalesAssignmentsAsync(customer.globalCustomerId, customer.dealerId)
                .await()

        // Keep only assignments whose user is known to the dealer
        val salesRepId = response?.salesRep?.let { dealerWorker.getUserById(it)?.userId }
        val managerId = response?.manager?.let { dealerWorker.getUserById(it)?.userId }
        val bdAgentId = response?.bdAgent?.let { dealerWorker.getUserById(it)?.userId }
        val splitSalesRepId = response?.splitSalesRep?.let { dealerWorker.getUserById(it)?.userId }
        val serviceRepId = response?.serviceRep?.let { dealerWorker.getUserById(it)?.userId }
        val customerServiceAgentId = response?.customerServiceAgent?.let { dealerWorker.getUserById(it)?.userId }
        val receiveServiceLeadsId = response?.receiveServiceLeads?.let { dealerWorker.getUserById(it)?.userId }
        val receiveServicePartsId = response?.receiveServiceParts?.let { dealerWorker.getUserById(it)?.userId }

        // The ids are passed by position, in a different order from the lookups above, so each
        // slot must match the order of the SalesAssignmentUsers constructor parameters.
        return SalesAssignmentUsers(
            salesRepId,
            splitSalesRepId,
            managerId,
            bdAgentId,
            customerServiceAgentId,
            receiveServiceLeadsId,
            receiveServicePartsId,
            serviceRepId,
        )
    }
}
