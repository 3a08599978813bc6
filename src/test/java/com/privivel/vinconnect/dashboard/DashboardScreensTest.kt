package com.privivel.vinconnect.dashboard

import android.widget.TextView
import com.privivel.stubs.AppointmentsApi
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.dashboard.DashboardScreen.started
import com.privivel.vinconnect.dashboard.DashboardScreen.tap
import com.privivel.vinconnect.dashboard.DashboardScreen.waitForText
import com.privivel.vinconnect.databinding.DashboardManagerFragmentBinding
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import com.privivel.vinconnect.view.DashboardItem
import org.junit.Test
import org.junit.runner.RunWith

/** The dashboard a signed-in salesperson or manager lands on, counted from the stand-in's stores. */
@RunWith(StandInTestRunner::class)
class DashboardScreensTest {
    private val server get() = SignIn.server

    /**
     * Whatever fragment sits in `contentFrame`; tests cast it to the dashboard they expect.
     */
    private fun NavigationActivity.shown() = supportFragmentManager.findFragmentById(R.id.contentFrame)

    /** Waits until the tile shows [count]. */
    private fun shows(tile: DashboardItem, count: Int) = SignIn.waitFor("the tile to show $count") {
        // The label's text must equal the count written in decimal.
        tile.findViewById<TextView>(R.id.countLabel).text.toString().takeIf { it == count.toString() }
    }

    /** Drawer -> another screen -> Dashboard again: the dashboard is loaded anew. */
    private fun NavigationActivity.backToDashboard() {
        // Calls the drawer's selection handler directly with the menu items, without opening the
        // drawer.
        onNavigationItemSelected(binding.navView.menu.findItem(R.id.nav_tasks))
        SignIn.settle(300)
        onNavigationItemSelected(binding.navView.menu.findItem(R.id.nav_dashboard))
        SignIn.settle(300)
    }

    @Test
    fun salespersonSeesATaskAndAnAppointmentCountedAndListed() {
        val home = SignIn.intoApp().get()
        var dashboard = home.shown() as DashboardSalespersonFragment
        shows(dashboard.binding.scheduled, 2)
        shows(dashboard.binding.followUps, 1)
        shows(dashboard.binding.overdue, 1)

        val customer = CustomersApi.addCustomer(server, 101, "Dana", "Whitfield", salesRep = 501)
        // The lead is backdated 10 days, which the follow-ups list later shows as "10 days ago".
        LeadsApi.addLead(server, 101, customer, "Dana", "Whitfield", salesRep = 501,
            createdUtc = AppointmentsApi.format(java.util.Date(System.currentTimeMillis() - 10 * 86_400_000L)))
        // The task adds a follow-up and the appointment an hour ahead adds a scheduled item, so
        // the counts go from 2 to 3 and from 1 to 2.
        AppointmentsApi.addTask(server, customer, "Dana", "Whitfield", "Phone", 5, "Ask about the financing")
        AppointmentsApi.addAppointment(server, customer, "Dana", "Whitfield", System.currentTimeMillis() + 3_600_000, "SALES_APPOINTMENT", "ACTIVE", 501)
        home.backToDashboard()
        // Read again, because `backToDashboard` replaced the fragment read before.
        dashboard = home.shown() as DashboardSalespersonFragment
        shows(dashboard.binding.scheduled, 3)
        shows(dashboard.binding.followUps, 2)

        dashboard.binding.followUps.performClick()
        val list = SignIn.start(DashboardListActivity::class.java, started(home, DashboardListActivity::class.java)).get()
        waitForText(list, "Dana Whitfield")
        waitForText(list, "10 days ago") // the age of Dana's lead
        println("follow-ups list: ${DashboardScreen.texts(list)}")
        tap(list, "Dana Whitfield")
        started(list, CustomerDetailsTabActivity::class.java)
    }

    @Test
    fun managerSeesTheDealersAppointmentsCounted() {
        val home = DashboardScreen.signIn("manager")
        // The manager fragment's view is wrapped with its binding, because only `bind` is used to
        // reach the manager tiles.
        val binding = DashboardManagerFragmentBinding.bind(home.shown()!!.requireView())
        shows(binding.visits, 2)
        shows(binding.sold, 1)

        val customer = CustomersApi.addCustomer(server, 101, "Quinn", "Harper")
        // An appointment made 24 hours ago by user 503, not the signed-in manager.
        AppointmentsApi.addAppointment(server, customer, "Quinn", "Harper", System.currentTimeMillis() - 86_400_000, "SALES_APPOINTMENT", "ACTIVE", 503)
        // Opens the filter and picks yesterday; after that, the tiles count yesterday's records.
        binding.filter.performClick()
        binding.filterYesterday.performClick()
        shows(binding.appointmentsSet, 1) // the one made for yesterday, of another salesperson
        shows(binding.visits, 0)
        println("manager dashboard: ${DashboardScreen.texts(home)}")
    }
}
