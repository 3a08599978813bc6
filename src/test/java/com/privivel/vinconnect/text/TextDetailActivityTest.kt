/*
 * Exercises the conversation screen against the server through its views: reading the history,
 * sending a reply with a gallery photo, GenAI suggestions for a draft, and the not-sent cases of
 * an opted-out number and a refused send. Every test signs in first in signIn and seeds server
 * collections such as customers, leads, consents and texts. It then opens TextDetailActivity
 * either directly through open or by navigating from the customer screens. Results are checked on
 * screen by collecting view texts, and on the server through its collections and request log. The
 * last test checks LocalMessage equality on its own.
 */
package com.privivel.vinconnect.text

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import androidx.recyclerview.widget.RecyclerView
import com.privivel.stubs.AppointmentsApi
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.stubs.TextsApi
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.Screen
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.leads.LeadScreens
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.customers.model.phone.CustomerPhone
import com.privivel.vinconnect.customers.model.phone.SmsPreferenceEnum
import com.privivel.vinconnect.text.model.LocalMessage
import com.privivel.vinconnect.text.model.MessageStatus
import com.privivel.vinconnect.text.model.TextPhoneNumber
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The conversation shows the history, suggests edits to a draft, a reply with a gallery photo goes out through the upload workers, and a text the server refuses shows as not sent. */
@RunWith(StandInTestRunner::class)
class TextDetailActivityTest {
    /**
     * A getter, so SignIn.server is read at each use rather than once when the test object is
     * built.
     */
    private val server get() = SignIn.server

    /**
     * Set before every test by signIn; aNumberThatOptedOutIsNotTexted navigates from it to the
     * customer's tasks.
     */
    private lateinit var nav: com.privivel.vinconnect.NavigationActivity

    @Before
    fun signIn() {
        nav = SignIn.intoApp().get()
    }

