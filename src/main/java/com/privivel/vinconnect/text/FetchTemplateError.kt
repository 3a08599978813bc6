package com.privivel.vinconnect.text

import android.view.View
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.showNetworkError

/**
 * Show the error dialog for the template
 * @param result - retrofit status that contains the result of the service call
 */
internal suspend fun TextDetailFragment.fetchTemplateError(result : RetrofitStatus<DataResult<String>>) {
    // The spinner is hidden before the validity check, so it stops even when no dialog can be
    // shown.
    binding.progressBar.visibility = View.GONE
    // The dialog needs a live context; requireContext() throws when the fragment is detached.
    if (isActivityValid()) {
        requireContext().showNetworkError(
            getScreenName(),
            result.errorMessage,
            result.errorCode,
            requestUrl = result.requestUrl
        )
    }
}
