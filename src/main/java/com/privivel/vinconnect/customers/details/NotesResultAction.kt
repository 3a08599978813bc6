package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult

/**
 * Represents an action for handling the result of fetching a list of notes.
 *
 * This action sets the list of notes in the view model's `leadNoteList`
 * if the result is successful. If there is an error other than 403, it shows the network error using the
 * showNetworkError function in the CustomerDetailsTabActivity class.
 *
 * Parameters:
 * @property result The result of the request to fetch a list of notes.
 * @property activity The instance of CustomerDetailsTabActivity.
 */
internal class NotesResultAction(
    private val result: RetrofitStatus<ListResult<LeadMessageItem>>,
    private val activity: CustomerDetailsTabActivity
) {
    fun execute() {
        if (result.isSuccess) {
            // The whole result is stored, not just the list, so observers read the items from it.
            activity.viewModel.leadNoteList.value = result
        } else {
            // A 403 is skipped silently, so a forbidden notes request leaves the list unchanged
            // and shows no error; any other failure code is reported.
            if (result.errorCode != 403) {
                activity.showNetworkError(
                    result.errorCode,
                    result.errorMessage ?: ""
                )
            }
        }
    }
}
