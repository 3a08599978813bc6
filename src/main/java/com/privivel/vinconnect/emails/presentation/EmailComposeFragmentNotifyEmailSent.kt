package com.privivel.vinconnect.emails.presentation

/**
 * Notify the activity an email was sent
 *
 */
fun EmailComposeFragment.notifyEmailSent() {
    // Both non-null assertions throw if callbacks or emailRecord is null at the time this is
    // called.
    callbacks!!.onEmailSent(emailRecord!!)
}
