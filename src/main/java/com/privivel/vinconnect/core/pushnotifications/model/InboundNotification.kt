/*
 * Declares the shared identifiers an incoming push notification exposes: dealer, channel, request,
 * user and notification.
 */
package com.privivel.vinconnect.core.pushnotifications.model

import com.privivel.vinconnect.repositories.notifications.PushNotificationChannel

interface InboundNotification {
    var dealerId: Long?
    var alertType: PushNotificationChannel?
    var requestId: String?
    var userId:Long?
    var notificationId: String?
}
