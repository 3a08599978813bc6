/*
 * Exercises the customer details screen and what hangs off its tabs against the server from
 * SignIn. Each test starts signed in, with a seeded customer Casey Rivera and one lead, whose ids
 * the @Before step keeps in customerId and leadId. Most tests open CustomerDetailsTabActivity
 * straight from its intent through open; others go through Screen's drawer flows. They then select
 * a tab and wait for loaded texts, tapping only after Screen.pass has let the tap throttle lapse,
 * and check the screen, the server's collections and its request log. Where a test needs a given
 * answer order or an error, override reshapes a path's reply.
 */
package com.privivel.vinconnect.customers.details

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.privivel.vinconnect.customers.CustomerAddSearchActivity
import com.privivel.vinconnect.customers.CustomerAddSearchFragment
import com.privivel.vinconnect.customers.model.phone.SmsPreferenceEnum
import com.privivel.vinconnect.leads.LeadScreens
import org.robolectric.shadows.ShadowDialog
import com.afollestad.materialdialogs.actions.getActionButton
import com.privivel.stubs.AppointmentsApi
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.stubs.StubReply
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.privivel.vinconnect.R
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.customers.Screen
import com.privivel.vinconnect.customers.attachments.AttachmentDetailsActivity
import com.privivel.vinconnect.customers.attachments.AttachmentEditActivity
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.emails.EmailSelectActivity
import com.privivel.vinconnect.leads.presentation.LeadAddActivity
import com.privivel.vinconnect.emails.EmailSelectFragment
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

/** The customer's details screen, its tabs, the e-mail history, and an attachment uploaded, listed and previewed. */
@RunWith(StandInTestRunner::class)
class CustomerDetailsTabsTest {
    /**
     * A getter, so each use reads the server SignIn holds for the current test.
     */
    private val server get() = SignIn.server
    /**
     * Zero until signInAndSeed stores the seeded customer's id; open builds its intent from this
     * field.
     */
    private var customerId = 0L
    private var leadId = 0L

    private lateinit var nav: com.privivel.vinconnect.NavigationActivity

