/*
 * Drives the Compose visit screen from the manager dashboard under Robolectric, against the stub
 * server. The Compose root is found in the view tree and its unmerged semantics nodes are read, so
 * steps are found and tapped by their shown text. Each test seeds a customer, a lead and a visit,
 * then navigates dashboard, visits list and visit row. It then polls the visit's `events` map,
 * which is the same map object added to the server's `showroomVisits` collection. The legacy
 * details test starts its screen directly from a hand-built list item.
 */
package com.privivel.vinconnect.dashboard.showroom

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.DashboardsApi
import com.privivel.stubs.LeadsApi
import com.privivel.crm_workflows.core.add_notes.AddNotesActivity
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.dashboard.DashboardListActivity
import com.privivel.vinconnect.dashboard.DashboardScreen
import com.privivel.vinconnect.dashboard.models.DashboardVisitsListItem
import com.privivel.vinconnect.dashboard.showroom.view.ShowroomVisitDetailsActivity
import com.privivel.vinconnect.databinding.DashboardManagerFragmentBinding
import com.privivel.vinconnect.testing.SignIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.privivel.vinconnect.testing.StandInTestRunner

/** The visit's road-to-sale steps come from the dealer's configuration; a tapped step is saved on the visit. */
@RunWith(StandInTestRunner::class)
class ShowroomVisitActivityTest {
    /**
     * This is a getter, so each access reads whatever `SignIn.server` is at that moment.
     */
    private val server get() = SignIn.server

