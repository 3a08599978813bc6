package com.privivel.crm_workflows.showroom

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.privivel.crm_storage.showroom.PatchShowroomVisit
import com.privivel.crm_storage.showroom.RoadToSaleItem
import com.privivel.crm_storage.showroom.ShowroomVisitDetail
import com.privivel.crm_storage.showroom.enums.ShowroomEventType
import com.privivel.crm_workflows.showroom.helpers.ShowroomVisitWorker
import com.privivel.crm_workflows.showroom.model.ShowroomCustomer
import com.privivel.crm_workflows.showroom.model.ShowroomVisitContext
import com.privivel.crm_workflows.showroom.use_cases.GetRoadToSaleConfigUseCase
import com.privivel.crm_workflows.showroom.use_cases.GetShowroomCustomerInfoUseCase
import com.privivel.crm_workflows.showroom.use_cases.GetShowroomVisitDetailUseCase
import com.privivel.crm_workflows.showroom.use_cases.PatchShowroomVisitUseCase
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * J026: the crm_workflows module's own visit screen, started with its context extra and a task
 * runner whose use cases the host supplies (the module's worker has none of its own).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowroomVisitActivityTest {
    private val patched = CopyOnWriteArrayList<PatchShowroomVisit>()
    private val steps = listOf(
        RoadToSaleItem(visitEventConfigId = 1, dealerId = 1, eventDescription = "Desking", visitEvent = ShowroomEventType.DESKING),
        RoadToSaleItem(visitEventConfigId = 2, dealerId = 1, eventDescription = "Finance turnover", visitEvent = ShowroomEventType.FINANCE_TURNOVER))

    private val runner = ShowroomVisitWorker().apply {
        showroomVisitDetailUseCase = GetShowroomVisitDetailUseCase { id ->
            ShowroomVisitDetail(visitId = id, dealerId = 1, leadId = 21, events = mapOf("desking" to false))
        }
        roadToSaleConfig = GetRoadToSaleConfigUseCase { steps }
        customer = GetShowroomCustomerInfoUseCase { id -> ShowroomCustomer(customerId = id, name = "Casey Rivera", leadStatus = "Active") }
        patchShowroomVisit = object : PatchShowroomVisitUseCase {
            override suspend fun invoke(detail: PatchShowroomVisit): Long = 200L.also { patched += detail }
        }
    }

    private fun start(): View {
        val intent = Intent().putExtra(ShowroomVisitActivity.SHOWROOM_CONTEXT_KEY, ShowroomVisitContext(41, 1, 11, 21))
        val controller = Robolectric.buildActivity(ShowroomVisitActivity::class.java, intent)
        controller.get().taskRunner = runner
        controller.setup()
        idle()
        return controller.get().window.decorView
    }

    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }

    private fun nodes(root: View): List<SemanticsNode> {
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(root)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    private fun texts(root: View) = nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun showsTheVisitAndPatchesAToggledStep() {
        val root = start()
        val shown = texts(root)
        assertTrue(shown.toString(), "Casey Rivera" in shown)
        assertTrue(shown.toString(), "Desking" in shown && "Finance turnover" in shown)

        val switches = nodes(root).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(ToggleableState.Off, switches.first().config[SemanticsProperties.ToggleableState])
        switches.first().config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        // Toggles are sent together after the 3 s debounce.
        val deadline = System.currentTimeMillis() + 8000
        while (patched.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertEquals(1, patched.size)
        assertEquals(true, patched.single().events?.get("desking"))
        assertEquals(11L to 1L, patched.single().visitId to patched.single().dealerId)
    }
}
