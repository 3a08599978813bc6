/*
 * Robolectric tests that add a lead through the real screens, in three flows: from a customer's
 * Leads tab, for a brand-new customer, and from the active-lead pick. Before each test, signIn
 * sets LeadScreens.nav, which every test then starts from. Each flow seeds the server, taps
 * through the screens, and uses started to wait for and launch each next activity. It then fills
 * the shared add-lead form with fillAndSave and polls the server's collections for the stored
 * record. Where a screen returns a result, the test hands the result intent back to the caller
 * with receiveResult, because Robolectric does not pass results between activities on its own.
 */
package com.privivel.vinconnect.leads

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.CustomerMatchesActivity
import com.privivel.vinconnect.customers.Screen
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddActivity
import com.privivel.vinconnect.customers.details.CustomerDetailsLeadsFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.leads.LeadScreens.fragment
import com.privivel.vinconnect.leads.LeadScreens.nav
import com.privivel.vinconnect.leads.LeadScreens.pick
import com.privivel.vinconnect.leads.LeadScreens.row
import com.privivel.vinconnect.leads.LeadScreens.recycler
import com.privivel.vinconnect.leads.LeadScreens.server
import com.privivel.vinconnect.leads.LeadScreens.started
import com.privivel.vinconnect.leads.presentation.LeadAddActivity
import com.privivel.vinconnect.leads.presentation.LeadAddFragment
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Adding a lead, for a known or a new customer, and picking the active lead (the pick from the info tab: CustomerInfoActionsTest). */
@RunWith(StandInTestRunner::class)
class LeadAddTest {

    /**
     * Runs before each test and assigns LeadScreens.nav, so no test step may touch nav or the
     * drawer until it has run.
     */
    @Before
    fun signIn() = LeadScreens.signIn()

    /** Picks type [type] and source Walk-in on the add lead form (opened as the app opens it) and saves it. */
    private fun fillAndSave(form: LeadAddFragment, type: String = "Phone") {
        // pick taps the field, waits for the searchable list dialog among the form's child
        // fragments, taps the row showing the text and settles briefly, so both pickers are filled
        // one after the other before the save.
        pick(form, form.requireView().findViewById(R.id.leadTypeSelection), type)
        pick(form, form.requireView().findViewById(R.id.leadSourceSelection), "Walk-in")
        // Without this pause the save tap is dropped, and the later waits for a stored lead only
        // run until they give up.
        SignIn.settle(1100) // the save ignores taps in the form's first second (CodeThrottle)
        // The save goes straight to the fragment's options handler with a fake menu item, so no
        // toolbar has to be laid out.
        form.onOptionsItemSelected(RoboMenuItem(R.id.save))
    }

    @Test
    fun addsALeadForACustomer() { // details -> Leads tab (the customer's last lead was lost) -> add
        val jordan = CustomersApi.addCustomer(server, 101, "Jordan", "Newbuyer", salesRep = 501)
        // The customer's only earlier lead is lost, so the later query that filters on ACTIVE can
        // match only the lead this test adds.
        LeadsApi.addLead(server, 101, jordan, "Jordan", "Newbuyer", salesRep = 501, status = "LOST_DID_NOT_RESPOND", statusType = "LOST")
        val details = Screen.openCustomer(nav, "Jordan Newbuyer", Tabs.LEADS)
        Screen.pass()
        details.findViewById<View>(R.id.addLeadFab).performClick()
        // The start intent is kept as well as the activity, because receiveResult needs it to
        // match the request.
        val (addIntent, add) = started(details, LeadAddActivity::class.java)
        fillAndSave(fragment<LeadAddFragment>(add))

        // firstOrNull yields null until the save reaches the server, so waitFor keeps polling
        // until an ACTIVE lead for this buyer exists.
        val lead = SignIn.waitFor("the new lead") { server.collection("leads").firstOrNull { it["buyerId"] == jordan && it["leadStatusType"] == "ACTIVE" } }
        println("lead stored: $lead")
        // The picked type Phone is stored as PHONE and Walk-in as source 2, and salesRep is 501,
        // the value LeadScreens holds as signedInUser.
        assertEquals(listOf(2L, "PHONE", 501L), listOf(lead["sourceId"], lead["leadType"], lead["salesRep"])) // no rep posted: the user's
        // The result intent is only complete once the add screen finishes, so the checks below
        // wait for that.
        SignIn.waitFor("the screen to close") { add.takeIf { it.isFinishing } }
        assertEquals(lead["leadId"], LeadAddActivity.getLeadId(shadowOf(add).resultIntent))
        // Delivers the add screen's OK result to the details screen as onActivityResult would, so
        // the Leads tab reloads.
        shadowOf(details).receiveResult(addIntent, android.app.Activity.RESULT_OK, shadowOf(add).resultIntent)
        val tab = recycler(fragment<CustomerDetailsLeadsFragment>(details).requireView())!!
        // row waits until the reloaded tab shows the new active phone lead.
        row(tab, "Active - Phone")
        println("Leads tab: ${LeadScreens.rows(tab)}")
        LeadScreens.openLead("Jordan Newbuyer") // the drawer's Leads list holds it
    }

