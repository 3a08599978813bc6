/*
 * Runs as a WorkManager worker for a new-lead notification: it requires the dealer, customer and
 * lead ids to be positive, then stacks the customers menu, the customer's tabs and the lead
 * details. startIntent converts the broadcast intent into input data and enqueues the worker under
 * its own unique name. The id fields and analyticsString come from BaseNotificationService.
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
import com.privivel.vinconnect.leads.leaddetail.LeadDetailsActivity

class OpenLeadDetailsService(appContext: Context, workerParameters: WorkerParameters
        ) : BaseNotificationService(appContext, workerParameters){

    override fun errorTitle() = context.getString(R.string.error_loading_lead)

    override fun errorMessage() = context.getString(R.string.unable_to_load_lead)

    override fun validateIntentData(): Boolean{
        // The tag is set even when validation fails; for example, a lead id of 0 rejects the
        // intent.
        analyticsString = "DeepLink_NewLeadReceived"
        return dealerId > 0L && customerId > 0L && leadId > 0L
    }

    override fun loadViewBackStack(taskStackBuilder: TaskStackBuilder){
        // The customer's tabs are opened without a name (null), and the lead details are added
        // last, so they are the screen shown on top.
        taskStackBuilder.apply {
            addNextIntent(NavigationActivity.newIntent(context, NavigationActivity.Companion.MenuOptions.CUSTOMERS))
            addNextIntent(CustomerDetailsTabActivity.newIntent(context, customerId, null))
            addNextIntent(LeadDetailsActivity.newIntent(context, customerId, leadId))
        }
    }

    companion object{

        fun startIntent(intent: Intent){
            val data = OneTimeWorkRequestBuilder<OpenLeadDetailsService>()
                .setInputData(BaseNotificationService.createData(intent)).build()
            // KEEP ignores the request while one with the same name is still pending
            WorkManager.getInstance(VinConnect.getInstance()).enqueueUniqueWork("1006", ExistingWorkPolicy.KEEP, data)
        }
    }
}
