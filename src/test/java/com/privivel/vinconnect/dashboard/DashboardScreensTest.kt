package com.privivel.vinconnect.dashboard

import android.widget.TextView
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.dashboard.DashboardScreen.started
import com.privivel.vinconnect.dashboard.models.DashboardListType
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import com.privivel.vinconnect.view.DashboardItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** J015/J016: the dashboard a signed-in salesperson or manager lands on, counted from the stand-in's day. */
@RunWith(StandInTestRunner::class)
class DashboardScreensTest {

    private fun NavigationActivity.shown() = supportFragmentManager.findFragmentById(R.id.contentFrame)

    /** Waits until the tile shows [count]. */
    private fun shows(tile: DashboardItem, count: Int) = SignIn.waitFor("the tile to show $count") {
        tile.findViewById<TextView>(R.id.countLabel).text.toString().takeIf { it == count.toString() }
    }

    @Test
    fun salespersonSeesTodaysTasksAndAppointments() { // J015
        val home = DashboardScreen.signIn("salesperson")
        val dashboard = home.shown() as DashboardSalespersonFragment
        shows(dashboard.binding.newLeads, 2)
        shows(dashboard.binding.scheduled, 2)
        shows(dashboard.binding.overdue, 1)

        dashboard.binding.newLeads.performClick()
        val list = started(home, DashboardListActivity::class.java)
        assertEquals(DashboardListType.NEW_LEADS, list.getSerializableExtra("key:type"))
    }

    @Test
    fun managerSeesThePeriodsCountsAndChangesThePeriod() { // J016
        val home = DashboardScreen.signIn("manager")
        val dashboard = home.shown() as DashboardManagerFragment
        val binding = dashboard.view!!.let { com.privivel.vinconnect.databinding.DashboardManagerFragmentBinding.bind(it) }
        shows(binding.internet, 1)
        shows(binding.emailOut, 2)
        shows(binding.visits, 2)
        shows(binding.sold, 1)

        binding.filter.performClick()
        binding.filterLastSeven.performClick()
        shows(binding.internet, 2) // yesterday's lead comes in
        shows(binding.walkIn, 2)

        binding.sold.performClick()
        val list = started(home, DashboardListActivity::class.java)
        assertEquals(DashboardListType.SOLD, list.getSerializableExtra("key:type"))
    }
}
