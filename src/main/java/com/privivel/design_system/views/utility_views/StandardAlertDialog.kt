/*
 * Wraps Material 3 AlertDialog in a fixed layout of icon, title, message and one or two text
 * buttons. Every callback except confirmAction is nullable and invoked through a safe call, so a
 * null one makes that gesture do nothing.
 */
package com.privivel.design_system.views.utility_views

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's alert (built through AlertFactory): icon, title, message, a confirm button and, when a
 * dismiss text is given, a dismiss button.
 */
@Composable
fun StandardAlertDialog(
    title: String,
    message: String,
    dismissMessage: String?,
    dismissAction: (() -> Unit)?,
    confirmMessage: String,
    confirmAction: () -> Unit,
    onDismissRequest: (() -> Unit)?,
    icon: ImageVector
) {
    // dismissButton is null when dismissMessage is null, so only the confirm button shows. In that
    // case dismissAction is never reachable.
    AlertDialog(
        onDismissRequest = { onDismissRequest?.invoke() },
        icon = { Icon(imageVector = icon, contentDescription = null) },
        title = { Text(text = title) },
        text = { Text(text = message) },
        confirmButton = {
            TextButton(onClick = confirmAction) { Text(text = confirmMessage) }
        },
        dismissButton = dismissMessage?.let { text ->
            { TextButton(onClick = { dismissAction?.invoke() }) { Text(text = text) } }
        }
    )
}
