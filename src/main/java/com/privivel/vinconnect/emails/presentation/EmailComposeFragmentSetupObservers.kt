/*
 * Collects the view model's view states and applies each one to the fragment's views. Loading
 * turns the refresh indicator on. ActiveLeadLoaded fills the customer header with the email
 * record's ids and the active lead, then turns the indicator off. Error turns it off and shows a
 * snackbar.
 */
package com.privivel.vinconnect.emails.presentation

import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.emails.presentation.EmailComposeViewModel.EmailComposeViewState
import com.privivel.vinconnect.emails.presentation.EmailComposeViewModel.EmailComposeViewState.ActiveLeadLoaded
import com.privivel.vinconnect.emails.presentation.EmailComposeViewModel.EmailComposeViewState.Error
import com.privivel.vinconnect.emails.presentation.EmailComposeViewModel.EmailComposeViewState.Loading

import kotlinx.coroutines.flow.FlowCollector

/**
 * Process [EmailComposeViewModel]'s view state updates
 *
 * @param fragment The [EmailComposeFragment] whose views are updated.
 */
class EmailComposeFragmentSetupObservers(private val fragment: EmailComposeFragment)
    : FlowCollector<EmailComposeViewState> {
    /**
     * Runs once for each emitted state. The when has no else branch, so a state that matches none
     * of the three cases changes nothing.
     */
    override suspend fun emit(value: EmailComposeViewState) {
        // Depending on the state update the refresh indicator, customer header or show an error
        when (value) {
            is Loading -> fragment.binding.swiperefresh.isRefreshing = true
            is ActiveLeadLoaded -> {
                // A null email record or customer id is passed as -1L. The third argument is
                // always null, and the auto lead id may be null.
                fragment.binding.customerHeader.setupView(fragment, fragment.emailRecord?.customerId
                        ?: -1L, null, fragment.emailRecord?.autoLeadId, value.activeLead)
                fragment.binding.swiperefresh.isRefreshing = false
            }
            is Error -> {
                fragment.binding.swiperefresh.isRefreshing = false
                // The indefinite snackbar stays visible until it is dismissed or replaced.
                Snackbar.make(fragment.requireView(),
                        R.string.email_error,
                        Snackbar.LENGTH_INDEFINITE)
                        .show()
            }
        }
    }
}
