/*
 * Callback contract for reacting to a click on a lead list item.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.leads.models.LeadListItem

interface CustomerLeadClickListener {
    fun onCustomerLeadClicked(leadItem: LeadListItem)
}
