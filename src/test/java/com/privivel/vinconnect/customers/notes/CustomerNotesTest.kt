package com.privivel.vinconnect.customers.notes

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.Screen
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The customer's notes, opened from the info tab's "see all", and one note's details. */
@RunWith(StandInTestRunner::class)
class CustomerNotesTest {
    private val server get() = SignIn.server
    /**
     * Both ids are zero until signInAndSeed fills them from the server's answers, so note() must
     * run after they are set.
     */
    private var customerId = 0L
    private var leadId = 0L

    @Before
    fun signInAndSeed() {
        SignIn.intoApp()
        customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", email = "casey@example.com", salesRep = 501)
        leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera", salesRep = 501)
        // Note 77 has a full text longer than its description and note 78 has none, so the details
        // test can tell full text from summary.
        note(77, "Asked about financing", "Asked about financing for 60 months with $5,000 down")
        note(78, "Coming Saturday", null)
    }

    private fun note(messageId: Long, text: String, fullText: String?) {
        // The metaData ties each note to its message id and to the seeded lead, both as strings.
        server.collection("customerNotes") += mutableMapOf("customerId" to customerId, "description" to text,
            "fullText" to fullText, "messageDateTime" to "2026-12-01T10:00:00", "messageType" to "Note", "title" to "Note",
            "metaData" to listOf(mapOf("type" to "AutoLeadMessageId", "value" to messageId.toString()),
                mapOf("type" to "AutoLeadId", "value" to leadId.toString())))
    }

    /** The notes list, opened as the info tab's "see all" opens it. */
    private fun openNotesList(): CustomerNotesListActivity {
        val intent = CustomerDetailsTabActivity.newIntent(RuntimeEnvironment.getApplication(), customerId, "Casey Rivera", Tabs.INFO)
        val info = SignIn.start(CustomerDetailsTabActivity::class.java, intent).get()
        // Idles past the 500 ms after which the starting tab is selected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val seeAll = SignIn.waitFor("the notes' see all") {
            info.findViewById<View>(R.id.notesSeeAll)?.takeIf { it.isShown }
        }
        // Taps are throttled for a second after a screen opens, so the click would be ignored
        // without this pass.
        Screen.pass()
        seeAll.performClick()
        // "See all" starts the list for a result, so the intent is read from the for-result queue.
        val list = SignIn.waitFor("the notes list") { shadowOf(info).nextStartedActivityForResult?.intent }
        assertEquals(CustomerNotesListActivity::class.java.name, list.component?.className)
        return SignIn.start(CustomerNotesListActivity::class.java, list).get()
    }

    @Test
    fun seeAllListsTheCustomersNotes() {
        val list = openNotesList()

        Screen.waitForText(list, "Asked about financing")
        Screen.waitForText(list, "Coming Saturday")
    }

    @Test
    fun noteRowOpensTheNoteWithItsFullText() {
        val list = openNotesList()
        Screen.waitForText(list, "Coming Saturday")
        Screen.pass()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are matched by text rather than position, so the order in which the notes are
        // listed does not matter.
        val row = (0 until rows.adapter!!.itemCount).first { i ->
            rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.noteText).text.startsWith("Asked")
        }
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val intent = SignIn.waitFor("the note details") { shadowOf(list).nextStartedActivity }
        assertEquals(CustomerNoteDetailsActivity::class.java.name, intent.component?.className)
        val details = SignIn.start(CustomerNoteDetailsActivity::class.java, intent).get()

        // This text appears only in note 77's full text, so finding it shows the details screen
        // uses the full text rather than the description; the backslash keeps the dollar sign
        // literal.
        Screen.waitForText(details, "for 60 months with \$5,000 down")
    }
}
