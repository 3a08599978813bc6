package com.privivel.vinconnect.text

import android.view.View
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.templates.models.TemplateContent
import com.privivel.vinconnect.util.showNetworkError

/**
 * Show an error message when we can't fetch the template content
 * @param contentResult - retrofit status that contains the result of the service call
 */
internal suspend fun TextDetailFragment.fetchTemplateContentError(contentResult : RetrofitStatus<DataResult<TemplateContent>>) {
    binding.progressBar.visibility = View.GONE
    // Clearing the template loading flag here keeps the view model from staying in a loading state
    // after a failed fetch.
    viewModel.templateMessageLoading = false

    // With no valid activity the error is dropped silently, though the progress bar and loading
    // flag are already reset.
    if (isActivityValid()) {
        requireContext().showNetworkError(
            getScreenName(),
            contentResult.errorMessage,
            contentResult.errorCode,
            requestUrl = contentResult.requestUrl
        )
    }
}
