package com.privivel.vinconnect.core.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * A Broadcast Receiver to receive the notification Intent from a notification click and start the
 * worker to build the AppointmentDetailsActivity back stack with the right
 * dealer, related customer, and associated lead
 */
class OpenAppointmentDetailsReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent is ignored, so nothing is scheduled.
        if(context!=null && intent!=null) OpenAppointmentDetailsService.startIntent(intent)
    }

    companion object {
        //region Member Variables
        /**
         * Intent Action string to point to our broadcast receiver
         */
        private const val ACTION = "action:open_appointment_details"
        //endregion

        //region
        /**
         * Static method to formulate an intent with the correct data objects to launch our
         * worker service
         */
        fun newIntent(context: Context, dealerId: Long?, customerId: Long?, appointmentId: Long? = null, leadId: Long? = null) =
            Intent(context, OpenAppointmentDetailsReceiver::class.java).apply {
                // The action string keeps these intents distinct from other receivers' intents
                // when built into PendingIntents.
                action = ACTION
                // The IDs are nullable Long, so they are stored as boxed extras; a null ID leaves
                // getLongExtra returning -1 later, which fails validation.
                putExtra(BaseNotificationService.KEY_DEALER_ID, dealerId)
                putExtra(BaseNotificationService.KEY_APPOINTMENT_ID, appointmentId)
                putExtra(BaseNotificationService.KEY_CUSTOMER_ID, customerId)
                putExtra(BaseNotificationService.KEY_LEAD_ID, leadId)
            }
        //endregion
    }
}
