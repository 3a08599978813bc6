/*
 * Drives the customer screens end to end against the server that SignIn holds. Each test seeds
 * customers or leads through CustomersApi and LeadsApi, starts a screen, and feeds it the query a
 * user would type. It then waits for the rows, the view state or the started activity to appear.
 * The @Before step signs in and keeps the NavigationActivity in nav, which the drawer-driven tests
 * pass to Screen's helpers; the first two tests start their own activities instead. Each wait
 * hands SignIn.waitFor a block that yields null until the awaited state shows up, so every
 * assertion comes after the load it checks.
 */
package com.privivel.vinconnect.customers

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.NavigationActivity.Companion.MenuOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.matches.presentation.CustomerMatchesListViewModel
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.customers.views.model.CustomerItemAction
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Finding customers - the list, search before adding, the duplicate check of a typed-in customer, the picker. */
@RunWith(StandInTestRunner::class)
class CustomerListAndSearchTest {
    /**
     * A getter rather than a stored value, so every use reads the server SignIn holds at that
     * moment.
     */
    private val server get() = SignIn.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Assigned in signIn before each test; a new instance of the class per test means no
     * NavigationActivity carries over.
     */
    private lateinit var nav: NavigationActivity

    @Before
    fun signIn() {
        nav = SignIn.intoApp().get()
    }

    /**
     * The cast to T is unchecked, so a wrong id or type only surfaces where the caller uses the
     * result.
     */
    private fun <T> Activity.fragment(id: Int): T =
        @Suppress("UNCHECKED_CAST") ((this as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(id) as T)

    /**
     * Matches fullName exactly; a null adapter or no such row yet yields null and keeps the wait
     * going.
     */
    private fun CustomerListFragment.waitForRow(name: String): CustomerListItem = SignIn.waitFor("a row for $name") {
        adapter?.items?.firstOrNull { it.fullName == name }
    }

    @Test
    fun customersListShowsRecentCustomersAndSearchFindsOthers() {
        // Casey gets a lead and Jordan does not; Casey is expected before any query, Jordan only
        // after searching "Park".
        val casey = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "5551234567", salesRep = 501)
        LeadsApi.addLead(server, 101, casey, "Casey", "Rivera", salesRep = 501)
        CustomersApi.addCustomer(server, 101, "Jordan", "Park", email = "jordan@example.com", salesRep = 501)

        // A fresh NavigationActivity opened on the Customers menu, shadowing the signed-in nav for
        // this test.
        val nav = SignIn.start(NavigationActivity::class.java, NavigationActivity.newIntent(app, MenuOptions.CUSTOMERS, registerDevice = false)).get()
        Screen.waitForText(nav, "Casey Rivera")
        val list = nav.fragment<CustomerListFragment>(R.id.contentFrame)
        // Calls the query listener directly, as the search field would on each keystroke.
        list.onQueryTextChange("Park")

        Screen.waitForText(nav, "Jordan Park")
        // Proves Jordan came from a /Customers/Search request rather than from the list already
        // loaded.
        SignIn.waitFor("the search request") { server.requests.firstOrNull { it.endsWith("/Customers/Search") } }
    }

    @Test
    fun addCustomerSearchFindsAnExistingCustomerAndOpensItsDetails() {
        CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "5551234567", salesRep = 501)

        // The search that runs before a customer is added, started straight from its intent.
        val activity = SignIn.start(CustomerAddSearchActivity::class.java, CustomerAddSearchActivity.newIntent(app)).get()
        val search = activity.fragment<CustomerAddSearchFragment>(R.id.base_fragment)
        search.onQueryTextChange("Rivera")
        val casey = search.waitForRow("Casey Rivera")
        assertEquals(CustomerItemAction.DETAILS, casey.itemAction) // the salesperson's own customer

