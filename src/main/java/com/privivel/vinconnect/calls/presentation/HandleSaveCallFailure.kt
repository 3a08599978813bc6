/*
 * Records the error code, then either posts a connectivity event or shows a network error, unless
 * the activity is invalid.
 */
package com.privivel.vinconnect.calls.presentation

import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.showNetworkError
import org.greenrobot.eventbus.EventBus

/**
 * Handles an error while saving the call
 */
internal suspend fun CallDetailsFragment.handleSaveCallFailure(
    result: RetrofitStatus<OrchestrationResponse<GeneralResponse>>
) {
    // Runs first so the menu updates even when the activity check below returns early.
    reloadOptionsMenu()

    messageErrorCode = result.errorCode

    if (!isActivityValid()) {
        return
    }

    // An exception is posted as an event instead of shown as a message here.
    if (result.exception != null) {
        EventBus.getDefault().post(NetworkConnectivityEvent(result.exception!!))
    } else {
        requireContext().showNetworkError(
            getScreenName(),
            result.errorMessage,
            result.errorCode,
            requestUrl = result.requestUrl,
        )
        reloadOptionsMenu()
    }
}
