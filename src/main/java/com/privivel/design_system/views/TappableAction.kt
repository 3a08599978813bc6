/*
 * Builds a tappable row that shows caller-supplied content on the left and a right-pointing
 * chevron on the right, plus a design-time preview of it. The outer Box takes the caller's
 * modifier and the click handler, and the Row inside places a content column beside an icon
 * column.
 */
package com.privivel.design_system.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.privivel.design_system.color.ColorsPalette

@Composable
fun DisclosureIndicatorView(modifier: Modifier,
                            action: () ->  Unit,
                            tint: Color = ColorsPalette.black,
                            content: @Composable () -> Unit) {
        // The click handler sits on the Box that wraps the whole Row, so a tap on either the
        // content or the chevron invokes action.
        Box(modifier = modifier
            .clickable(onClick = action)
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                Column(
                    modifier = Modifier.weight(0.8f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    content()

                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The contentDescription is a fixed English string read by accessibility
                    // services, and the tint defaults to ColorsPalette.black.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = "Disclosure wrapped content.",
                        tint = tint
                    )
                }
            }
        }
}

/**
 * Passes empty content and a no-op action, so only the chevron shows inside a 100dp-tall white
 * column.
 */
@Preview(showBackground = true)
@Composable
fun TappableActionPreview() {
    Column(
        modifier = Modifier
            .background(
                color = ColorsPalette.white
            )
            .height(100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        DisclosureIndicatorView(
            modifier = Modifier.background(
                color = ColorsPalette.white
            ),
            action = {},
            content = {})
    }
}
