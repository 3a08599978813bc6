package com.privivel.vinconnect.vinbox

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.privivel.stubs.AppointmentsApi
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.pushnotifications.PushNotificationInterceptorFactory
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow
import com.privivel.vinconnect.core.pushnotifications.model.PushNotification
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * J097-J099: a salesperson asks for access to a customer (with a note) and the request details show
 * the manager's answer.
 */
@RunWith(StandInTestRunner::class)
class VinBoxRequestTest {
    private val server get() = SignIn.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun prepare() = SignIn.prepare()

    private fun signIn(user: String) {
        SignIn.start(NavigationActivity::class.java, SignIn.signIn(SignIn.launch(), user))
        SignIn.settle(1000)
    }

    // --- Compose screens: the activity's window and the dialogs it shows
    private fun composeRoots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let { listOf(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

    /**
     * The Compose nodes on screen. Robolectric draws nothing, and Compose measures what changed (a
     * lazy list composes its rows then) when it draws, so each root is measured here first.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity): List<SemanticsNode> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap(::composeRoots).flatMap { root ->
                runCatching { root.measureAndLayoutForTest(); root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }.getOrDefault(emptyList())
            }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun <T> until(what: String, probe: () -> T?): T = SignIn.waitFor(what) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        probe()
    }

    private fun settle(ms: Long = 300) = repeat((ms / 20).toInt()) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    /** Waits on a Compose screen; a timeout names what the screen showed. */
    private fun <T> onScreen(activity: Activity, what: String, probe: () -> T?): T = try {
        until(what, probe)
    } catch (e: IllegalStateException) {
        throw AssertionError("${e.message}; screen shows ${nodes(activity).flatMap { it.texts() }}", e)
    }

    private fun showing(activity: Activity, text: String) = onScreen(activity, "'$text' on screen") { nodes(activity).firstOrNull { text in it.texts() } }

    /** Taps the nearest clickable element around the text [text]. */
    private fun tap(activity: Activity, text: String) {
        val action = onScreen(activity, "something to tap at '$text'") {
            nodes(activity).filter { text in it.texts() }.firstNotNullOfOrNull { node ->
                generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
            }
        }
        action()
    }

    private fun destination(activity: VinBoxActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.vinbox_nav_content) as NavHostFragment).navController.currentDestination?.id

    /** Opens the request flow for a customer the way the customer search does. */
    private fun requestAccess(customerId: Long): VinBoxActivity {
        val customer = CustomerListItem().apply { globalCustomerId = customerId; firstName = "Alex"; lastName = "Buyer"; currentSalesRepUserId = 503 }
        val context = PermissionOverrideRequestContext(0L, dealerId = 101, searchString = customer.getSearchString(),
            bundle = bundleOf("customer_item" to customer), currentUserId = 501, workflow = PermissionOverrideWorkflow.REASSIGNMENT)
        return SignIn.start(VinBoxActivity::class.java, VinBoxActivity.newIntent(app, context)).get()
    }

    private fun submit(activity: VinBoxActivity): Map<String, Any?> {
        tap(activity, "Request Approval")
        tap(activity, app.getString(R.string.request))
        val sent = until("the access request") { server.collection("vinboxNotifications").firstOrNull() }
        @Suppress("UNCHECKED_CAST")
        return sent["context"] as Map<String, Any?>
    }

    @Test
    fun salespersonRequestsAccessToACustomer() {
        signIn("salesperson")
        val activity = requestAccess(9001L)

        val request = submit(activity)
        assertEquals("9001", request["customerId"])
        assertEquals("501", request["requestingUserId"])
        assertEquals("REASSIGNMENT", request["workflow"])
        assertEquals(listOf(502L), server.collection("vinboxNotifications").single()["audience"])
        until("the request details") { destination(activity).takeIf { it == R.id.fragment_request_details } }
        showing(activity, app.getString(R.string.manager_override_salesperson_request_approval))
    }

    @Test
    fun salespersonAddsANoteToTheRequest() {
        signIn("salesperson")
        val activity = requestAccess(9001L)

        tap(activity, app.getString(R.string.manager_approval_notes))
        until("the note screen") { destination(activity).takeIf { it == R.id.addNoteRequestAccessFragment } }
        val field = until("the note field") { nodes(activity).firstOrNull {
            it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null
        } }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Customer asked for me"))
        settle()
        shadowOf(activity).clickMenuItem(R.id.check)
        until("the request screen") { destination(activity).takeIf { it == R.id.customer_request_access_fragment } }

        assertEquals("Customer asked for me", submit(activity)["requestingNotes"])
    }

    @Test
    fun salespersonSeesTheApprovalAndTakesTheCustomer() {
        val customerId = CustomersApi.addCustomer(server, 101, "Alex", "Buyer", salesRep = 503)
        LeadsApi.addLead(server, 101, customerId, "Alex", "Buyer", salesRep = 503)
        signIn("salesperson")
        // The manager's answer arrives as a push notification; tapping it opens the request details.
        val push = PushNotification(data = mapOf("alertType" to "PERMISSION_OVERRIDE", "action" to "APPROVE", "status" to "APPROVED",
            "workflow" to "REASSIGNMENT", "customerId" to "$customerId", "customerName" to "Alex Buyer", "dealerId" to "101",
            "userId" to "501", "requestingUser" to "501", "requestingUserName" to "Sam Seller", "respondingUser" to "502",
            "respondingUserName" to "Maria Manager", "respondingNotes" to "Go ahead", "requestId" to "r-1"))
        val details = SignIn.start(VinBoxActivity::class.java, PushNotificationInterceptorFactory.getBackStack(app, push)!!).get()

        showing(details, app.getString(R.string.manager_override_approved))
        val assigned = until("the customer to be assigned") {
            server.collection("salesAssignments").firstOrNull { it["customerId"] == "$customerId" }
        }
        assertEquals(501L, (assigned["users"] as Map<*, *>)["salesRep"])
    }

    private fun managerInbox() = SignIn.start(NavigationActivity::class.java,
        NavigationActivity.newIntent(app, NavigationActivity.Companion.MenuOptions.VIN_BOX)).get()

    /** Opens [customer]'s request from the manager's VinBox and answers it with [action]. */
    private fun submitAnswer(inbox: NavigationActivity, customer: String, action: Int): VinBoxActivity {
        tap(inbox, customer)
        val details = SignIn.start(VinBoxActivity::class.java, shadowOf(inbox).nextStartedActivity).get()
        tap(details, app.getString(action))
        tap(details, app.getString(R.string.cta_ok)) // "about to submit"
        return details
    }

    /** [submitAnswer], then the success note's OK. */
    private fun answer(inbox: NavigationActivity, customer: String, action: Int) {
        val details = submitAnswer(inbox, customer, action)
        showing(details, app.getString(R.string.success_popup_title))
        tap(details, app.getString(R.string.cta_ok))
    }

    private fun status(requestId: String) = server.collection("vinboxNotifications")
        .map { it["context"] as Map<*, *> }.single { it["requestId"] == requestId }["status"]

    @Test
    fun managerApprovesOneRequestAndDeniesAnother() {
        val alex = CustomersApi.addCustomer(server, 101, "Alex", "Buyer", salesRep = 503)
        val robin = CustomersApi.addCustomer(server, 101, "Robin", "Trader", salesRep = 503)
        val approved = AppointmentsApi.addRequest(server, alex, "Alex Buyer")
        val denied = AppointmentsApi.addRequest(server, robin, "Robin Trader")
        signIn("manager")
        val inbox = managerInbox()
        val listed = until("both requests") { nodes(inbox).flatMap { it.texts() }.filter { it.endsWith("Buyer") || it.endsWith("Trader") }.takeIf { it.size == 2 } }
        assertEquals("newest first", listOf("Robin Trader", "Alex Buyer"), listed)

        answer(inbox, "Alex Buyer", R.string.manager_override_approve)
        until("the approval") { status(approved).takeIf { it == "APPROVED" } }
        // the workflow returns to the VinBox, which lists only the request still open
        val back = shadowOf(app).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, back.component!!.className)
        val inboxAgain = SignIn.start(NavigationActivity::class.java, back).get()
        showing(inboxAgain, "Robin Trader")
        assertEquals(emptyList<SemanticsNode>(), nodes(inboxAgain).filter { "Alex Buyer" in it.texts() })
        answer(inboxAgain, "Robin Trader", R.string.manager_override_deny)
        until("the denial") { status(denied).takeIf { it == "DENIED" } }
        assertEquals("APPROVED", status(approved))
    }

