package com.privivel.vinconnect.core.network

import androidx.work.WorkInfo
import com.privivel.vinconnect.text.model.MessageStatus
import com.privivel.vinconnect.text.utils.toAttachmentArray
import com.privivel.vinconnect.text.utils.toLocalMessage
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null work status or any state other than succeeded, failed or cancelled returns without
 * changing anything and keeps the sources attached.
 */
internal suspend fun TextRepo.listenWorkStatusUpdate(dbId: Long, workStatus: WorkInfo?, workerId: UUID) {

    // basic setup of database entities
    val dbAttachments = attachmentDao.getAttachmentsByMessageId(dbId)
    val attachments = dbAttachments.toAttachmentArray()
    val dbMessage = messageDao.getMessage(dbId)
    val localMessage = dbMessage.toLocalMessage(attachments)

    when (workStatus?.state) {
        WorkInfo.State.SUCCEEDED -> {
            withContext(Dispatchers.Main) { listenSuccessUpdate(localMessage) }
        }

        // Failed and cancelled work marks the row ERROR, so it shows as failed and can be retried,
        // then is reported as an error and its sources are removed.
        WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
            dbMessage.messageStatus = MessageStatus.ERROR
            messageDao.update(dbMessage)
            withContext(Dispatchers.Main) {
                listenErrorUpdate(localMessage)
            }
            removeSources(workerId)
            return
        }

        else -> return
    }

    // Only a succeeded send reaches here; the row is marked SENT after observers have been told.
    dbMessage.messageStatus = MessageStatus.SENT
    messageDao.update(dbMessage)
    removeSources(workerId)
}
