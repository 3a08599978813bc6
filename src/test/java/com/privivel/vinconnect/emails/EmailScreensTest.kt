/*
 * Tests the e-mail screens under Robolectric against the stub server: the details view and its
 * reply action, composing from a template with a video, picking an e-mail from a paged list, and
 * the rooftop-key alert. Before each test, the user signs in and a customer with an address and a
 * lead are seeded. Robolectric only records the activities a screen starts, so each test builds
 * the next screen from the recorded intent. It hands results back with `receiveResult`. Sending
 * reads the editor's page through a JavaScript callback, which each test answers itself.
 */
package com.privivel.vinconnect.emails

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.pellavan.ffcapturesdk.model.FFVideoItem
import com.pellavan.ffvideopickersdk.VideosListActivity
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.stubs.TextsApi
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.emails.models.EmailRecord
import com.privivel.vinconnect.emails.presentation.EmailComposeActivity
import com.privivel.vinconnect.templates.TemplateSelectActivity
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import jp.wasabeef.richeditor.RichEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Reading an e-mail, composing one from a template with a video, and picking one to reply to. */
@RunWith(StandInTestRunner::class)
class EmailScreensTest {
    private val server get() = SignIn.server
    private val app get() = RuntimeEnvironment.getApplication()
    private var customerId = 0L
    private var leadId = 0L

    @Before
    fun signIn() {
        SignIn.intoApp()
        customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", email = "casey@example.com")
        leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera")
    }

    /**
     * Collects the text of every `TextView`, edit fields included, depth-first. Hidden views are
     * not skipped.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The next screen [from] started for a result, of class [type] (passing over those started before). */
    private fun startedForResult(from: Activity, type: Class<*>): Intent = SignIn.waitFor("${type.simpleName} to be started") {
        // Each call pops one recorded intent. Intents of other classes are consumed and dropped,
        // and an empty queue yields null so the wait polls again.
        generateSequence { shadowOf(from).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == type.name }
    }

