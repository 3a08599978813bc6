/*
 * Turns the shared inbound push-notification stream into permission-override notifications by
 * parsing the data map of each event.
 */
package com.privivel.vinconnect.vinbox.requestDetails.domain.usecase

import com.privivel.vinconnect.core.pushnotifications.InboundNotificationFlow
import com.privivel.vinconnect.vinbox.model.InboundPermissionOverrideNotification
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetInboundNotification @Inject constructor() {
    /**
     * Each call wraps the same shared source in a new mapped flow.
     */
    operator fun invoke(): Flow<InboundPermissionOverrideNotification?> {
        return InboundNotificationFlow
            .inboundNotificationEvent
            .map { notification ->
                notification.data?.let {
                    // An event with no data emits null and is not filtered out, so collectors must
                    // handle null.
                    InboundPermissionOverrideNotification
                        .createInboundPermissionOverrideNotification(it.toMap())
                }
            }
    }
}
