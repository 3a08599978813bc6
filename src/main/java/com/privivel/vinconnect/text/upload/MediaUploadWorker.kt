/*
 * Base for background jobs that upload one stored attachment. A subclass supplies the attachment
 * DAO, and the attachment row is loaded lazily from the id packed into the job's input. On success
 * the row is repointed to the uploaded URL before the message-level success result is returned.
 */
package com.privivel.vinconnect.text.upload

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import com.privivel.vinconnect.text.database.AttachmentDao
import com.privivel.vinconnect.text.database.DataBaseAttachment
import com.privivel.vinconnect.text.model.MediaSource

abstract class MediaUploadWorker constructor(appContext: Context,
                                             workerParameters: WorkerParameters)
    : TextMessageWorker(appContext, workerParameters) {

    abstract val attachmentDao: AttachmentDao

    /**
     * Read on first access from inputData; -1 is the default when the id key is absent.
     */
    val dbAttachment: DataBaseAttachment by lazy {
        val attachmentId = inputData.getLong(ATTACHMENT_DB_ID, -1)
        attachmentDao.getAttachment(attachmentId)
    }

    fun onSuccess(url: String, outputData: Data): Result {
        dbAttachment.path = url
        dbAttachment.source = MediaSource.WEB
        attachmentDao.update(dbAttachment)
        return super.onSuccess(false, outputData)
    }

    companion object {

        private const val ATTACHMENT_DB_ID = "db_id:attachment"

        fun Data.Builder.buildAttachmentArguments(dbId : Long) : Data.Builder {
            putLong(ATTACHMENT_DB_ID, dbId)
            return this
        }
    }

}
