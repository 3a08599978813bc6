/*
 * Shows an error dialog as its own activity: newIntent stores the title and message as extras,
 * onCreate reads them and shows an ErrorDialogFragment, and the onDismiss callback finishes the
 * activity.
 */
package com.privivel.vinconnect.text

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class ErrorDialogActivity : AppCompatActivity(), DialogInterface.OnDismissListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras must be present, as newIntent always sets them; the !! throws if either is
        // missing.
        val title = intent.getStringExtra(KEY_TITLE)!!
        val message = intent.getStringExtra(KEY_MESSAGE)!!

        ErrorDialogFragment(title, message).show(supportFragmentManager, "Error_Dialog")
    }

    override fun onDismiss(dialog: DialogInterface) {
        finish()
    }

    companion object {
        private const val KEY_MESSAGE = "key:message"
        private const val KEY_TITLE = "key:title"

        fun newIntent(context: Context, title: String, message: String) = Intent(context, ErrorDialogActivity::class.java).apply {
            putExtra(KEY_MESSAGE, message)
            putExtra(KEY_TITLE, title)
        }
    }
}
