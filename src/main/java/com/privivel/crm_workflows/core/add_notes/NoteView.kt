/*
 * Renders a note as a scrollable white card with an optional large title above body text; the
 * preview shows the untitled case.
 */
package com.privivel.crm_workflows.core.add_notes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.privivel.design_system.color.ColorsPalette

@Composable
fun NoteView(
    title: String? = null,
    text: String
) {
    // Remembered across recompositions so the note keeps its scroll offset when redrawn; it drives
    // the outer column's verticalScroll.
    val state = rememberScrollState()
    // Padding comes before background, so the 10dp margin stays outside the white area.
    Column(
        modifier = Modifier.padding(10.dp).background(color = ColorsPalette.white).fillMaxSize().verticalScroll(state),
    ) {
        Card(
            modifier = Modifier.padding(20.dp).weight(1f).fillMaxSize(),
            colors = CardColors(
                containerColor = ColorsPalette.white400,
                contentColor = ColorsPalette.black,
                disabledContainerColor = ColorsPalette.black,
                disabledContentColor = ColorsPalette.white,
            ),
        ) {
            Column(
                modifier = Modifier.padding(start = 5.dp, end = 5.dp)
            ) {
                // The title is drawn only when non-null; an empty string still produces an empty
                // Text.
                title?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.displayMedium
                    )
                }
                // The 18dp gap is added whether or not a title exists, so an untitled note's body
                // starts 18dp below the card's top.
                Spacer(modifier = Modifier.height(18.dp))
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}

@Preview
@Composable
fun NoteViewPreview() {
    // Passing no title shows the body-only layout, including that leading gap.
    NoteView(text = "The thing about all of these things that take up a lot of our time and efforts.")
}
