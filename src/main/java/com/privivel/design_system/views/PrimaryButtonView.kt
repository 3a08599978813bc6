/*
 * Renders a 48dp-high Material 3 button with 4dp rounded corners, a text label and an optional
 * trailing icon. Colors can come either as direct Color values or as color resource ids, and a
 * direct Color always wins over its resource id. A preview composable shows the button with
 * resource colors and an icon.
 */
package com.privivel.design_system.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivel.custom_views.R

/**
 * Disabled content is always white at half opacity, whatever content color is chosen. The
 * zero-width transparent border draws nothing visible.
 */
@Composable
fun PrimaryButtonView(
    modifier: Modifier = Modifier,
    buttonText: String,
    painter: Painter? = null,
    containerColorRes: Int? = null,
    contentColorRes: Int,
    containerColor: Color? = null,
    contentColor: Color? = null,
    onClick: () -> Unit
) {

    // With neither containerColor nor containerColorRes, the button keeps the theme's container
    // color. contentColorRes is always required, even when contentColor overrides it.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
                contentColor = contentColor ?: colorResource(id = contentColorRes),
                disabledContentColor = Color.White.copy(alpha = 0.5f),
                containerColor = containerColor ?: containerColorRes?.let { colorResource(id = it) } ?: Color.Unspecified

        ),
        border = BorderStroke(0.dp, Color.Transparent)
    ) {

        // Button content is laid out as a row, so the label comes first and any icon follows
        // directly after it, with no spacer between them.
        Text(
            text = buttonText,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        // With a null painter nothing is added, and the button holds only its text.
        painter?.let {
            Icon(
                painter = it,
                contentDescription = ""
            )
        }

    }

}

@Preview
@Composable
fun PrimaryButtonPreview() {
    // Only resource ids are passed here, so both colors are resolved through colorResource because
    // containerColor and contentColor stay null.
    PrimaryButtonView(
        onClick = { },
        buttonText = "Re-assign",
        painter = painterResource(R.drawable.ic_avatar_person),
        contentColorRes = R.color.white,
        containerColorRes = R.color.flat_button_color
    )
}
