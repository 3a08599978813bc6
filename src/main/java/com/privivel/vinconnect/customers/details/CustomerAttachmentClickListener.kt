/*
 * Callback for a tap on a customer attachment, receiving the tapped AttachmentListItem.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.customers.attachments.model.AttachmentListItem

interface CustomerAttachmentClickListener {
    fun onCustomerAttachmentClicked(attachmentItem : AttachmentListItem)
}
