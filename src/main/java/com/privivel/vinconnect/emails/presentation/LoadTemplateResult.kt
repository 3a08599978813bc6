/*
 * Runnable that queues the fragment's refresh and then reports the template result's error. An
 * exception goes to EventBus as a connectivity event, and anything else goes to showNetworkError
 * with the request URL.
 */
package com.privivel.vinconnect.emails.presentation

import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.templates.models.TemplateContent
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.showNetworkError

import org.greenrobot.eventbus.EventBus

internal class LoadTemplateResult(
    private val fragment: EmailComposeFragment,
    private val result: RetrofitStatus<DataResult<TemplateContent>>
) : Runnable {
    override fun run() {
        // The refresh is posted to the swipe-refresh view's queue, so it runs later rather than
        // inline.
        fragment.binding.swiperefresh.post(fragment.refresh)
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
    }
}
