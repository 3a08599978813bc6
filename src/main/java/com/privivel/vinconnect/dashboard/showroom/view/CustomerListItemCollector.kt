/*
 * Puts each emitted customer into the loaded visit state, then loads the showroom visit config for
 * that customer's dealer.
 */
package com.privivel.vinconnect.dashboard.showroom.view

import com.privivel.vinconnect.customers.model.CustomerListItem
import kotlinx.coroutines.flow.FlowCollector

class CustomerListItemCollector(private val viewModel: LegacyShowroomVisitViewModel) : FlowCollector<CustomerListItem?> {
    override suspend fun emit(value: CustomerListItem?) {
        viewModel._viewState.value = (viewModel._viewState.value as LegacyShowroomVisitViewModel.ViewState.ShowroomVisitLoaded).copy(
            customer = value
        )
        // A null customer or a null dealer id falls back to dealer 0.
        viewModel.getShowroomVisitConfig(value?.dealerId ?: 0)
    }

}
