/*
 * Builds the broadcast intent behind a received-SMS notification and, when it arrives, passes the
 * whole intent on to OpenConversationService, which queues the actual work.
 */
package com.privivel.vinconnect.core.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class OpenConversationReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if(context != null && intent != null){
            OpenConversationService.startIntent(intent)
        }
    }

    companion object{
        private const val ACTION = "action:open_conversation"

        /**
         * Only the dealer, customer and lead ids are validated downstream; customerName is not
         * checked and may stay null.
         */
        fun newIntent(context: Context, dealerId: Long?, customerId: Long?, leadId: Long?, customerName: String? = null) =
            Intent(context, OpenConversationReceiver::class.java).apply {
                action = ACTION
                putExtra("key:dealer_id", dealerId)
                putExtra("key:customer_id", customerId)
                putExtra("key:lead_id", leadId)
                putExtra("key:customer_name", customerName)
            }
    }
}
