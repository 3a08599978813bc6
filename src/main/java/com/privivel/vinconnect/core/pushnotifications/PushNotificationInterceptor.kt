/*
 * Contract for push notification interceptors: handleIncoming returns a Boolean for a
 * notification. Implementations also expose a mutable channel list and a NotificationEvent
 * StateFlow named radio.
 */
package com.privivel.vinconnect.core.pushnotifications

import com.privivel.vinconnect.core.pushnotifications.model.PushNotification
import com.privivel.vinconnect.repositories.notifications.PushNotificationChannel

import kotlinx.coroutines.flow.StateFlow

interface PushNotificationInterceptor {

    fun handleIncoming(notification: PushNotification): Boolean

    var pushNotificationChannels: List<PushNotificationChannel>

    var radio: StateFlow<NotificationEvent?>
}
