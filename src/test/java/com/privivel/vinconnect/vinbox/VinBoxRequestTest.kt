/*
 * Runs the VinBox access-request flow across roles on one device. An admin turns the override on
 * in App settings; a salesperson finds a customer owned by rep 503, adds a note and submits a
 * request; a manager approves or denies requests from the drawer's VinBox. Most of these screens
 * are Compose, so the helpers collect semantics nodes under the activity's window and every
 * showing dialog, wait on them, and invoke click and set-text actions directly. Each test seeds
 * the server first and then checks both the screens and what the server stored, such as
 * vinboxNotifications contexts and salesAssignments.
 */
package com.privivel.vinconnect.vinbox

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.CheckBoxPreference
import com.privivel.design_system.views.PrimaryButtonView
import com.privivel.stubs.AppointmentsApi
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.authentication.LoginActivity
import com.privivel.vinconnect.core.pushnotifications.PushNotificationInterceptorFactory
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideStatus
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow
import com.privivel.vinconnect.core.pushnotifications.model.PushNotification
import com.privivel.vinconnect.customers.CustomerAddSearchActivity
import com.privivel.vinconnect.customers.CustomerAddSearchFragment
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.settings.AppSettingsActivity
import com.privivel.vinconnect.settings.AppSettingsFragment
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * A salesperson finds another salesperson's customer (drawer, Add customer, search) and asks for
 * access with a note; the manager answers from the drawer's VinBox; the request details show the answer.
 */
@RunWith(StandInTestRunner::class)
class VinBoxRequestTest {
    private val server get() = SignIn.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Only prepares; each test picks which user signs in, and some sign in twice.
     */
    @Before
    fun prepare() = SignIn.prepare()

    /**
     * Signs user in from the login screen, starts the NavigationActivity the login produced and
     * settles for a second. The login defaults to a fresh launch; after a sign-out the caller
     * passes the login screen the sign-out started.
     */
    private fun signIn(user: String, login: ActivityController<LoginActivity> = SignIn.launch()): NavigationActivity =
        SignIn.start(NavigationActivity::class.java, SignIn.signIn(login, user)).get().also { SignIn.settle(1000) }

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

    /** Lays the window out on a phone screen (a list makes its rows then). */
    private fun layOut(activity: Activity) = activity.window.decorView.run {
        // Exact specs at a phone size, so the window takes the full size instead of wrapping its
        // content.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * The unmerged Text values of one node; empty when the node has none.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun <T> until(what: String, probe: () -> T?): T = SignIn.waitFor(what) {
        // Each probe round first runs main-looper tasks due within 20 ms, so posted UI work moves
        // on between checks.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        probe()
    }

    /**
     * Advances the main looper and real time together in 20 ms steps, ms / 20 times: the default
     * 300 gives 15 steps. The real sleep gives background threads time to finish.
     */
    private fun settle(ms: Long = 300) = repeat((ms / 20).toInt()) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    /** Waits on a Compose screen; a timeout names what the screen showed. */
    private fun <T> onScreen(activity: Activity, what: String, probe: () -> T?): T = try {
        // A waitFor timeout surfaces as IllegalStateException.
        until(what, probe)
    } catch (e: IllegalStateException) {
        // Rethrown as AssertionError listing every text on screen, with the timeout kept as the
        // cause.
        throw AssertionError("${e.message}; screen shows ${nodes(activity).flatMap { it.texts() }}", e)
    }

    /**
     * Returns the first node showing text.
     */
    private fun showing(activity: Activity, text: String) = onScreen(activity, "'$text' on screen") { nodes(activity).firstOrNull { text in it.texts() } }

    /** Taps the nearest clickable element around the text [text]. */
    private fun tap(activity: Activity, text: String) {
        // The text usually sits in a child of the clickable row or button, so each matching node's
        // parents are searched upward for the first OnClick action.
        val action = onScreen(activity, "something to tap at '$text'") {
            nodes(activity).filter { text in it.texts() }.firstNotNullOfOrNull { node ->
                generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
            }
        }
        // The action is invoked directly; no touch events are dispatched.
        action()
    }

