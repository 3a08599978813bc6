/*
 * Handles a failed token replacement: it posts the refresh runnable, then shows a network error
 * alert built from the result's message, code and request URL.
 */
package com.privivel.vinconnect.emails.presentation

import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.showNetworkError

/**
 * Show error alert
 *
 */
fun EmailComposeFragment.replaceTokenValuesError(result: RetrofitStatus<DataResult<String>>) {
    binding.swiperefresh.post(refresh)
    requireContext().showNetworkError(
        getScreenName(),
        result.errorMessage,
        result.errorCode,
        requestUrl = result.requestUrl
    )
}
