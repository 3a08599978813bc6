/*
 * A Compose screen for editing a free-text note of at most NOTES_LIMIT characters. AddNoteView
 * owns the text-field state, hands it to AddNoteContentView for display and editing, routes the
 * system back gesture to onBackPressed, and sends each new field value to the view model's
 * saveNotes. AddNoteContentView accepts only edits that fit the limit and shows a running
 * character count under the field. The preview renders the content view alone, inside the app
 * theme, with an empty field.
 */
package com.privivel.vinconnect.vinbox.requestAccess.notes.presentation.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.theme.VinConnectTheme
import com.privivel.vinconnect.vinbox.requestAccess.notes.presentation.AddNoteRequestAccessViewModel

const val NOTES_LIMIT = 250

@Composable
fun AddNoteView(
        notes: String,
        viewModel: AddNoteRequestAccessViewModel,
        onBackPressed: () -> Unit
) {
    // remember has no key, so notes seeds the field only on first composition; later changes to
    // the notes argument do not reset what the user typed.
    val notesContent = remember {
        mutableStateOf(
                TextFieldValue(
                        text = notes,
                ),
        )
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val noteFocus = remember { FocusRequester() }
    AddNoteContentView(
            notesContent,
            keyboardController,
            noteFocus
    )
    BackHandler(onBack = onBackPressed)
    // The effect restarts whenever the TextFieldValue changes, and that value's equality also
    // covers selection and composition, so moving the cursor can call saveNotes again with
    // unchanged text.
    LaunchedEffect(notesContent.value) {
        viewModel.saveNotes(notesContent.value.text)
    }
}

@Composable
private fun AddNoteContentView(
        notesContent: MutableState<TextFieldValue>,
        keyboardController: SoftwareKeyboardController?,
        noteFocus: FocusRequester,
) {
    // The counter starts at the initial text length and changes only when an edit is accepted.
    val notesLength = remember { mutableStateOf(notesContent.value.text.length) }
    Column(Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // This weight and the Spacer's equal weight split the Column's leftover height, so the
        // field fills half of what remains after the counter.
        TextField(
                value = notesContent.value,
                onValueChange = {
                    if (it.text.length <= NOTES_LIMIT) {
                        // Text and counter are set together so they stay in step. With 250
                        // characters present, a paste that would make 251 is dropped, leaving both
                        // at 250.
                        notesContent.value = it
                        notesLength.value = it.text.length
                    }
                },
                modifier = Modifier
                    .border(1.dp, ColorsPalette.titanium_500, RoundedCornerShape(4.dp))
                    .fillMaxWidth()
                    .weight(.5f)
                    .focusRequester(noteFocus)
                ,
                label = { Text(text = "Notes") },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Default),
                keyboardActions = KeyboardActions(
                        onDone = { keyboardController?.show() },
                ),
                colors = TextFieldDefaults.colors(
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                )
        )
        // Renders as, for example, "12/250", right-aligned below the field.
        Text(
                text = "${notesLength.value}/${NOTES_LIMIT}",
                modifier = Modifier.fillMaxWidth(),
                color = ColorsPalette.gray600,
                fontSize = 11.sp,
                textAlign = TextAlign.End,
        )
        Spacer(Modifier.weight(.5f))
    }

}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun AddNotePreview() {
    // Local state with no view model, so edits in the preview are never saved.
    val notesContent = remember { mutableStateOf(TextFieldValue()) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val noteFocus = remember { FocusRequester() }
    VinConnectTheme {
        AddNoteContentView(
                notesContent,
                keyboardController,
                noteFocus
        )
    }
}
