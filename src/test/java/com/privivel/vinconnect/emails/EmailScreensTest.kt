package com.privivel.vinconnect.emails

import android.app.Activity
import android.widget.TextView
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.stubs.TextsApi
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.emails.models.EmailRecord
import com.privivel.vinconnect.emails.presentation.EmailComposeActivity
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import jp.wasabeef.richeditor.RichEditor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J086: reading an e-mail and replying to it. */
@RunWith(StandInTestRunner::class)
class EmailScreensTest {
    private val server get() = SignIn.server
    private val app get() = RuntimeEnvironment.getApplication()
    private var customerId = 0L
    private var leadId = 0L

    @Before
    fun signIn() {
        SignIn.prepare()
        SignIn.start(NavigationActivity::class.java, SignIn.signIn(SignIn.launch()))
        SignIn.settle(1000)
        customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", email = "casey@example.com")
        leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera")
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun showsAnEmailAndRepliesToItsSender() { // J086
        val emailId = TextsApi.addEmail(server, customerId, leadId, "casey@example.com", "sales@dealer.example",
            "Trade-in question", "<p>What is my car worth?</p>")
        val details = SignIn.start(EmailDetailsActivity::class.java,
            EmailDetailsActivity.newIntent(app, emailId, leadId, -1, true)).get()

        SignIn.waitFor("the e-mail") { text(details, R.id.subjectDetail).takeIf { it == "Trade-in question" } }
        assertEquals("casey@example.com", text(details, R.id.fromDetail))
        assertEquals("<p>What is my car worth?</p>", details.findViewById<RichEditor>(R.id.emailBody).html)

        shadowOf(details).clickMenuItem(R.id.reply)
        val reply = shadowOf(details).nextStartedActivityForResult.intent
        assertEquals(EmailComposeActivity::class.java.name, reply.component?.className)
        assertEquals(emailId, reply.getLongExtra(EmailComposeActivity.KEY_MESSAGE_ID, -1))
        assertEquals("casey@example.com", reply.getParcelableExtra<EmailRecord>(EmailComposeActivity.KEY_EMAIL)?.to)
    }
}
