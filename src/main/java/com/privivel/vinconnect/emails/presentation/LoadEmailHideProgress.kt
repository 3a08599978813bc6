/*
 * Runnable that hides the EmailComposeFragment progress bar by setting it GONE.
 */
package com.privivel.vinconnect.emails.presentation

import android.view.View.GONE

internal class LoadEmailHideProgress(private val fragment: EmailComposeFragment) : Runnable {
    override fun run() {
        fragment.binding.progressBar.visibility = GONE
    }
}
