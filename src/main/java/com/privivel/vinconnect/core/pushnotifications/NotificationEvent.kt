/*
 * Event type for notification streams; its only case carries a newly received push notification.
 */
package com.privivel.vinconnect.core.pushnotifications

import com.privivel.vinconnect.core.pushnotifications.model.PushNotification

sealed class NotificationEvent {
    data class OnNewNotificationReceived(val notification: PushNotification) : NotificationEvent()
}
