/*
 * Runnable that puts the email's subject into the subject field, then sets up the web view.
 */
package com.privivel.vinconnect.emails.presentation

internal class LoadEmailSetSubject(private val fragment: EmailComposeFragment) : Runnable {
    override fun run() {
        with(fragment) {
            binding.subjectDetail.setText(emailRecord?.subject)
            setupWebView()
        }
    }
}
