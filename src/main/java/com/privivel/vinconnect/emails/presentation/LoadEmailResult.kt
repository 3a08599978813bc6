/*
 * Runnable that handles an email load result on EmailComposeFragment by reporting its error, then
 * setting up the web view and ending both progress indicators.
 */
package com.privivel.vinconnect.emails.presentation

import android.view.View.GONE
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.emails.models.EmailRecord
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.showNetworkError

import org.greenrobot.eventbus.EventBus

internal class LoadEmailResult(
    private val fragment: EmailComposeFragment,
    private val result: RetrofitStatus<OrchestrationResponse<EmailRecord>>
) : Runnable {
    override fun run() {
        // An exception is posted on EventBus as a connectivity event; otherwise the message, code
        // and request URL go to showNetworkError.
        if (result.exception != null) {
            EventBus.getDefault().post(NetworkConnectivityEvent(result.exception!!))
        } else {
            fragment.requireContext().showNetworkError(
                fragment.getScreenName(),
                result.errorMessage,
                result.errorCode,
                requestUrl = result.requestUrl
            )
        }
        // This runs after reporting in every case, so the web view is set up even when loading
        // failed.
        fragment.setupWebView()
        fragment.apply {
            binding.progressBar.visibility = GONE
            binding.swiperefresh.isRefreshing = false
        }
    }
}
