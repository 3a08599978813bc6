package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.customers.attachments.model.AttachmentListItem

/**
 * Represents the action to be performed when a list of attachments is successfully obtained.
 *
 * This action updates the view model's attachments with the given list of items.
 *
 * Parameters:
 * @property activity The reference to the CustomerDetailsTabActivity where this action will be executed.
 * @property items The list of AttachmentListItem objects to be added to the ViewModel.
 */
internal class AttachmentsSuccessAction(
    private val activity: CustomerDetailsTabActivity, private val items: List<AttachmentListItem>
) {
    fun execute() {
        // Replaces the whole list, so an empty list clears previously shown attachments.
        activity.viewModel.attachments.value = items
    }
}
