/*
 * Applies each customer details view state to the fragment. Loading turns the refresh spinner on
 * and Error turns it off. Success pushes the customer, phone consent, primary lead and its detail
 * into the fragment, switches to read-only when there is an access error, and ends by recomputing
 * the refresh status.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.leads.presentation.mapper.toLegacyLeadItem
import kotlinx.coroutines.flow.FlowCollector

class ViewStateCollector(
    private val fragment: CustomerDetailsInfoFragment
) : FlowCollector<CustomerDetailsViewState> {

    override suspend fun emit(value: CustomerDetailsViewState) {
        when (value) {
            is CustomerDetailsViewState.InitialState -> {
            }

            is CustomerDetailsViewState.Loading -> fragment.binding.swipeRefresh.isRefreshing = true

            is CustomerDetailsViewState.Error -> fragment.binding.swipeRefresh.isRefreshing = false

            is CustomerDetailsViewState.Success -> {
                value.customer?.let { customer ->
                    fragment.updateCustomerData(customer)
                    // Phone consent is updated only when both a customer and a phone list are
                    // present.
                    value.customerPhoneList?.let {
                        fragment.viewModel.updatePhoneNumberConsent(it)
                    }
                }

                // Both lead fields are assigned even when null, which replaces any earlier values,
                // but the lead UI is updated only when a detail exists.
                fragment.primaryLead = value.primaryLead
                fragment.primaryLeadDetail = value.primaryLeadDetail
                value.primaryLeadDetail?.let {
                    fragment.setupActiveLead(value.primaryLead)
                    fragment.updateLead(it.toLegacyLeadItem())
                }


                if (value.accessError != null) {
                    fragment.readOnlyView()
                }

                fragment.updateRefreshingStatus()
            }
        }
    }
}
