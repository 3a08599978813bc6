/*
 * Builds the broadcast intent behind a lead email response notification and, when it arrives,
 * hands the whole intent to OpenLeadEmailResponseService.startIntent instead of doing any work in
 * the receiver.
 */
package com.privivel.vinconnect.core.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class OpenLeadEmailResponseReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if(context != null && intent != null){
            OpenLeadEmailResponseService.startIntent(intent)
        }
    }

    companion object{
        private const val ACTION = "action:open_lead_email_response"

        /**
         * The dealer and message ids are required parameters, while the lead and customer ids
         * default to null.
         */
        fun newIntent(context: Context, dealerId: Long?, messageId: Long?, leadId: Long? = null, customerId: Long? = null) =
            Intent(context, OpenLeadEmailResponseReceiver::class.java).apply {
                action = ACTION
                putExtra("key:dealer_id", dealerId)
                putExtra("key:message_id", messageId)
                putExtra("key:lead_id", leadId)
                putExtra("key:customer_id", customerId)
            }
    }
}
