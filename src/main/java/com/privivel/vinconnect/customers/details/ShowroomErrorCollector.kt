/*
 * Turns a showroom start failure into a dialog message. An already-started visit gets its own
 * text, and any other throwable gets a generic one. The message is shown through the fragment's
 * showroom error dialog, because the body runs with the fragment as receiver.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.R
import com.privivel.vinconnect.leads.showroom.data.exceptions.ShowroomAlreadyStartedException
import kotlinx.coroutines.flow.FlowCollector

class ShowroomErrorCollector(
    private val fragment: CustomerDetailsInfoFragment
) : FlowCollector<Throwable> {

    override suspend fun emit(throwable: Throwable) = fragment.run {
        val message = when (throwable) {
            is ShowroomAlreadyStartedException ->
                R.string.showroom_visit_already_started

            else ->
                R.string.unable_to_start_showroom_visit
        }

        showDialogForShowroomVisitError(getString(message))
    }
}