    @Test
    fun addsANewCustomerWithALead() { // drawer -> Customers -> add -> form -> matches -> lead -> details
        nav.onNavigationItemSelected(nav.binding.navView.menu.findItem(R.id.nav_customers))
        Screen.pass()
        // The add button may not exist until the Customers screen has loaded, so findViewById is
        // retried until it returns a view.
        SignIn.waitFor("the add button") { nav.findViewById<View>(R.id.addFab) }.performClick()
        val (_, add) = started(nav, CustomerAddActivity::class.java)
        // the rights check passes, then the entry choice: manual
        val choice = SignIn.waitFor("the entry choice") { ShadowDialog.getLatestDialog() as? AlertDialog }
        // Position 1 is the second choice in the dialog, the manual entry.
        choice.listView.performItemClick(null, 1, 1)
        add.findViewById<EditText>(R.id.firstName).setText("Taylor")
        add.findViewById<EditText>(R.id.lastName).setText("Freshman")
        add.findViewById<EditText>(R.id.mobilePhone).setText("4045550199")
        Screen.pass()
        shadowOf(add).clickMenuItem(R.id.next)
        val (intent, matches) = started(add, CustomerMatchesActivity::class.java)
        Screen.pass()
        // Calls the create handler directly with the customer the add form passed in the
        // "customer" extra.
        matches.onCreateNew(intent.getParcelableExtra<CustomerListItem>("customer")!!) // the matches' "create" button
        // This screen hosts the same LeadAddFragment, so the same fillAndSave drives it.
        val (_, leadAdd) = started(matches, CustomerAddLeadActivity::class.java)
        fillAndSave(fragment<LeadAddFragment>(leadAdd))

        val (_, details) = started(leadAdd, CustomerDetailsTabActivity::class.java)
        // single fails on zero or several matches, so this also proves exactly one customer was
        // created.
        val customer = server.collection("customers").single { it["lastName"] == "Freshman" }
        assertEquals(listOf("4045550199", 501L), listOf(customer["cellPhone"], customer["currentSalesRepUserId"]))
        val lead = server.collection("leads").single { it["buyerId"] == customer["contactId"] }
        assertEquals(listOf(2L, "PHONE", 501L), listOf(lead["sourceId"], lead["leadType"], lead["salesRep"]))
        Screen.waitForText(details, "Freshman")
        println("new customer's tabs: ${Screen.texts(details)}")
        // The tabs can be added after the customer loads, so the titles are read again until both
        // Leads and Vehicles are present.
        SignIn.waitFor("the Leads and Vehicles tabs") {
            (0 until details.tabLayout.tabCount).map { details.tabLayout.getTabAt(it)!!.text.toString() }
                .takeIf { it.containsAll(listOf(Tabs.LEADS.toString(), Tabs.VEHICLES.toString())) }
        }
    }

    @Test
    fun selectsTheCustomersActiveLead() { // details of a customer with no lead -> Start visit -> the pick offers to add one
        val nolan = CustomersApi.addCustomer(server, 101, "Nolan", "Leadless", salesRep = 501)
        val details = Screen.openCustomer(nav, "Nolan Leadless")
        Screen.pass()
        details.findViewById<View>(R.id.startVisitQuickAction).performClick()
        val (intent, pick) = started(details, LeadSelectActiveActivity::class.java)
        // The defaults 0 and false make a missing extra fail the check.
        assertEquals(listOf(nolan, true), listOf(intent.getLongExtra("key:customer_id", 0), intent.getBooleanExtra("key:start_showroom_visit", false)))
        val fab = SignIn.waitFor("the add button") { pick.findViewById<View>(R.id.baseFab).takeIf { it.visibility == View.VISIBLE } }
        println("lead pick: ${Screen.texts(pick)}")
        fab.performClick()
        val (addIntent, add) = started(pick, LeadAddActivity::class.java)
        fillAndSave(fragment<LeadAddFragment>(add))
        val lead = SignIn.waitFor("the new lead") { server.collection("leads").firstOrNull { it["buyerId"] == nolan } }
        println("lead stored: $lead")
        // The pick keeps only an open lead, so the new one must be stored as ACTIVE.
        assertEquals(listOf("ACTIVE", 501L), listOf(lead["leadStatusType"], lead["salesRep"])) // the open lead the pick keeps
        SignIn.waitFor("the add screen to close") { add.takeIf { it.isFinishing } }
        // Once handed the add screen's result, the pick finishes and returns the new lead as its
        // own result.
        shadowOf(pick).receiveResult(addIntent, android.app.Activity.RESULT_OK, shadowOf(add).resultIntent)
        assertTrue(pick.isFinishing)
        assertEquals(lead["leadId"], LeadSelectActiveActivity.getLeadItem(shadowOf(pick).resultIntent)?.leadId)
    }
}
