/*
 * Passes id lookups straight to the supplied NotificationClient and returns its Deferred
 * unchanged.
 */
package com.privivel.vinconnect.repositories.notifications

class NotificationRepository(private val notificationClient: NotificationClient) {

    suspend fun getNotificationsByIdsAsync(byIds: List<String>) = notificationClient.getNotificationsAsync(byIds)
}
