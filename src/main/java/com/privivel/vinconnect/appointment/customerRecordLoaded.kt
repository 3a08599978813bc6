/*
 * Routes a customer fetch result. A success with a body updates the customer from the server.
 * Otherwise, if the activity is valid, an exception is posted as a connectivity event, and any
 * other failure is shown as a network error.
 */
package com.privivel.vinconnect.appointment

import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.showNetworkError

import org.greenrobot.eventbus.EventBus

internal fun AppointmentDetailsFragment.customerRecordLoaded(result: RetrofitStatus<CustomerRecord>) {
    when {
        // A success with a null response falls through to the error branch below.
        result.isSuccess && result.response != null -> updateCustomerFromServer(result.response)
        // When the activity is not valid, the result is dropped without any report.
        isActivityValid() -> {
            if (result.exception != null) {
                EventBus.getDefault().post(NetworkConnectivityEvent(result.exception))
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
