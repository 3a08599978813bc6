/*
 * Subscribes an interceptor to the shared notification state flow and passes each new-notification
 * event whose channel it lists to its handler.
 */
@file:JvmName("PushNotificationInterceptorKt")

package com.privivel.vinconnect.core.pushnotifications

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tune an interceptor to a dispatch channel
 */
suspend fun PushNotificationInterceptor.tuneIn(stateFlow: MutableStateFlow<NotificationEvent?>) {
    radio = stateFlow
    // A StateFlow never completes, so this collect suspends until the calling coroutine is
    // cancelled; the type check below skips the initial null value.
    radio.collect {
        if (it is NotificationEvent.OnNewNotificationReceived) {
            // Handle Incoming Intent
            if (pushNotificationChannels.contains(it.notification.channel))
                handleIncoming(it.notification)
        }
    }
}
