/*
 * Builds the broadcast intent behind a new-lead notification and, when it arrives, passes the
 * whole intent on to OpenLeadDetailsService, which queues the work.
 */
package com.privivel.vinconnect.core.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class OpenLeadDetailsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?){
        if(context != null && intent != null){
            OpenLeadDetailsService.startIntent(intent)
        }
    }

    companion object{
        private const val ACTION = "action:open_lead_details"

        /**
         * leadId defaults to null, but the worker rejects the intent unless the lead id is above
         * zero.
         */
        fun newIntent(context: Context, dealerId: Long?, customerId: Long?, leadId: Long? = null) =
            Intent(context, OpenLeadDetailsReceiver::class.java).apply {
                action = ACTION
                putExtra("key:dealer_id", dealerId)
                putExtra("key:customer_id", customerId)
                putExtra("key:lead_id", leadId)
            }
    }
}
