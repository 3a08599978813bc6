package com.privivel.vinconnect.dashboard

import com.privivel.stubs.CustomersApi
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.dashboard.DashboardScreen.started
import com.privivel.vinconnect.dashboard.DashboardScreen.tap
import com.privivel.vinconnect.dashboard.DashboardScreen.waitForText
import com.privivel.vinconnect.databinding.DashboardManagerFragmentBinding
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** A sale tapped in the dashboard's sold list shows the deal and opens the buyer's stored customer record. */
@RunWith(StandInTestRunner::class)
class SoldDetailsActivityTest {
    private val server get() = SignIn.server

    @Test
    fun showsTheDealAndTheBuyersRecord() {
        val home = DashboardScreen.signIn("manager")
        val buyer = CustomersApi.addCustomer(server, 101, "Jordan", "Ellis", email = "jordan@example.com")
        // `single()` needs exactly one seeded sale; the HashMap copy leaves it unchanged while the
        // new sale gets the buyer's id, name, vehicle and price.
        server.collection("showroomSales") += HashMap(server.collection("showroomSales").single()).apply {
            put("globalCustomerId", buyer); put("customerFullName", "Jordan Ellis"); put("vehicle", "2023 Mazda CX-5"); put("sellingPrice", 31200.0)
        }

        DashboardManagerFragmentBinding.bind(home.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.requireView()).sold.performClick()
        val list = SignIn.start(DashboardListActivity::class.java, started(home, DashboardListActivity::class.java)).get()
        waitForText(list, "Jordan Ellis")
        tap(list, "Jordan Ellis")
        val details = SignIn.start(SoldDetailsActivity::class.java, started(list, SoldDetailsActivity::class.java)).get()

        waitForText(details, "2023 Mazda CX-5")
        // The price of 31200.0 must appear as dollars with thousands separators and two decimals.
        waitForText(details, "$31,200.00")
        // The email exists only on the stored customer, so seeing it shows the screen fetched the
        // record by `globalCustomerId`.
        waitForText(details, "jordan@example.com") // from the customer record
        println("sold details: ${DashboardScreen.texts(details)}")
        details.findViewById<android.view.View>(R.id.customerCard).performClick()
        // The -1 default turns a missing customer id extra into a mismatch.
        assertEquals(buyer, started(details, CustomerDetailsTabActivity::class.java).getLongExtra("key:customer_id", -1))
    }
}
