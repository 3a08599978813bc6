package com.privivel.vinconnect.leads

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import android.view.View
import android.widget.EditText
import com.privivel.stubs.CustomersApi
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.leads.LeadScreens.buyerId
import com.privivel.vinconnect.leads.LeadScreens.fragment
import com.privivel.vinconnect.leads.LeadScreens.leadId
import com.privivel.vinconnect.leads.LeadScreens.pick
import com.privivel.vinconnect.leads.LeadScreens.recycler
import com.privivel.vinconnect.leads.LeadScreens.row
import com.privivel.vinconnect.leads.LeadScreens.server
import com.privivel.vinconnect.leads.presentation.LeadAddActivity
import com.privivel.vinconnect.leads.presentation.LeadAddFragment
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

/** J064-J065, J070-J071: adding a lead, for a known or a new customer, and picking a lead. */
@RunWith(StandInTestRunner::class)
class LeadAddTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = LeadScreens.signIn()

    /**
     * Brings the add lead form up in steps, the lead sources (asked for once its view exists) before
     * the lead types (asked for on resume): both report through one state, whose collector keeps
     * only the latest of two that arrive together.
     */
    private fun <A : FragmentActivity> openForm(cls: Class<A>, intent: Intent): Pair<A, LeadAddFragment> {
        val controller = Robolectric.buildActivity(cls, intent).create().start()
        val form = fragment<LeadAddFragment>(controller.get())
        SignIn.waitFor("the lead sources") { form.vehicleSourceData.leadSources }
        controller.postCreate(null).resume().visible()
        SignIn.waitFor("the lead types") { form.vehicleSourceData.leadTypes }
        return controller.get() to form
    }

    /** Picks type Phone and source Walk-in on the add lead form and saves it. */
    private fun fillAndSave(form: LeadAddFragment) {
        pick(form, form.requireView().findViewById(R.id.leadTypeSelection), "Phone")
        pick(form, form.requireView().findViewById(R.id.leadSourceSelection), "Walk-in")
        SignIn.settle(1100) // the save ignores taps in the form's first second (CodeThrottle)
        form.onOptionsItemSelected(RoboMenuItem(R.id.save))
    }

    @Test
    fun addsALeadForACustomer() {
        val jordan = CustomersApi.addCustomer(server, 101, "Jordan", "Newbuyer")
        val (activity, form) = openForm(LeadAddActivity::class.java, LeadAddActivity.newIntent(app, jordan, false))
        fillAndSave(form)

        val lead = SignIn.waitFor("the new lead") { server.collection("leads").firstOrNull { it["buyerId"] == jordan } }
        assertEquals(2L, lead["sourceId"])
        assertEquals("PHONE", lead["leadType"])
        SignIn.waitFor("the screen to close") { activity.takeIf { it.isFinishing } }
        assertEquals(lead["leadId"], LeadAddActivity.getLeadId(shadowOf(activity).resultIntent))
    }

    @Test
    fun addsALeadWithANewCustomer() {
        val original = CustomerListItem().apply { firstName = "Taylor"; lastName = "Fresh"; cellPhone = "5550199" }
        val (activity, form) = openForm(CustomerAddLeadActivity::class.java, CustomerAddLeadActivity.newIntent(app, original))
        fillAndSave(form)

        val opened = SignIn.waitFor("the customer screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(CustomerDetailsTabActivity::class.java.name, opened.component?.className)
        val customer = server.collection("customers").single { it["firstName"] == "Taylor" }
        assertEquals("5550199", customer["cellPhone"])
    }

    @Test
    fun picksOneOfTheCustomersLeads() {
        val payload = android.os.Bundle().apply { putString("note", "n1") }
        val activity = LeadScreens.open(LeadAssignmentActivity::class.java, LeadAssignmentActivity.newIntent(app, buyerId("Alex"), payload))
        val list = fragment<LeadAssignmentFragment>(activity)
        row(recycler(list.requireView())!!, "Internet").performClick()
        list.onOptionsItemSelected(RoboMenuItem(R.id.done))

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(leadId("Alex"), LeadAssignmentActivity.getSelectedLead(result)?.leadId)
        assertEquals("n1", result.getBundleExtra(LeadAssignmentActivity.KEY_PAYLOAD)?.getString("note"))
    }

    @Test
    fun selectsTheActiveLeadOrOffersANewOne() {
        val activity = LeadScreens.open(LeadSelectActiveActivity::class.java, LeadSelectActiveActivity.newIntent(app, buyerId("Robin")))
        val list = fragment<SelectActiveLeadFragment>(activity)
        row(recycler(list.requireView())!!, "Walk").performClick()
        list.onOptionsItemSelected(RoboMenuItem(R.id.done))
        assertTrue(activity.isFinishing)
        assertEquals(leadId("Robin"), LeadSelectActiveActivity.getLeadItem(shadowOf(activity).resultIntent)?.leadId)

        val none = CustomersApi.addCustomer(server, 101, "Jordan", "Newbuyer")
        val empty = LeadScreens.open(LeadSelectActiveActivity::class.java, LeadSelectActiveActivity.newIntent(app, none))
        val fab = empty.findViewById<View>(R.id.baseFab)
        SignIn.waitFor("the new lead button") { fab.takeIf { it.visibility == View.VISIBLE } }.performClick()
        assertEquals(LeadAddActivity::class.java.name, shadowOf(empty).nextStartedActivityForResult.intent.component?.className)
    }
}
