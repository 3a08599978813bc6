/*
 * Broadcasts received push notifications inside the process. onNotificationReceived emits into a
 * shared flow that collectors read through inboundNotificationEvent. There is no replay, so a
 * collector only sees notifications emitted while it is subscribed.
 */
package com.privivel.vinconnect.core.pushnotifications

import com.privivel.vinconnect.core.pushnotifications.model.PushNotification

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object InboundNotificationFlow {
    /**
     * One extra buffer slot with DROP_OLDEST means tryEmit never suspends or fails. If a slow
     * collector still has an item pending, the older item is discarded.
     */
    private val _inboundNotificationEvent =
        MutableSharedFlow<PushNotification>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val inboundNotificationEvent: Flow<PushNotification> = _inboundNotificationEvent

    fun onNotificationReceived(pushNotification: PushNotification) {
        _inboundNotificationEvent.tryEmit(pushNotification)
    }

    /**
     * Lets senders skip emitting when nothing is collecting.
     */
    val subscriptionCount: StateFlow<Int>
        get() = _inboundNotificationEvent.subscriptionCount
}
