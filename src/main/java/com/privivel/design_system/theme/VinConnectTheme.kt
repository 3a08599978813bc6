/*
 * Wraps composable content in MaterialTheme using a light color scheme built from ColorsPalette
 * and the design system's Shapes. Descendants read these colors and shapes through MaterialTheme.
 */
package com.privivel.design_system.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.shapes.Shapes

@Composable
fun VinConnectTheme(content: @Composable () -> Unit) {
    // No typography is passed, so MaterialTheme's default typography applies. Color roles not set
    // here, such as tertiary, keep lightColorScheme's defaults.
    MaterialTheme(
        colorScheme =
            lightColorScheme(
                primary = ColorsPalette.darkBlue,
                onPrimary = ColorsPalette.white,
                secondary = ColorsPalette.blue,
                onSecondary = ColorsPalette.white,
                background = ColorsPalette.gray200,
                onBackground = ColorsPalette.gray700,
                surface = ColorsPalette.white,
                onSurface = ColorsPalette.black,
                surfaceVariant = ColorsPalette.white,
                onSurfaceVariant = ColorsPalette.black,
                error = ColorsPalette.red,
                onError = ColorsPalette.white,
            ),
        shapes = Shapes,
        content = content,
    )
}
