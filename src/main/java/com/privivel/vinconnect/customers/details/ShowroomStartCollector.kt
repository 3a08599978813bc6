/*
 * Handles a showroom visit start result. For any non-null result it asks the view model to reload
 * the customer, passing true, and then shows a success alert with a close action. A null emission
 * does nothing.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.R
import com.privivel.vinconnect.leads.showroom.StartShowroomResult
import com.privivel.vinconnect.util.showAlertWithClose
import kotlinx.coroutines.flow.FlowCollector

class ShowroomStartCollector(
    private val fragment: CustomerDetailsInfoFragment
) : FlowCollector<StartShowroomResult?> {

    override suspend fun emit(value: StartShowroomResult?) {
        value?.let {
            fragment.viewModel.requestCustomer(true)
            fragment.requireContext().showAlertWithClose(
                R.string.success,
                fragment.getString(R.string.showroom_visit_started),
            )
        }
    }
}