    /** The list's rows (laid out on a large screen), with the texts each shows. */
    private fun rows(list: RecyclerView): List<Pair<View, String>> {
        // A `RecyclerView` creates row views only when measured and laid out. An exact 1080 by
        // 4000 size makes every row that fits in that height a child; later rows are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Each row is paired with its texts joined by spaces, for `==` or `contains` matching.
        return (0 until list.childCount).map { list.getChildAt(it).let { row -> row to texts(row).joinToString(" ") } }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun showsAnEmailAndRepliesToItsSender() {
        // Seeds a message from the customer to the dealer, with an HTML body.
        val emailId = TextsApi.addEmail(server, customerId, leadId, "casey@example.com", "sales@dealer.example",
            "Trade-in question", "<p>What is my car worth?</p>")
        // The third argument reaches the reply as its task id, as the rotation test shows with 77.
        val details = SignIn.start(EmailDetailsActivity::class.java,
            EmailDetailsActivity.newIntent(app, emailId, leadId, -1, true)).get()

        // The e-mail loads after start-up, so the test waits for the subject before checking the
        // other fields.
        SignIn.waitFor("the e-mail") { text(details, R.id.subjectDetail).takeIf { it == "Trade-in question" } }
        assertEquals("casey@example.com", text(details, R.id.fromDetail))
        // The body reaches the editor exactly as stored, tags included.
        assertEquals("<p>What is my car worth?</p>", details.findViewById<RichEditor>(R.id.emailBody).html)

        shadowOf(details).clickMenuItem(R.id.reply)
        // The reply starts the compose screen for a result, carrying the message id and an
        // `EmailRecord` addressed to the original sender.
        val reply = shadowOf(details).nextStartedActivityForResult.intent
        assertEquals(EmailComposeActivity::class.java.name, reply.component?.className)
        assertEquals(emailId, reply.getLongExtra(EmailComposeActivity.KEY_MESSAGE_ID, -1))
        assertEquals("casey@example.com", reply.getParcelableExtra<EmailRecord>(EmailComposeActivity.KEY_EMAIL)?.to)
    }

    @Test
    fun anEmailWhoseLeadFailsToLoadIsStillShown() { // when the lead info request fails
        val emailId = TextsApi.addEmail(server, customerId, leadId, "casey@example.com", "sales@dealer.example",
            "Trade-in question", "<p>What is my car worth?</p>")
        val details = SignIn.start(EmailDetailsActivity::class.java,
            EmailDetailsActivity.newIntent(app, emailId, leadId + 1000, -1, true)).get()

        SignIn.waitFor("the e-mail") { text(details, R.id.subjectDetail).takeIf { it == "Trade-in question" } }
    }

    @Test
    fun aReplyAfterRotationKeepsTheTask() { // a reply after the screen is recreated
        val emailId = TextsApi.addEmail(server, customerId, leadId, "casey@example.com", "sales@dealer.example",
            "Trade-in question", "<p>What is my car worth?</p>")
        // The controller is kept so the activity can be recreated; 77 is the task id to survive
        // that.
        val controller = SignIn.start(EmailDetailsActivity::class.java, EmailDetailsActivity.newIntent(app, emailId, leadId, 77, true))
        SignIn.waitFor("the e-mail") { text(controller.get(), R.id.subjectDetail).takeIf { it == "Trade-in question" } }
        // `recreate` destroys and rebuilds the activity as a configuration change does; the task
        // id and lead id must still reach the reply.
        val details = controller.recreate().get()
        SignIn.waitFor("the e-mail again") { text(details, R.id.subjectDetail).takeIf { it == "Trade-in question" } }

        shadowOf(details).clickMenuItem(R.id.reply)
        val reply = shadowOf(details).nextStartedActivityForResult.intent
        assertEquals(77L, reply.getLongExtra(EmailComposeActivity.KEY_TASK_ID, -1))
        assertEquals(leadId, reply.getParcelableExtra<EmailRecord>(EmailComposeActivity.KEY_EMAIL)?.autoLeadId)
    }

    @Test
    fun composesFromATemplateAddsAVideoAndSends() {
        // Turned on before the screen starts, so its video action is available.
        SharedPreferencesSettings(app).setPellaVanEnabled(true)
        // A vehicle on the lead that the template's tokens can be filled from.
        LeadsApi.addVehicle(server, leadId, "Primary", 2019, "Toyota", "Corolla", "LE", "2T1BURHE0JC000002", autoId = 5002)
        val record = EmailRecord(customerId, leadId).apply { to = "casey@example.com" }
        val compose = SignIn.start(EmailComposeActivity::class.java, EmailComposeActivity.newIntent(app, record)).get()
        // Lets the screen's start-up loads finish before the header is checked.
        SignIn.settle(500)
        val editor = compose.findViewById<RichEditor>(R.id.newMessage)
        SignIn.waitFor("the customer in the header") {
            compose.findViewById<View>(R.id.customerHeader).findViewById<TextView>(R.id.customer).text.toString().takeIf { it == "Casey Rivera" }
        }

        // the template picker asks for the e-mail templates; the salesperson picks one
        shadowOf(compose).clickMenuItem(R.id.select_template)
        val pick = startedForResult(compose, TemplateSelectActivity::class.java)
        // The picker is built from the intent the menu action recorded.
        val picker = SignIn.start(TemplateSelectActivity::class.java, pick).get()
        val row = SignIn.waitFor("the e-mail templates") {
            // Matches a row whose whole text is the template's name.
            picker.findViewById<RecyclerView>(R.id.recycler_view)?.let { rows(it) }?.firstOrNull { it.second == "Vehicle brochure" }?.first
        }
        row.performClick()
        // The picker's result is handed back by hand, because Robolectric does not deliver it.
        shadowOf(compose).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        SignIn.waitFor("the template with its tokens filled") {
            // Waits for both the subject and a filled greeting, since the template fills in
            // asynchronously.
            editor.html?.takeIf { text(compose, R.id.subjectDetail) == "Your brochure" && it.contains("Hello Casey,") }
        }
        println("template filled: ${editor.html}")
        // The vehicle line must come from the seeded vehicle, and no "[[" marker may remain in the
        // body.
        assertTrue(editor.html.contains("2019 Toyota Corolla LE, stock S1002, $16,450") && "[[" !in editor.html)

        // a PellaVan video from the picker goes into the message as a link
        shadowOf(compose).clickMenuItem(R.id.ff_add)
        val videos = startedForResult(compose, VideosListActivity::class.java)
        // A picked video whose page URL and anchor markup are what the message should gain.
        val video = FFVideoItem("v1", "Walkaround", "walkaround", "", "", "", "", "https://video.example/v1", "https://video.example/v1/page",
            "<a href=\"https://video.example/v1/page\">Walkaround</a>", "", "", "", true)
        // The picker's result: a list of one video under the "ResultData" extra.
        shadowOf(compose).receiveResult(videos, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("ResultData", arrayListOf(video)))
        SignIn.waitFor("the video link in the message") { editor.html?.takeIf { it.contains("https://video.example/v1/page") } }

        // send: the editor's page hands back what it shows
        shadowOf(compose).clickMenuItem(R.id.send)
        // Sending reads the editor through `evaluateJavascript`, whose callback receives a
        // JSON-encoded string. The HTML is encoded with escaping off so its tags and quotes stay
        // literal.
        shadowOf(editor).lastEvaluatedJavascriptCallback.onReceiveValue(GsonBuilder().disableHtmlEscaping().create().toJson(editor.html))
        val sent = SignIn.waitFor("the e-mail to reach the server") {
            // The sent e-mail is found by the template's subject.
            server.collection("texts.emails").firstOrNull { it["subject"] == "Your brochure" }
        }
        assertEquals("casey@example.com", sent["toAddress"])
        assertEquals("Sam Seller <sales@dealer.example>", sent["from"]) // the signed-in salesperson
        assertTrue(sent["body"].toString().contains("Hello Casey,"))
        assertTrue(sent["body"].toString().contains("https://video.example/v1/page"))
        // After sending, the screen finishes with `RESULT_OK`.
        SignIn.waitFor("the compose screen to close") { compose.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(compose).resultCode)
    }

    @Test
    fun picksAnEmailOfTheCustomerToReplyTo() {
        val emailId = TextsApi.addEmail(server, customerId, leadId, "casey@example.com", "sales@dealer.example",
            "Financing options", "<p>Do you offer financing?</p>")
        // The 77 passed here must reach the details screen as its task id.
        val select = SignIn.start(EmailSelectActivity::class.java, EmailSelectActivity.newIntent(app, customerId, 77)).get()

        val row = SignIn.waitFor("the customer's e-mails") {
            // A row matches if any of its texts contains the subject.
            rows(select.findViewById(R.id.recyclerView)).firstOrNull { it.second.contains("Financing options") }?.first
        }
        row.performClick()

        // Tapping the row starts the details screen for a result.
        val opened = startedForResult(select, EmailDetailsActivity::class.java)
        assertEquals(EmailDetailsActivity::class.java.name, opened.component?.className)
        // The extras are read by their raw keys, so renaming a key breaks this test.
        assertEquals(emailId, opened.getLongExtra("key:message_id", -1))
        assertEquals(leadId, opened.getLongExtra("key:lead_id", -1))
        assertEquals(77L, opened.getLongExtra("key:task_id", -1))
        assertTrue(opened.getBooleanExtra("key:from_customer", false))
    }

    @Test
    fun aLongEmailHistoryIsListedPageByPageWithoutRepeats() { // rule: 40 a page
        // 41 e-mails, one more than the page size, so a second page must be loaded.
        repeat(41) { TextsApi.addEmail(server, customerId, leadId, "casey@example.com", "sales@dealer.example", "Question $it", "<p>?</p>") }
        val select = SignIn.start(EmailSelectActivity::class.java, EmailSelectActivity.newIntent(app, customerId, 77)).get()
        val list = select.findViewById<RecyclerView>(R.id.recyclerView)

        // The wait stops at 41 or more rows. The settle then gives a duplicate page time to
        // arrive, and the exact count of 41 catches it.
        SignIn.waitFor("both pages") { list.adapter!!.itemCount.takeIf { it >= 41 } }
        SignIn.settle(500)
        assertEquals(41, list.adapter!!.itemCount)
    }

    @Test
    fun aReplyGoesToTheSenderWithTheOriginalQuotedBelow() { // a reply, from the e-mail's reply action
        val emailId = TextsApi.addEmail(server, customerId, leadId, "casey@example.com", "sales@dealer.example",
            "Trade-in question", "<p>What is my car worth?</p>")
        val details = SignIn.start(EmailDetailsActivity::class.java, EmailDetailsActivity.newIntent(app, emailId, leadId, -1, true)).get()
        SignIn.waitFor("the e-mail") { text(details, R.id.subjectDetail).takeIf { it == "Trade-in question" } }
        shadowOf(details).clickMenuItem(R.id.reply)
        // The compose screen is built from the reply intent the details screen recorded.
        val compose = SignIn.start(EmailComposeActivity::class.java, startedForResult(details, EmailComposeActivity::class.java)).get()
        val editor = compose.findViewById<RichEditor>(R.id.newMessage)
        // The original is shown in its own `emailBody` view, apart from the `newMessage` editor
        // the reply is typed in.
        SignIn.waitFor("the original below the reply") {
            compose.findViewById<RichEditor>(R.id.emailBody).html?.takeIf { it.contains("What is my car worth?") }
        }
        assertEquals("Trade-in question", text(compose, R.id.subjectDetail))

        shadowOf(compose).clickMenuItem(R.id.send)
        // The callback's value is a JSON string literal, hence the escaped quotes.
        shadowOf(editor).lastEvaluatedJavascriptCallback.onReceiveValue("\"<p>About 18,000.</p>\"")
        val sent = SignIn.waitFor("the reply to reach the server") {
            // The original has the same subject, so it is excluded by its message id.
            server.collection("texts.emails").firstOrNull { it["messageId"] != emailId && it["subject"] == "Trade-in question" }
        }
        assertEquals("casey@example.com", sent["toAddress"])
        // The reply refers to the original by its id, as a string.
        assertEquals(emailId.toString(), sent["replyTo"])
        assertEquals("Sam Seller <sales@dealer.example>", sent["from"]) // not the customer the original came from
        val body = sent["body"].toString()
        // The reply must come before the quoted original. If the reply text is missing, its index
        // is -1 and the range check fails; the body is the failure message.
        assertTrue(body, body.indexOf("About 18,000.") in 0 until body.indexOf("What is my car worth?"))
    }

    @Test
    fun anEmailTaskIsAddressedToTheCustomer() { // from an e-mail task: the record has no To
        // The record has no To, and the task id is 77.
        val compose = SignIn.start(EmailComposeActivity::class.java, EmailComposeActivity.newIntent(app, EmailRecord(customerId, leadId), taskId = 77)).get()
        // The To field is filled in from the seeded customer's address.
        SignIn.waitFor("the customer's address") { text(compose, R.id.toDetail).takeIf { it == "casey@example.com" } }
        // The subject is typed by setting the view's text directly.
        compose.findViewById<TextView>(R.id.subjectDetail).text = "Finance offer"

        shadowOf(compose).clickMenuItem(R.id.send)
        shadowOf(compose.findViewById<RichEditor>(R.id.newMessage)).lastEvaluatedJavascriptCallback.onReceiveValue("\"<p>Here it is.</p>\"")
        val sent = SignIn.waitFor("the e-mail to reach the server") { server.collection("texts.emails").firstOrNull { it["subject"] == "Finance offer" } }
        // Checks the address and the task id together in one assertion.
        assertEquals(listOf("casey@example.com", 77L), listOf(sent["toAddress"], sent["taskID"]))
    }

    @Test
    fun aDealerWithoutARooftopKeyIsToldVideosNeedOne() { // Add video with no rooftop key for the dealer
        SharedPreferencesSettings(app).setPellaVanEnabled(true)
        // A rooftop-key record for the dealer; the menu action must still answer with the no-key
        // message.
        server.collection("texts.rooftopKeys") += mutableMapOf("dealerId" to 101L, "rooftopkey" to "rooftop-101", "rooftopToken" to "")
        val record = EmailRecord(customerId, leadId).apply { to = "casey@example.com" }
        val compose = SignIn.start(EmailComposeActivity::class.java, EmailComposeActivity.newIntent(app, record)).get()
        SignIn.settle(500)

        shadowOf(compose).clickMenuItem(R.id.ff_add)
        // Waits for the most recent alert dialog to be showing.
        val alert = SignIn.waitFor("the rooftop key answer") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        // Compared with the string resource, not with literal text.
        assertEquals(app.getString(R.string.no_ff_rooftop_key_support), shadowOf(alert).message)
    }
}
