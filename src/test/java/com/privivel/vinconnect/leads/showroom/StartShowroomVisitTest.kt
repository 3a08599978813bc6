package com.privivel.vinconnect.leads.showroom

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.DashboardsApi
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.Screen
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.dashboard.DashboardScreen
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * The customer's start-visit action opens a showroom visit for the lead, says so and reloads the customer, whose
 * lead is then on the showroom: a second tap starts nothing.
 * A customer whose lead is already on the showroom (an open visit) finds the action off, and a tap starts nothing.
 */
@RunWith(StandInTestRunner::class)
class StartShowroomVisitTest {
    private val server get() = SignIn.server
    private fun requests() = synchronized(server.requests) { server.requests.toList() }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun startsAVisitForTheCustomersLeadOnce() {
        val nav = DashboardScreen.signIn("manager")
        val customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", email = "casey@example.com", salesRep = 501)
        val leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera", salesRep = 501, sourceId = 3)
        val info = Screen.openCustomer(nav, "Casey Rivera", Tabs.INFO) // drawer -> Customers -> search -> the row
        DashboardScreen.waitForText(info, "casey@example.com")
        SignIn.settle(1100) // the actions ignore taps in their first second

        val start = info.findViewById<View>(R.id.startVisitQuickAction)
        assertEquals(true, start.isEnabled) // the lead is active and not on the showroom
        start.performClick()
        val visit = SignIn.waitFor("the visit on the server") {
            server.collection("showroomVisits").firstOrNull { (it["leadId"] as Number).toLong() == leadId }
        }
        println("visit stored: $visit")
        assertEquals(listOf(customerId, "Casey Rivera", "Maria Manager", "Phone"), // the lead's buyer, who starts it, the lead's source
            listOf(visit["customerId"], visit["customerFullName"], visit["salespersonName"], visit["leadStatusName"]))

        val started = SignIn.waitFor("the success alert") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(listOf("Success", "Showroom visit started"), texts(started.window!!.decorView).take(2))
        started.dismiss()
        SignIn.settle(1100)
        start.performClick() // the reloaded lead is on the showroom: a second visit is not asked of the server
        SignIn.settle(1100)
        assertEquals(1, requests().count { it.endsWith("/Showroom/Visit/Create") })

        // Jamie's lead is on the showroom already (a visit opened at the desk): the Info tab reads it so.
        val jamie = CustomersApi.addCustomer(server, 101, "Jamie", "Ortiz", email = "jamie@example.com", salesRep = 501)
        val onShowroom = LeadsApi.addLead(server, 101, jamie, "Jamie", "Ortiz", salesRep = 501, sourceId = 3)
        server.collection("showroomVisits") += DashboardsApi.newVisit(server, onShowroom, jamie, "Jamie Ortiz")
        val other = Screen.openCustomer(nav, "Jamie Ortiz", Tabs.INFO)
        DashboardScreen.waitForText(other, "jamie@example.com") // the lead is loaded with the customer
        SignIn.settle(1100)
        val off = other.findViewById<View>(R.id.startVisitQuickAction)
        assertEquals(false, off.isEnabled) // greyed: the customer has no active lead off the showroom
        val creates = requests().count { it.endsWith("/Showroom/Visit/Create") }
        off.performClick()
        SignIn.settle(1100)
        println("lead on the showroom: ${Screen.texts(other)}, start enabled ${off.isEnabled}, visits ${server.collection("showroomVisits").filter { it["leadId"] == onShowroom }}")
        assertEquals(creates, requests().count { it.endsWith("/Showroom/Visit/Create") }) // nothing asked of the server
        assertEquals(false, ShadowDialog.getLatestDialog()?.isShowing) // and nothing shown
    }
}
