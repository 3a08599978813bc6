package com.privivel.vinconnect.text

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.stubs.TextsApi
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.customers.model.phone.CustomerPhone
import com.privivel.vinconnect.customers.model.phone.SmsPreferenceEnum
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

/** J081/J082: the conversation shows the history, suggests edits to a draft, and a reply with a gallery photo goes out through the upload workers. */
@RunWith(StandInTestRunner::class)
class TextDetailActivityTest {
    private val server get() = SignIn.server

    @Before
    fun signIn() {
        SignIn.intoApp()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the conversation as the customer screens do, for a customer with a lead. */
    private fun open(customerId: Long, leadId: Long): TextDetailActivity {
        val phone = CustomerPhone(number = "5551234567", preference = SmsPreferenceEnum.OPT_IN)
        val intent = TextDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "Casey Rivera", customerId, leadId, phone)
        return SignIn.start(TextDetailActivity::class.java, intent).get()
    }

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
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        SignIn.waitFor("the photo in the tray") { activity.findViewById<View>(R.id.thumbnailRecyclerView).takeIf { it.isShown } }
        send(activity, "Yes, come by today.")

        val sent = SignIn.waitFor("the reply to reach the server") {
            server.collection("texts.messages").firstOrNull { it["body"] == "Yes, come by today." }
        }
        assertEquals(leadId, sent["leadId"])
        assertEquals("5551234567", sent["phoneNumber"])
        assertEquals("Outbound", sent["direction"])
        val upload = server.collection("texts.uploads").single()
        println("uploaded: $upload; sent: ${sent["attachments"]}")
        assertEquals(upload["url"], (sent["attachments"] as List<*>).map { (it as Map<*, *>)["path"] }.single())
        SignIn.settle(500)
        val shown = shows("Yes, come by today.")
        println("conversation: $shown")
        assertTrue(activity.getString(R.string.text_error) !in shown)
    }

    @Test
    fun suggestEditsRewritesTheDraftFromTheInfoTab() {
        val customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "3125550142", salesRep = 501)
        LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera", salesRep = 501)
        server.collection("texts.consents") += mutableMapOf("dealerId" to "101", "customerId" to "$customerId",
            "channelValue" to "3125550142", "status" to "OptIn")
        val info = SignIn.start(CustomerDetailsTabActivity::class.java,
            CustomerDetailsTabActivity.newIntent(RuntimeEnvironment.getApplication(), customerId, "Casey Rivera", Tabs.INFO)).get()
        SignIn.waitFor("the carrier lookup") { server.collection("phoneValidations").firstOrNull { it["canText"] == true } }
        SignIn.settle(1100) // the icon ignores taps in its first second
        info.findViewById<View>(R.id.mobileSmsIcon)!!.performClick()
        val activity = SignIn.next(info, TextDetailActivity::class.java).get()
        val input = activity.findViewById<EditText>(R.id.messageInput)
        input.setText("see you   tomorrow at noon")
        activity.findViewById<View>(R.id.addButton).performClick()
        SignIn.waitFor("the suggest control") { activity.findViewById<View>(R.id.suggestEditsButton).takeIf { it.isShown && it.isEnabled } }.performClick()
        SignIn.waitFor("the suggestion") { input.text.toString().takeIf { it == "See you tomorrow at noon." } }
        SignIn.texts(activity)
        println("texts.suggestions: ${server.collection("texts.suggestions")}")
        assertEquals("see you   tomorrow at noon", server.collection("texts.suggestions").single()["input"])
    }

    @Test
    fun aNumberThatOptedOutIsNotTexted() {
        val customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "5551234567")
        val leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera")
        server.collection("texts.consents") += mutableMapOf("dealerId" to "101", "customerId" to customerId.toString(),
            "channelValue" to "5551234567", "status" to "OptOut")

        send(open(customerId, leadId), "Hello")

        SignIn.waitFor("the send attempt") { server.requests.firstOrNull { it.endsWith("/texting/sendtext") } }
        assertTrue(server.collection("texts.messages").none { it["body"] == "Hello" })
    }
}
