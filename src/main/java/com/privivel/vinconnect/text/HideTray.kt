package com.privivel.vinconnect.text

import android.view.View

/**
 * Hides the progress bar and the tray
 */
internal suspend fun TextDetailFragment.hideProgressAndTray() {
    // The progress bar is hidden before the tray so neither stays visible after this call.
    binding.progressBar.visibility = View.GONE
    hideTray()
}
