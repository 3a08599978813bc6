package com.privivel.vinconnect.leads

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.CustomerSelectActivity
import com.privivel.vinconnect.customers.Screen
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.customers.CustomerListFragment
import com.privivel.vinconnect.leads.LeadScreens.buyerId
import com.privivel.vinconnect.leads.LeadScreens.fragment
import com.privivel.vinconnect.leads.LeadScreens.leadId
import com.privivel.vinconnect.leads.LeadScreens.recycler
import com.privivel.vinconnect.leads.LeadScreens.row
import com.privivel.vinconnect.leads.LeadScreens.seeded
import com.privivel.vinconnect.leads.LeadScreens.server
import com.privivel.vinconnect.leads.leaddetail.LeadInfoFragment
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

/** Editing a lead's buyers, vehicles of interest and trade-ins, saved together. */
@RunWith(StandInTestRunner::class)
class EditLeadTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = LeadScreens.signIn()

    /** Opens the edit screen for Alex Buyer's lead as the lead details menu does. */
    private fun open(): EditLeadActivity =
        LeadScreens.open(EditLeadActivity::class.java, EditLeadActivity.newIntent(app, leadId("Alex")))

    private fun save(activity: EditLeadActivity) {
        SignIn.settle(300)
        fragment<EditLeadFragment>(activity).onOptionsItemSelected(RoboMenuItem(R.id.save))
        SignIn.waitFor("the edit to be saved") { activity.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    private fun vehicles() = server.collection("leadVehicles").filter { it["leadId"] == leadId("Alex") }.map { it["model"] }

    /** The requests so far, copied under the server's lock: its thread appends while tests read. */
    private fun requests() = synchronized(server.requests) { server.requests.toList() }

    @Test
    fun loadsTheLeadIntoThreeTabsAndSavesThem() {
        val activity = open()
        val pager = activity.findViewById<ViewPager>(R.id.list_pager)
        SignIn.waitFor("the lead") { requests().firstOrNull { it.endsWith("/Leads/Id/${leadId("Alex")}") } }
        assertEquals(3, pager.adapter!!.count)
        save(activity)
        assertEquals(listOf("Accord", "3"), vehicles())
    }

    @Test
    fun addsACoBuyer() { // drawer -> Leads -> the lead -> edit -> Buyers -> add co-buyer -> save
        val lead = LeadScreens.openLead("Alex Buyer")
        shadowOf(lead).clickMenuItem(R.id.edit)
        val (edit, activity) = LeadScreens.started(lead, EditLeadActivity::class.java)
        val buyers = fragment<EditBuyersFragment>(activity)
        SignIn.waitFor("the buyer") { LeadScreens.shown(buyers.requireView()).takeIf { it.contains("Alex Buyer") } }
        buyers.requireView().findViewById<View>(R.id.addCoBuyerButton).performClick()
        val (pick, picker) = LeadScreens.started(activity, CustomerSelectActivity::class.java)
        val list = picker.supportFragmentManager.fragments.filterIsInstance<CustomerListFragment>().first()
        list.onQueryTextChange("Trader")
        val rows = picker.findViewById<RecyclerView>(R.id.recycler_view)
        val row = SignIn.waitFor("Robin's row") { LeadScreens.shown(rows); list.adapter?.items?.indexOfFirst { it.fullName == "Robin Trader" }?.takeIf { it >= 0 } }
        SignIn.settle(1100)
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(picker).clickMenuItem(R.id.done)
        SignIn.waitFor("the picker to return") { picker.takeIf { it.isFinishing } }
        shadowOf(activity).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        println("buyers: ${LeadScreens.shown(buyers.requireView())}")
        save(activity)
        assertEquals(buyerId("Robin"), seeded("Alex")["coBuyerId"])
        // The lead as the server answers it now: the details reload it, and the edit screen opened again loads it.
        shadowOf(lead).receiveResult(edit, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        Screen.pass() // the details reload the lead a second after the edit
        println("lead info: ${SignIn.waitFor("the co-buyer on the Info tab") { LeadScreens.shown(fragment<LeadInfoFragment>(lead).requireView()).takeIf { it.contains("Robin Trader") } }}")
        shadowOf(lead).clickMenuItem(R.id.edit)
        val again = fragment<EditBuyersFragment>(LeadScreens.started(lead, EditLeadActivity::class.java).second)
        println("buyers again: ${SignIn.waitFor("the co-buyer on the Buyers tab") { LeadScreens.shown(again.requireView()).takeIf { it.contains("Robin Trader") } }}")
    }

    @Test
    fun removesAVehicleOfInterest() {
        LeadsApi.addVehicle(server, leadId("Alex"), "Interest", 2023, "Toyota", "Camry", "SE", "4T1G11AK0PU000002", autoId = 5002)
        val activity = open()
        val list = recycler(fragment<EditLeadVehiclesFragment>(activity).requireView())!!
        // The tab fills its list twice (its own page, then the view model's load): edit after both.
        SignIn.waitFor("the vehicles of interest") { requests().firstOrNull { it.endsWith("/Leads/Id/${leadId("Alex")}/Vehicles/Interest") } }
        SignIn.settle(500)
        row(list, "Camry").findViewById<View>(R.id.remove).performClick()
        save(activity)
        // The vehicles tab's onSave counts 0, so the screen may close before its request lands.
        // (Read while the server's thread may still be removing it: a clash is read again.)
        SignIn.waitFor("the vehicle removed on the server") { runCatching { vehicles() }.getOrNull()?.takeIf { it == listOf("Accord", "3") } }
    }

    @Test
    fun removesATradeIn() {
        val activity = open()
        val list = recycler(fragment<EditTradeInsFragment>(activity).requireView())!!
        // Two loads (the list's page, then the view model's), and the row shown, before editing.
        SignIn.waitFor("the trade-ins") { list.adapter!!.itemCount.takeIf { n -> n > 0 &&
            requests().count { it.endsWith("/Leads/Id/${leadId("Alex")}/Vehicles/TradeIn") } >= 2 } }
        SignIn.settle(500)
        row(list, "Mazda").findViewById<View>(R.id.remove).performClick()
        save(activity)
        assertEquals(listOf("Accord"), vehicles())
        assertTrue(server.collection("leadVehicles").none { it["model"] == "3" })
    }
}
