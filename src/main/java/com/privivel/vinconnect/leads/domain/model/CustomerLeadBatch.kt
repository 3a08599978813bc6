/*
 * Bundles an optional customer, lead and assignments, and checks whether a user holds a role on
 * the lead.
 */
package com.privivel.vinconnect.leads.domain.model

import com.privivel.vinconnect.customers.domain.model.Customer

data class CustomerLeadBatch(
    val customer: Customer? = null,
    val lead: Lead? = null,
    val assignments: LeadAssignment? = null,
) {
    /**
     * Returns false when assignments is null. Otherwise the id, narrowed with toInt, must match
     * the sales rep, split sales rep or BD agent.
     */
    fun assignedToCustomer(requestingUserId: Long): Boolean {
        return (assignments?.salesRep != null &&
                assignments.salesRep == requestingUserId.toInt())
                || (assignments?.splitSalesRep != null &&
                assignments.splitSalesRep == requestingUserId.toInt())
                || (assignments?.bdAgent != null &&
                assignments.bdAgent == requestingUserId.toInt())
    }
}
