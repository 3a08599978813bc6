/*
 * Builds the broadcast intent behind a call-details notification and, when it arrives, hands the
 * whole intent to OpenCallDetailsService so the work runs in WorkManager rather than in the
 * receiver.
 */
package com.privivel.vinconnect.core.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class OpenCallDetailsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?){
        if(context != null && intent != null){
            OpenCallDetailsService.startIntent(intent)
        }
    }

    companion object{
        private const val ACTION = "action:open_call_details"

        /**
         * The worker accepts the intent only when all four ids are above zero, so messageId and
         * leadId must be supplied despite their null defaults.
         */
        fun newIntent(context: Context, dealerId: Long?, customerId: Long?, messageId: Long? = null, leadId: Long? = null) =
            Intent(context, OpenCallDetailsReceiver::class.java).apply {
                action = ACTION
                putExtra("key:dealer_id", dealerId)
                putExtra("key:message_id", messageId)
                putExtra("key:customer_id", customerId)
                putExtra("key:lead_id", leadId)
            }
    }
}
