package com.privivel.vinconnect.text

import android.view.View
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.customers.model.PellaVanKey
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.showNetworkError
import org.greenrobot.eventbus.EventBus

/**
 * Error handling for getting the flick fusion key
 * @param result - retrofit status that contains the result of the service call
 */
internal suspend fun TextDetailFragment.pellaVanKeyResult(result : RetrofitStatus<OrchestrationResponse<PellaVanKey>>) {
    binding.progressBar.visibility = View.GONE
    // A thrown exception is treated as a connectivity problem and posted on the EventBus instead
    // of shown here.
    if (result.exception != null) {
        EventBus.getDefault().post(NetworkConnectivityEvent(result.exception))
    }
    else if (isActivityValid()) {
        requireContext().showNetworkError(
            getScreenName(),
            result.errorMessage,
            result.errorCode,
            requestUrl = result.requestUrl
        )
    }
}
