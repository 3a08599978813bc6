package com.privivel.vinconnect.dashboard.showroom

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.privivel.crm_workflows.showroom.model.ShowroomVisitContext
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.DashboardsApi
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.dashboard.DashboardScreen
import com.privivel.vinconnect.testing.SignIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.privivel.vinconnect.testing.StandInTestRunner

/** J025: the visit's road-to-sale steps come from the dealer's configuration; a tapped step is saved on the visit. */
@RunWith(StandInTestRunner::class)
class ShowroomVisitActivityTest {
    private val server get() = SignIn.server

    @Before
    fun signIn() {
        DashboardScreen.signIn()
    }

    private fun nodes(root: View): List<SemanticsNode> {
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(root)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false).orEmpty()
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /** Opens the visit of a customer whose lead has no vehicle of interest, with the demo already done. */
    private fun openVisit(): Pair<View, Map<String, Boolean>> {
        val customerId = CustomersApi.addCustomer(server, 101, "Morgan", "Lee")
        val leadId = LeadsApi.addLead(server, 101, customerId, "Morgan", "Lee")
        val visit = DashboardsApi.newVisit(server, leadId, customerId, "Morgan Lee", mapOf("demo" to true))
        server.collection("showroomVisits") += visit
        val intent = ShowroomVisitActivity.newInstance(RuntimeEnvironment.getApplication(),
            ShowroomVisitContext(customerId, 101, visit["visitId"] as Long, leadId))
        val root = SignIn.start(ShowroomVisitActivity::class.java, intent).get().window.decorView
        SignIn.waitFor("the road-to-sale steps") { nodes(root).map(::text).takeIf { it.contains("Walk Around") } }
        @Suppress("UNCHECKED_CAST")
        return root to (visit["events"] as Map<String, Boolean>)
    }

    /** Taps the switch of the step named [name]. */
    private fun tapSwitch(root: View, name: String) {
        val shown = nodes(root)
        val step = shown.indexOfFirst { text(it) == name }.also { check(it >= 0) { "no $name step" } }
        val switch = shown.drop(step).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun showsTheStepsAndSavesATappedOne() {
        val (root, events) = openVisit()
        tapSwitch(root, "Desking")
        SignIn.waitFor("the step saved on the visit") { events["desking"]?.takeIf { it } }
    }

    @Test
    fun withoutAVehicleOfInterestVehicleStepsCanBeUndoneButNotDone() {
        val (root, events) = openVisit()
        tapSwitch(root, "Walk Around") // refused: the lead has no vehicle of interest
        tapSwitch(root, "Demo")        // taken back
        SignIn.waitFor("the demo taken back on the visit") { events["demo"]?.takeIf { !it } }
        assertEquals(false, events["walkAround"])
    }
}
