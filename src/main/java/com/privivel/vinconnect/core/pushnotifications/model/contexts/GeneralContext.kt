/*
 * Mutable, nullable fields shared by notification contexts: message body, dealer, customer, lead
 * and user ids, customer name, and alert channel. The interface extends the KnownContext marker.
 */
package com.privivel.vinconnect.core.pushnotifications.model.contexts

import com.privivel.vinconnect.repositories.notifications.PushNotificationChannel

interface GeneralContext: KnownContext {
    var body: String?
    var dealerId: String?
    var customerId: String?
    var customerName: String?
    var leadId: String?
    var userId: String?
    var alertType: PushNotificationChannel?
}
