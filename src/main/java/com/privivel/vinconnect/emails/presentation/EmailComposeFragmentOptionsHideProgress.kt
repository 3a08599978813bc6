/*
 * Hides the compose screen's progress bar. View.GONE also frees the space it took in the layout.
 */
package com.privivel.vinconnect.emails.presentation

import android.view.View

internal class EmailComposeFragmentOptionsHideProgress(
    private val fragment: EmailComposeFragment
) {
    suspend fun invoke() {
        fragment.binding.progressBar.visibility = View.GONE
    }
}