    /**
     * Gathers the text of every TextView under v, depth first in child order; EditText and Button
     * are TextViews too, so a draft in the input counts, and other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the conversation as the customer screens do, for a customer with a lead. */
    private fun open(customerId: Long, leadId: Long): TextDetailActivity {
        // The number matches the cellPhone the tests give the customer on the server.
        val phone = CustomerPhone(number = "5551234567", preference = SmsPreferenceEnum.OPT_IN)
        val intent = TextDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "Casey Rivera", customerId, leadId, phone)
        return SignIn.start(TextDetailActivity::class.java, intent).get()
    }

    /**
     * Fills the input and taps Send, as a user does; each caller checks the outcome itself.
     */
    private fun send(activity: TextDetailActivity, text: String) {
        activity.findViewById<EditText>(R.id.messageInput).setText(text)
        activity.findViewById<View>(R.id.sendButton).performClick()
    }

    @Test
    fun showsTheConversationAndSendsAReply() {
        val customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "5551234567")
        val leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera")
        TextsApi.addInboundText(server, 101, customerId, "Is the car still available?", "5551234567")

        val activity = open(customerId, leadId)
        val list = activity.findViewById<View>(R.id.listView)
        // A RecyclerView creates its rows only during layout, and Robolectric never lays the
        // screen out, so each probe measures and lays the list out at 1080x1920 before reading.
        // The whole text list is returned once it holds text.
        fun shows(text: String) = SignIn.waitFor("'$text' in the conversation") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            texts(list).takeIf { it.contains(text) }
        }
        shows("Is the car still available?")
        // a photo picked from the gallery goes with the reply
        val photo = File(activity.cacheDir, "trade-in.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
        activity.findViewById<View>(R.id.galleryButton).performClick()
        SignIn.settle(200)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0) // Photo
        // The picker intent is taken from the started-for-result queue, so the test can answer it
        // with receiveResult as the system gallery would.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The thumbnail tray showing proves the photo was accepted before the reply is sent.
        SignIn.waitFor("the photo in the tray") { activity.findViewById<View>(R.id.thumbnailRecyclerView).takeIf { it.isShown } }
        send(activity, "Yes, come by today.")

        // The reply reaches the server asynchronously, so the test waits for its body to appear in
        // texts.messages.
        val sent = SignIn.waitFor("the reply to reach the server") {
            server.collection("texts.messages").firstOrNull { it["body"] == "Yes, come by today." }
        }
        assertEquals(leadId, sent["leadId"])
        assertEquals("5551234567", sent["phoneNumber"])
        assertEquals("Outbound", sent["direction"])
        // single() requires exactly one upload to be recorded.
        val upload = server.collection("texts.uploads").single()
        println("uploaded: $upload; sent: ${sent["attachments"]}")
        // The message's only attachment path must equal the uploaded file's URL, which ties the
        // sent text to that upload.
        assertEquals(upload["url"], (sent["attachments"] as List<*>).map { (it as Map<*, *>)["path"] }.single())
        SignIn.settle(500)
        val shown = shows("Yes, come by today.")
        println("conversation: $shown")
        // Shown without the text_error label means the reply is shown as sent.
        assertTrue(activity.getString(R.string.text_error) !in shown)
    }

    @Test
    fun suggestEditsRewritesTheDraftFromTheInfoTab() {
        val customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "3125550142", salesRep = 501)
        LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera", salesRep = 501)
        // An OptIn consent for the cell number, which the info tab's SMS icon is reached through.
        server.collection("texts.consents") += mutableMapOf("dealerId" to "101", "customerId" to "$customerId",
            "channelValue" to "3125550142", "status" to "OptIn")
        val info = SignIn.start(CustomerDetailsTabActivity::class.java,
            CustomerDetailsTabActivity.newIntent(RuntimeEnvironment.getApplication(), customerId, "Casey Rivera", Tabs.INFO)).get()
        // The SMS icon is tapped only after the server recorded a lookup for the number with
        // canText true.
        SignIn.waitFor("the carrier lookup") { server.collection("phoneValidations").firstOrNull { it["canText"] == true } }
        SignIn.settle(1100) // the icon ignores taps in its first second
        info.findViewById<View>(R.id.mobileSmsIcon)!!.performClick()
        // Tapping the icon queues TextDetailActivity, which is started here from info's queue.
        val activity = SignIn.next(info, TextDetailActivity::class.java).get()
        val input = activity.findViewById<EditText>(R.id.messageInput)
        // The extra spaces, lowercase start and missing full stop give the suggestion something to
        // change.
        input.setText("see you   tomorrow at noon")
        activity.findViewById<View>(R.id.addButton).performClick()
        // The suggest control is tapped only once it is both shown and enabled after the add
        // button is pressed.
        SignIn.waitFor("the suggest control") { activity.findViewById<View>(R.id.suggestEditsButton).takeIf { it.isShown && it.isEnabled } }.performClick()
        SignIn.waitFor("the suggestion") { input.text.toString().takeIf { it == "See you tomorrow at noon." } }
        SignIn.texts(activity)
        println("texts.suggestions: ${server.collection("texts.suggestions")}")
        // The server got exactly one suggestion request, with the draft as typed, spaces included.
        assertEquals("see you   tomorrow at noon", server.collection("texts.suggestions").single()["input"])
    }

    @Test
    fun aNumberThatOptedOutIsNotTexted() { // a text task's text to a number recorded OptOut
        // The customer is added through the app's own add screen, so the contactId the server
        // assigned is read back by last name.
        Screen.addCustomer(nav, "Robin", "Newcomb", "2085550186")
        val customerId = server.collection("customers").single { it["lastName"] == "Newcomb" }["contactId"] as Long
        // the customer answered STOP: the CRM records the number opted out, and a text task is due
        server.collection("texts.consents") += mutableMapOf("dealerId" to "101", "customerId" to customerId.toString(),
            "channelValue" to "2085550186", "status" to "OptOut")
        AppointmentsApi.addTask(server, customerId, "Robin", "Newcomb", "Text", 1, "Text Robin about the offer")
        val tasks = Screen.openCustomer(nav, "Robin Newcomb", Tabs.TASKS)
        Screen.waitForText(tasks, "Text Robin about the offer")
        Screen.pass()
        tasks.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val (_, activity) = LeadScreens.started(tasks, TextDetailActivity::class.java)
        // Sending waits for the history request, which the wait's label names as the source of the
        // conversation's number.
        SignIn.waitFor("the conversation's number") { server.requests.firstOrNull { it.endsWith("/conversation/history") } }
        Screen.pass()

        send(activity, "Hello")

        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // The refusal is found by its notification title, since other notifications may also be
        // posted.
        val error = SignIn.waitFor("the could-not-be-sent notification") {
            notifications.allNotifications.firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == activity.getString(R.string.error_sending_message) }
        }
        val shown = SignIn.waitFor("the text shown as not sent") { Screen.texts(activity).takeIf { activity.getString(R.string.text_error) in it } }
        println("refusal: ${error.extras.getString(Notification.EXTRA_TEXT)}; conversation: $shown")
        // The text stays on screen marked not sent; a send was attempted (a sendtext request is
        // logged), yet no message with that body was stored.
        assertTrue("Hello" in shown)
        assertTrue(server.requests.any { it.endsWith("/texting/sendtext") })
        assertTrue(server.collection("texts.messages").none { it["body"] == "Hello" })
    }

    @Test
    fun aTextThatFailedIsShownAgainWhenTheConversationIsReopened() {
        val customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "5551234567")
        val leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera")
        // With this texts.sendFailures entry in place the send fails, as the wait below expects.
        server.collection("texts.sendFailures") += mutableMapOf("reason" to "outage")
        val first = open(customerId, leadId)
        Screen.pass()
        send(first, "Are you free Friday?")
        SignIn.waitFor("the text shown as not sent") { Screen.texts(first).takeIf { first.getString(R.string.text_error) in it } }

        // A second, new activity must show the failed text again, with its error label, without
        // relying on the first screen's state.
        val again = open(customerId, leadId)
        Screen.waitForText(again, "Are you free Friday?")
        assertTrue(again.getString(R.string.text_error) in Screen.texts(again))
    }

    /**
     * LocalMessage equality ignores status: a copy differing only in status is equal and is found
     * in a hash set, so its hashCode must ignore status too.
     */
    @Test
    fun aMessageIsFoundInAHashSetByItsStoredCopy() {
        val onScreen = LocalMessage("See you at noon.", TextPhoneNumber("5550100100"), TextPhoneNumber("5551234567"), null,
            7L, dealerId = 101L, customerName = "Casey Rivera", status = MessageStatus.SENDING, dbId = 42L)
        val stored = onScreen.copy(status = MessageStatus.ERROR)
        assertEquals(onScreen, stored)
        assertTrue(stored in hashSetOf(onScreen))
    }
}
