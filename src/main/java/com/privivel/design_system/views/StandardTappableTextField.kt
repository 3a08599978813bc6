/*
 * Draws a read-only text block that acts as a tappable field: a tap anywhere on it, text or icon,
 * runs the caller's action, and there is no text input. The text sits in a fixed-height padded
 * white area, with a small rotated menu icon in a full-width row beneath it at the right edge. The
 * preview renders it with a sample string and an empty action.
 */
package com.privivel.design_system.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.privivel.design_system.color.ColorsPalette

@Composable
fun StandardTappableTextField(
    content: String,
    action: () -> Unit
) {
    // The background comes before clickable in the chain, so the tap ripple is drawn over the
    // white fill.
    Column(
        modifier = Modifier
            .background(ColorsPalette.white)
            .clickable { action() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier = Modifier.background(ColorsPalette.white),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The 98dp height is set before the 10dp padding, so the padding eats into it
                    // and leaves 78dp for text; longer text is clipped rather than growing the
                    // field.
                    Text(
                        text = content,
                        fontSize = 14.sp,
                        color = ColorsPalette.titanium_700,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(98f.dp)
                            .padding(10f.dp),
                    )
                }
            }
        }

        // This row follows the text in the column, so the icon sits below it, not over it; zIndex
        // only orders drawing among siblings, and the offset nudges the row right and down.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .offset(x = 1f.dp, y = 1f.dp)
                .fillMaxWidth()
        ) {
            // The row is only as tall as the 16dp icon, so BottomEnd puts the icon at the right
            // edge; rotation does not change its layout box.
            Icon(
                imageVector = Icons.Default.Menu,
                contentDescription = "",
                modifier = Modifier
                    .rotate(degrees = -50f)
                    .size(16f.dp)
                    .align(
                        Alignment.BottomEnd
                    ),
                tint = ColorsPalette.gray200
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun StandardTappableTextFieldPreview() {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            StandardTappableTextField(
                content = "TTESTGINGLONGERTES"
            ) { }
        }
    }
}
