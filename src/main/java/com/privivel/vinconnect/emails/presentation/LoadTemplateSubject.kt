/*
 * Runnable that queues the refresh and loads the subject from the fragment's template, which must
 * be non-null.
 */
package com.privivel.vinconnect.emails.presentation

internal class LoadTemplateSubject(private val fragment: EmailComposeFragment) : Runnable {
    override fun run() {
        fragment.apply {
            binding.swiperefresh.post(refresh)
            loadTemplateSubject(template!!)
        }
    }
}
