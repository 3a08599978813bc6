/*
 * Callback through which a history row reports its message item when tapped.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.leads.models.LeadMessageItem

interface CustomerHistoryClickListener {
    fun onCustomerHistoryClicked(messageItem: LeadMessageItem)
}
