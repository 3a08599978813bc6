package com.privivel.design_system.views.customer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

/**
 * The call icon drawn in front of a phone number; it fills the inline slot it is placed in.
 */
@Composable
fun PhoneIcon(modifier: Modifier = Modifier, contentDescription: String?) {
    Image(imageVector = Icons.Default.Call, contentDescription = contentDescription, modifier = modifier.fillMaxSize())
}

/**
 * Preview of the design-system components, with a background so the cards read as on screen.
 */
@Preview(name = "KDS", showBackground = true)
annotation class KDS
