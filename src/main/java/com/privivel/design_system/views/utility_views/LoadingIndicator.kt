/*
 * Draws a circular spinner of fixed size in the palette's blue700, plus a preview composable for
 * the IDE.
 */
package com.privivel.design_system.views.utility_views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.privivel.design_system.color.ColorsPalette

@Composable
fun LoadingIndicator() {
    // Padding comes after size, so the 8 dp inset sits inside the 50 dp box and leaves a 34 dp
    // spinner.
    CircularProgressIndicator(
        modifier = Modifier
            .size(50.dp)
            .padding(8.dp),
        color = ColorsPalette.blue700,
        strokeWidth = 6.dp,
    )
}

@Preview(showBackground = true)
@Composable
fun LoadingIndicatorPreview() {
    LoadingIndicator()
}