    @Test
    fun aWithdrawnRequestCannotBeApproved() {
        val request = AppointmentsApi.addRequest(server, CustomersApi.addCustomer(server, 101, "Alex", "Buyer", salesRep = 503), "Alex Buyer")
        signIn("manager")
        val inbox = managerInbox()
        showing(inbox, "Alex Buyer")
        // the salesperson withdraws the request while the manager reads it
        server.collection("vinboxNotifications").single().let { it["context"] = (it["context"] as Map<*, *>) + ("status" to "CANCELLED") }

        val details = submitAnswer(inbox, "Alex Buyer", R.string.manager_override_approve)
        until("the refused answer") { runCatching { server.requests.toList() }.getOrNull()?.lastOrNull { it.endsWith("/User/Permissions/Response") } }
        settle(500)
        assertEquals(emptyList<SemanticsNode>(), nodes(details).filter { app.getString(R.string.success_popup_title) in it.texts() })
        assertEquals("CANCELLED", status(request))
    }

    @Test
    fun managerReviewsThePossibleMatchesOfADuplicate() {
        CustomersApi.addCustomer(server, 101, "Alex", "Buyer", salesRep = 503)
        AppointmentsApi.addRequest(server, 0L, "Alex Buyer", workflow = "DUPLICATE_CUSTOMER")
        signIn("manager")
        val inbox = managerInbox()
        tap(inbox, "Alex Buyer")
        val details = SignIn.start(VinBoxActivity::class.java, shadowOf(inbox).nextStartedActivity).get()

        tap(details, app.getString(R.string.manager_duplicate_review_possible_matches_btn))
        until("the possible matches") { destination(details).takeIf { it == R.id.customerMatchesFragment } }
        until("the matches lookup") { runCatching { server.requests.toList() }.getOrNull()?.lastOrNull { it.endsWith("/Customer/Search") } }
    }
}
