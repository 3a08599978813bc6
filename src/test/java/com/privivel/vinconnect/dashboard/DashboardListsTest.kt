package com.privivel.vinconnect.dashboard

import com.privivel.crm_workflows.showroom.model.ShowroomVisitContext
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.DashboardsApi
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.appointment.AppointmentDetailsActivity
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.dashboard.DashboardScreen.started
import com.privivel.vinconnect.dashboard.DashboardScreen.tap
import com.privivel.vinconnect.dashboard.DashboardScreen.texts
import com.privivel.vinconnect.dashboard.DashboardScreen.waitForText
import com.privivel.vinconnect.dashboard.models.DashboardIntervals
import com.privivel.vinconnect.dashboard.models.DashboardListType
import com.privivel.vinconnect.dashboard.showroom.ShowroomVisitActivity
import com.privivel.vinconnect.emails.EmailDetailsActivity
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** J017-J023: the drill-down lists a dashboard tile opens, each from the stand-in's seeded day. */
@RunWith(StandInTestRunner::class)
class DashboardListsTest {
    private val server get() = SignIn.server

    @Before
    fun signIn() {
        DashboardScreen.signIn("manager")
    }

    private fun open(type: DashboardListType, interval: DashboardIntervals = DashboardIntervals.TODAY) =
        SignIn.start(DashboardListActivity::class.java,
            DashboardListActivity.newIntent(RuntimeEnvironment.getApplication(), interval, type)).get()

    /** The list of [type] shows [shown] and not [notShown]; a tap on [shown] opens [screen]. */
    private fun showsOneAndOpensIt(type: DashboardListType, shown: String, notShown: String, screen: Class<*>) {
        val list = open(type)
        waitForText(list, shown)
        assertFalse(texts(list).contains(notShown))
        tap(list, shown)
        started(list, screen)
    }

    @Test
    fun leadsListShowsTheDaysInternetLeads() = // J017 (Blake Moreno came in yesterday)
        showsOneAndOpensIt(DashboardListType.INTERNET, "Avery Stone", notShown = "Blake Moreno", CustomerDetailsTabActivity::class.java)

    @Test
    fun appointmentsListShowsTheSetAppointments() = // J018
        showsOneAndOpensIt(DashboardListType.SET, "Customer Set", notShown = "Customer Confirmed", AppointmentDetailsActivity::class.java)

    @Test
    fun emailsListShowsTheInboundEmails() = // J019
        showsOneAndOpensIt(DashboardListType.EMAIL_IN, "Contact InboundEmails", notShown = "Contact OutboundEmails", EmailDetailsActivity::class.java)

    @Test
    fun callsListShowsTheOutboundCalls() = // J020
        showsOneAndOpensIt(DashboardListType.PHONE_OUT, "Contact OutboundCalls", notShown = "Contact InboundCalls", CallDetailsActivity::class.java)

    @Test
    fun tasksListShowsTheFollowUps() = // J021
        showsOneAndOpensIt(DashboardListType.FOLLOW_UPS, "Task customer followUp", notShown = "Task customer new", CustomerDetailsTabActivity::class.java)

    @Test
    fun soldListShowsTheDaysSales() { // J022
        val list = open(DashboardListType.SOLD)
        waitForText(list, "Jamie Fox")
        waitForText(list, "2024 Kia Telluride SX")
        tap(list, "Jamie Fox")
        started(list, SoldDetailsActivity::class.java)
    }

    @Test
    fun visitsListShowsTheDemosAndOpensTheVisit() { // J023
        val customerId = CustomersApi.addCustomer(server, 101, "Morgan", "Lee")
        val leadId = LeadsApi.addLead(server, 101, customerId, "Morgan", "Lee")
        val visit = DashboardsApi.newVisit(server, leadId, customerId, "Morgan Lee", mapOf("demo" to true))
        server.collection("showroomVisits").apply { clear(); add(visit) }
        server.collection("showroomVisits") += DashboardsApi.newVisit(server, 77, 9002, "Riley Park")

        val list = open(DashboardListType.DEMOS)
        waitForText(list, "Morgan Lee")
        assertFalse(texts(list).contains("Riley Park")) // no demo in that visit
        tap(list, "Morgan Lee")
        val opened = started(list, ShowroomVisitActivity::class.java)
        val context = opened.getParcelableExtra<ShowroomVisitContext>(ShowroomVisitActivity.SHOWROOM_CONTEXT_KEY)!!
        assertEquals(listOf(customerId, visit["visitId"], leadId), listOf(context.customerId, context.visitId, context.leadId))
    }
}
