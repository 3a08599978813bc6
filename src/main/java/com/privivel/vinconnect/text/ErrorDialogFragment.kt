/*
 * Dialog fragment that shows an alert with a title, a message and an OK button, keeping the texts
 * in its arguments.
 */
package com.privivel.vinconnect.text

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Error alert shown by ErrorDialogActivity; its dismissal is passed on to the host activity when
 * the host listens for it.
 */
class ErrorDialogFragment() : DialogFragment() {

    /**
     * Keeps title and message in the arguments rather than in fields, so the no-argument
     * constructor the system uses on recreation gets them back.
     */
    constructor(title: String, message: String) : this() {
        arguments = bundleOf(KEY_TITLE to title, KEY_MESSAGE to message)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString(KEY_TITLE))
            .setMessage(arguments?.getString(KEY_MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        // Forwards the dismissal only when the host activity implements OnDismissListener;
        // otherwise nothing else is told.
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    companion object {
        private const val KEY_TITLE = "key:title"
        private const val KEY_MESSAGE = "key:message"
    }
}