    /**
     * Searches depth-first for the first view that is a Compose root. With merging off, each text
     * and each switch is its own node, in tree order. If there is no Compose root, the list is
     * empty.
     */
    private fun nodes(root: View): List<SemanticsNode> {
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(root)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false).orEmpty()
    }

    /**
     * A node can hold several text pieces; they are joined with the default ", " separator. A node
     * without text gives "".
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /** Adds a visit of a customer whose lead has no vehicle of interest, with the demo done; the manager signs in. */
    private fun visitOfMorganLee(): Pair<NavigationActivity, MutableMap<String, Any?>> {
        val home = DashboardScreen.signIn("manager")
        val customerId = CustomersApi.addCustomer(server, 101, "Morgan", "Lee")
        val leadId = LeadsApi.addLead(server, 101, customerId, "Morgan", "Lee")
        // The map is the visit's initial step flags: only the demo is marked done.
        val visit = DashboardsApi.newVisit(server, leadId, customerId, "Morgan Lee", mapOf("demo" to true))
        // The map itself is stored in the stub's collection; it is not a copy.
        server.collection("showroomVisits") += visit
        return home to visit
    }

    /** Dashboard -> visits tile -> the visit's row. */
    private fun openVisit(): Pair<View, Map<String, Boolean>> {
        val (home, visit) = visitOfMorganLee()
        // Clicks the visits tile on the manager fragment shown in `contentFrame`.
        DashboardManagerFragmentBinding.bind(home.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.requireView()).visits.performClick()
        // Robolectric only records the intent the tile starts, so the list activity is built from
        // that intent explicitly.
        val list = SignIn.start(DashboardListActivity::class.java, DashboardScreen.started(home, DashboardListActivity::class.java)).get()
        DashboardScreen.waitForText(list, "Morgan Lee")
        DashboardScreen.tap(list, "Morgan Lee")
        val root = SignIn.start(ShowroomVisitActivity::class.java, DashboardScreen.started(list, ShowroomVisitActivity::class.java)).get().window.decorView
        // The steps load after the screen starts; "Walk Around" appearing marks them as composed.
        SignIn.waitFor("the road-to-sale steps") { nodes(root).map(::text).takeIf { it.contains("Walk Around") } }
        println("visit screen: ${nodes(root).map(::text).filter { it.isNotBlank() }}")
        // The cast is unchecked; a map of another type fails only when a flag is read.
        @Suppress("UNCHECKED_CAST")
        return root to (visit["events"] as Map<String, Boolean>)
    }

    /** Taps the switch of the step named [name]. */
    private fun tapSwitch(root: View, name: String) {
        val shown = nodes(root)
        // Finds the step's label, failing with the step's name if it is not on screen.
        val step = shown.indexOfFirst { text(it) == name }.also { check(it >= 0) { "no $name step" } }
        // The switch is taken as the first toggleable node at or after the label in tree order, so
        // this depends on each label coming before its own switch.
        val switch = shown.drop(step).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // Runs the node's click action directly instead of simulating a touch; the `!!` fails if
        // the node has no action.
        switch.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the node showing [name], or its nearest clickable parent, or else the next clickable node after it. */
    private fun tap(root: View, name: String) {
        val shown = nodes(root)
        // Parents are searched first, from the node upward, and only then the nodes after it in
        // tree order.
        val at = shown.indexOfFirst { text(it) == name }.also { check(it >= 0) { "no $name on screen" } }
        (generateSequence(shown[at]) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
            ?: shown.drop(at).first { SemanticsActions.OnClick in it.config }).config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun showsTheStepsAndSavesATappedOne() {
        val (root, events) = openVisit()
        tapSwitch(root, "Desking")
        // The lambda yields null until desking reads true on the stored visit.
        SignIn.waitFor("the step saved on the visit") { events["desking"]?.takeIf { it } }
    }

    @Test
    fun withoutAVehicleOfInterestVehicleStepsCanBeUndoneButNotDone() {
        val (root, events) = openVisit()
        tapSwitch(root, "Walk Around") // refused: the lead has no vehicle of interest
        tapSwitch(root, "Demo")        // taken back
        // The demo, seeded as true, must come back as false.
        SignIn.waitFor("the demo taken back on the visit") { events["demo"]?.takeIf { !it } }
        // Checked only after the demo has been saved, so the refused walk-around tap has had the
        // same time to land and must still read false.
        assertEquals(false, events["walkAround"])
    }

    @Test
    fun legacyVisitDetailsShowTheVisitAndOpenItsCustomerAndNotes() { // nothing in the app opens this screen; it is started with the visit's list item
        val (_, visit) = visitOfMorganLee()
        // Builds the list item by hand from the seeded visit's ids; `demo = true` matches the
        // seeded flags.
        val item = DashboardVisitsListItem(globalCustomerID = visit["customerId"] as Long, customerFullName = "Morgan Lee",
            autoLeadVisitID = visit["visitId"] as Long, leadId = visit["leadId"] as Long, demo = true)
        val activity = SignIn.start(ShowroomVisitDetailsActivity::class.java,
            ShowroomVisitDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), item)).get()
        val root = activity.window.decorView
        // Uses `contains`, unlike `openVisit`, so a node whose text holds more than the step name
        // also counts.
        SignIn.waitFor("the visit's steps") { nodes(root).map(::text).takeIf { it.any { t -> t.contains("Walk Around") } } }
        println("legacy visit details: ${nodes(root).map(::text).filter { it.isNotBlank() }}")
        // Confirms that the screen fetched the visit by the id taken from the list item.
        SignIn.waitFor("the visit read from the server") { server.requests.firstOrNull { it.endsWith("/Showroom/Visit/Id/${visit["visitId"]}") } }
        SignIn.waitFor("the customer's row") { nodes(root).firstOrNull { text(it) == "Morgan Lee" } }
        // Tapping the customer's name starts the customer details screen, which is then built from
        // its recorded intent.
        tap(root, "Morgan Lee")
        val customer = SignIn.start(CustomerDetailsTabActivity::class.java, DashboardScreen.started(activity, CustomerDetailsTabActivity::class.java)).get()
        DashboardScreen.waitForText(customer, "Lee")
        // The notes row is found by its string resource text; tapping it starts
        // `AddNotesActivity`.
        tap(root, activity.getString(R.string.showroom_visit_notes_title))
        val notes = SignIn.start(AddNotesActivity::class.java, DashboardScreen.started(activity, AddNotesActivity::class.java)).get()
        // Prints only, for diagnosis; nothing here is asserted.
        println("customer screen: ${DashboardScreen.texts(customer)}; add notes: ${nodes(notes.window.decorView).map(::text).filter { it.isNotBlank() }}")
    }
}
