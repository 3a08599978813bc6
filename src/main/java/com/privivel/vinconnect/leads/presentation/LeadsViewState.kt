/*
 * Lists the states of the leads screen: loading, initial, a first or next batch of lead list
 * elements, or a failure that carries its Throwable.
 */
package com.privivel.vinconnect.leads.presentation

import com.privivel.vinconnect.leads.domain.LeadListElement

sealed class LeadsViewState {
	object Loading : LeadsViewState()
	object InitialState : LeadsViewState()
	data class LoadUserAndBuckedLeads(val leads: List<LeadListElement>) : LeadsViewState()
	data class LoadNextUserLeads(val leads: List<LeadListElement>) : LeadsViewState()
	data class Error(val error: Throwable) : LeadsViewState()
}
