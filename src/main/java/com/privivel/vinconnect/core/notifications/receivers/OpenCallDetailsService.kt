/*
 * Runs as a WorkManager worker for a tapped call notification: it checks the ids taken from the
 * intent and, if they pass, builds a back stack ending at the call details screen. startIntent
 * turns the broadcast intent into input data and enqueues the worker under its own unique name.
 * The id fields and analyticsString come from BaseNotificationService. This class supplies only
 * the checks, the screens and the error strings.
 */
package com.privivel.vinconnect.core.notifications.receivers

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity

class OpenCallDetailsService(appContext: Context,
                             workerParameters: WorkerParameters
) : BaseNotificationService(appContext, workerParameters){

    override fun errorTitle() = context.getString(R.string.error_loading_call_details)

    override fun errorMessage() = context.getString(R.string.unable_to_load_call_details)

    override fun validateIntentData(): Boolean {
        // The analytics tag is set before the check, so it is assigned even when validation fails;
        // with a messageId of 0, for example, the whole intent is rejected.
        analyticsString = "DeepLink_VinCallTrackingAlert"
        return dealerId > 0L && customerId > 0L && leadId > 0L && messageId > 0L
    }

    override fun loadViewBackStack(taskStackBuilder: TaskStackBuilder) {
        // Intents added first sit lowest in the stack, so Back from call details goes to the
        // customer's tabs and then to the customers menu.
        taskStackBuilder.apply {
            addNextIntent(NavigationActivity.newIntent(context, NavigationActivity.Companion.MenuOptions.CUSTOMERS))
            addNextIntent(CustomerDetailsTabActivity.newIntent(context, customerId, null))
            addNextIntent(CallDetailsActivity.newIntent(context, CallRecord(customerId, leadId), messageId, false))
        }
    }

    companion object{

        fun startIntent(intent: Intent){
            val data = OneTimeWorkRequestBuilder<OpenCallDetailsService>()
                .setInputData(createData(intent)).build()
            // KEEP ignores the request while one with the same name is still pending
            WorkManager.getInstance(VinConnect.getInstance()).enqueueUniqueWork("1009", ExistingWorkPolicy.KEEP, data)
        }

    }
}