    @Before
    fun signInAndSeed() {
        // Signs in before seeding, so the seeded records belong to the signed-in dealership 101
        // and salesperson 501.
        nav = SignIn.intoApp().get()
        customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "5551234567",
            email = "casey@example.com", salesRep = 501)
        // The active lead is what brings the vehicles tab and the one-active-lead refusal.
        leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera", salesRep = 501)
    }

    /**
     * Skips the drawer and the search, opening the details on [tab] directly for the seeded
     * customer.
     */
    private fun open(tab: Tabs): CustomerDetailsTabActivity {
        val intent = CustomerDetailsTabActivity.newIntent(RuntimeEnvironment.getApplication(), customerId, "Casey Rivera", tab)
        val activity = SignIn.start(CustomerDetailsTabActivity::class.java, intent).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the starting tab is selected after 500 ms
        return activity
    }

    /**
     * The tab titles in display order, compared against the Tabs values' toString.
     */
    private fun tabs(activity: CustomerDetailsTabActivity) =
        (0 until activity.tabLayout.tabCount).map { activity.tabLayout.getTabAt(it)!!.text.toString() }

    @Test
    fun hostLoadsTheCustomerAndOffersItsTabs() {
        val activity = open(Tabs.INFO)

        // Waiting for the name first ensures the customer has loaded before the tab list is
        // judged.
        Screen.waitForText(activity, "Casey Rivera")
        // attachments are on for this dealership; the vehicles tab comes with the active lead
        val all = listOf(Tabs.INFO, Tabs.VEHICLES, Tabs.LEADS, Tabs.TASKS, Tabs.ATTACHMENTS, Tabs.HISTORY).map { it.toString() }
        // The list must match exactly, order included; a missing or extra tab keeps the wait going
        // until it times out.
        SignIn.waitFor("the tabs $all") { tabs(activity).takeIf { it == all } }
    }

    /**
     * Tabs appear only after the load, so indexOf's -1 becomes null and the wait keeps polling
     * until the tab exists.
     */
    private fun select(activity: CustomerDetailsTabActivity, tab: Tabs) {
        val index = SignIn.waitFor("the $tab tab") { tabs(activity).indexOf(tab.toString()).takeIf { it >= 0 } }
        activity.tabLayout.getTabAt(index)!!.select()
    }

    @Test
    fun vehiclesTabShowsTheActiveLeadsVehicles() {
        // Two vehicles on the one lead, of types Primary and Trade, both expected on the vehicles
        // tab.
        LeadsApi.addVehicle(server, leadId, "Primary", 2021, "Honda", "Civic")
        LeadsApi.addVehicle(server, leadId, "Trade", 2015, "Ford", "Focus")
        val activity = open(Tabs.INFO)
        // The e-mail on the Info tab marks the customer as loaded before the switch to another
        // tab.
        Screen.waitForText(activity, "casey@example.com")
        select(activity, Tabs.VEHICLES)

        Screen.waitForText(activity, "Civic")
        Screen.waitForText(activity, "Focus")
    }

    /** The texts the Compose rows of [activity] show (each root measured first: Robolectric draws nothing). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun composeTexts(activity: android.app.Activity): List<String> {
        // Collects every Compose root in the view tree; a root is taken whole and its children are
        // not searched further.
        fun roots(v: android.view.View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let { listOf(it) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        // Measures and lays out the window first, so that the Compose roots have a size.
        Screen.texts(activity)
        // Unmerged semantics nodes, each of whose Text property can hold several strings; all of
        // them are flattened into one list.
        return roots(activity.window.decorView).flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(false) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    /** The shown Material dialog's title and message, or null. */
    private fun materialDialog() = (ShadowDialog.getLatestDialog() as? com.afollestad.materialdialogs.MaterialDialog)?.takeIf { it.isShowing }

    /**
     * Title first, then message; a missing view is dropped, so the list holds zero to two entries.
     */
    private fun dialogText(d: com.afollestad.materialdialogs.MaterialDialog) = listOf(com.afollestad.materialdialogs.R.id.md_text_title,
        com.afollestad.materialdialogs.R.id.md_text_message).mapNotNull { d.findViewById<android.widget.TextView>(it)?.text?.toString() }

    /** Taps the Info tab's SMS icon of the mobile number, as a user does once the tab has settled. */
    private fun tapSms(activity: CustomerDetailsTabActivity) {
        // The pause before the tap passes the throttle; the shorter one after lets the dialog or
        // the next screen come up.
        Screen.pass()
        activity.findViewById<android.view.View>(R.id.mobileSmsIcon).performClick()
        Screen.pass(500)
    }

    @Test
    fun infoTabShowsTheContactDetails() { // for a customer added in the app (drawer -> Add customer), a cell phone only; the text screen from its SMS icon
        // A customer added through the app with a cell phone only, leaving no address or e-mail on
        // the Info tab.
        val activity = Screen.addCustomer(nav, "Robin", "Newcomb", "4045550123")

        // The stored digits 4045550123 are shown formatted as (404) 555-0123.
        Screen.waitForText(activity, "(404) 555-0123")
        // The carrier lookup for the new number must be stored before the screen is read.
        SignIn.waitFor("the carrier lookup") { server.collection("phoneValidations").firstOrNull { it["phoneNumber"] == "4045550123" } }
        Screen.pass(2000)
        val shown = Screen.texts(activity)
        // Only a dialog still showing counts; a dismissed one reads as null.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val stored = server.collection("customers").single { it["lastName"] == "Newcomb" }
        val phones = ViewModelProvider(activity)[CustomerDetailsViewModel::class.java].customer.value?.response?.phoneNumberList
        println("info tab: $shown; dialog: ${dialog?.findViewById<android.widget.TextView>(com.afollestad.materialdialogs.R.id.md_text_message)?.text}; " +
            "stored: $stored; phones read: ${phones?.map { it.number to it.preference }}")
        // The address, digital deal and buying signals sections stay hidden for this customer.
        listOf(R.string.address, R.string.info_digital_deal, R.string.buying_signals).forEach { assertFalse(activity.getString(it) in shown) }
        assertEquals(null, dialog)
        // Exactly one number, with the preference that defers to the carrier's settings.
        assertEquals(listOf("4045550123" to SmsPreferenceEnum.USES_CELL_PROVIDER_SETTINGS), phones?.map { it.number to it.preference })
        // Stand-in Motors lets the salesperson opt a number in: the SMS icon asks, Continue records the opt-in and opens
        // the conversation, where a text goes out
        tapSms(activity)
        val ask = SignIn.waitFor("the opt-in question") { materialDialog() }
        println("SMS icon asks: ${dialogText(ask)}")
        // Title and message must both match: the attention title and the force opt-in text.
        assertEquals(listOf(activity.getString(R.string.attention), activity.getString(R.string.force_opt_in_user)), dialogText(ask))
        // The positive button is the Continue that records the opt-in.
        ask.getActionButton(com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick()
        val consent = SignIn.waitFor("the recorded opt-in") { server.collection("texts.consents").firstOrNull { it["channelValue"] == "4045550123" } }
        // The stored dealerId is compared as the string "101", and the customer id as the stored
        // contactId turned into a string.
        assertEquals(listOf("101", stored["contactId"].toString(), "OptIn"), listOf(consent["dealerId"], consent["customerId"], consent["status"]))
        val (_, conversation) = LeadScreens.started(activity, com.privivel.vinconnect.text.TextDetailActivity::class.java)
        Screen.pass()
        conversation.findViewById<EditText>(R.id.messageInput).setText("Hi Robin, your car is ready.")
        conversation.findViewById<android.view.View>(R.id.sendButton).performClick()
        val text = SignIn.waitFor("the text to be stored") { server.collection("texts.messages").firstOrNull { it["body"] == "Hi Robin, your car is ready." } }
        // The sent text is stored against the new customer and number as an outbound message.
        assertEquals(listOf(stored["contactId"], "4045550123", "Outbound"), listOf(text["customerId"], text["phoneNumber"], text["direction"]))
        // Add customer -> search lists the new customer, with no address
        nav.onNavigationItemSelected(nav.binding.navView.menu.findItem(R.id.nav_add_customer))
        val (_, again) = LeadScreens.started(nav, CustomerAddSearchActivity::class.java)
        (again.supportFragmentManager.findFragmentById(R.id.base_fragment) as CustomerAddSearchFragment).onQueryTextChange("Newcomb")
        // The search rows are drawn with Compose, so Screen.texts would not see them; composeTexts
        // reads their semantics instead.
        val row = SignIn.waitFor("Robin's row") { composeTexts(again).takeIf { "Robin Newcomb" in it } }
        println("search row: $row")
        // An empty address must not leave a bare ", ," in any text of the row.
        assertFalse(row.any { it.contains(", ,") })
    }

    @Test
    fun infoTabChecksANewNumberAtAPreEmptiveOptInDealership() { // at Stand-in Motors North: the SMS icon checks the number first
        // Picks the second entry of the dealer list, which switches the app to another dealership
        // before the customer is added.
        nav.onNavigationItemSelected(nav.binding.navView.menu.findItem(R.id.nav_switch_dealer))
        SignIn.waitFor("the dealer picker") { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull() }
            .listView.performItemClick(null, 1, 1) // "Stand-in Motors North"
        // The action bar subtitle changes to the new dealership's name once the switch has gone
        // through.
        SignIn.waitFor("the switch") { nav.supportActionBar?.subtitle?.takeIf { it == "Stand-in Motors North" } }
        val activity = Screen.addCustomer(nav, "Jordan", "Northway", "3125550199")
        Screen.waitForText(activity, "(312) 555-0199")
        SignIn.waitFor("the carrier lookup") { server.collection("phoneValidations").firstOrNull { it["phoneNumber"] == "3125550199" } }
        // The number already holds a lookup, so the tap's check reads it (GET) and sends no new one.
        val checks = server.requests.count { it == "GET /Vin.Api.Mobile.Orchestration/Communications/Texting/Validation" }

        tapSms(activity)

        // A conversation opens straight away: no opt-in question at this dealership.
        LeadScreens.started(activity, com.privivel.vinconnect.text.TextDetailActivity::class.java)
        println("stored: ${server.collection("customers").single { it["lastName"] == "Northway" }}; " +
            "lookups: ${server.collection("phoneValidations")}; dealer settings: ${server.collection("dealerCommunicationSettings")}")
        // The customer was stored under dealership 102, the one switched to.
        assertEquals(102L, server.collection("customers").single { it["lastName"] == "Northway" }["dealerId"])
        // The tap sent at least one more validation GET than were counted before it.
        assertTrue(server.requests.count { it == "GET /Vin.Api.Mobile.Orchestration/Communications/Texting/Validation" } > checks)
        assertEquals(null, materialDialog())
        // No opt-in is recorded at this dealership.
        assertTrue(server.collection("texts.consents").isEmpty())
    }

    @Test
    fun leadsTabListsTheCustomersLeads() {
        LeadsApi.addVehicle(server, leadId, "Primary", 2021, "Honda", "Civic")
        val activity = open(Tabs.INFO)
        // The customer must be loaded, because the leads are fetched only when the tab opens on a
        // loaded customer.
        Screen.waitForText(activity, "casey@example.com")
        // the leads are fetched when the tab is opened on a loaded customer, as the user does
        select(activity, Tabs.LEADS)

        // The lead's row names its vehicle as year, make and model.
        Screen.waitForText(activity, "2021 Honda Civic")
    }

    @Test
    fun addLeadIsRefusedWhileTheCustomerHasAnActiveLead() { // rule: one active lead a customer
        val activity = open(Tabs.INFO)
        Screen.waitForText(activity, "casey@example.com")
        select(activity, Tabs.LEADS)
        // Waiting for rows ensures the active lead is known before the add button is pressed.
        SignIn.waitFor("the leads list") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount?.takeIf { it > 0 } }
        Screen.pass()
        activity.findViewById<android.view.View>(R.id.addLeadFab).performClick()

        // Any dialog still showing after the tap is taken as the refusal, and its texts are
        // checked below.
        val alert = SignIn.waitFor("the refusal") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Unlike Screen.texts, this reads every TextView, hidden or blank, within the dialog's own
        // window.
        fun texts(v: android.view.View): List<String> = when (v) {
            is android.widget.TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertTrue(texts(alert.window!!.decorView).contains(activity.getString(R.string.message_customer_active_lead)))
        // Drains every started intent; the sequence ends at the first null.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse("no add-lead screen in $started", LeadAddActivity::class.java.name in started)
    }

    @Test
    fun tasksTabListsOpenTasks() {
        val taskId = server.newId()
        // The task is written straight into the server's tasks collection, due one hour ahead
        // (3,600,000 ms) and not overdue.
        server.collection("tasks") += mutableMapOf("taskId" to taskId, "dealerId" to 101L, "status" to "Open",
            "taskType" to "Phone", "customer" to mapOf("customerId" to customerId, "firstName" to "Casey", "lastName" to "Rivera"),
            "taskDateUtc" to AppointmentsApi.format(Date(System.currentTimeMillis() + 3_600_000)),
            "createdUtc" to AppointmentsApi.format(Date()), "overdue" to false, "description" to "Call about the test drive",
            "important" to false, "assignedUserId" to 501L, "assignedUser" to "Sam Seller")
        // Opens on the tasks tab directly, so the tasks load without a tab switch.
        val activity = open(Tabs.TASKS)

        Screen.waitForText(activity, "Call about the test drive")
    }

    @Test
    fun aTasksHeaderSetUpForAnotherLeadKeepsThatLeadsStatus() { // tasks tab -> a task on the lead -> its header set up again for the sold lead, the first lead answering last
        // A second lead, marked SOLD, for the same customer.
        val sold = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera", salesRep = 501, statusType = "SOLD")
        server.collection("tasks") += mutableMapOf("taskId" to server.newId(), "dealerId" to 101L, "status" to "Open", "taskType" to "Generic",
            "customer" to mapOf("customerId" to customerId, "firstName" to "Casey", "lastName" to "Rivera"), "lead" to mapOf("leadId" to leadId),
            "taskDateUtc" to AppointmentsApi.format(Date(System.currentTimeMillis() + 3_600_000)), "createdUtc" to AppointmentsApi.format(Date()),
            "overdue" to false, "description" to "Follow up", "important" to false, "assignedUserId" to 501L, "assignedUser" to "Sam Seller")
        // Reads the first lead's real reply before the override, so the delayed answer carries the
        // same content.
        val first = java.net.URL("${server.baseUrl}/Vin.Api.Mobile.Orchestration/Leads/Id/$leadId").readText()
        // The first lead's reply now comes 2 seconds late, after the sold lead's reply.
        server.override("GET", ".*/Leads/Id/$leadId") { Thread.sleep(2000); StubReply(200, first) }
        val activity = open(Tabs.TASKS)
        Screen.waitForText(activity, "Follow up")
        Screen.pass()
        activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val (_, task) = LeadScreens.started(activity, com.privivel.vinconnect.tasks.TaskDetailActivity::class.java)
        val header = task.findViewById<com.privivel.vinconnect.view.CustomerCell>(R.id.customerHeader)
        // The header is set up again, this time for the sold lead, while the first lead's request
        // is still outstanding.
        header.setupView(LeadScreens.fragment<com.privivel.vinconnect.tasks.presentation.TaskDetailFragment>(task), customerId, "Casey Rivera", sold)
        fun status() = header.findViewById<android.widget.TextView>(R.id.status).text.toString()
        SignIn.waitFor("the sold lead's status") { status().takeIf { it.equals("Sold", true) } }
        // 4 seconds outlasts the 2-second delay, so the first lead's answer has arrived by now.
        Screen.pass(4000) // the first lead's late answer
        // Still sold: the late answer for the other lead did not replace the status.
        assertEquals("sold", status().lowercase())
    }

    @Test
    fun emailReplyTaskOpensTheCustomersEmailHistory() { // CustomerHistoryFragment under EmailSelectFragment
        val taskId = server.newId()
        server.collection("tasks") += mutableMapOf("taskId" to taskId, "dealerId" to 101L, "status" to "Open",
            "taskType" to "EmailCustomerReply", "customer" to mapOf("customerId" to customerId, "firstName" to "Casey", "lastName" to "Rivera"),
            "taskDateUtc" to AppointmentsApi.format(Date(System.currentTimeMillis() + 3_600_000)),
            "createdUtc" to AppointmentsApi.format(Date()), "overdue" to false, "description" to "Reply to Casey",
            "important" to false, "assignedUserId" to 501L, "assignedUser" to "Sam Seller")
        // One e-mail and one note in the history; only the e-mail is expected in the picker.
        listOf("Email" to "Is the Civic still available?", "Note" to "Prefers e-mail").forEach { (type, text) ->
            server.collection("customerNotes") += mutableMapOf("customerId" to customerId, "description" to text,
                "messageDateTime" to "2026-12-01T10:00:00", "messageType" to type, "title" to type,
                "metaData" to listOf(mapOf("type" to "AutoLeadMessageId", "value" to server.newId().toString())))
        }
        val activity = open(Tabs.TASKS)
        Screen.waitForText(activity, "Reply to Casey")
        Screen.pass()
        activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The e-mail reply task starts the picker for a result rather than opening a task detail.
        val intent = SignIn.waitFor("the e-mail picker") { shadowOf(activity).nextStartedActivityForResult?.intent }
        assertEquals(EmailSelectActivity::class.java.name, intent.component?.className)
        val select = SignIn.start(EmailSelectActivity::class.java, intent).get()

        Screen.waitForText(select, "Is the Civic still available?")
        // Gives the list time to load further pages, if it were going to.
        Screen.pass(2000)
        // the e-mails only, each once, and the paging stops at the last page
        assertEquals(1, (select.supportFragmentManager.findFragmentById(R.id.base_fragment) as EmailSelectFragment).historyAdapter.itemCount)
        // The request count taken after the load settles; it must not grow in the next two
        // seconds.
        val asked = server.requests.count { it.endsWith("/GetActivities") }
        Screen.pass(2000)
        assertEquals(asked, server.requests.count { it.endsWith("/GetActivities") })
    }

    @Test
    fun galleryImageIsUploadedListedAndPreviewed() { // the gallery; the camera is a device
        // Reached through the drawer and a search, as a user does, rather than through open.
        val activity = Screen.openCustomer(nav, "Casey Rivera", Tabs.ATTACHMENTS)
        Screen.pass()
        activity.findViewById<android.view.View>(R.id.galleryFab).performClick()
        val intent = SignIn.waitFor("the attachment editor") { shadowOf(activity).nextStartedActivityForResult?.intent }
        assertEquals(AttachmentEditActivity::class.java.name, intent.component?.className)
        val edit = SignIn.start(AttachmentEditActivity::class.java, intent).get()
        // The editor asks the gallery for a picture as soon as it starts.
        val pick = SignIn.waitFor("the gallery") { shadowOf(edit).nextStartedActivityForResult?.intent }
        // Writes the PNG constant's bytes to a temporary file that stands as the picked picture.
        val image = java.io.File.createTempFile("picked", ".png").apply { writeBytes(android.util.Base64.decode(PNG, 0)) }
        // Returns the file's URI as the gallery's answer.
        shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(image)))
        edit.findViewById<android.widget.EditText>(R.id.description).setText("Insurance card") // type left on its default
        Screen.pass(1500) // the copied image is resized; Save ignores taps in its first second
        shadowOf(edit).clickMenuItem(R.id.save)

        val stored = SignIn.waitFor("the upload") { server.collection("attachments").firstOrNull { it["description"] == "Insurance card" } }
        // The stored attachment holds exactly one resource, whose content is Base64.
        val file = (stored["resources"] as List<*>).single() as Map<*, *>
        val bytes = android.util.Base64.decode(file["content"] as String, 0)
        println("stored: ${stored["type"]} ${file["mimeType"]} ${bytes.size} bytes")
        assertTrue(android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size) != null) // the image as sent
        SignIn.waitFor("the editor to close") { edit.takeIf { it.isFinishing } }
        // Hands the editor's result to the details screen, which then reloads its attachments.
        shadowOf(activity).receiveResult(intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        Screen.waitForText(activity, "Insurance card")
        println("attachments tab: ${Screen.texts(activity)}")
        Screen.pass()
        // Taps the first row, the only attachment, to open the preview.
        activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val (_, preview) = com.privivel.vinconnect.leads.LeadScreens.started(activity, AttachmentDetailsActivity::class.java)
        Screen.waitForText(preview, "Insurance card")
        SignIn.waitFor("the image shown") { preview.findViewById<android.widget.ImageView>(R.id.attachmentImage)?.drawable
            as? android.graphics.drawable.BitmapDrawable } // the placeholder until the fetched image comes
    }

    @Test
    fun unreadableGalleryImageIsReported() { // with a gallery item whose content cannot be read
        // Opens the editor alone, with no customer and the gallery action.
        val intent = AttachmentEditActivity.newIntent(RuntimeEnvironment.getApplication(), null, "action:gallery")
        val edit = SignIn.start(AttachmentEditActivity::class.java, intent).get()
        val pick = SignIn.waitFor("the gallery") { shadowOf(edit).nextStartedActivityForResult?.intent }
        // Points at a file in the temporary directory that is never created.
        val gone = android.net.Uri.fromFile(java.io.File(System.getProperty("java.io.tmpdir"), "no-such-picture.png"))
        shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK, android.content.Intent().setData(gone))
        // The test passes only once a showing Material dialog contains the image-loading error
        // text.
        SignIn.waitFor("the loading error") { ShadowDialog.getShownDialogs().firstOrNull { d -> d.isShowing &&
            (d as? com.afollestad.materialdialogs.MaterialDialog)?.let(::dialogText)?.contains(edit.getString(R.string.error_loading_image)) == true } }
    }

    @Test
    fun failedLoadsStopTheSpinnersAndSayWhy() { // the info tab's notes and deal-exchange info, the tasks and attachments when the server answers an error
        // Notes, attachments and tasks each answer 500 with a JSON message; the attachments
        // pattern covers two paths.
        listOf("Notes" to ".*/CustomerActivity/GetActivities", "Attachments" to ".*/Attachment/GetAttachments|.*/Attachments/Customer",
            "Tasks" to ".*/Tasks/CustomerTasks").forEach { (what, path) -> server.override("GET", path) { StubReply.json(mapOf("message" to "$what down"), 500) } }
        // The deal exchange answers after a 1-second delay, so it is the Info tab's last load to
        // finish.
        server.override("GET", ".*/Leads/Id/$leadId/DealExchange") { Thread.sleep(1000); StubReply.json(mapOf("message" to "Deal exchange down"), 500) } // the last load to answer
        val activity = open(Tabs.INFO)
        // The dialog is expected to show the status code followed by the server's message.
        SignIn.waitFor("the notes' error") { ShadowDialog.getShownDialogs().firstOrNull { d -> d.isShowing &&
            (d as? com.afollestad.materialdialogs.MaterialDialog)?.let(::dialogText)?.contains("500 Notes down") == true } }
        // The request log is read under its own lock, so this read does not overlap the server
        // adding a request.
        SignIn.waitFor("the deal-exchange info") { synchronized(server.requests) { server.requests.lastOrNull { it.endsWith("/Leads/Id/$leadId/DealExchange") } } }
        // The spinner must stop even though every load failed.
        SignIn.waitFor("the Info spinner to stop") { LeadScreens.fragment<CustomerDetailsInfoFragment>(activity).binding.swipeRefresh.takeUnless { it.isRefreshing } }
        for ((tab, type) in listOf(Tabs.ATTACHMENTS to CustomerDetailsAttachmentsFragment::class.java, Tabs.TASKS to CustomerDetailsTasksFragment::class.java)) {
            select(activity, tab)
            // Only the fragment of that type with a view counts; its spinner must stop after the
            // failed load.
            SignIn.waitFor("the $tab spinner to stop") { LeadScreens.all(activity.supportFragmentManager.fragments).firstOrNull { type.isInstance(it) && it.view != null }
                ?.requireView()?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.takeUnless { it.isRefreshing } }
        }
    }

    @Test
    fun aPictureThatDoesNotDecodeIsLeftAsItIs() {
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false) // as on a device: no picture, no bitmap
        // A file with a .jpg name whose content is plain text.
        val photo = java.io.File.createTempFile("photo", ".jpg").apply { writeText("not a picture") }
        // The resize reports false when the file does not decode.
        assertFalse(com.privivel.vinconnect.util.ImageUtils.saveResizedImage(photo))
        // The file is left as it was, not rewritten.
        assertEquals("not a picture", photo.readText())
    }

    @Test
    fun historyTabListsTheCustomersActivities() {
        // A note whose metadata also links it to the seeded lead.
        server.collection("customerNotes") += mutableMapOf("customerId" to customerId, "description" to "Asked about financing",
            "messageDateTime" to "2026-12-01T10:00:00", "messageType" to "Note", "title" to "Note",
            "metaData" to listOf(mapOf("type" to "AutoLeadMessageId", "value" to "77"), mapOf("type" to "AutoLeadId", "value" to leadId.toString())))
        val activity = open(Tabs.HISTORY)

        Screen.waitForText(activity, "Asked about financing")
    }

    /**
     * The PNG here is the content written to the picked gallery file.
     */
    companion object {
        /** A 1x1 PNG, as the server keeps attachment images (Base64). */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"
    }
}
