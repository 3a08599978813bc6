/*
 * Turns a broadcast into queued background work: onReceive hands the Intent to
 * SendMessageService.createData and enqueues the resulting SendMessageService job through
 * WorkManager, while newIntent builds that Intent with its action, the notification id, the dealer
 * and customer phone numbers and the dealer, customer and lead ids.
 */
package com.privivel.vinconnect.text

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.privivel.vinconnect.VinConnect

/**
 * Sends a message in the background.
 */
class SendMessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is ignored and nothing is queued.
        if (intent != null) {
            // This uses one fixed unique name and appends, so a reply sent while another is
            // queued runs after it.
            WorkManager.getInstance(VinConnect.getInstance()).enqueueUniqueWork(
                "1004",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequestBuilder<SendMessageService>()
                    .setInputData(SendMessageService.createData(intent))
                    .build()
            )
        }
    }

    companion object {
        private const val ACTION = "action:send_message"
        const val KEY_DEALER_PHONE_NUMBER = "key:dealer_phone_number"
        const val KEY_CUSTOMER_PHONE_NUMBER = "key:customer_phone_number"
        const val KEY_NOTIFICATION_ID = "key:notification_id"
        const val KEY_TEXT_REPLY = "key:text_reply"
        const val KEY_DEALER_ID = "key:dealer_id"
        const val KEY_CUSTOMER_ID = "key:customer_id"
        const val KEY_LEAD_ID = "key:lead_id"

        fun newIntent(
            context: Context,
            notificationId: Int,
            dealerPhoneNumber: String?,
            customerPhoneNumber: String?,
            dealerId: Long?,
            customerId: Long?,
            leadId: Long?
        ) =
            Intent(context, SendMessageReceiver::class.java).apply {
                action = ACTION
                // The notification id is put as an Int, so readers must use getIntExtra.
                putExtra(KEY_NOTIFICATION_ID, notificationId)
                putExtra(KEY_DEALER_PHONE_NUMBER, dealerPhoneNumber)
                putExtra(KEY_CUSTOMER_PHONE_NUMBER, customerPhoneNumber)
                // The Long? ids are boxed, so each is stored as a Serializable extra; readers
                // using getLongExtra get the value, or their default when the id is null.
                putExtra(KEY_DEALER_ID, dealerId)
                putExtra(KEY_CUSTOMER_ID, customerId)
                putExtra(KEY_LEAD_ID, leadId)
            }
    }
}
