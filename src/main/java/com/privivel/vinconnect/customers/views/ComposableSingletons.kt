/*
 * Defines one shared composable that draws the default call icon.
 */
package com.privivel.vinconnect.customers.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The String parameter is never read, so every caller gets the same full-size icon.
 */
internal val lambda1: @Composable (String) -> Unit = {
    Image(
        imageVector = Icons.Default.Call, contentDescription = "", modifier = Modifier.fillMaxSize()
    )
}
