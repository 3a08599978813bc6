/*
 * Runs as a WorkManager worker that opens a customer's details from a notification. Only the
 * dealer and customer ids are checked, and the back stack is the customers menu with the
 * customer's tabs on top. startIntent converts the intent into input data and enqueues the worker
 * under its own unique name. The id fields and customerName come from BaseNotificationService.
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

class OpenCustomerDetailsService(appContext: Context, workerParameters: WorkerParameters
) : BaseNotificationService(appContext, workerParameters){

    override fun errorTitle() = context.getString(R.string.error_loading_customer)

    override fun errorMessage() = context.getString(R.string.unable_to_load_customer)

    /**
     * No analytics tag is set here, and the lead and message ids are not required; both ids must
     * be above zero.
     */
    override fun validateIntentData(): Boolean {
        return dealerId > 0L && customerId > 0L
    }

    override fun loadViewBackStack(taskStackBuilder: TaskStackBuilder) {
        // Two levels only: Back from the customer's tabs lands on the customers menu.
        taskStackBuilder.apply {
            addNextIntent(NavigationActivity.newIntent(context, NavigationActivity.Companion.MenuOptions.CUSTOMERS))
            addNextIntent(CustomerDetailsTabActivity.newIntent(context, customerId, customerName))
        }
    }

    companion object{

        fun startIntent(intent: Intent){
            val data = OneTimeWorkRequestBuilder<OpenCustomerDetailsService>()
                .setInputData(BaseNotificationService.createData(intent)).build()
            // KEEP ignores the request while one with the same name is still pending
            WorkManager.getInstance(VinConnect.getInstance()).enqueueUniqueWork("1005", ExistingWorkPolicy.KEEP, data)
        }
    }
}
