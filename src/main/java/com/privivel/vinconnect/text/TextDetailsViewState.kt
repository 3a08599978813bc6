/*
 * Closed set of states for the text detail screen, where Success may carry no primary lead.
 */
package com.privivel.vinconnect.text

import com.privivel.vinconnect.leads.models.LeadListItem

sealed class TextDetailsViewState {
    object Loading : TextDetailsViewState()
    data class Error(val exception: Throwable) : TextDetailsViewState()
    data class Success(val primaryLead: LeadListItem?) : TextDetailsViewState()
}
