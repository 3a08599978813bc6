/*
 * Applies a loaded template subject and then starts the body request, so the subject step comes
 * before the content request for the same template.
 */
package com.privivel.vinconnect.emails.presentation

import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitStatus

internal class EmailComposeFragmentLoadTemplateSubjectSuccess(
    private val fragment: EmailComposeFragment,
    private val result: RetrofitStatus<DataResult<String>>
) {
    suspend fun invoke() {
        fragment.binding.swiperefresh.post(fragment.refresh)
        // This line and the next both need template to be non-null. A null item clears the
        // subject.
        fragment.template!!.subject = result.response?.item
        fragment.loadTemplateContent(fragment.template!!)
    }
}
