/*
 * Applies text-detail view states to the fragment. Loading does nothing, Error shows a snackbar,
 * and Success passes the primary lead, which may be null, to the customer header.
 */
package com.privivel.vinconnect.text

import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import kotlinx.coroutines.flow.FlowCollector

class TextDetailStateCollector(private val fragment: TextDetailFragment) : FlowCollector<TextDetailsViewState> {

    override suspend fun emit(value: TextDetailsViewState) {
        when (value) {
            is TextDetailsViewState.Loading -> {
            }
            is TextDetailsViewState.Error -> {
                // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or replaced.
                Snackbar.make(fragment.requireView(), R.string.error, Snackbar.LENGTH_INDEFINITE).show()
            }
            is TextDetailsViewState.Success -> {
                fragment.binding.customerHeader.setLeadInfo(value.primaryLead)
            }
        }
    }
}
