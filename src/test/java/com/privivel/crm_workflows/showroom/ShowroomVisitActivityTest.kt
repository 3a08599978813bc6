package com.privivel.crm_workflows.showroom

import android.content.Intent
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
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The crm_workflows module's own visit screen (no screen of the app opens it: it is started with
 * its context extra once the user is signed in); its injected worker reaches the stand-in through the
 * host's use cases.
 */
@RunWith(StandInTestRunner::class)
class ShowroomVisitActivityTest {
    private val server get() = SignIn.server

    private fun nodes(root: View): List<SemanticsNode> {
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(root)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false).orEmpty()
    }

    private fun texts(root: View) = nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun showsTheVisitAndPatchesAToggledStep() {
        SignIn.intoApp()
        val customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera")
        val leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera", salesRep = 501)
        val visit = DashboardsApi.newVisit(server, leadId, customerId, "Casey Rivera")
        server.collection("showroomVisits") += visit
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowroomVisitActivity::class.java)
            .putExtra(ShowroomVisitActivity.SHOWROOM_CONTEXT_KEY, ShowroomVisitContext(customerId, 101, visit["visitId"] as Long, leadId))
        val root = SignIn.start(ShowroomVisitActivity::class.java, intent).get().window.decorView

        val shown = SignIn.waitFor("the visit's steps and customer", 120_000) { texts(root).takeIf { "Desking" in it && "Casey Rivera" in it } }
        println("visit screen: $shown")
        assertTrue(shown.toString(), "Walk Around" in shown)
        val desking = nodes(root).let { all -> all.drop(all.indexOfFirst { t -> t.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } == "Desking" }) }
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        desking.config[SemanticsActions.OnClick].action!!.invoke()

        // Toggles are sent together after a 3 s debounce that GlobalScope runs in real time, so a loaded machine
        // gets room before the step must be stored.
        @Suppress("UNCHECKED_CAST")
        SignIn.waitFor("the step saved on the visit", 120_000) { (visit["events"] as Map<String, Boolean>)["desking"]?.takeIf { it } }
        println("stand-in's visit events: ${visit["events"]}")
    }
}