        // Hands the row back with its own action; DETAILS is expected to start
        // CustomerDetailsTabActivity.
        search.handleCustomerListItemActionButtonClick(casey, casey.itemAction)
        // Each nextStartedActivity call takes one started intent off the queue, so any other
        // activity started first is read, turned into null and skipped.
        val started = SignIn.waitFor("the customer's details") {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == CustomerDetailsTabActivity::class.java.name }
        }
        // The default of -1 makes a missing "key:customer_id" extra fail the comparison.
        assertEquals(casey.globalCustomerId, started.getLongExtra("key:customer_id", -1))
    }

    @Test
    fun matchesListTheDuplicateAndCreatingGoesOnWithTheNewCustomer() { // drawer -> Add customer -> manual entry -> matches
        // Adds the customer through the full flow so a stored record exists for the duplicate
        // check to find.
        Screen.addCustomer(nav, "Robin", "Newcomb", "2085550186", "robin.newcomb@example.com", "12 Elm St")
        // single fails if the flow stored no Newcomb or more than one.
        val stored = server.collection("customers").single { it["lastName"] == "Newcomb" }

        // the same customer typed in again: the duplicate check's search (every field typed) finds the stored one
        val (intent, activity) = Screen.enterCustomer(nav, "Robin", "Newcomb", "2085550186", "robin.newcomb@example.com", "12 Elm St")
        // With the activity as owner, the provider returns the view model the matches screen
        // already uses.
        val viewModel = ViewModelProvider(activity)[CustomerMatchesListViewModel::class.java]
        // Any other view state casts to null, so the wait lasts until the list has loaded.
        val loaded = SignIn.waitFor("the matches") {
            viewModel.viewState.value as? CustomerMatchesListViewModel.ViewState.CustomerListLoaded
        }
        println("stored: $stored; matches: ${loaded.customerList?.map { it.customer.fullName to it.customer.cellPhone }}")
        // Exactly one match is allowed, with the stored contactId, name and phone; a second match
        // or another id fails.
        assertEquals(listOf(Triple(stored["contactId"], "Robin Newcomb", "2085550186")),
            loaded.customerList?.map { Triple(it.customer.globalCustomerId, it.customer.fullName, it.customer.cellPhone) })

        // Passes the typed customer from the "customer" extra, as the matches' create button does.
        activity.onCreateNew(intent.getParcelableExtra<CustomerListItem>("customer")!!)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.privivel.vinconnect.leads.CustomerAddLeadActivity", next.component?.className)
    }

    @Test
    fun upOnTheMatchesScreenAfterARotationClosesIt() {
        // Only names and a cell phone, enough for the matches screen to start.
        val typed = CustomerListItem().apply { firstName = "Robin"; lastName = "Newcomb"; cellPhone = "2085550186" }
        // The controller is kept so that recreate can rebuild the activity as a rotation does.
        val matches = SignIn.start(CustomerMatchesActivity::class.java, CustomerMatchesActivity.newIntent(app, typed))
        // After this, get() returns the rebuilt activity, and the Up tap below goes to that one.
        matches.recreate()
        shadowOf(matches.get()).clickMenuItem(android.R.id.home)
        assertTrue(matches.get().isFinishing)
    }

    @Test
    fun pickerReturnsTheChosenCustomer() { // drawer -> Customers -> the customer -> Info -> Add co-buyer -> pick -> Done
        // Casey with a lead gives the Info tab its Add co-buyer action; Robin is not added here
        // but read from the stored customers below.
        val casey = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "5551234567", salesRep = 501)
        val lead = LeadsApi.addLead(server, 101, casey, "Casey", "Rivera", salesRep = 501)
        val robin = server.collection("customers").first { it["firstName"] == "Robin" }["contactId"]

        val details = Screen.openCustomer(nav, "Casey Rivera", Tabs.INFO)
        Screen.waitForText(details, "Add co-buyer")
        // Lets the tap throttle after the screen opens lapse before the button is pressed.
        Screen.pass()
        details.findViewById<android.view.View>(R.id.addCoBuyer).performClick()
        // Returns the pick intent along with the started picker, for handing its result back
        // later.
        val (pick, activity) = com.privivel.vinconnect.leads.LeadScreens.started(details, CustomerSelectActivity::class.java)
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<CustomerListFragment>().first()
        picker.onQueryTextChange("Trader")
        val item = picker.waitForRow("Robin Trader")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        Screen.texts(activity) // lays the list out
        // Taps the view holder at the row's adapter index; !! fails if that row was not laid out.
        list.findViewHolderForAdapterPosition(picker.adapter!!.items.indexOf(item))!!.itemView.performClick()
        shadowOf(activity).clickMenuItem(R.id.done)
        SignIn.waitFor("the picker to return") { activity.takeIf { it.isFinishing } }
        // Delivers the picker's result code and intent to the details screen, as the platform
        // would when the picker finishes.
        shadowOf(details).receiveResult(pick, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)

        println("lead stored: ${server.collection("leads").first { it["leadId"] == lead }}")
        // The co-buyer is checked in the stored lead, not only on screen.
        assertEquals(robin, server.collection("leads").first { it["leadId"] == lead }["coBuyerId"])
        Screen.waitForText(details, "Robin Trader") // the Info tab reloads the customer on the result
        println("Info tab after Done: ${Screen.texts(details)}")
        // Opening the customer again shows that the co-buyer survives a fresh load, not just the
        // reload after the result.
        val again = Screen.openCustomer(nav, "Casey Rivera", Tabs.INFO)
        Screen.waitForText(again, "Robin Trader")
        println("Info tab reopened: ${Screen.texts(again)}")
    }
}
