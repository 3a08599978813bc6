/*
 * Tests of the leads list and of claiming a lead from an unclaimed bucket, using the leads seeded
 * on the server and found through LeadScreens by the buyer's first name. The list test opens the
 * navigation activity directly on the Leads option, waits for the rows, then taps rows and reads
 * the intents they start. The claim test opens ClaimLeadActivity for a hand-built bucket item and
 * checks the server after each tap.
 */
package com.privivel.vinconnect.leads

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.NavigationActivity.Companion.MenuOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.leads.LeadScreens.leadId
import com.privivel.vinconnect.leads.LeadScreens.buyerId
import com.privivel.vinconnect.leads.LeadScreens.rows
import com.privivel.vinconnect.leads.LeadScreens.server
import com.privivel.vinconnect.leads.leaddetail.LeadDetailsActivity
import com.privivel.vinconnect.leads.models.LeadBucketListItem
import com.privivel.vinconnect.leads.presentation.LeadsFragment
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The leads list with its unclaimed buckets, and claiming a bucket lead. */
@RunWith(StandInTestRunner::class)
class LeadsListTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = LeadScreens.signIn()

    @Test
    fun listsBucketsThenMyLeadsAndOpensThem() {
        val activity = LeadScreens.open(NavigationActivity::class.java,
            NavigationActivity.newIntent(app, MenuOptions.LEADS, registerDevice = false))
        val list = LeadScreens.fragment<LeadsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until one of the user's own leads is shown, and keeps the row texts in the same
        // order as the list's child views.
        val shown = SignIn.waitFor("the leads") { rows(list).takeIf { r -> r.any { it.contains("Alex Buyer") } } }

        // The first row holds only the bucket's header text, and the bucket's lead follows it.
        assertEquals("New internet", shown[0])
        assertTrue(shown[1], shown[1].contains("Casey Newlead") && shown[1].contains("Internet"))
        assertTrue(shown.any { it.contains("Robin Trader") })

        list.getChildAt(1).performClick()
        // nextStartedActivity takes the intent off the queue, so the later check reads only the
        // intent from the second tap.
        val claim = shadowOf(activity).nextStartedActivity
        assertEquals(ClaimLeadActivity::class.java.name, claim.component?.className)
        assertEquals(leadId("Casey"), claim.getParcelableExtra<LeadBucketListItem>("key:lead")!!.leadId)

        list.getChildAt(shown.indexOfFirst { it.contains("Alex Buyer") }).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(LeadDetailsActivity::class.java.name, details.component?.className)
        assertEquals(leadId("Alex"), details.getLongExtra(LeadDetailsActivity.KEY_LEAD_ID, 0))
    }

    @Test
    fun claimingABucketLeadMakesItMineAndOpensTheCustomer() {
        // The ids come from the seeded lead so the claim updates that record; the nulls leave the
        // optional fields empty.
        val item = LeadBucketListItem(buyerId("Casey"), "Casey", "Newlead", "Internet", null, null, null, null, null, null,
            null, "New internet", 1, leadId("Casey"))
        val activity = LeadScreens.open(ClaimLeadActivity::class.java, ClaimLeadActivity.newIntent(app, item))
        val button = activity.findViewById<TextView>(R.id.claimLeadButton)

        button.performClick()
        // The button text changes to view_lead only after the claim completes.
        SignIn.waitFor("the claim") { button.text.toString().takeIf { it == activity.getString(R.string.view_lead) } }
        // seeded reads the server again, so this sees the new salesRep.
        assertEquals(LeadScreens.signedInUser, LeadScreens.seeded("Casey")["salesRep"])

        // The second tap opens the customer's details and finishes the claim screen.
        button.performClick()
        assertEquals(CustomerDetailsTabActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        // server.requests holds the paths of requests made, so this checks the sales-rep change
        // call was sent.
        assertTrue(server.requests.any { it.contains("/Assignment/Customer/ChangeSalesRep") })
    }
}
