/*
 * Draws a placeholder for an empty list: a scrollable column that starts with a fixed-height blank
 * box and then centers a 200dp square holding a gray-tinted icon above a bold, centered title. The
 * blank box's height comes from the top-level EMPTY_FILLER_HEIGHT value, and the preview shows the
 * view with a warning drawable and sample text.
 */
package com.privivel.design_system.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivel.custom_views.R
import com.privivel.design_system.color.ColorsPalette

/**
 * Takes a ready-made Painter, so the caller decides how the icon is loaded; the title is shown
 * exactly as passed.
 */
@Composable
fun EmptyListView(iconResource: Painter, title: String) {
    // The vertical scroll keeps the icon and title reachable when the screen is shorter than the
    // 250dp filler plus the 200dp square.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Empty spacer pushing the content down
        Box (
            modifier = Modifier.height(EMPTY_FILLER_HEIGHT)) {

        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The fixed 200dp square bounds the icon and title, so a long title wraps inside it
            // instead of spanning the whole width.
            val boxSize = 200.dp

            Box(
                modifier = Modifier.size(boxSize),
                contentAlignment = Alignment.Center,
            ) {
                Column {
                    // The contentDescription is a fixed string, so screen readers announce the
                    // same label whatever icon is passed.
                    Icon(
                        painter = iconResource,
                        contentDescription = "Icon Resource",
                        modifier = Modifier
                            .fillMaxWidth()
                            .size(100.dp),
                        tint = ColorsPalette.gray300
                    )

                    Text(
                        text = title,
                        modifier = Modifier.fillMaxSize(),
                        textAlign = TextAlign.Center,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600
                    )
                }

            }
        }
    }
}

/**
 * Public and top-level, so it is one shared value for the filler height and can be read outside
 * this file.
 */
val EMPTY_FILLER_HEIGHT = 250.dp

/**
 * Preview only: it loads the warning drawable from the custom_views resources.
 */
@Preview
@Composable
fun EmptyListPreview() {
    EmptyListView(
        iconResource = painterResource(id = R.drawable.ic_warning),
        title = "This list is empty.",
    )
}
