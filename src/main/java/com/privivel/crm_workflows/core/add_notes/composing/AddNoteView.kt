/*
 * A padded full-size text field whose text and selection live in state the caller owns.
 */
package com.privivel.crm_workflows.core.add_notes.composing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/**
 * Editable note text; each edit is stored in noteValue and then passed to onValueChange.
 */
@Composable
fun AddNoteView(
    noteValue: MutableState<TextFieldValue>,
    onValueChange: (TextFieldValue) -> Unit
) {
    // The state is written before the callback so the field shows each keystroke even if
    // onValueChange does nothing with it.
    TextField(
        value = noteValue.value,
        onValueChange = { newValue ->
            noteValue.value = newValue
            onValueChange(newValue)
        },
        modifier = Modifier.padding(10.dp).fillMaxSize()
    )
}
