/*
 * Contract for handlers that check an InboundNotification through dataChange and hold an optional
 * callback that returns a Boolean.
 */
package com.privivel.vinconnect.core.pushnotifications.model.bots

import com.privivel.vinconnect.core.pushnotifications.model.InboundNotification

interface NotificationBot {
    fun dataChange(inboundChange: InboundNotification): Boolean
    var action: ((InboundNotification) -> Boolean)?
}
