/*
 * Builds the broadcast intent that opens a customer's details from a notification and, when it
 * arrives, forwards the whole intent to OpenCustomerDetailsService, which enqueues the work.
 */
package com.privivel.vinconnect.core.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class OpenCustomerDetailsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if(context != null && intent != null){
            OpenCustomerDetailsService.startIntent(intent)
        }
    }

    companion object{
        private const val ACTION = "action:open_customer_details"

        /**
         * Unlike the other receivers here, this one carries an analytics string as an extra,
         * because the matching service does not assign its own tag.
         */
        fun newIntent(context: Context, dealerId: Long?, customerId: Long?,
                      customerName: String? = null, analyticsString: String? = null) =
            Intent(context, OpenCustomerDetailsReceiver::class.java).apply {
                action = ACTION
                putExtra("key:dealer_id", dealerId)
                putExtra("key:customer_id", customerId)
                putExtra("key:customer_name", customerName)
                putExtra("key:analytics_string", analyticsString)
            }
    }

}
