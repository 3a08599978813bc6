/*
 * Declares an asynchronous lookup of notification items by id, returning a deferred list that may
 * be null.
 */
package com.privivel.vinconnect.repositories.notifications

import com.privivel.vinconnect.core.pushnotifications.model.contexts.KnownContext
import kotlinx.coroutines.Deferred

interface NotificationClient {

    suspend fun getNotificationsAsync(byIds: List<String>): Deferred<List<NotificationItem<KnownContext>>?>

}
