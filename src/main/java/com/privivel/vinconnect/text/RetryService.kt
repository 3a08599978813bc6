/*
 * Resends a stored message in the background: createData copies the message database id from an
 * Intent into work input, and doWork injects its dependencies, loads the message and its
 * attachments by that id and sends them through NetworkRepository. Errors while loading or sending
 * the message are logged to analytics, Timber and stderr instead of failing the work.
 */
package com.privivel.vinconnect.text

import android.content.Context
import android.content.Intent

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.text.database.AttachmentDao
import com.privivel.vinconnect.text.database.DataBaseMessage
import com.privivel.vinconnect.text.database.MessageDao
import com.privivel.vinconnect.text.utils.toAttachmentArray
import com.privivel.vinconnect.text.utils.toLocalMessage
import com.privivel.vinconnect.util.AnalyticsUtils

import javax.inject.Inject

import timber.log.Timber

/**
 * Retries sending a message.
 */
class RetryService(
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {

    @Inject
    lateinit var attachmentDao: AttachmentDao

    @Inject
    lateinit var messageDao: MessageDao

    @Inject
    lateinit var networkRepository: NetworkRepository

    override suspend fun doWork(): Result {
        // The fields are lateinit, so injection must run before any DAO or repository use.
        VinConnect.getInstance().networkComponent.inject(this)

        // Defaults to -1 when the input lacks the id; the lookups below then run with -1.
        val messageDbId = inputData.getLong("key:message_db_id", -1)
        val attachments = attachmentDao.getAttachmentsByMessageId(messageDbId).toAttachmentArray()
        var messageToReplyTo: DataBaseMessage? = null
        try {
            // messageToReplyTo is set before sending, so a send failure logs the message details,
            // while a throw from getMessage itself leaves it null and logs the fallback text.
            messageDao.getMessage(messageDbId).also {
                messageToReplyTo = it
                networkRepository.sendTextMessage(it.toLocalMessage(attachments))
            }
        } catch (e: Exception) {
            AnalyticsUtils.logScreenError(VinConnect.getInstance().applicationContext, "Text_Detail",
                "$e ${messageToReplyTo?.run {
                    "CI=$customerId DI=$dealerId LI=$leadId MSG=$message"
                } ?: "Message from DB is null for $messageDbId"}", e)
            if (Timber.treeCount != 0) {
                Timber.e("(Retry) Unable to retry message due to $e")
            }
            e.printStackTrace()
        }
        // Success is returned even after an error, so WorkManager never retries this message.
        return Result.success()
    }

    companion object {
        fun createData(intent: Intent): Data = with(Data.Builder()) {
            buildArguments(intent)
            build()
        }

        fun Data.Builder.buildArguments(intent: Intent): Data.Builder = apply {
            putLong("key:message_db_id", intent.getLongExtra("key:message_db_id", -1))
        }
    }
}
