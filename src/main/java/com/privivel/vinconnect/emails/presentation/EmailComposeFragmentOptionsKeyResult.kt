/*
 * Handles a failed rooftop-key request by hiding the progress bar and then reporting the failure.
 * Only the result's error fields are read here, never its payload.
 */
package com.privivel.vinconnect.emails.presentation

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.customers.model.PellaVanKey
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.showNetworkError
import android.view.View
import org.greenrobot.eventbus.EventBus

internal class EmailComposeFragmentOptionsKeyResult(
    private val fragment: EmailComposeFragment,
    private val result: RetrofitStatus<OrchestrationResponse<PellaVanKey>>
) {
    suspend fun invoke() {
        fragment.binding.progressBar.visibility = View.GONE
        // A caught exception becomes a NetworkConnectivityEvent on the default EventBus. Otherwise
        // the error message, code and request URL are shown along with the fragment's screen name.
        if (result.exception != null) {
            EventBus.getDefault().post(
                NetworkConnectivityEvent(
                    result.exception
                )
            )
        } else {
            fragment.requireContext().showNetworkError(
                fragment.getScreenName(),
                result.errorMessage,
                result.errorCode,
                requestUrl = result.requestUrl
            )
        }
    }
}
