/*
 * Worker that opens the appointment details screen from a notification tap, with the appointments
 * menu screen beneath it. startIntent copies the tap intent's extras into the work input and
 * enqueues the worker. The base worker then checks login and calls validateIntentData. If
 * validation fails it shows errorTitle and errorMessage; if it passes it calls loadViewBackStack
 * after any dealer switch.
 */
package com.privivel.vinconnect.core.notifications.receivers

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.NavigationActivity.Companion.MenuOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.appointment.AppointmentDetailsActivity

/**
 * Worker service to load the appointment details back stack from a notification
 */
class OpenAppointmentDetailsService(appContext: Context, workerParameters: WorkerParameters)
    : BaseNotificationService(appContext, workerParameters) {

    companion object {
        /**
         * Static method to start the worker and write the start intent to the request
         */
        fun startIntent(intent: Intent) {
            val worker = OneTimeWorkRequest.Builder(OpenAppointmentDetailsService::class.java)
                .setInputData(createData(intent))
                .build()
            // Unique work with KEEP means that while work under this name is still pending or
            // running, a further tap enqueues nothing.
            WorkManager.getInstance(VinConnect.getInstance()).enqueueUniqueWork("1008", ExistingWorkPolicy.KEEP, worker)
        }
    }

    //region Implemented BaseNotificationService Methods
    override fun loadViewBackStack(taskStackBuilder: TaskStackBuilder) {
        taskStackBuilder.addNextIntent(NavigationActivity.newIntent(context, MenuOptions.APPOINTMENTS))
        taskStackBuilder.addNextIntent(AppointmentDetailsActivity.newIntent(context, null, appointmentId, customerId, leadId))
    }

    override fun errorTitle(): String = context.getString(R.string.error_loading_appointment)

    override fun validateIntentData(): Boolean {
        // This overwrites any analytics string from the input data, and it is set during
        // validation so the success path logs it.
        analyticsString = "DeepLink_AppointmentReminder"
        // All four IDs must be positive, so a missing extra, read with the -1 default, fails the
        // check.
        return dealerId>0L && customerId>0L && leadId>0L && appointmentId>0L
    }

    override fun errorMessage(): String = context.getString(R.string.unable_to_load_appointment)
    //endregion
}
