/*
 * Describes a notification with a nullable, mutable id, priority, typed context and list of
 * numeric audience ids.
 */
package com.privivel.vinconnect.repositories.notifications

import com.privivel.vinconnect.core.pushnotifications.model.contexts.KnownContext

interface NotificationItem<T : KnownContext> {

    var _id: String?

    var priority: PushNotificationPriority?

    var context: T?

    var audience: List<Long>?

}
