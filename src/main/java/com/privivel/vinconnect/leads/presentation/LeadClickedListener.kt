package com.privivel.vinconnect.leads.presentation

import com.privivel.vinconnect.leads.models.LeadBucketListItem
import com.privivel.vinconnect.leads.models.LeadListItem

/**
 * Callbacks for taps on lead rows, split by whether the row is a plain or a bucket item.
 */
interface LeadClickedListener {
    /**
     * Called when a lead list item has been clicked.
     */
    fun onLeadClicked(lead: LeadListItem)

    fun onBucketLeadClicked(lead: LeadBucketListItem)
}
