/*
 * Single callback that passes the clicked LeadMessageItem to whatever handles a customer note
 * click.
 */
package com.privivel.vinconnect.customers.notes

import com.privivel.vinconnect.leads.models.LeadMessageItem

interface CustomerNotesClickListener {
    fun onCustomerNotesClicked(messageItem: LeadMessageItem)
}
