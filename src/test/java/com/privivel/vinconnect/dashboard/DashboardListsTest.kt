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

    @Test
    fun leadsListShowsTheDaysInternetLeads() { // J017
        val list = open(DashboardListType.INTERNET)
        waitForText(list, "Avery Stone")
        assertFalse(texts(list).contains("Blake Moreno")) // came in yesterday
        tap(list, "Avery Stone")
        started(list, CustomerDetailsTabActivity::class.java)
    }

    @Test
    fun appointmentsListShowsTheSetAppointments() { // J018
        val list = open(DashboardListType.SET)
        waitForText(list, "Customer Set")
        assertFalse(texts(list).contains("Customer Confirmed"))
        tap(list, "Customer Set")
        started(list, AppointmentDetailsActivity::class.java)
    }

    @Test
    fun emailsListShowsTheInboundEmails() { // J019
        val list = open(DashboardListType.EMAIL_IN)
        waitForText(list, "Contact InboundEmails")
        assertFalse(texts(list).contains("Contact OutboundEmails"))
        tap(list, "Contact InboundEmails")
        started(list, EmailDetailsActivity::class.java)
    }

    @Test
    fun callsListShowsTheOutboundCalls() { // J020
        val list = open(DashboardListType.PHONE_OUT)
        waitForText(list, "Contact OutboundCalls")
        assertFalse(texts(list).contains("Contact InboundCalls"))
        tap(list, "Contact OutboundCalls")
        started(list, CallDetailsActivity::class.java)
    }

    @Test
    fun tasksListShowsTheFollowUps() { // J021
        val list = open(DashboardListType.FOLLOW_UPS)
        waitForText(list, "Task customer followUp")
        assertFalse(texts(list).contains("Task customer new"))
        tap(list, "Task customer followUp")
        started(list, CustomerDetailsTabActivity::class.java)
    }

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
