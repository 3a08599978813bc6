/*
 * Drives CallDetailsActivity against SignIn.server after a full sign-in in the @Before. The first
 * test opens an already logged call read-only. It then opens a new call, taps the cell number,
 * checks how the call was placed and saves a voicemail log. The second test checks that saving
 * needs notes, and that a call with no lead asks LeadAssignmentActivity for one. Customers, leads
 * and call logs live in the server's collections, which the tests read back to see what was sent.
 */
package com.privivel.vinconnect.calls.presentation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.stubs.TextsApi
import com.privivel.vinconnect.R
import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.calls.model.ContactedType
import com.privivel.vinconnect.leads.LeadAssignmentActivity
import com.privivel.vinconnect.leads.models.LeadListItem
import com.google.android.material.textfield.TextInputLayout
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A logged call is shown read-only; a new one is placed to the customer through call tracking and logged. */
@RunWith(StandInTestRunner::class)
class CallDetailsActivityTest {
    /**
     * Getters, so every read takes the current SignIn values rather than ones captured when the
     * class was built.
     */
    private val server get() = SignIn.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // spinners tell their listener only when the selection changes, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        SignIn.intoApp()
    }

    @Test
    fun showsALoggedCallThenPlacesAndLogsANewOne() {
        val customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "5551234567")
        val leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera")
        // A call already logged on this lead; it is passed to newIntent below to open it for
        // viewing.
        val logged = TextsApi.addCallLog(server, customerId, leadId, "Casey Rivera", "Asked for a test drive")

        val shown = SignIn.start(CallDetailsActivity::class.java,
            CallDetailsActivity.newIntent(app, CallRecord(customerId, leadId), logged, false)).get()
        val notes = shown.findViewById<EditText>(R.id.notes)
        // The notes arrive after the screen starts. takeIf yields null until they match the logged
        // text.
        SignIn.waitFor("the logged call") { notes.text.toString().takeIf { it == "Asked for a test drive" } }
        // Disabled notes show the logged call cannot be edited.
        assertFalse(notes.isEnabled)

        val call = SignIn.start(CallDetailsActivity::class.java, CallDetailsActivity.newIntent(app, CallRecord(customerId, leadId))).get()
        // The number labels fill in once the customer has loaded, so the fab is tapped only after
        // that.
        SignIn.waitFor("the customer's numbers") { call.findViewById<TextView>(R.id.cellPhoneLabel).text.takeIf { it.isNotEmpty() } }
        call.findViewById<View>(R.id.cellPhoneFab).performClick()
        val placed = SignIn.waitFor("the call to be placed") { server.collection("texts.placedCalls").firstOrNull() }
        // the stand-in dealer names no VCT provider: the call goes through the provider from the agent's cell
        assertEquals(listOf("provider", TextsApi.AGENT_CELL), listOf(placed["via"], placed["from"]))
        // The number dialled is the cellPhone given when the customer was added.
        assertEquals("5551234567", placed["to"])

        // Choosing voicemail sets the disposition checked below as ContactedType.VOICEMAIL.str.
        call.findViewById<View>(R.id.voiceMail).performClick()
        call.findViewById<EditText>(R.id.notes).setText("Left a voicemail about the trade-in")
        shadowOf(call).clickMenuItem(R.id.save)
        val saved = SignIn.waitFor("the call log") {
            server.collection("texts.calls").firstOrNull { it["notes"] == "Left a voicemail about the trade-in" }
        }
        // The log stores the lead id as a string under autoLeadId.
        assertEquals(leadId.toString(), saved["autoLeadId"])
        assertEquals(ContactedType.VOICEMAIL.str, saved["contactDisposition"])
        // After the log is stored, the screen closes itself.
        SignIn.waitFor("the screen to close") { call.isFinishing.takeIf { it } }
    }

    @Test
    fun aCallIsLoggedOnlyWithNotesAndOnTheLeadPickedForIt() { // rules: notes required; no lead, the user picks one
        val customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "5551234567")
        val leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera")
        // Lead id 0 marks a call with no lead, which is what sends the save to the lead picker.
        val call = SignIn.start(CallDetailsActivity::class.java, CallDetailsActivity.newIntent(app, CallRecord(customerId, 0))).get()
        // Gives the screen time to load before the contacted option is chosen.
        SignIn.settle(500)

        call.findViewById<View>(R.id.contacted).performClick()
        shadowOf(call).clickMenuItem(R.id.save)
        SignIn.settle(300)
        assertEquals("Notes are required", call.findViewById<TextInputLayout>(R.id.notes_layout).error?.toString())
        // No LogCall request went out, so the notes check stops the save before any network call.
        assertTrue(server.requests.none { it.endsWith("/LogCall") })

        call.findViewById<EditText>(R.id.notes).setText("Wants a second test drive")
        shadowOf(call).clickMenuItem(R.id.save)
        val pick = SignIn.waitFor("the lead picker") {
            // generateSequence keeps taking started-for-result intents until it finds the lead
            // picker, or gets null when none are left.
            generateSequence { shadowOf(call).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == LeadAssignmentActivity::class.java.name }
        }
        // the picker hands back the chosen lead with the call it was given
        shadowOf(call).receiveResult(pick, Activity.RESULT_OK, Intent()
            .putExtra(LeadAssignmentActivity.KEY_SELECTION, LeadListItem(contactId = customerId, leadId = leadId))
            .putExtra(LeadAssignmentActivity.KEY_PAYLOAD, pick.getParcelableExtra<CallRecord>(LeadAssignmentActivity.KEY_PAYLOAD)))
        // Once the picker returns, the save goes ahead without another tap, on the picked lead.
        val saved = SignIn.waitFor("the call log") {
            server.collection("texts.calls").firstOrNull { it["notes"] == "Wants a second test drive" }
        }
        assertEquals(leadId.toString(), saved["autoLeadId"])
        assertEquals(ContactedType.CONTACTED.str, saved["contactDisposition"])
    }
}
