/*
 * Renders a section subtitle as a full-width gray band of 13sp upper-cased text, padded 16dp at
 * the sides and 12dp above and below.
 */
package com.privivel.design_system.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivel.custom_views.R

@Composable
fun SubtitleView(text: String) {
    // Upper-casing follows the current Compose locale, so casing rules match the device language.
    Text(
        text = text.toUpperCase(Locale.current),
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.gray_100))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        fontSize = 13.sp
    )
}
