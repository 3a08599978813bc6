package com.privivel.vinconnect.dashboard

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.privivel.crm_workflows.showroom.model.ShowroomVisitContext
import com.privivel.stubs.AppointmentsApi
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.DashboardsApi
import com.privivel.stubs.LeadsApi
import com.privivel.stubs.StubReply
import com.privivel.stubs.TextsApi
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.AppointmentDetailsActivity
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.dashboard.DashboardScreen.started
import com.privivel.vinconnect.dashboard.DashboardScreen.tap
import com.privivel.vinconnect.dashboard.DashboardScreen.texts
import com.privivel.vinconnect.dashboard.DashboardScreen.waitForText
import com.privivel.vinconnect.dashboard.models.DashboardListType
import com.privivel.vinconnect.dashboard.showroom.ShowroomVisitActivity
import com.privivel.vinconnect.databinding.DashboardManagerFragmentBinding
import com.privivel.vinconnect.emails.EmailDetailsActivity
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The drill-down lists the manager's dashboard tiles open (today), and the screens their rows open. */
@RunWith(StandInTestRunner::class)
class DashboardListsTest {
    private val server get() = SignIn.server
    private lateinit var home: NavigationActivity

    @Before
    fun signIn() {
        home = DashboardScreen.signIn("manager")
    }

    /** Taps the dashboard's tile of [type] and opens the list it starts. */
    private fun open(type: DashboardListType): DashboardListActivity {
        // `bind` wraps the fragment's existing view; the fragment in `contentFrame` must be the
        // manager dashboard, which signing in as "manager" gives.
        val b = DashboardManagerFragmentBinding.bind(home.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.requireView())
        // Only six list types are mapped; any other type makes the lookup null and the `!!`
        // throws.
        mapOf(DashboardListType.INTERNET to b.internet, DashboardListType.SET to b.appointmentsSet, DashboardListType.EMAIL_IN to b.emailIn,
            DashboardListType.PHONE_OUT to b.phoneOut, DashboardListType.SOLD to b.sold, DashboardListType.DEMOS to b.demos)[type]!!.performClick()
        // `started` polls until home has launched DashboardListActivity, and `SignIn.start` runs
        // it from that intent.
        return SignIn.start(DashboardListActivity::class.java, started(home, DashboardListActivity::class.java)).get()
    }

    /** The list of [type] shows [shown] (and [alsoShown]) and not [notShown]; a tap on [shown] opens [screen]. */
    private fun showsOneAndOpensIt(type: DashboardListType, shown: String, notShown: String, screen: Class<*>, alsoShown: List<String> = emptyList()) =
        open(type).let { list ->
            (listOf(shown) + alsoShown).forEach { waitForText(list, it) }
            // Checked only after the expected texts appear, so the list has loaded.
            // `List.contains` needs an exact match, so `notShown` must equal a whole TextView
            // text.
            assertFalse(texts(list).contains(notShown))
            println("$type list: ${texts(list)}")
            // Taps the nearest clickable ancestor of the view whose text equals `shown`.
            tap(list, shown)
            // Returns the started intent so callers can check its extras.
            started(list, screen)
        }

