package com.privivel.vinconnect.vinbox

import com.privivel.vinconnect.core.pushnotifications.NotificationEvent
import com.privivel.vinconnect.core.pushnotifications.PushNotificationInterceptor
import com.privivel.vinconnect.core.pushnotifications.model.InboundNotification
import com.privivel.vinconnect.core.pushnotifications.model.PushNotification
import com.privivel.vinconnect.core.pushnotifications.model.bots.NotificationBot
import com.privivel.vinconnect.repositories.notifications.PushNotificationChannel
import com.privivel.vinconnect.vinbox.model.InboundPermissionOverrideNotification

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Routes permission override push notifications to [action]. The return value just denotes
 * whether or not the push notification was consumed.
 *
 * @property action the action taken when a permission override notification has been received and routed.
 * @property pushNotificationChannels channels whose push notifications this bot handles.
 * @property radio Notifies of notification interceptor state changes.
 */
class VinBoxNotificationBot(
    override var action: ((InboundNotification) -> Boolean)?,
) : NotificationBot, PushNotificationInterceptor {
    /**
     * Starts at null and is never updated here, so listeners see no interceptor events from this
     * bot.
     */
    override var radio: StateFlow<NotificationEvent?> = MutableStateFlow<NotificationEvent?>(null)
    /**
     * Only permission override pushes are routed to this bot.
     */
    override var pushNotificationChannels: List<PushNotificationChannel> =
        listOf(PushNotificationChannel.PERMISSION_OVERRIDE)

    override fun dataChange(inboundChange: InboundNotification): Boolean {
        // The result is whatever action returns; true means the notification was consumed.
        return action?.invoke(inboundChange) ?: false
    }

    /**
     * Handle [PushNotification] for [pushNotificationChannels].
     *
     * @param notification push notification to handle.
     * @return Boolean true if the push notification is consumed, false otherwise.
     */
    override fun handleIncoming(notification: PushNotification): Boolean {
        notification.data?.let {
            // Data is converted to a Map before parsing, the same input the coordinator passes to
            // this factory.
            val inboundChange = InboundPermissionOverrideNotification.createInboundPermissionOverrideNotification(it.toMap())
            return dataChange(inboundChange)
        }

        // Pushes without data are never consumed, so other handlers may still take them.
        return false
    }
}
