/*
 * Robolectric tests of the vehicles on a lead: trade-in details with the vAuto push, adding a
 * trade-in decoded from its VIN, the cap on trade-ins, refreshing the list and adding a vehicle of
 * interest from inventory. Each test signs in, opens the lead screens through LeadScreens, drives
 * the real fragments, then polls the server's leadVehicles and vAutoPushes collections. vehiclesOf
 * looks the lead id up again on each call, so it always reads the current server state.
 */
package com.privivel.vinconnect.leads

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.inventory.presentation.InventoryVOIFilterFragment
import com.privivel.vinconnect.leads.LeadScreens.fragment
import com.privivel.vinconnect.leads.LeadScreens.leadId
import com.privivel.vinconnect.leads.LeadScreens.recycler
import com.privivel.vinconnect.leads.LeadScreens.row
import com.privivel.vinconnect.leads.LeadScreens.server
import com.privivel.vinconnect.leads.LeadScreens.shown
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.privivel.vinconnect.customers.Screen
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.leads.leaddetail.LeadDetailsActivity
import com.privivel.vinconnect.leads.leaddetail.LeadVehiclesFragment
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Trade-in details with the vAuto push, adding a trade-in by VIN, adding a vehicle of interest. */
@RunWith(StandInTestRunner::class)
class TradeInAndVehicleTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = LeadScreens.signIn()

    /**
     * Filters the server's leadVehicles to the lead of the seeded buyer with this first name.
     */
    private fun vehiclesOf(first: String) = server.collection("leadVehicles").filter { it["leadId"] == leadId(first) }

    @Test
    fun tradeInDetailsShowTheSpecsAndPushToVAuto() { // lead details -> Vehicles tab -> the trade-in
        // single also checks that exactly one trade-in is seeded for the lead.
        val trade = vehiclesOf("Alex").single { it["category"] == "Trade" }
        val lead = LeadScreens.open(LeadDetailsActivity::class.java, LeadDetailsActivity.newIntent(app, LeadScreens.buyerId("Alex"), leadId("Alex")))
        val list = fragment<LeadVehiclesFragment>(lead).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the row to load, then pauses over a second before tapping it.
        LeadScreens.row(list, "Mazda")
        SignIn.settle(1100)
        LeadScreens.row(list, "Mazda").performClick()
        val (_, activity) = LeadScreens.started(lead, TradeInDetailsActivity::class.java)
        val details = fragment<TradeInDetailsFragment>(activity).requireView()
        // shown lays the view out on a 1080 by 4000 screen first, so fields below the fold are
        // measured and their text is read.
        val text = shown(details)
        println("trade-in details: $text")
        // Mileage is shown with a grouping comma, so 88,000 is matched instead of the raw number.
        assertTrue(text, text.contains("Mazda") && text.contains("88,000") && text.contains("JM1BM1U70F1000004"))

        SignIn.settle(1100)
        details.findViewById<TextView>(R.id.vauto).performClick()
        val push = SignIn.waitFor("the vAuto push") { server.collection("vAutoPushes").firstOrNull() }
        // The pushed body must contain the quoted "VA-77" and the trade's vehicleId.
        assertTrue(push["body"].toString(), push["body"].toString().contains("\"VA-77\"") && push["body"].toString().contains("${trade["vehicleId"]}"))
        // The true argument makes the match case-insensitive.
        println("after the push: ${SignIn.waitFor("the confirmation") { shown(activity.window.decorView).takeIf { it.contains("vAuto", true) } }}")
    }

    @Test
    fun aRefreshShowsTheSameVehiclesAgain() { // lead details -> Vehicles tab -> pull to refresh; the server answers the same list
        val lead = LeadScreens.open(LeadDetailsActivity::class.java, LeadDetailsActivity.newIntent(app, LeadScreens.buyerId("Alex"), leadId("Alex")))
        val vehicles = fragment<LeadVehiclesFragment>(lead)
        val list = vehicles.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        LeadScreens.row(list, "Mazda")
        // Calls the refresh handler directly; the row must come back and the spinner must be off
        // afterwards.
        vehicles.onRefresh()
        LeadScreens.row(list, "Mazda")
        assertFalse(vehicles.binding.swiperefresh.isRefreshing)
    }

    @Test
    fun addsATradeInDecodedFromItsVin() { // drawer -> Leads -> the lead -> Vehicles -> add trade-in; the decode answers from the VIN and the stored vehicle of that VIN
        // A stored vehicle with this VIN on another lead gives the decode an answer, which is
        // where the trim LT comes from.
        LeadsApi.addVehicle(server, leadId("Alex"), "Interest", 2020, "Chevrolet", "Malibu", "LT", "1G1ZD5ST9LF000010")
        val lead = LeadScreens.openLead("Robin Trader")
        // Page 2 of the lead's pager is the Vehicles tab.
        lead.findViewById<ViewPager>(R.id.list_pager).currentItem = 2
        Screen.pass()
        fragment<LeadVehiclesFragment>(lead).requireView().findViewById<View>(R.id.tradeInFab).performClick()
        val (_, activity) = LeadScreens.started(lead, AddTradeInActivity::class.java)
        val form = fragment<TradeInAddFragment>(activity)
        form.requireView().findViewById<EditText>(R.id.vin).setText("1G1ZD5ST9LF000010")
        form.requireView().findViewById<TextView>(R.id.decodeButton).performClick()
        // The trim field is filled only when the decode answer arrives, so waitFor polls until it
        // reads LT.
        SignIn.waitFor("the decoded VIN") { form.requireView().findViewById<TextView>(R.id.trim).text.toString().takeIf { it == "LT" } }
        println("decoded: ${shown(form.requireView())}")
        form.requireView().findViewById<EditText>(R.id.mileage).setText("42000")
        SignIn.settle(1100) // the save ignores taps in the form's first second (CodeThrottle)
        form.onOptionsItemSelected(RoboMenuItem(R.id.save))

        val saved = SignIn.waitFor("the trade-in") { vehiclesOf("Robin").firstOrNull { it["category"] == "Trade" } }
        println("trade-in stored: $saved")
        // Year is compared as an Int and miles as a Long, the types the stored record holds.
        assertEquals(listOf(2020, "Chevrolet", "Malibu", "LT", 42000L), listOf(saved["year"], saved["make"], saved["model"], saved["trim"], saved["miles"]))
        SignIn.waitFor("the screen to close") { activity.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aLeadWithThreeTradeInsTakesNoFourth() { // add trade-in on a lead already at the cap of three
        // Three trade-ins with VINs ending 0, 1 and 2 bring the lead to the cap.
        repeat(3) { LeadsApi.addVehicle(server, leadId("Robin"), "Trade", 2015, "Ford", "Focus", "SE", "1FADP3F2XFL00000$it") }
        val lead = LeadScreens.open(LeadDetailsActivity::class.java, LeadDetailsActivity.newIntent(app, LeadScreens.buyerId("Robin"), leadId("Robin")))
        val vehicles = fragment<LeadVehiclesFragment>(lead)
        LeadScreens.row(vehicles.requireView().findViewById(R.id.recycler_view), "Focus")
        vehicles.requireView().findViewById<View>(R.id.tradeInFab).performClick()
        Screen.pass()
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert != null && shown(alert.window!!.decorView).contains("at most 3 trade-ins"))
        // generateSequence drains every started intent, ending at the first null, so none of them
        // may target the add trade-in screen.
        val started = generateSequence { shadowOf(lead).nextStartedActivityForResult?.intent ?: shadowOf(lead).nextStartedActivity }
        assertTrue(started.none { it.component?.className == AddTradeInActivity::class.java.name })
    }

    @Test
    fun addsAVehicleOfInterestFromInventory() {
        val activity = LeadScreens.open(AddVehicleActivity::class.java, AddVehicleActivity.newIntent(app, leadId("Robin"), null, true))
        val list = recycler(fragment<InventoryVOIFilterFragment>(activity).requireView())!!
        row(list, "Corolla").performClick()

        val added = SignIn.waitFor("the vehicle of interest") { vehiclesOf("Robin").firstOrNull { it["model"] == "Corolla" } }
        // A vehicle added from inventory is stored with the Primary category.
        assertEquals("Primary", added["category"])
        SignIn.waitFor("the screen to close") { activity.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
