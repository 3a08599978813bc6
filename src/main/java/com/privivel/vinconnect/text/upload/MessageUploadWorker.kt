/*
 * Sends one stored text message, with its attachments, to the network in the background. Injection
 * in init fills the repository and DAOs, and doWork then loads the message row through the
 * inherited lazy lookup. It builds a LocalMessage from that row plus its attachment rows and sends
 * it blocking. A successful send marks the row SENT with the current time. A failed send or any
 * exception goes through onFailure, which marks the row ERROR and shows a notification.
 */
package com.privivel.vinconnect.text.upload

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.text.database.AttachmentDao
import com.privivel.vinconnect.text.database.MessageDao
import com.privivel.vinconnect.text.model.Attachment
import com.privivel.vinconnect.text.model.LocalMessage
import com.privivel.vinconnect.text.model.MessageStatus
import com.privivel.vinconnect.text.utils.toAttachmentArray
import com.privivel.vinconnect.text.utils.toLocalMessage
import java.util.Date
import javax.inject.Inject

class MessageUploadWorker constructor(appContext: Context,
                                      workerParameters: WorkerParameters)
    : TextMessageWorker(appContext, workerParameters) {

    init {
        // Must run before doWork, because the lateinit fields below are only set here.
        VinConnect.instance.networkComponent.inject(this)
    }

    companion object Creator {

        const val TAG: String = "tag:message"

        /**
         * with(TextMessageWorker) brings the buildMessageArguments extension from that companion
         * into scope.
         */
        fun createData(messageDbId : Long) : Data = with(TextMessageWorker) {
            Data.Builder().buildMessageArguments(messageDbId).build()
        }
    }

    @Inject
    lateinit var networkRepository: NetworkRepository

    @Inject
    lateinit var _messageDao: MessageDao

    /**
     * Feeds the base class's lazy dbMessage lookup and its success and failure row updates.
     */
    override val messageDao: MessageDao
        get() = _messageDao

    @Inject
    lateinit var _attachmentDao : AttachmentDao

    override fun doWork(): Result {
        try {
            val networkTextMessage : LocalMessage = getTextMessage()
            val req = networkRepository.sendTextMessageBlocking(networkTextMessage)
            return if (req.isSuccess) {
                // mark as sent with the actual upload time
                this.dbMessage.messageStatus = MessageStatus.SENT
                this.dbMessage.sentDate = Date()
                this._messageDao.update(this.dbMessage)
                // Called with defaults, so the row is kept and the result carries no output data.
                this.onSuccess()
            } else {
                this.onFailure()
            }
        } catch (ex : Exception) {
            return this.onFailure()
        }
    }

    @Throws(IllegalArgumentException::class)
    private fun getTextMessage() : LocalMessage {
        val attachments : Array<Attachment>? = this.produceAttachments()
        return dbMessage.toLocalMessage(attachments)
    }

    private fun produceAttachments() : Array<Attachment>? {
        return this._attachmentDao.getAttachmentsByMessageId(this.dbMessage.id).toAttachmentArray()
    }

}