    /**
     * The id of the VinBox graph's current screen, or null before navigation settles.
     */
    private fun destination(activity: VinBoxActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.vinbox_nav_content) as NavHostFragment).navController.currentDestination?.id

    private fun submit(activity: VinBoxActivity): Map<String, Any?> {
        // Two taps: Request Approval, then the confirming request button.
        tap(activity, "Request Approval")
        tap(activity, app.getString(R.string.request))
        // The server's first vinboxNotifications entry is this request; its context map holds the
        // fields the tests check.
        val sent = until("the access request") { server.collection("vinboxNotifications").firstOrNull() }
        @Suppress("UNCHECKED_CAST")
        return sent["context"] as Map<String, Any?>
    }

    /** The dealership lets salespeople ask a manager for another salesperson's customers (its admin turned PERMISSION_OVERRIDE on). */
    private fun allowAccessRequests() {
        // Dealer 101's stored configuration with only PERMISSION_OVERRIDE enabled and an empty
        // history.
        server.collection("dealerConfigurations") += mutableMapOf<String, Any?>("version" to 1L, "dealerId" to 101L, "topic" to "dealer_101",
            "toggles" to mutableListOf(mapOf("name" to "PERMISSION_OVERRIDE", "enabled" to true)), "history" to mutableListOf<Any>())
    }

    /** Opens App settings from [nav]'s drawer and waits for the dealership's settings; returns the override box. */
    private fun overrideBox(nav: NavigationActivity): CheckBoxPreference {
        nav.onNavigationItemSelected(nav.binding.navView.menu.findItem(R.id.nav_app_settings))
        // Selecting the drawer item queues AppSettingsActivity; it is started here from nav's
        // queue.
        val settings = SignIn.start(AppSettingsActivity::class.java, shadowOf(nav).nextStartedActivity).get()
        val prefs = settings.supportFragmentManager.findFragmentById(R.id.settings_fragment) as AppSettingsFragment
        // The box is read only after the app has requested /Dealer/Configuration and half a second
        // more, so it reflects the stored setting.
        until("the dealership's settings") { server.requests.toList().lastOrNull { it.endsWith("/Dealer/Configuration") } }
        settle(500)
        return prefs.findPreference<CheckBoxPreference>("admin:dealer_settings")!!
    }

    @Test
    fun adminLetsSalespeopleRequestAccessInAppSettings() {
        val nav = signIn("admin")
        overrideBox(nav).performClick()

        // Waits until the single stored configuration has an enabled toggle, then requires it to
        // be exactly PERMISSION_OVERRIDE.
        val toggles = until("the toggle to be turned on") {
            (server.collection("dealerConfigurations").single()["toggles"] as List<*>).takeIf { t -> t.any { (it as Map<*, *>)["enabled"] == true } }
        }
        println("stored toggles: $toggles")
        assertEquals(listOf(mapOf("name" to "PERMISSION_OVERRIDE", "enabled" to true)), toggles)
        // reopened, the box shows the stored setting, and the app reads it on
        val again = overrideBox(nav)
        println("reopened box checked: ${again.isChecked}; override enabled: ${DealerWorker().dealershipManagerOverrideEnabled()}")
        assertTrue(again.isChecked)
        // DealerWorker's reading must agree with the reopened box.
        assertTrue(DealerWorker().dealershipManagerOverrideEnabled())
    }

    @Test
    fun salespersonFindsAnotherSalespersonsCustomerAndRequestsAccessWithANote() {
        // Owned by rep 503, not by the salesperson who signs in below (requester 501 in the
        // assertions).
        val customerId = CustomersApi.addCustomer(server, 101, "Dana", "Whitfield", cellPhone = "5559870011", salesRep = 503)
        allowAccessRequests()
        // the admin signs out; the salesperson signs in on the same device
        val admin = signIn("admin")
        admin.onNavigationItemSelected(admin.binding.navView.menu.findItem(R.id.nav_logout))
        // The login screen queued by the sign-out is reused, so the second user signs in where the
        // first left.
        val nav = signIn("salesperson", SignIn.next(admin, LoginActivity::class.java))
        nav.onNavigationItemSelected(nav.binding.navView.menu.findItem(NavigationActivity.Companion.MenuOptions.ADD_CUSTOMER.id))
        val add = SignIn.start(CustomerAddSearchActivity::class.java, shadowOf(nav).nextStartedActivity).get()
        (add.supportFragmentManager.findFragmentById(R.id.base_fragment) as CustomerAddSearchFragment).onQueryTextChange("Whitfield")
        // The search results are a list that composes its rows only after layout, so the window is
        // laid out on every probe.
        val row = onScreen(add, "Dana's row") { layOut(add); nodes(add).flatMap { it.texts() }.takeIf { "Dana Whitfield" in it } }
        println("search row: $row")
        // Another rep's row must offer no reassign action; the salesperson can only request.
        assertEquals(emptyList<String>(), row.filter { it == app.getString(R.string.customer_action_reassign) })
        tap(add, app.getString(R.string.customer_action_request))
        // The request screen may be started from the add activity or from the application, so both
        // queues are checked.
        val activity = SignIn.start(VinBoxActivity::class.java, until("the request screen") {
            shadowOf(add).nextStartedActivity ?: shadowOf(app).nextStartedActivity }).get()

        tap(activity, app.getString(R.string.manager_approval_notes))
        until("the note screen") { destination(activity).takeIf { it == R.id.addNoteRequestAccessFragment } }
        // The note field is the first enabled node that accepts SetText; its action is called
        // directly with the note.
        val field = until("the note field") { nodes(activity).firstOrNull {
            it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null
        } }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Dana asked for me by name"))
        settle()
        // The check menu item saves the note and returns to the request screen, which the next
        // wait requires.
        shadowOf(activity).clickMenuItem(R.id.check)
        until("the request screen") { destination(activity).takeIf { it == R.id.customer_request_access_fragment } }

        val request = submit(activity)
        println("stored request: $request")
        // The stored context holds the ids as strings and the workflow as REASSIGNMENT.
        assertEquals("$customerId", request["customerId"])
        assertEquals("501", request["requestingUserId"])
        assertEquals("Dana asked for me by name", request["requestingNotes"])
        assertEquals("REASSIGNMENT", request["workflow"])
        // The request is addressed to user 502 alone, the manager of the other tests.
        assertEquals(listOf(502L), server.collection("vinboxNotifications").single()["audience"])
        until("the request details") { destination(activity).takeIf { it == R.id.fragment_request_details } }
        showing(activity, app.getString(R.string.manager_override_salesperson_request_approval))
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
        // getBackStack turns the push data into the intent for VinBoxActivity; the activity is
        // started from it directly.
        val details = SignIn.start(VinBoxActivity::class.java, PushNotificationInterceptorFactory.getBackStack(app, push)!!).get()

        showing(details, app.getString(R.string.manager_override_approved))
        // With the approval shown, the server must record a salesAssignments entry for the
        // customer with salesRep 501, the requester.
        val assigned = until("the customer to be assigned") {
            server.collection("salesAssignments").firstOrNull { it["customerId"] == "$customerId" }
        }
        assertEquals(501L, (assigned["users"] as Map<*, *>)["salesRep"])
    }

    /** The manager signs in and opens the VinBox from the drawer. */
    private fun managerInbox() = signIn("manager").also {
        // Selecting VIN_BOX in the drawer lists the requests in the navigation screen itself,
        // which the helpers below tap.
        it.onNavigationItemSelected(it.binding.navView.menu.findItem(NavigationActivity.Companion.MenuOptions.VIN_BOX.id))
    }

    /** The word the manager's dialogs use for [action]. */
    private fun word(action: Int) = if (action == R.string.manager_override_approve) "approval" else "denial"

    /** Opens [customer]'s request from the manager's VinBox and answers it with [action]. */
    private fun submitAnswer(inbox: NavigationActivity, customer: String, action: Int): VinBoxActivity {
        // Tapping the customer's row queues VinBoxActivity with the request details, started
        // below.
        tap(inbox, customer)
        val details = SignIn.start(VinBoxActivity::class.java, shadowOf(inbox).nextStartedActivity).get()
        println("request details: " + showing(details, app.getString(R.string.manager_override_content_response_required_manager_response,
            "Sam Seller", customer, "Maria Manager")).texts())
        tap(details, app.getString(action))
        val article = if (action == R.string.manager_override_approve) "an" else "a"
        // The confirmation sentence uses "an" for approval and "a" for denial.
        println("about to submit: " + showing(details, "You are about to send $article ${word(action)} of this request.").texts())
        tap(details, app.getString(R.string.cta_ok))
        // Stops after the confirm, before any success note, so aWithdrawnRequestCannotBeApproved
        // can check that none appears.
        return details
    }

    /** [submitAnswer], then the success note's OK. */
    private fun answer(inbox: NavigationActivity, customer: String, action: Int) {
        // The success note must appear and name the answer before its OK is tapped.
        val details = submitAnswer(inbox, customer, action)
        showing(details, app.getString(R.string.success_popup_title))
        println("submitted: " + showing(details, "Your ${word(action)} of the request was sent.").texts())
        tap(details, app.getString(R.string.cta_ok))
    }

    /**
     * The status in the stored context of the request with requestId; single() requires exactly
     * one match.
     */
    private fun status(requestId: String) = server.collection("vinboxNotifications")
        .map { it["context"] as Map<*, *> }.single { it["requestId"] == requestId }["status"]

    @Test
    fun managerApprovesOneRequestAndDeniesAnother() {
        val alex = CustomersApi.addCustomer(server, 101, "Alex", "Buyer", salesRep = 503)
        val robin = CustomersApi.addCustomer(server, 101, "Robin", "Trader", salesRep = 503)
        val approved = AppointmentsApi.addRequest(server, alex, "Alex Buyer")
        val denied = AppointmentsApi.addRequest(server, robin, "Robin Trader")
        val inbox = managerInbox()
        // Keeps only texts ending in Buyer or Trader, so the list holds the two names in screen
        // order once both are shown.
        val listed = until("both requests") { nodes(inbox).flatMap { it.texts() }.filter { it.endsWith("Buyer") || it.endsWith("Trader") }.takeIf { it.size == 2 } }
        // Robin's request was added second, so newest-first puts it on top.
        assertEquals("newest first", listOf("Robin Trader", "Alex Buyer"), listed)
        val rows = nodes(inbox).flatMap { it.texts() }
        println("inbox: $rows")
        assertEquals(2, rows.count { it == "Reassignment request" })

        answer(inbox, "Alex Buyer", R.string.manager_override_approve)
        println("stored: " + until("the approval") { status(approved).takeIf { it == "APPROVED" } })
        // the workflow returns to the VinBox, which lists only the request still open
        val back = shadowOf(app).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, back.component!!.className)
        val inboxAgain = SignIn.start(NavigationActivity::class.java, back).get()
        showing(inboxAgain, "Robin Trader")
        // The approved request is no longer listed.
        assertEquals(emptyList<SemanticsNode>(), nodes(inboxAgain).filter { "Alex Buyer" in it.texts() })
        answer(inboxAgain, "Robin Trader", R.string.manager_override_deny)
        println("stored: " + until("the denial") { status(denied).takeIf { it == "DENIED" } })
        // Denying Robin's request leaves Alex's approval unchanged.
        assertEquals("APPROVED", status(approved))
    }

    @Test
    fun aWithdrawnRequestCannotBeApproved() {
        val request = AppointmentsApi.addRequest(server, CustomersApi.addCustomer(server, 101, "Alex", "Buyer", salesRep = 503), "Alex Buyer")
        val inbox = managerInbox()
        showing(inbox, "Alex Buyer")
        // the salesperson withdraws the request while the manager reads it
        server.collection("vinboxNotifications").single().let { it["context"] = (it["context"] as Map<*, *>) + ("status" to "CANCELLED") }

        val details = submitAnswer(inbox, "Alex Buyer", R.string.manager_override_approve)
        // Copying server.requests is wrapped in runCatching, so a copy that throws only makes this
        // round return null and try again.
        until("the refused answer") { runCatching { server.requests.toList() }.getOrNull()?.lastOrNull { it.endsWith("/User/Permissions/Response") } }
        settle(500)
        // No success note appears after the refused answer, and the stored status stays CANCELLED.
        assertEquals(emptyList<SemanticsNode>(), nodes(details).filter { app.getString(R.string.success_popup_title) in it.texts() })
        assertEquals("CANCELLED", status(request))
    }

    /**
     * The description joins the workflow, the status and the responder's name into one sentence.
     */
    @Test
    fun aResolvedRequestSaysHowAndByWhom() = assertEquals("Reassignment request approved by Maria Manager",
        VinBoxRequestDescriptionMapper.displayDescription(PermissionOverrideWorkflow.REASSIGNMENT, PermissionOverrideStatus.APPROVED, "Maria Manager"))

    @Test
    fun managerReviewsThePossibleMatchesOfADuplicate() {
        CustomersApi.addCustomer(server, 101, "Alex", "Buyer", salesRep = 503)
        // A DUPLICATE_CUSTOMER request listed under the name of the customer added above.
        AppointmentsApi.addRequest(server, 0L, "Alex Buyer", workflow = "DUPLICATE_CUSTOMER")
        val inbox = managerInbox()
        tap(inbox, "Alex Buyer")
        val details = SignIn.start(VinBoxActivity::class.java, shadowOf(inbox).nextStartedActivity).get()

        tap(details, app.getString(R.string.manager_duplicate_review_possible_matches_btn))
        // The matches screen must be reached and must ask the server for /Customer/Search.
        until("the possible matches") { destination(details).takeIf { it == R.id.customerMatchesFragment } }
        until("the matches lookup") { runCatching { server.requests.toList() }.getOrNull()?.lastOrNull { it.endsWith("/Customer/Search") } }
    }

    /** A primary button given only its content colour, as its signature allows, shows with the theme's container colour. */
    @Test
    fun aPrimaryButtonWithoutAContainerColourShows() {
        // A bare AppCompatActivity hosts the button alone; finding its text proves it composed and
        // showed.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContent { PrimaryButtonView(buttonText = "Approve", contentColorRes = R.color.white) {} }
        showing(activity, "Approve")
    }
}
