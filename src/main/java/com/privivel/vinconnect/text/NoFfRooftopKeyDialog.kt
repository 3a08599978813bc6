package com.privivel.vinconnect.text

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.privivel.vinconnect.R

/**
 * Tell the user that PellaVan is not supported without a rooftop key
 */
internal suspend fun TextDetailFragment.showNoFfRooftopKeyDialog(context: Context) {
    // The context is passed in rather than taken from requireContext(), so the caller chooses
    // which one hosts the dialog.
    AlertDialog.Builder(context)
            .setMessage(resources.getString(R.string.no_ff_rooftop_key_support))
            .setTitle(resources.getString(R.string.error))
            .setPositiveButton(resources.getString(android.R.string.ok)) { dialog, _ -> dialog.cancel() }
            .create()
            .show()
}
