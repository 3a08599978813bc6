/*
 * Checks that a push payload map, given to createInboundPermissionOverrideNotification and turned
 * into a request context by generatePermissionOverrideRequestContext, keeps its data across the
 * two steps. One test fills every key with strings and expects typed context fields. The other
 * passes an empty map and expects defaults. Robolectric runs both with a plain Application.
 */
package com.privivel.vinconnect.vinbox.model

import android.app.Application
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideStatus
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A VinBox push becomes the request context the request-details screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboundPermissionOverrideNotificationTest {

    @Test
    fun pushPayloadBecomesTheRequestContext() {
        // All payload values are strings, as in a push data map. Ids such as "9001" must come back
        // as Long, and "APPROVED" and "REASSIGNMENT" must come back as enum constants.
        val context = InboundPermissionOverrideNotification.createInboundPermissionOverrideNotification(mapOf(
            "userId" to "502", "dealerId" to "101", "requestId" to "r-1", "customerId" to "9001",
            "customerName" to "Alex Buyer", "customerSearchString" to "Alex,Buyer",
            "requestingUserName" to "Sam Seller", "requestingNotes" to "Customer asked for me",
            "respondingUserName" to "Maria Manager", "respondingNotes" to "Approved",
            "status" to "APPROVED", "workflow" to "REASSIGNMENT",
        )).generatePermissionOverrideRequestContext()

        assertEquals(9001L, context.customerId)
        assertEquals(101L, context.dealerId)
        // The payload's userId becomes currentUserId.
        assertEquals(502L, context.currentUserId)
        assertEquals("Alex,Buyer", context.searchString)
        // Payload keys and context fields differ in name: requestingNotes feeds salesNotes,
        // respondingNotes feeds managerNotes and respondingUserName feeds approvingManager.
        assertEquals("Customer asked for me", context.salesNotes)
        assertEquals("Approved", context.managerNotes)
        assertEquals("Maria Manager", context.approvingManager)
        assertEquals(PermissionOverrideStatus.APPROVED, context.status)
        assertEquals(PermissionOverrideWorkflow.REASSIGNMENT, context.workflow)
        assertEquals("r-1", context.requestId)
    }

    @Test
    fun missingIdsBecomeZeroAndAnEmptySearch() {
        // With no keys, both steps must still succeed. Absent ids default to 0 and the search
        // string defaults to empty.
        val context = InboundPermissionOverrideNotification.createInboundPermissionOverrideNotification(emptyMap())
            .generatePermissionOverrideRequestContext()
        assertEquals(0L, context.customerId)
        assertEquals("", context.searchString)
    }
}
