/*
 * Shows a notes field under a title read from a string resource, with the field wrapped in a thin
 * gray border. NotesRow passes initialValue and action unchanged to StandardTappableTextField, so
 * the caller decides what a tap does. The preview places it on a white, full-width column with
 * sample text.
 */
package com.privivel.crm_workflows.showroom.views.composing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.privivel.crm_workflows.R
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.views.StandardTappableTextField

@Composable
fun NotesRow(
    initialValue: String,
    action: () -> Unit
) {
    Column {
        Text(
            text = stringResource(id = R.string.showroom_visit_notes_title),
            modifier = Modifier
                .padding(top = 10.dp),
        )
        // The outline is drawn by this wrapping Box, not by the field: 1 dp wide in
        // ColorsPalette.gray200.
        Box(modifier = Modifier
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    brush = SolidColor(ColorsPalette.gray200)
                )
            )
        ) {
            StandardTappableTextField(initialValue, action)
        }
    }
}

@PreviewLight
@Composable
fun NotesRowPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        // The empty action means a tap in the preview does nothing.
        NotesRow(
            initialValue = "Notes that reflect a done deal.",
            action = {
            }
        )
    }
}
