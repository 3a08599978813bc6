/*
 * Draws a full-width, 30dp-high section bar filled with a background color, which defaults to the
 * palette's blue700. The title is upper-cased in white, vertically centered and inset 8dp from the
 * start edge. A preview places one header in a Column.
 */
package com.privivel.design_system.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.privivel.design_system.color.ColorsPalette
import java.util.Locale

@Composable
fun StandardSectionHeaderView(title: String, backgroundColor: Color = ColorsPalette.blue700) {
        // Padding comes after background in the chain, so the color fills the whole bar and only
        // the text is inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .background(backgroundColor)
                .padding(start = 8.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Locale.ROOT keeps the casing independent of the device locale. For example,
            // "Information" always becomes "INFORMATION", even under a Turkish locale, where
            // default casing would turn the i into a dotted capital.
            Text(
                text = title.uppercase(Locale.ROOT),
                color = ColorsPalette.white
            )
        }

}

@Preview
@Composable
fun StandardHeaderViewPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the title is given, so this shows the default blue700 background.
        StandardSectionHeaderView(title = "Information")
    }
}
