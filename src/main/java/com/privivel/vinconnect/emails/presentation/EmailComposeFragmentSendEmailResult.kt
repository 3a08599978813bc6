package com.privivel.vinconnect.emails.presentation

import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.showNetworkError

import org.greenrobot.eventbus.EventBus

/**
 * Process result of sending an email
 *
 */
fun EmailComposeFragment.sendEmailResult(result: RetrofitStatus<OrchestrationResponse<GeneralResponse>>) {
    // If the result has an exception post a connectivity event. Otherwise show a network error alert.
    if (result.exception != null) {
        // An exception means the request failed before a response arrived, so subscribers handle
        // connectivity and no error alert is shown.
        EventBus.getDefault().post(NetworkConnectivityEvent((result.exception)!!))
    } else requireContext().showNetworkError(
        getScreenName(),
        result.errorMessage,
        result.errorCode,
        requestUrl = result.requestUrl
    )
    // Refresh the options menu
    requireActivity().invalidateOptionsMenu()
}
