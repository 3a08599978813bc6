/*
 * Routes one-off view-model events to navigation callbacks, passing the view model's
 * duplicate-customer flag with each; error events are matched but trigger no callback.
 */
package com.privivel.vinconnect.vinbox.requestAccess.presentation.composable

import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class CustomerRequestAccessViewEventCollector(
    private val goToAddNotes: (Boolean) -> Unit,
    private val model: CustomerRequestAccessViewModel,
    private val onRequestSuccessfullyCompleted: (Boolean) -> Unit
) : FlowCollector<CustomerRequestAccessViewModel.ViewEvent> {

    override suspend fun emit(value: CustomerRequestAccessViewModel.ViewEvent) {
        when (value) {
            is CustomerRequestAccessViewModel.ViewEvent.OnAddNotesToCustomer -> {
                // isCustomerDuplicate is read when the event arrives, so the callback gets the
                // flag's value at that moment.
                goToAddNotes.invoke(model.isCustomerDuplicate)
            }

            is CustomerRequestAccessViewModel.ViewEvent.OnRequestSubmitted -> {
                onRequestSuccessfullyCompleted(model.isCustomerDuplicate)
            }

            is CustomerRequestAccessViewModel.ViewEvent.OnError -> {
            }
        }
    }
}
