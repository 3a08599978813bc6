/*
 * Looks up a stored message's attachments by id, converts both into one local message and adds it
 * to the caller's list.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.text.database.DataBaseMessage
import com.privivel.vinconnect.text.model.Message
import com.privivel.vinconnect.text.utils.toAttachmentArray
import com.privivel.vinconnect.text.utils.toLocalMessage

fun TextRepo.addLocalMessage(dbMessage: DataBaseMessage, messageList: MutableList<Message>): Boolean {
    val dbAttachments = attachmentDao.getAttachmentsByMessageId(dbMessage.id)
    val attachments = dbAttachments.toAttachmentArray()
    // Returns the result of the list's add call.
    return messageList.add(dbMessage.toLocalMessage(attachments))
}
