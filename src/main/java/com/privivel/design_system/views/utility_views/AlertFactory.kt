/*
 * Turns an AlertFactoryActionBuilder into a composable lambda that draws a StandardAlertDialog, so
 * a caller can keep the dialog and invoke it later.
 */
package com.privivel.design_system.views.utility_views

import androidx.compose.runtime.Composable

class AlertFactory {
    companion object {
        @Composable
        fun GetAlertDialog(builder: AlertFactoryActionBuilder): @Composable () -> Unit {
            // The lambda captures the builder and reads its fields each time it composes, not when
            // GetAlertDialog runs.
            return {
                StandardAlertDialog(
                    title = builder.title,
                    message = builder.message,
                    dismissMessage = builder.dismissText,
                    dismissAction = builder.dismissAction,
                    confirmMessage = builder.confirmMessage,
                    confirmAction = builder.confirmAction,
                    onDismissRequest = builder.onDismissRequest,
                    icon = builder.icon
                )
            }
        }
    }
}
