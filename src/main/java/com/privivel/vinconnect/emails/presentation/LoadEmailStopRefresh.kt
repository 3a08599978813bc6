/*
 * Runnable that ends a load on EmailComposeFragment by hiding the progress bar and stopping the
 * swipe-refresh spinner.
 */
package com.privivel.vinconnect.emails.presentation

import android.view.View.GONE

internal class LoadEmailStopRefresh(private val fragment: EmailComposeFragment) : Runnable {
    override fun run() {
        fragment.apply {
            binding.progressBar.visibility = GONE
            binding.swiperefresh.isRefreshing = false
        }
    }
}
