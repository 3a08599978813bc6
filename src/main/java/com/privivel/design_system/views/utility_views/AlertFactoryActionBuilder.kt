/*
 * Carries the text, callbacks and icon for one alert, which AlertFactory.GetAlertDialog reads.
 */
package com.privivel.design_system.views.utility_views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Only the title, message, confirm text and confirm action are required; the dismiss parts default
 * to null and the icon to a filled warning.
 */
data class AlertFactoryActionBuilder(
    val title: String,
    val message: String,
    val confirmMessage: String,
    val confirmAction: () -> Unit,
    val dismissText: String? = null,
    val dismissAction: (() -> Unit)? = null,
    val onDismissRequest: (() -> Unit)? = null,
    val icon: ImageVector = Icons.Default.Warning
)
