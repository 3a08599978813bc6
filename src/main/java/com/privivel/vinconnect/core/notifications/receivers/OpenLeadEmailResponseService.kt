/*
 * Opens a lead's email response from a notification as WorkManager work. The companion's
 * startIntent turns the tapped intent into input data with createData and enqueues this worker
 * under a fixed unique name. The overrides fill in the hooks of BaseNotificationService: error
 * text, a check of the inherited dealerId, messageId and leadId, and the screens to stack. The
 * stack is built from the inherited ids and customer fields.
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
import com.privivel.vinconnect.emails.EmailDetailsActivity

class OpenLeadEmailResponseService(
    appContext: Context,
    workerParameters: WorkerParameters,
) : BaseNotificationService(appContext, workerParameters) {

    override fun errorTitle(): String =
        context.getString(R.string.error_loading_lead)

    override fun errorMessage(): String =
        context.getString(R.string.unable_to_load_lead_email_response)

    override fun validateIntentData(): Boolean {
        // This is set before the ids are checked, so it holds even when validation fails.
        analyticsString = "DeepLink_EmailResponseReceived"
        // All three ids must be strictly positive. For example, a messageId of 0 fails the whole
        // check, whatever the other two are.
        return dealerId > 0 && messageId > 0 && leadId > 0
    }

    /**
     * Screens are pushed bottom to top: dashboard, then the optional customer details, then email
     * details. Back from the email therefore leads to the customer, if present, and then to the
     * dashboard.
     */
    override fun loadViewBackStack(taskStackBuilder: TaskStackBuilder) {
        taskStackBuilder.addNextIntent(
            NavigationActivity.newIntent(
                context,
                NavigationActivity.Companion.MenuOptions.DASHBOARD
            )
        )
        // A customerId of -1 means there is no customer, so the customer screen is left out of the
        // stack.
        if (customerId != -1L) {
            taskStackBuilder.addNextIntent(
                CustomerDetailsTabActivity.newIntent(
                    context = context,
                    customerId = customerId,
                    customerName = customerName,
                )
            )
        }

        // taskId is always 0 and fromCustomer is always false here, even when the customer screen
        // sits below the email.
        taskStackBuilder.addNextIntent(
            EmailDetailsActivity.newIntent(
                context = context,
                messageId = messageId,
                leadId = leadId,
                taskId = 0,
                fromCustomer = false,
            )
        )
    }

    companion object {
        fun startIntent(intent: Intent) {
            val workRequest = OneTimeWorkRequestBuilder<OpenLeadEmailResponseService>()
                .setInputData(createData(intent))
                .build()

            // With a unique name and KEEP, a second request is dropped while work under the same
            // name is still pending or running.
            WorkManager.getInstance(VinConnect.getInstance())
                .enqueueUniqueWork(
                    "1007",
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
        }
    }
}
