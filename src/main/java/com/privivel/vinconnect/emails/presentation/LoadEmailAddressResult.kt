/*
 * Runnable that applies a customer lookup result to EmailComposeFragment. It always queues the
 * fragment's refresh on the swipe-refresh view first. On success it stores the customer record and
 * fills in an empty recipient. On failure it records the error code and reports the error.
 */
package com.privivel.vinconnect.emails.presentation

import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.showNetworkError

import org.greenrobot.eventbus.EventBus

internal class LoadEmailAddressResult(
    private val fragment: EmailComposeFragment,
    private val result: RetrofitStatus<CustomerRecord>
) :
    Runnable {
    override fun run() {
        fragment.apply {
            binding.swiperefresh.post(refresh)
            if (result.isSuccess) {
                customerRecord = result.response
                // Only an unset recipient is filled, so an address already in the email is kept;
                // emailRecord must be non-null here or the !! throws.
                if (emailRecord!!.to == null) {
                    emailRecord!!.to = StringUtils.first(
                        result.response!!.email, result.response!!.altEmail
                    )
                    binding.toDetail.setText(emailRecord?.to)
                }
            } else {
                customerErrorCode = result.errorCode
                // An exception is posted on EventBus as a connectivity event; any other failure
                // goes to showNetworkError with its message, code and request URL.
                if (result.exception != null) {
                    EventBus.getDefault().post(NetworkConnectivityEvent(result.exception!!))
                } else {
                    requireContext().showNetworkError(
                        getScreenName(),
                        result.errorMessage,
                        result.errorCode,
                        requestUrl = result.requestUrl
                    )
                }
            }
        }
    }
}
