/*
 * Sealed row type that lets one lead list mix text headers, bucket leads and user leads, with
 * exhaustive when checks.
 */
package com.privivel.vinconnect.leads.domain

import com.privivel.vinconnect.leads.models.LeadBucketListItem
import com.privivel.vinconnect.leads.models.LeadListItem

sealed class LeadListElement {
    data class Header(val header: String) : LeadListElement()
    data class BucketLead(val leadBucketListItem: LeadBucketListItem): LeadListElement()
    data class UserLead(val leadListItem: LeadListItem): LeadListElement()
}
