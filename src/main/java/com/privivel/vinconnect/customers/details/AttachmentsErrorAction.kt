package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.customers.attachments.model.AttachmentResource
import com.privivel.vinconnect.net.RetrofitStatus

/**
 * Represents the action to be performed when an error occurs while fetching
 * a list of attachments.
 *
 * This action sets the "attachments" property of the view model
 * to an empty list and shows a network error message using the showNetworkError function
 * in the CustomerDetailsTabActivity.
 *
 * Parameters:
 * @property activity The reference to the CustomerDetailsTabActivity where this action will be executed.
 * @property result The result obtained from the API request, containing either a list of attachments or an error.
 */
internal class AttachmentsErrorAction(
    private val activity: CustomerDetailsTabActivity,
    private val result: RetrofitStatus<List<AttachmentResource>>
) {
    fun execute() {
        // The list is cleared before the error is shown, so stale attachments never sit beside the
        // error message.
        activity.viewModel.attachments.value = emptyList()
        // A null error message becomes an empty string; the error code is passed unchanged.
        activity.showNetworkError(
            result.errorCode,
            result.errorMessage ?: ""
        )
    }
}
