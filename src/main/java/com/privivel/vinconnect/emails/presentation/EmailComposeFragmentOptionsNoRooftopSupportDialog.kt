/*
 * Shows an alert with the no_ff_rooftop_key_support string as its message, an error title and a
 * single OK button.
 */
package com.privivel.vinconnect.emails.presentation

import android.app.AlertDialog
import android.content.DialogInterface
import com.privivel.vinconnect.R

internal class EmailComposeFragmentOptionsNoRooftopSupportDialog(
    private val fragment: EmailComposeFragment
) {
    suspend fun invoke() {
        val builder = AlertDialog.Builder(fragment.context)
        // Tapping OK cancels the dialog. No cancel listener is set here, so the dialog simply
        // closes.
        builder.setMessage(fragment.resources.getString(R.string.no_ff_rooftop_key_support))
            .setTitle(fragment.resources.getString(R.string.error))
            .setPositiveButton(
                fragment.resources.getString(android.R.string.ok),
                DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })

        // create() builds the dialog from the builder's settings, and show() must follow for it to
        // appear.
        val alert = builder.create()

        alert.show()
    }

}
