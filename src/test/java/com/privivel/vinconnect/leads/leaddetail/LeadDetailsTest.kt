/*
 * Exercises the lead details screen under Robolectric against the test server's shared
 * collections. Each test opens the activity with the seeded buyer and lead ids, takes one tab's
 * fragment from it, and waits for content the screen loads from the server. Server state the
 * screen reads is changed before the activity opens: the seeded showroom visit is closed, or a
 * note is added. Taps on rows and buttons are checked through the intents the Robolectric shadow
 * records. The mark-lost test then opens the started form from that intent and reads the saved
 * lead back from the server.
 */
package com.privivel.vinconnect.leads.leaddetail

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.privivel.vinconnect.R
import com.privivel.vinconnect.inventory.InventoryDetailsActivity
import com.privivel.vinconnect.leads.AddTradeInActivity
import com.privivel.vinconnect.leads.LeadScreens
import com.privivel.vinconnect.leads.LeadScreens.buyerId
import com.privivel.vinconnect.leads.LeadScreens.fragment
import com.privivel.vinconnect.leads.LeadScreens.leadId
import com.privivel.vinconnect.leads.LeadScreens.rows
import com.privivel.vinconnect.leads.LeadScreens.seeded
import com.privivel.vinconnect.leads.LeadScreens.server
import com.privivel.vinconnect.leads.LeadScreens.shown
import com.privivel.vinconnect.leads.TradeInDetailsActivity
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The lead details host, its four tabs, and marking the lead lost. */
@RunWith(StandInTestRunner::class)
class LeadDetailsTest {
    /**
     * A getter, so each use returns the application of the running test's Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so each screen opens for a signed-in user.
     */
    @Before
    fun signIn() = LeadScreens.signIn()

    /** Opens Alex Buyer's lead (a primary vehicle and a trade-in) as the leads list does. */
    private fun open(): LeadDetailsActivity =
        LeadScreens.open(LeadDetailsActivity::class.java, LeadDetailsActivity.newIntent(app, buyerId("Alex"), leadId("Alex")))

    /** Ends the visit the stand-in seeds for Alex's lead: a lead on the showroom offers no mark actions. */
    private fun offTheShowroom() = server.collection("showroomVisits").filter { it["leadId"] == leadId("Alex") }
        .forEach { it["visitResult"] = "UNSOLD_SYSTEM_PROCESS" }

