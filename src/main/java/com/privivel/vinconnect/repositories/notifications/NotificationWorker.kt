/*
 * Builds its own network-backed repository on creation and suspends each lookup until the deferred
 * result completes, returning the list or null.
 */
package com.privivel.vinconnect.repositories.notifications

import com.privivel.vinconnect.core.pushnotifications.model.contexts.KnownContext

class NotificationWorker {

    val repository = NotificationRepository(NotificationNetworkClient())

    suspend fun getNotificationsAsync(byIds: List<String>): List<NotificationItem<KnownContext>>? {
        return repository.getNotificationsByIdsAsync(byIds).await()
    }
}
