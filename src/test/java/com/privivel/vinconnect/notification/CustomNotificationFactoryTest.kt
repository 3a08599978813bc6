/*
 * Feeds push payloads through Airship's push manager and inspects what the Robolectric
 * notification manager then holds. A ReceivedSmsFromCustomer alert must give a notification whose
 * tap goes to OpenConversationReceiver with the lead id and that carries one inline reply routed
 * to SendMessageReceiver. A Marketing alert gets a notification with no content intent.
 */
package com.privivel.vinconnect.notification

import android.app.Notification
import android.app.NotificationManager
import com.privivel.vinconnect.FakeAndroidKeyStore
import com.privivel.vinconnect.core.notifications.receivers.OpenConversationReceiver
import com.privivel.vinconnect.text.SendMessageReceiver
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's Airship notification provider turns CRM alerts into notifications that open the app. */
@RunWith(RobolectricTestRunner::class)
class CustomNotificationFactoryTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun allowNotifications() {
        // The fake keystore must be installed before anything touches encrypted storage, and the
        // notification permission must be granted so posting is allowed on API levels that require
        // it.
        FakeAndroidKeyStore.install()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Builds a push message from the key/value pairs, then returns the last posted notification.
     * This assumes delivery posts synchronously, so the newest entry belongs to this push.
     */
    private fun deliver(vararg data: Pair<String, String>): Notification {
        UAirship.shared().pushManager.deliverPush(PushMessage(mapOf(*data)))
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
    }

    @Test
    fun aReceivedTextOpensTheConversationAndOffersAReply() {
        val posted = deliver(PushMessage.EXTRA_ALERT to "Casey: is it still there?", PushMessage.EXTRA_SEND_ID to "s1",
            "AlertType" to "ReceivedSmsFromCustomer", "DealerId" to "101", "GlobalCustomerId" to "7001",
            "AutoLeadId" to "8001", "DealerPhoneNumber" to "5550001111", "CustomerPhoneNumber" to "5551234567")
        assertEquals("Casey: is it still there?", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The PendingIntent shadow's savedIntent exposes the intent that the tap would send.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(OpenConversationReceiver::class.java.name, tap.component?.className)
        // The -1 default makes a missing extra fail the check instead of reading as 0.
        assertEquals(8001L, tap.getLongExtra("key:lead_id", -1))
        // single() also asserts that the reply is the notification's only action.
        val reply = posted.actions.single()
        assertEquals("key:text_reply", reply.remoteInputs.single().resultKey)
        assertEquals(SendMessageReceiver::class.java.name, shadowOf(reply.actionIntent).savedIntent.component?.className)
    }

    @Test
    fun anOtherAlertGetsAirshipsPlainNotification() {
        val posted = deliver(PushMessage.EXTRA_ALERT to "Sale this weekend", PushMessage.EXTRA_SEND_ID to "s2", "AlertType" to "Marketing")
        assertEquals("Sale this weekend", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // With no content intent, tapping this notification opens nothing of the app's own.
        assertNull(posted.contentIntent)
    }
}
