/*
 * Renders a deal-number text field with an error line beneath it, keeping both the text and its
 * validity in state owned by the caller. Each edit passes through one callback that first applies
 * a length limit and then a character check, and the error text follows the validity flag.
 */
package com.privivel.crm_workflows.showroom.views.composing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import com.privivel.crm_workflows.R
import com.privivel.design_system.isAlphaNumeric
import com.privivel.design_system.color.ColorsPalette

/**
 * Edits are kept only while shorter than this, so the field holds at most 16 characters.
 */
const val DealNumberCount = 17

@Composable
fun DealNumberRow(state: MutableState<String>, validatedState: MutableState<Boolean>) {
    // Remembered across recompositions but only written by the callback, never read elsewhere.
    val length = remember { mutableIntStateOf(0) }

    Column(horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.Top) {
            TextField(
                value = state.value,
                onValueChange = {
                    // track the length of the entered text
                    length.intValue = it.length

                    if (length.intValue < DealNumberCount) {
                        // A short enough edit clears any earlier error before the character check
                        // below can set it again.
                        validatedState.value = true
                        // A 17-character edit fails the check, so the field keeps its previous 16
                        // characters.
                        state.value = it
                    }
                    if (!it.isAlphaNumeric()) {
                        // This check runs even for rejected long edits, so the error can appear
                        // while the text stays unchanged.
                        validatedState.value = false
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Deal Number") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
            )
        }
        // Starts from whatever value the caller passed in.
        if (!validatedState.value) {
            Text(
                text = stringResource(id = R.string.crm_workflows_general_invalid_text),
                color = ColorsPalette.darkRed,
            )
        }
    }
}

@Composable
fun DealNumberRowPreview() {
    // Starts empty and valid, so no error text shows at first.
    val state = remember { mutableStateOf("") }
    val state2 = remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalAlignment = Alignment.Start
    ) {
        DealNumberRow(state, state2)
    }
}
