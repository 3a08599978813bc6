package com.privivel.vinconnect.text

import android.view.View
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitStatus

/**
 * Show the template
 * @param result - retrofit status that contains the result of the service call
 */
internal suspend fun TextDetailFragment.fetchTemplateSuccess(result : RetrofitStatus<DataResult<String>>) {
    binding.progressBar.visibility = View.GONE
    // Both the response and its item are asserted non-null, so a success without a body throws
    // here.
    var matches = result.response!!.item!!

    if (matches.startsWith("<div")) {
        // A template wrapped as "<div class=x>Hi</div>" becomes "Hi"; only the opening tag up to
        // its first '>' and one trailing "</div>" are removed.
        matches = matches.substring(matches.indexOf('>')+1)
        matches = matches.removeSuffix("</div>")
    }

    binding.messageInput.setText(matches)
    // The view model gets the same text the input shows, so both agree before the send button
    // state is recomputed.
    viewModel.usersMessage = matches
    updateSendButton()
}