    @Test
    fun hostLoadsTheLeadAndShowsFourTabs() {
        // open() already returns the started activity, so the tabs can be read at once.
        val activity = open()
        val pager = activity.findViewById<ViewPager>(R.id.list_pager)
        // Titles come from the pager adapter in page order, so a reordered, added or renamed tab
        // fails this list comparison.
        assertEquals(listOf("Info", "Status", "Vehicles", "History"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        // The server logs each request as a method and path string; this waits for an exact GET of
        // this lead by its id.
        SignIn.waitFor("the lead") { server.requests.firstOrNull { it == "GET /Vin.Api.Mobile.Orchestration/Leads/Id/${leadId("Alex")}" } }
    }

    @Test
    fun infoTabShowsTheLeadSummary() {
        // The fragment is taken from the host's pager, so its view exists but its data may still
        // be loading.
        val info = fragment<LeadInfoFragment>(open())
        // Waits for both the lead source and the vehicle to appear, because the view fills in as
        // the lead loads; the buyer's name is checked only after that.
        val text = SignIn.waitFor("the lead summary") { shown(info.requireView()).takeIf { it.contains("Internet") && it.contains("Accord") } }
        assertTrue(text, text.contains("Alex Buyer"))
    }

    @Test
    fun statusTabShowsTheStatusAndOffersMarkLost() {
        // Closed first: while the lead is on the showroom no mark actions are offered, so the lost
        // button would never become visible.
        offTheShowroom()
        val status = fragment<LeadStatusFragment>(open())
        val lost = status.requireView().findViewById<View>(R.id.markLostButton)
        // The button turns visible only after the status loads, so waiting on it also means the
        // status text below is in place.
        SignIn.waitFor("the mark actions") { lost.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(shown(status.requireView()).contains("Active"))
        // The bad-lead action is checked after the lost action is visible, with no further wait.
        assertEquals(View.VISIBLE, status.requireView().findViewById<View>(R.id.markBadButton).visibility)
    }

    @Test
    fun vehiclesTabListsVehiclesAndOpensTheTradeIn() {
        val activity = open()
        val vehicles = fragment<LeadVehiclesFragment>(activity)
        val list = vehicles.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the trade-in row. The rows list keeps on-screen order, and the indexes below
        // use it to pick the child view to click.
        val shown = SignIn.waitFor("the lead's vehicles") { rows(list).takeIf { r -> r.any { it.contains("Mazda") } } }
        assertTrue(shown.toString(), shown.any { it.contains("Accord") })

        // nextStartedActivity takes the recorded intent off the shadow's queue, so each check
        // below sees only the start that follows its own click.
        list.getChildAt(shown.indexOfFirst { it.contains("Mazda") }).performClick()
        assertEquals(TradeInDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The floating button starts the add-trade-in screen rather than opening an existing
        // trade-in.
        vehicles.requireView().findViewById<View>(R.id.tradeInFab).performClick()
        assertEquals(AddTradeInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // the Accord (no price on the lead) opens its details
        list.getChildAt(shown.indexOfFirst { it.contains("Accord") }).performClick()
        // The recorded intent is started as a real activity, so its own load can be checked by the
        // identifier it renders.
        val details = SignIn.start(InventoryDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).get()
        SignIn.waitFor("the Accord's details") { shown(details.window.decorView).takeIf { it.contains("1HGCV1F30LA000001") } }
    }

    @Test
    fun historyTabListsTheLeadsActivities() {
        // The note is tied to the lead only through a metadata entry of type AutoLeadId that holds
        // the lead id as a string. It is added before the screen opens so the history load
        // includes it.
        server.collection("customerNotes") += mutableMapOf("customerId" to buyerId("Alex"), "description" to "Called about the Accord",
            "messageDateTime" to "2026-12-01T10:00:00", "messageType" to "Note", "title" to "Note",
            "metaData" to listOf(mapOf("type" to "AutoLeadId", "value" to leadId("Alex").toString())))
        val history = fragment<LeadDetailHistoryFragment>(open())
        val list = history.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Passes once any history row contains the note's description.
        SignIn.waitFor("the history") { rows(list).firstOrNull { it.contains("Called about the Accord") } }
    }

    @Test
    fun markingTheLeadLostSavesTheReasonAndNote() {
        // The same close-out as in the status test; without it the lost button stays hidden and
        // the wait below times out.
        offTheShowroom()
        val activity = open()
        val status = fragment<LeadStatusFragment>(activity)
        val lost = status.requireView().findViewById<View>(R.id.markLostButton)
        SignIn.waitFor("the mark actions") { lost.takeIf { it.visibility == View.VISIBLE } }
        // The form is started for a result, so its intent is read from
        // nextStartedActivityForResult, not nextStartedActivity.
        lost.performClick()
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MarkLeadStatusActivity::class.java.name, intent.component?.className)

        // Opened from that same intent, so the form receives the lead's extras.
        val mark = LeadScreens.open(MarkLeadStatusActivity::class.java, intent)
        val form = fragment<MarkLeadStatusFragment>(mark).requireView()
        val reason = form.findViewById<AppCompatSpinner>(R.id.status)
        // Calls the spinner's listener directly with position 1 and id 1, as a user pick would.
        // The checks below expect this entry to be saved as the LOST_BAD_CREDIT status.
        reason.onItemSelectedListener!!.onItemSelected(reason, null, 1, 1)
        form.findViewById<EditText>(R.id.leadNote).setText("Bought elsewhere")
        // Save goes through the fragment's options-menu handler with a fake menu item, as a
        // toolbar tap would.
        fragment<MarkLeadStatusFragment>(mark).onOptionsItemSelected(RoboMenuItem(R.id.save))

        // Waits on the seeded lead record itself. The status type becomes LOST, and the specific
        // reason is then read from the same record.
        SignIn.waitFor("the lead to be lost") { seeded("Alex").takeIf { it["leadStatusType"] == "LOST" } }
        assertEquals("LOST_BAD_CREDIT", seeded("Alex")["leadStatus"])
        // The form finishes itself once the save completes.
        SignIn.waitFor("the screen to close") { mark.takeIf { it.isFinishing } }
        // The typed note is stored as a customer note for the buyer, not on the lead record.
        assertTrue(server.collection("customerNotes").any { it["customerId"] == buyerId("Alex") && it["description"] == "Bought elsewhere" })
    }
}
