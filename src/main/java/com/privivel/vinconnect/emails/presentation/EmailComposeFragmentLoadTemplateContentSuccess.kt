/*
 * Applies a loaded template body: after queuing the refresh runnable, it stores the response item
 * as the body and redraws the template view.
 */
package com.privivel.vinconnect.emails.presentation

import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitStatus

internal class EmailComposeFragmentLoadTemplateContentSuccess (
    private val fragment: EmailComposeFragment,
    private val result: RetrofitStatus<DataResult<String>>
)
{
    suspend fun invoke()
    {
        fragment.binding.swiperefresh.post(fragment.refresh)
        // Throws if template is null. A missing response or item leaves the body null.
        fragment.template!!.body = result.response?.item
        fragment.setTemplateView(fragment.template)
    }
}
