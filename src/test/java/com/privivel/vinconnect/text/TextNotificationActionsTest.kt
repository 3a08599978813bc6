/*
 * Checks the two notification actions by sending their pending intents rather than through the UI.
 * These are Retry on the error notification posted after a refused send, and the inline Reply on
 * an incoming text's notification, used once and twice in a row. Each test signs in and seeds a
 * customer and lead. It raises the notification by a failing send from TextDetailActivity or by
 * delivering a push, then finds the action by title with action and sends its intent. Success is
 * read from the server's texts.messages and from the notification being removed.
 */
package com.privivel.vinconnect.text

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.app.RemoteInput
import androidx.core.os.bundleOf
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.model.phone.CustomerPhone
import com.privivel.vinconnect.customers.model.phone.SmsPreferenceEnum
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The actions of the texting notifications (Retry of a failed text, inline reply to an incoming one). */
@RunWith(StandInTestRunner::class)
class TextNotificationActionsTest {
    private val server get() = SignIn.server
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Re-reads the shadow manager's list at each access, so checks after an action see the current
     * notifications.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun signIn() {
        SignIn.intoApp()
    }

    /**
     * Finds the first notification holding an action whose title is the string resource title,
     * paired with that action; returns null while none exists, so waitFor keeps waiting.
     */
    private fun action(title: Int): Pair<Notification, Notification.Action>? = notifications.firstNotNullOfOrNull { n ->
        n.actions?.firstOrNull { it.title?.toString() == app.getString(title) }?.let { n to it }
    }

    @Test
    fun retryFromTheErrorNotificationSendsTheFailedText() {
        val customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "5551234567")
        val leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera")
        // Makes the first send fail so the error notification with Retry appears; the retried send
        // is still expected to reach the server.
        server.collection("texts.sendFailures") += mutableMapOf("reason" to "outage")
        val phone = CustomerPhone(number = "5551234567", preference = SmsPreferenceEnum.OPT_IN)
        val conversation = SignIn.start(TextDetailActivity::class.java,
            TextDetailActivity.newIntent(app, "Casey Rivera", customerId, leadId, phone)).get()
        conversation.findViewById<EditText>(R.id.messageInput).setText("See you at noon.")
        conversation.findViewById<View>(R.id.sendButton).performClick()

        val (notification, retry) = SignIn.waitFor("the error notification with Retry") { action(R.string.retry) }
        // Nothing with this body was stored before Retry, so the later match can only come from
        // the retry.
        assertTrue(server.collection("texts.messages").none { it["body"] == "See you at noon." })
        retry.actionIntent.send()

        val sent = SignIn.waitFor("the retried text to reach the server") {
            server.collection("texts.messages").firstOrNull { it["body"] == "See you at noon." }
        }
        assertEquals(leadId, sent["leadId"])
        assertEquals("5551234567", sent["phoneNumber"])
        // Compared by identity: that exact error notification must be gone after the retry.
        assertTrue(notifications.none { it === notification })
    }

    /** Casey Rivera's text arrives as a push; returns the lead it is on. */
    private fun incomingText(): Long {
        val customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "5551234567")
        val leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera")
        // The push carries the dealer and customer numbers and the lead id, which the reply needs
        // to address the text.
        UAirship.shared().pushManager.deliverPush(PushMessage(mapOf(
            PushMessage.EXTRA_ALERT to "Casey Rivera: Is the car still available?", PushMessage.EXTRA_SEND_ID to "push-1",
            "AlertType" to "ReceivedSmsFromCustomer", "DealerPhoneNumber" to "5550201234", "CustomerPhoneNumber" to "5551234567",
            "GlobalCustomerId" to customerId.toString(), "AutoLeadId" to leadId.toString(), "DealerId" to "101")))
        return leadId
    }

    @Test
    fun inlineReplyToAnIncomingTextIsSent() {
        val leadId = incomingText()

        val (notification, reply) = SignIn.waitFor("the incoming text notification with Reply") { action(R.string.reply) }
        val input = reply.remoteInputs.single()
        // Builds the intent the system would deliver for a typed reply;
        // RemoteInput.addResultsToIntent stores the text under the action's own result key.
        val typed = Intent().also { RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder(input.resultKey).build()), it,
            bundleOf(input.resultKey to "Yes, come by at five.")) }
        // PendingIntent.send with a fill-in intent adds the typed reply's extras to the action's
        // intent.
        reply.actionIntent.send(app, 0, typed)

        val sent = SignIn.waitFor("the reply to reach the server") {
            server.collection("texts.messages").firstOrNull { it["body"] == "Yes, come by at five." }
        }
        assertEquals(leadId, sent["leadId"])
        assertEquals("5551234567", sent["phoneNumber"])
        // takeIf turns false into null, so the wait continues until the notification is removed.
        SignIn.waitFor("the notification to be cleared") { notifications.none { it === notification }.takeIf { it } }
    }

    @Test
    fun twoQuickInlineRepliesAreBothSent() {
        incomingText()

        val (_, reply) = SignIn.waitFor("the incoming text notification with Reply") { action(R.string.reply) }
        val input = reply.remoteInputs.single()
        // Both replies are sent back to back without waiting between them; the check below
        // requires neither to be lost.
        listOf("Yes, it is.", "Come by at five.").forEach { text ->
            reply.actionIntent.send(app, 0, Intent().also { RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder(input.resultKey).build()), it,
                bundleOf(input.resultKey to text)) })
        }

        SignIn.waitFor("both replies to reach the server") {
            server.collection("texts.messages").takeIf { m -> listOf("Yes, it is.", "Come by at five.").all { t -> m.any { it["body"] == t } } }
        }
    }
}
