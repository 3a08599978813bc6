/*
 * Sends a local message, first saving it and its attachments when dbId is -1, so their database
 * ids exist before sendMessage runs.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.text.model.LocalMessage
import com.privivel.vinconnect.text.utils.toDataBaseAttachment
import com.privivel.vinconnect.text.utils.toDataBaseMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun TextRepo.sendTextMessageCoroutine(message: LocalMessage) {

    // Message not stored yet: save it and its attachments before sending
    if(message.dbId == -1L) {
        // The launch is not tied to any caller scope, so this function returns before saving and
        // sending finish.
        GlobalScope.launch(Dispatchers.Default) {

            val dbMessage = message.toDataBaseMessage()
            val msgId = withContext(Dispatchers.IO) {
                // The first id returned by the insert becomes the message's id.
                messageDao.insert(dbMessage).first()
            }
            message.dbId = msgId

            message.attachments?.forEachIndexed { index, attachment ->
                val dbAttachment = attachment.toDataBaseAttachment(msgId, index)
                attachment.dbId = withContext(Dispatchers.IO) {
                    attachmentDao.insert(dbAttachment).first()
                }
            }

            // Sending moves to the main dispatcher only after every attachment insert has
            // completed.
            withContext(Dispatchers.Main) {
                sendMessage(message)
            }
        }
    }
    else {
        // Already stored, so it is sent at once on the caller's thread.
        sendMessage(message)
    }
}
