/*
 * Handles a failed template-subject request. The refresh runnable is posted to the swipe-refresh
 * view, and the failure is then reported in one of two ways.
 */
package com.privivel.vinconnect.emails.presentation

import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.showNetworkError
import org.greenrobot.eventbus.EventBus

internal class EmailComposeFragmentLoadTemplateSubjectError(
    private val fragment: EmailComposeFragment,
    private val result: RetrofitStatus<DataResult<String>>
) {
    suspend fun invoke() {
        fragment.binding.swiperefresh.post(fragment.refresh)
        // When an exception was caught, a NetworkConnectivityEvent carrying it is posted to the
        // default EventBus. With no exception, showNetworkError gets the error message, code and
        // request URL instead.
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
