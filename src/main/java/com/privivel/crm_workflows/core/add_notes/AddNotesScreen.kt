/*
 * Shows a notes screen with a top bar and either an editable note field or a read-only view of the
 * given text. The edited text lives in a remembered TextFieldValue state that is handed to
 * AddNoteView. The check button reads that state and passes its text to onFinish. The back button
 * calls onBack without passing any text. When readOnly is true the check button is hidden and the
 * body shows the notes argument, so onFinish cannot be triggered from this screen.
 */
package com.privivel.crm_workflows.core.add_notes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.privivel.crm_workflows.core.add_notes.composing.AddNoteView
import com.privivel.design_system.color.ColorsPalette

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddNotesScreen(
    notes: String,
    readOnly: Boolean = false,
    onBack: () -> Unit,
    onFinish: (String) -> Unit
) {
    // Seeded once from notes; with no remember key, a later notes value does not replace text
    // already in the state.
    val noteState = remember {
        mutableStateOf(TextFieldValue(text = notes))
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Notes") },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            onBack()
                        },
                        content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") }
                    )
                },
                actions = {
                    if (!readOnly) {
                        IconButton(
                            onClick = {
                                onFinish(noteState.value.text)
                            },
                            content = { Icon(Icons.Filled.Check, "") }
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ColorsPalette.blue700,
                    titleContentColor = ColorsPalette.white,
                )
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier.padding(innerPadding)
            ) {
                if (!readOnly) {
                    // Receives the mutable state itself, so onFinish reads whatever noteState
                    // holds; this onValueChange adds no handling of its own.
                    AddNoteView(
                        noteValue = noteState,
                        onValueChange = {
                            // no-op
                        }
                    )
                } else {
                    // Shows the notes parameter directly, not noteState.
                    NoteView(text = notes)
                }
            }
        }
    )
}
