/*
 * An activity that opens the notes editor with text from the launching intent and returns the
 * edited text as its result. newInstance builds the intent with the same KEY_NOTES extra that
 * onCreate reads and that the result carries.
 */
package com.privivel.crm_workflows.core.add_notes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.privivel.design_system.theme.VinConnectTheme

/**
 * Hosts AddNotesScreen: edits the notes passed in and returns them as RESULT_OK with the text under
 * KEY_NOTES; back returns RESULT_CANCELED.
 */
class AddNotesActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra starts the editor empty instead of passing null.
        val notes = intent.getStringExtra(KEY_NOTES) ?: ""
        setContent {
            VinConnectTheme {
                // setResult runs before finish so the edited text is part of the result the caller
                // receives.
                AddNotesScreen(
                    notes = notes,
                    onBack = { finish() },
                    onFinish = { newNotes ->
                        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_NOTES, newNotes))
                        finish()
                    }
                )
            }
        }
    }

    companion object {
        /**
         * The launch extra and the result extra share this key.
         */
        const val KEY_NOTES = "key:notes"

        fun newInstance(context: Context, notes: String): Intent =
            Intent(context, AddNotesActivity::class.java).putExtra(KEY_NOTES, notes)
    }
}
