/*
 * Common base for workers that act on one stored text message. The message id is written into the
 * input by buildMessageArguments and read back lazily as dbMessage through the subclass's
 * messageDao. onSuccess and onFailure turn that row's state into a WorkManager Result. Failure
 * sets the row to ERROR and, by default, posts an error notification with retry and tap actions
 * keyed by the message id. onStartProgress and onStopProgress post and cancel one shared ongoing
 * upload notification.
 */
package com.privivel.vinconnect.text.upload

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.notifications.receivers.OpenConversationReceiver
import com.privivel.vinconnect.text.RetryReceiver
import com.privivel.vinconnect.text.database.DataBaseMessage
import com.privivel.vinconnect.text.database.MessageDao
import com.privivel.vinconnect.text.model.MessageStatus
import com.privivel.vinconnect.util.StringUtils
import java.util.Locale

abstract class TextMessageWorker
constructor(appContext: Context,
            workerParameters: WorkerParameters
) : Worker(appContext, workerParameters)
{

    companion object {

        fun Data.Builder.buildMessageArguments(messageDbId: Long): Data.Builder {
            putLong(KEY_MESSAGE_DB_ID, messageDbId)
            return this
        }

    }

    abstract val messageDao : MessageDao

    // Lazy so that the subclass's messageDao is ready when first read. The row is loaded once per
    // worker, and the exit methods mutate and save this same object.
    val dbMessage: DataBaseMessage by lazy {
        val messageId = inputData.getLong(KEY_MESSAGE_DB_ID, -1)
        messageDao.getMessage(messageId)
    }

    // Shows the notification first, then sets the status to ERROR and updates the row. The row
    // stays in the database, and its id is what the retry action carries.
    open fun onFailure(showNotification: Boolean = true): Result {
        val removeMessage = this.messageDao
        if (showNotification) {
            showErrorNotification(dbMessage)
        }
        updateMessageInDb(dbMessage, removeMessage)
        return Result.failure()
    }

    // When removeMessage is true, the row is deleted rather than kept. Output data, when given, is
    // attached to the success result; otherwise a plain success is returned.
    open fun onSuccess(removeMessage : Boolean = false, outputData : Data? = null) : Result {
        if (removeMessage) {
            this.removeMessageFromDb(this.dbMessage, this.messageDao)
        }
        if (outputData != null) {
            val result = Result.success(outputData)
            if (result != null) {
                return result
            }
        }
        return Result.success()
    }


    // Posts an indeterminate ongoing notification (setProgress 0, 0, true) under the fixed
    // PROGRESS id, so every worker shares one notification and onStopProgress from any of them
    // cancels it.
    fun onStartProgress() {
        val n: Notification = NotificationCompat.Builder(applicationContext, "id:text_upload_channel")
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(StringUtils.s(R.string.uploading_media))
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setProgress(0, 0, true)
                .setOngoing(true)
                .build()

        showNotification(n, PROGRESS)
    }

    fun onStopProgress() {
        NotificationManagerCompat.from(applicationContext).cancel(PROGRESS)
    }

    /* Util functions */

    private fun showErrorNotification(dbMessage : DataBaseMessage) {
        val errorNotification = this.notificationBuilder(dbMessage).build()
        // Using the message id's hash as the notification id gives one error notification per
        // message; a repeat failure replaces it.
        this.showNotification(errorNotification, dbMessage.id.hashCode())
    }

    // Open so subclasses can change the error notification. The content text formats the customer
    // name into a localized template, and the expanded view shows the message body.
    protected open fun notificationBuilder(dbMessage: DataBaseMessage): NotificationCompat.Builder {
        return NotificationCompat.Builder(applicationContext, "id:text_upload_error_channel")
                .setSmallIcon(R.drawable.ic_notification_logo)
                .setColor(ContextCompat.getColor(VinConnect.instance, R.color.colorAccent))
                .setContentTitle(StringUtils.s(R.string.error_sending_message))
                .setContentText(String.format(Locale.getDefault(), StringUtils.s(R.string.error_sending_message_context), dbMessage.customerName))
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(dbMessage.message))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_ERROR)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .addAction(R.drawable.ic_refresh,
                        StringUtils.s(R.string.retry),
                        getRetryIntent(dbMessage))
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                .setContentIntent(getTapIntent(dbMessage))
    }

    private fun showNotification(notification: Notification,
                                 notificationId: Int) {
        val notificationManager = NotificationManagerCompat
                .from(applicationContext)
        notificationManager.notify(notificationId, notification)
    }

    private fun getRetryIntent(dbMessage: DataBaseMessage): PendingIntent {
        val retryIntent = Intent(applicationContext,
                RetryReceiver::class.java)
        retryIntent.action = "action:retry"
        retryIntent.putExtra(KEY_MESSAGE_DB_ID, dbMessage.id)
        // The request code is the message id hash and FLAG_UPDATE_CURRENT is set, so each message
        // gets its own PendingIntent whose extras are refreshed when it is created again.
        return PendingIntent.getBroadcast(applicationContext,
                dbMessage.id.hashCode(),
                retryIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getTapIntent(dbMessage: DataBaseMessage): PendingIntent {
        val intent = OpenConversationReceiver.newIntent(applicationContext,
                dbMessage.dealerId,
                dbMessage.customerId,
                dbMessage.leadId,
                dbMessage.customerName)

        // Opens the conversation identified by the dealer, customer and lead ids when the
        // notification body is tapped.
        return PendingIntent.getBroadcast(applicationContext,
                dbMessage.id.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun updateMessageInDb(dbMessage : DataBaseMessage, messageDao : MessageDao) {
        dbMessage.messageStatus = MessageStatus.ERROR
        messageDao.update(dbMessage)
    }

    private fun removeMessageFromDb(dbMessage: DataBaseMessage,
                                    messageDao: MessageDao) {
        messageDao.delete(dbMessage)
    }

    // Fixed notification id taken from a resource id and shared by every upload progress
    // notification.
    private val PROGRESS = R.id.upload_progress

}
