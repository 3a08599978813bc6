package com.privivel.vinconnect.emails.presentation

import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitStatus

/**
 * Call methods to update the WebView for the new result for replaced token values
 *
 */
fun EmailComposeFragment.replaceTokenValuesSuccess(result: RetrofitStatus<DataResult<String>>) {
    // Posting the refresh runnable puts the indicator update on the view's message queue instead
    // of running it inline.
    binding.swiperefresh.post(refresh)
    // A null response or item becomes the text "null" through toString(), and that text is what
    // reaches the WebView.
    setWebViewForTokenReplacement(result.response?.item.toString())
}
