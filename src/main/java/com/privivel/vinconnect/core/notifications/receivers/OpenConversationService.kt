/*
 * Runs as a WorkManager worker for a received-SMS notification: it checks the dealer, customer and
 * lead ids from the intent and then stacks the customers menu, the customer's tabs and the text
 * conversation. startIntent converts the intent into input data and enqueues the worker under its
 * own unique name, so repeated taps do not pile up work. The id fields, customerName and
 * analyticsString come from BaseNotificationService.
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
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.text.TextDetailActivity

class OpenConversationService(appContext: Context, workerParameters: WorkerParameters
        ) : BaseNotificationService(appContext, workerParameters){

    override fun errorTitle() = context.getString(R.string.error_loading_appointment)

    override fun errorMessage() = context.getString(R.string.unable_to_load_conversation)

    override fun validateIntentData(): Boolean {
        // The tag is assigned whether or not the check passes; any id of zero or below fails it.
        analyticsString = "DeepLink_ReceivedSmsFromCustomer"
        return dealerId > 0L && customerId > 0L && leadId > 0L
    }

    override fun loadViewBackStack(taskStackBuilder: TaskStackBuilder){
        // The conversation is added last, so it is shown first; Back unwinds to the customer's
        // tabs and then to the customers menu.
        taskStackBuilder.apply{
            addNextIntent(NavigationActivity.newIntent(context, NavigationActivity.Companion.MenuOptions.CUSTOMERS))
            addNextIntent(CustomerDetailsTabActivity.newIntent(context, customerId, customerName))
            addNextIntent(TextDetailActivity.newIntent(context, customerName, customerId, leadId, null))
        }
    }

    companion object {

        fun startIntent(intent: Intent){
            val data = OneTimeWorkRequestBuilder<OpenConversationService>()
                .setInputData(BaseNotificationService.createData(intent)).build()
            // KEEP ignores the request while one with the same name is still pending
            WorkManager.getInstance(VinConnect.getInstance()).enqueueUniqueWork("1003", ExistingWorkPolicy.KEEP, data)
        }

    }
}