    /**
     * Formats now minus `msAgo` in UTC with no zone suffix; for example, 86_400_000 ms gives the
     * same clock time 24 hours earlier.
     */
    private fun utc(msAgo: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() - msAgo))

    @Test
    fun leadsListShowsTheDaysInternetLeads() {
        // Avery's lead is created now and Blake's 24 hours ago, so only Avery's counts as today's.
        listOf("Avery" to 0L, "Blake" to 86_400_000L).forEach { (first, age) ->
            val buyer = CustomersApi.addCustomer(server, 101, first, "Stone")
            LeadsApi.addLead(server, 101, buyer, first, "Stone", salesRep = 501)
            // `last()` is the lead just added, and its creation time is overwritten.
            server.collection("leads").last()["createdUtc"] = utc(age)
        }
        showsOneAndOpensIt(DashboardListType.INTERNET, "Avery Stone", notShown = "Blake Stone", CustomerDetailsTabActivity::class.java)
    }

    @Test
    fun appointmentsListShowsTheSetAppointmentsAndOpensOne() {
        val customer = CustomersApi.addCustomer(server, 101, "Quinn", "Harper", email = "quinn@example.com")
        // An ACTIVE appointment of type OTHER at the current time, for user 503.
        val id = AppointmentsApi.addAppointment(server, customer, "Quinn", "Harper", System.currentTimeMillis(), "OTHER", "ACTIVE", 503)
        // Casey Newlead's appointment is tomorrow; Alex Buyer's (a sales appointment) is a meeting, Quinn Harper's of another type
        val intent = showsOneAndOpensIt(DashboardListType.SET, "Quinn Harper", notShown = "Casey Newlead", AppointmentDetailsActivity::class.java,
            alsoShown = listOf("Meeting - ", "Other - "))
        // Starting the details screen checks that it loads the linked customer record, whose email
        // appears only there.
        val details = SignIn.start(AppointmentDetailsActivity::class.java, intent).get()
        waitForText(details, "quinn@example.com") // the customer record loaded
        println("appointment $id details: ${texts(details)}")
    }

    /** A stored customer named [first] Stone, with a lead: their ids. */
    private fun customerWithLead(first: String) = CustomersApi.addCustomer(server, 101, first, "Stone").let { it to LeadsApi.addLead(server, 101, it, first, "Stone") }

    @Test
    fun emailsListShowsTheInboundEmails() {
        val (avery, averyLead) = customerWithLead("Avery")
        val (blake, blakeLead) = customerWithLead("Blake")
        // The returned email id is compared with the opened screen's extra below.
        val email = TextsApi.addEmail(server, avery, averyLead, "avery@example.com", "sales@dealer.example", "Trade-in", "<p>What is my car worth?</p>")
        TextsApi.addEmail(server, blake, blakeLead, "blake@example.com", "sales@dealer.example", "Hello", "<p>Hi</p>")
        // `last()` is Blake's email; backdating it 24 hours moves it out of today's list.
        server.collection("texts.emails").last()["messageTimeUtc"] = utc(86_400_000) // yesterday's
        val opened = showsOneAndOpensIt(DashboardListType.EMAIL_IN, "Avery Stone", notShown = "Blake Stone", EmailDetailsActivity::class.java,
            alsoShown = listOf("What is my car worth?"))
        // The -1 defaults turn a missing extra into a mismatch rather than an exception.
        assertEquals(listOf(email, averyLead), listOf(opened.getLongExtra("key:message_id", -1), opened.getLongExtra("key:lead_id", -1)))
    }

    @Test
    fun callsListShowsTheOutboundCalls() {
        val (avery, averyLead) = customerWithLead("Avery")
        val (blake, blakeLead) = customerWithLead("Blake")
        val call = TextsApi.addCallLog(server, avery, averyLead, "Avery Stone", "Talked about the trade-in")
        // Blake's call is marked Inbound, so only Avery's call, with `addCallLog`'s default type,
        // belongs in the outbound list.
        TextsApi.addCallLog(server, blake, blakeLead, "Blake Stone", "Asked for a callback", type = "Inbound")
        val opened = showsOneAndOpensIt(DashboardListType.PHONE_OUT, "Avery Stone", notShown = "Blake Stone", CallDetailsActivity::class.java,
            alsoShown = listOf("Talked about the trade-in"))
        assertEquals(call, opened.getLongExtra("key:message_id", -1))
    }

    @Test
    fun soldListShowsTheDaysSales() {
        val list = open(DashboardListType.SOLD)
        waitForText(list, "Robin Trader")
        waitForText(list, "2024 Kia Telluride SX")
        tap(list, "Robin Trader")
        started(list, SoldDetailsActivity::class.java)
    }

    @Test
    fun visitsListShowsTheDemosAndOpensTheVisit() {
        val customerId = CustomersApi.addCustomer(server, 101, "Morgan", "Lee")
        val leadId = LeadsApi.addLead(server, 101, customerId, "Morgan", "Lee")
        // `newVisit` builds the visit map with `demo` true; it is listed only once `+=` stores it.
        val visit = DashboardsApi.newVisit(server, leadId, customerId, "Morgan Lee", mapOf("demo" to true))
        server.collection("showroomVisits") += visit

        val list = open(DashboardListType.DEMOS)
        waitForText(list, "Morgan Lee")
        // The seeded visit has no demo, so its buyer must not be in the demos list.
        assertFalse(texts(list).contains("Robin Trader")) // no demo in that visit
        tap(list, "Morgan Lee")
        val opened = started(list, ShowroomVisitActivity::class.java)
        // The `!!` fails the test if the intent has no visit context.
        val context = opened.getParcelableExtra<ShowroomVisitContext>(ShowroomVisitActivity.SHOWROOM_CONTEXT_KEY)!!
        // The three ids are compared as one list, so a failure shows all of them together.
        assertEquals(listOf(customerId, visit["visitId"], leadId), listOf(context.customerId, context.visitId, context.leadId))
    }

    @Test
    fun visitsListFilteredByStatusKeepsItsVisits() { // the visits list's menu -> Active
        val customerId = CustomersApi.addCustomer(server, 101, "Morgan", "Lee")
        server.collection("showroomVisits") += DashboardsApi.newVisit(server, LeadsApi.addLead(server, 101, customerId, "Morgan", "Lee"), customerId, "Morgan Lee", mapOf("demo" to true))
        val list = open(DashboardListType.DEMOS)
        waitForText(list, "Morgan Lee")
        // `single()` throws unless exactly one list fragment exists. The handler is called
        // directly with a RoboMenuItem whose id and title match the Active menu entry.
        list.supportFragmentManager.fragments.filterIsInstance<DashboardVisitsListFragment>().single()
            .onOptionsItemSelected(RoboMenuItem(R.id.active).apply { title = list.getString(R.string.active) })
        // The visit must still be listed after the filter is applied.
        waitForText(list, "Morgan Lee")
    }

    @Test
    fun visitsListKeepsACombinedFilterOnRefresh() { // menu -> Active or sold, then a pull to refresh
        // Each pair holds a customer id first and a lead id second.
        val (morgan, avery) = listOf("Morgan", "Avery").map { customerWithLead(it) }
        server.collection("showroomVisits") += DashboardsApi.newVisit(server, morgan.second, morgan.first, "Morgan Stone", mapOf("demo" to true))
        val list = open(DashboardListType.DEMOS)
        waitForText(list, "Morgan Stone")
        list.supportFragmentManager.fragments.filterIsInstance<DashboardVisitsListFragment>().single()
            .onOptionsItemSelected(RoboMenuItem(R.id.active_or_sold).apply { title = list.getString(R.string.active_or_sold) })
        // Avery's visit is added after the filter is chosen, so it appears only if the refresh
        // reloads with that filter kept.
        server.collection("showroomVisits") += DashboardsApi.newVisit(server, avery.second, avery.first, "Avery Stone", mapOf("demo" to true))
        // Reflection reads the layout's private `mListener` field so `onRefresh` can be called
        // directly, as at the end of a pull gesture.
        val swipe = list.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh) // the listener a pull ends in
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitForText(list, "Avery Stone")
        // Exactly one Morgan row means the refresh replaced the list rather than appending to it.
        assertEquals(1, texts(list).count { it == "Morgan Stone" })
    }

    @Test
    fun visitsListShowsTheLatestVisitFirst() { // Blake came in at 14:00, after Avery at 11:00
        // Blake's time moves only if `newVisit`'s start time contains "T11:"; for Avery the
        // replace leaves the time as it is.
        listOf("Avery" to "T11:", "Blake" to "T14:").forEach { (first, time) ->
            val (customer, lead) = customerWithLead(first)
            server.collection("showroomVisits") += DashboardsApi.newVisit(server, lead, customer, "$first Stone", mapOf("demo" to true))
                .apply { this["startTimeUtc"] = (this["startTimeUtc"] as String).replace("T11:", time) }
        }
        val list = open(DashboardListType.DEMOS)
        waitForText(list, "Avery Stone")
        // Filtering keeps only the two names in screen order, so the later visit must come first.
        assertEquals(listOf("Blake Stone", "Avery Stone"), texts(list).filter { it == "Avery Stone" || it == "Blake Stone" })
    }

    @Test
    fun visitsListShownAgainSaysWhyOnce() { // its view made again (as back from the back stack), then the load fails
        val (customer, lead) = customerWithLead("Morgan")
        server.collection("showroomVisits") += DashboardsApi.newVisit(server, lead, customer, "Morgan Stone", mapOf("demo" to true))
        val list = open(DashboardListType.DEMOS)
        waitForText(list, "Morgan Stone")
        // From now on, every visits request answers 500 with a message.
        server.override("GET", ".*/Dashboard/GetShowroomVisits") { StubReply.json(mapOf("message" to "Visits down"), 500) }
        val fragment = list.supportFragmentManager.fragments.filterIsInstance<DashboardVisitsListFragment>().single()
        // Detaching and then attaching destroys and recreates the fragment's view, and `commitNow`
        // applies each step before the next line runs.
        list.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        list.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // A snapshot of the dialogs already shown, so only dialogs raised after the reload are
        // counted.
        val before = ShadowDialog.getShownDialogs().toList()
        SignIn.waitFor("the error") { ShadowDialog.getShownDialogs().firstOrNull { it !in before } }
        // Waits another 500 ms so a second dialog, if one is raised, appears before the count.
        SignIn.settle(500)
        assertEquals(1, ShadowDialog.getShownDialogs().count { it !in before })
    }

    @Test
    fun visitsListSaysWhyWhenTheLeadLookupFails() { // when the server answers an error
        val customerId = CustomersApi.addCustomer(server, 101, "Morgan", "Lee")
        val leadId = LeadsApi.addLead(server, 101, customerId, "Morgan", "Lee")
        server.collection("showroomVisits") += DashboardsApi.newVisit(server, leadId, customerId, "Morgan Lee", mapOf("demo" to true))
        // Only the batch lead lookup fails; the visits request still succeeds.
        server.override("GET", ".*/Leads/Customers/Batch") { StubReply.json(mapOf("message" to "Leads down"), 500) }

        val before = ShadowDialog.getShownDialogs().toList()
        open(DashboardListType.DEMOS)
        // Waits for a new, still showing MaterialDialog rather than any dialog.
        SignIn.waitFor("the error") { ShadowDialog.getShownDialogs().firstOrNull { it !in before && it.isShowing && it is com.afollestad.materialdialogs.MaterialDialog } }
    }
}
