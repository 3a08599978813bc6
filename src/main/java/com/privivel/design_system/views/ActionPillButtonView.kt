/*
 * Renders a rounded text button whose colors come from explicit Color arguments or, when those are
 * null, from color resources. The preview uses resource colors only.
 */
package com.privivel.design_system.views

import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.privivel.custom_views.R

@Composable
fun ActionPillButtonView(
    modifier: Modifier,
    buttonText: String,
    @ColorRes containerColorRes: Int,
    @ColorRes contentColorRes: Int,
    containerColor: Color? = null,
    contentColor: Color? = null,
    onClick: () -> Unit,
) {
    // An explicit Color takes priority over the resource ID. The ID is still required but is
    // resolved only when the matching Color is null. These locals shadow the parameters of the
    // same name.
    val contentColor = contentColor ?: colorResource(id = contentColorRes)
    val containerColor = containerColor ?: colorResource(id = containerColorRes)

    // The disabled colors are fixed: text is white at half opacity, whatever enabled colors are
    // passed.
    val buttonColors =
        ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.White.copy(alpha = 0.5f),
        )

    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = buttonColors,
        border = BorderStroke(0.dp, Color.Transparent),
    ) {
        // The text size comes from the enclosing theme's bodySmall style, and its color comes from
        // the button's content color.
        Text(
            text = buttonText,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * No Color arguments are passed, so both colors resolve from resources.
 */
@Preview(showBackground = true)
@Composable
fun ActionPillButtonPreview() {
    ActionPillButtonView(
        buttonText = "Re-assign",
        containerColorRes = R.color.flat_button_color,
        contentColorRes = R.color.white,
        onClick = {},
        modifier = Modifier,
    )
}
