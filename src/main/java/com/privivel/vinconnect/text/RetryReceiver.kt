package com.privivel.vinconnect.text

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect

/**
 * Listens for our retry commands and acts accordingly.
 */
class RetryReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // -1 marks a missing id, and in that case no retry is queued.
        intent.getLongExtra("key:message_db_id", -1).also {
            if (it != -1L) {
                // The name is per message, so KEEP only drops a second retry of the same message
                // while one is still pending.
                WorkManager.getInstance(VinConnect.getInstance()).enqueueUniqueWork(
                    "1005-$it",
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequestBuilder<RetryService>()
                        .setInputData(RetryService.createData(intent))
                        .build()
                )
                // The notification is cancelled using the id's hashCode, so it must have been
                // posted with that same id.
                NotificationManagerCompat.from(context)
                        .cancel(it.hashCode())
            } else {
                // Without a message id there is nothing to resend, so only the user is told.
                Toast.makeText(context, R.string.unable_to_resend_message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
