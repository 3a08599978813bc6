package com.privivel.vinconnect.dashboard

import com.privivel.stubs.CustomersApi
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.dashboard.DashboardScreen.started
import com.privivel.vinconnect.dashboard.DashboardScreen.tap
import com.privivel.vinconnect.dashboard.DashboardScreen.waitForText
import com.privivel.vinconnect.dashboard.models.DashboardIntervals
import com.privivel.vinconnect.dashboard.models.DashboardListType
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** J024: a sale tapped in the sold list shows the deal and the buyer's customer record. */
@RunWith(StandInTestRunner::class)
class SoldDetailsActivityTest {
    private val server get() = SignIn.server

    @Test
    fun showsTheDealAndTheBuyersRecord() {
        DashboardScreen.signIn("manager")
        val customerId = CustomersApi.addCustomer(server, 101, "Jamie", "Fox", email = "jamie@example.com")
        server.collection("showroomSales").single()["globalCustomerId"] = customerId

        val app = RuntimeEnvironment.getApplication()
        val list = SignIn.start(DashboardListActivity::class.java,
            DashboardListActivity.newIntent(app, DashboardIntervals.TODAY, DashboardListType.SOLD)).get()
        waitForText(list, "Jamie Fox")
        tap(list, "Jamie Fox")
        val details = SignIn.start(SoldDetailsActivity::class.java, started(list, SoldDetailsActivity::class.java)).get()

        waitForText(details, "2024 Kia Telluride SX")
        waitForText(details, "$48,500.00")
        waitForText(details, "jamie@example.com") // from the customer record
        details.findViewById<android.view.View>(R.id.customerCard).performClick()
        started(details, CustomerDetailsTabActivity::class.java)
    }
}
