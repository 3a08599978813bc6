/*
 * Runs as a background WorkManager job that sends a text reply typed into a notification's reply
 * field. The companion's createData copies the reply text and the notification's extras (phone
 * numbers, ids, notification id) from the reply Intent into the worker's input Data under the same
 * keys, and doWork reads them back. When every value is present and positive, doWork builds a
 * LocalMessage marked SENDING, passes it to NetworkRepository and cancels the notification it came
 * from. Otherwise it posts an error notification that opens the text conversation, and either way
 * the work reports success.
 */
package com.privivel.vinconnect.text

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.text.model.LocalMessage
import com.privivel.vinconnect.text.model.MessageStatus
import com.privivel.vinconnect.text.model.TextPhoneNumber
import com.privivel.vinconnect.util.StringUtils

import javax.inject.Inject

class SendMessageService(appContext: Context, workerParameters: WorkerParameters) : CoroutineWorker(appContext, workerParameters) {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var networkRepository: NetworkRepository

    override suspend fun doWork(): Result {

        // Fills the @Inject fields, so it must run before context or networkRepository is read,
        // because a lateinit field throws if it is read before being set.
        VinConnect.getInstance().networkComponent.inject(this)

        // Keys match the ones written by buildArguments; a missing string comes back null and a
        // missing long falls back to -1, which the check below rejects.
        val textMessage = inputData.getString("key:text_reply")
        val dealerPhoneNumber = inputData.getString("key:dealer_phone_number")
        val customerPhoneNumber = inputData.getString("key:customer_phone_number")
        val customerId = inputData.getLong("key:customer_id", -1)
        val leadId = inputData.getLong("key:lead_id", -1)
        val dealerId = inputData.getLong("key:dealer_id", -1)

        // Any absent or non-positive value means the message cannot be addressed, such as a
        // customer id of -1 from an Intent without that extra, so the user is told about it
        // instead of a send being tried.
        if (textMessage.isNullOrEmpty()
                || dealerPhoneNumber.isNullOrEmpty()
                || customerPhoneNumber.isNullOrEmpty()
                || customerId <= 0 || leadId <= 0 || dealerId <= 0) {
            // Builds a back stack so that tapping the error opens the conversation with the
            // customers menu and customer details beneath it, and Back walks up through them.
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addNextIntent(NavigationActivity.newIntent(context, NavigationActivity.Companion.MenuOptions.CUSTOMERS))
            stackBuilder.addNextIntent(CustomerDetailsTabActivity.newIntent(context, customerId, ""))
            stackBuilder.addNextIntent(TextDetailActivity.newIntent(context, "", customerId, leadId, null))
            // Posted on the upload-error channel; with request code 0 and FLAG_UPDATE_CURRENT,
            // each error reuses one PendingIntent and replaces its extras, and FLAG_IMMUTABLE
            // stops others from filling in its Intent.
            val notification = NotificationCompat.Builder(applicationContext, "id:text_upload_error_channel")
                    .setSmallIcon(R.drawable.ic_notification_logo)
                    .setColor(ContextCompat.getColor(VinConnect.getInstance(), R.color.colorAccent))
                    .setContentTitle(StringUtils.s(R.string.error_sending_message))
                    .setContentText(StringUtils.s(R.string.unable_to_send_message))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory(NotificationCompat.CATEGORY_ERROR)
                    .setContentIntent(stackBuilder.getPendingIntent(0,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                    .setAutoCancel(true)
                    .build()
            with(NotificationManagerCompat.from(context)) {
                // Uses the reply notification's own id, so the error replaces that notification
                // instead of adding another; 0 is used only when the key is absent.
                notify(inputData.getInt("key:notification_id", 0), notification)
            }
        } else {
            val textMsg = LocalMessage(textMessage, TextPhoneNumber(dealerPhoneNumber), TextPhoneNumber(customerPhoneNumber),
                    emptyArray(), customerId, leadId, dealerId, "")
            // The status is set before the call, so the repository receives the message already
            // marked as in progress.
            textMsg.status = MessageStatus.SENDING
            networkRepository.sendTextMessage(textMsg)

            // The reply was handed off, so the notification it was typed into is dismissed.
            val notificationId = inputData.getInt("key:notification_id", 0)
            with(NotificationManagerCompat.from(context)) {
                cancel(notificationId)
            }
        }
        // Success is returned on both branches; problems reach the user through the notification,
        // not through WorkManager retries.
        return Result.success()
    }

    companion object {

        /**
         * Builds the worker's input from a reply Intent by running the builder extension below on
         * a fresh builder.
         */
        fun createData(intent: Intent): Data {
            val builder = Data.Builder()
            return builder.buildArguments(intent).build()
        }

        /**
         * Reads the typed reply from the RemoteInput results, which may be null if the Intent
         * carries none. It copies each other extra under the same key, using -1 for absent numbers
         * so doWork's positivity check catches them.
         */
        fun Data.Builder.buildArguments(intent: Intent): Data.Builder {
            val remoteInput = RemoteInput.getResultsFromIntent(intent)
            val textMessage = remoteInput?.getString("key:text_reply")
            putString("key:text_reply", textMessage)
            putInt("key:notification_id", intent.getIntExtra("key:notification_id", -1))
            putString("key:dealer_phone_number", intent.getStringExtra("key:dealer_phone_number"))
            putString("key:customer_phone_number", intent.getStringExtra("key:customer_phone_number"))
            putLong("key:dealer_id", intent.getLongExtra("key:dealer_id", -1))
            putLong("key:customer_id", intent.getLongExtra("key:customer_id", -1))
            putLong("key:lead_id", intent.getLongExtra("key:lead_id", -1))
            return this
        }
    }
}
