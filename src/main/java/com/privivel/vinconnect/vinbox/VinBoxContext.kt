package com.privivel.vinconnect.vinbox

import com.privivel.vinconnect.core.pushnotifications.model.contexts.PermissionOverrideContext
import com.privivel.vinconnect.repositories.notifications.NotificationItem

/**
 * The open permission-override requests loaded for the VinBox list.
 */
data class VinBoxContext(
    val requestItems: List<NotificationItem<PermissionOverrideContext>>
)
