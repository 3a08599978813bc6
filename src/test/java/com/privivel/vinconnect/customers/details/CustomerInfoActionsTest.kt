/*
 * Drives the customer details info tab under Robolectric against the test server whose collections
 * the tests read and write directly. Most tests seed a customer and lead, open the info tab, tap
 * one action, then follow the screen it starts by capturing the intent and starting that activity
 * by hand. Results are checked in three ways: by reading the server's collections back, by reading
 * the result intent a screen sets, or by passing that result to the caller with receiveResult so
 * the caller's follow-up UI runs. The customerId, leadId and nav fields are set by whichever
 * seeding path a test takes, and customer() and the assertions read them afterwards.
 */
package com.privivel.vinconnect.customers.details

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.CustomerEditActivity
import com.privivel.vinconnect.customers.MemoEditActivity
import com.privivel.vinconnect.customers.SalesRepChangeActivity
import com.privivel.vinconnect.customers.SalesRepChangeFragment
import com.privivel.vinconnect.customers.Screen
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.customers.details.retail360.validation.DataValidationActivity
import com.privivel.vinconnect.customers.notes.NoteEditActivity
import com.privivel.vinconnect.leads.LeadAssignmentActivity
import com.privivel.vinconnect.leads.LeadAssignmentAdapter
import com.privivel.vinconnect.leads.LeadAssignmentFragment
import com.privivel.vinconnect.leads.LeadScreens
import org.robolectric.fakes.RoboMenuItem
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the info tab opens - the digital deal, edit, memo, sales rep, add note (picking its lead). */
@RunWith(StandInTestRunner::class)
class CustomerInfoActionsTest {
    /**
     * A getter, so every use reads whatever server SignIn holds at that moment rather than one
     * captured when the class was built.
     */
    private val server get() = SignIn.server
    /**
     * Set by openInfo or by a test's own seeding; customer() and the server lookups match records
     * against it, so it must be set before they run.
     */
    private var customerId = 0L
    /**
     * The lead seeded with the customer; the note test compares the lead picked in the lead list
     * against it.
     */
    private var leadId = 0L
    /**
     * lateinit, so it is only readable after a seeding path assigns it; the deal test uses a local
     * of the same name instead.
     */
    private lateinit var nav: NavigationActivity

    /** Signs [user] in, seeds Casey Rivera with a lead and opens the customer's info tab. */
    private fun openInfo(user: String = "salesperson"): CustomerDetailsTabActivity {
        SignIn.prepare()
        nav = SignIn.start(NavigationActivity::class.java, SignIn.signIn(SignIn.launch(), user)).get()
        SignIn.settle(1000)
        // Seeded only after sign-in has settled, with dealer 101 and sales rep 501, the same ids
        // the other seeds and the Accelerate URL check use.
        customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "5551234567",
            email = "casey@example.com", salesRep = 501)
        leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera", salesRep = 501)
        // Started by intent with Tabs.INFO rather than through the customer list, so this path
        // does not depend on the list or its search.
        val intent = CustomerDetailsTabActivity.newIntent(RuntimeEnvironment.getApplication(), customerId, "Casey Rivera", Tabs.INFO)
        val activity = SignIn.start(CustomerDetailsTabActivity::class.java, intent).get()
        // Lets queued main-thread work run for 600 ms; the email wait that follows then holds
        // until the loaded record is on screen, since only that record carries it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Screen.waitForText(activity, "casey@example.com")
        Screen.pass() // the actions ignore taps in their first second
        return activity
    }

    /** The screen the info tab asked for, started as the system would. */
    private fun <A : Activity> opened(from: Activity, type: Class<A>): Pair<Intent, A> {
        // Each poll takes the next intent from the for-result queue, or else from the plain
        // started queue, and keeps it only if it targets the requested class, so actions started
        // either way are found.
        val intent = SignIn.waitFor("${type.simpleName} to be started") {
            (shadowOf(from).nextStartedActivityForResult?.intent ?: shadowOf(from).nextStartedActivity)
                ?.takeIf { it.component?.className == type.name }
        }
        // The intent is returned too because receiveResult needs the original request to hand a
        // result back to the caller.
        return intent to SignIn.start(type, intent).get()
    }

    /** The screen's own toolbar that offers Save. */
    private fun saveToolbar(v: android.view.View): Toolbar? = when {
        // A Toolbar without Save falls through to the ViewGroup branch, so its children are still
        // searched; the walk is depth-first in child order and yields the first match, or null.
        v is Toolbar && v.menu.findItem(R.id.save) != null -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { saveToolbar(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Re-read on every call so assertions see the server's current record; first throws if no
     * customer carries customerId.
     */
    private fun customer() = server.collection("customers").first { it["contactId"] == customerId }

    @Test
    fun editSavesTheChangedNameAndPhone() { // on a customer added in the app, then the details reopened and the list's search finds the edited phone by its digits
        // Signs in without openInfo because this customer is created through the app's own add
        // form, not seeded on the server.
        SignIn.prepare()
        nav = SignIn.start(NavigationActivity::class.java, SignIn.signIn(SignIn.launch())).get()
        SignIn.settle(1000)
        val info = Screen.addCustomer(nav, "Casey", "Rivera", "5551234567")
        Screen.waitForText(info, "(555) 123-4567")
        // single requires exactly one stored customer with this last name; the id comes from the
        // server because the app created the record.
        customerId = server.collection("customers").single { it["lastName"] == "Rivera" }["contactId"] as Long
        Screen.pass()
        shadowOf(info).clickMenuItem(R.id.edit)
        val (_, edit) = opened(info, CustomerEditActivity::class.java)
        // Waiting for the loaded last name means the edits below land on a filled form, not one
        // still loading.
        val lastName = SignIn.waitFor("the loaded customer") {
            edit.findViewById<EditText>(R.id.lastName)?.takeIf { it.text.toString() == "Rivera" }
        }
        lastName.setText("Rivera-Lopez")
        edit.findViewById<EditText>(R.id.mobilePhone).setText("2085550143")
        Screen.pass()
        shadowOf(edit).clickMenuItem(R.id.save)

        // Polls until the server holds the new last name, so the save has finished before the
        // phone is checked.
        SignIn.waitFor("the saved name") { customer()["lastName"]?.takeIf { it == "Rivera-Lopez" } }
        println("stored: ${customer()}")
        assertEquals("2085550143", customer()["cellPhone"]) // digits, as an added customer's
        // Searches with the bare digits, while the reopened details show the number grouped as
        // (208) 555-0143.
        val found = Screen.openCustomer(nav, "Casey Rivera-Lopez", search = "2085550143")
        Screen.waitForText(found, "(208) 555-0143")
        // Waits until the server has a phone validation for the new number, then gives the screen
        // two seconds, so any validation dialog has had its chance to appear.
        SignIn.waitFor("the carrier lookup") { server.collection("phoneValidations").firstOrNull { it["phoneNumber"] == "2085550143" } }
        Screen.pass(2000)
        // Only dialogs still showing are kept; a dialog without a message view yields the string
        // "null" because toString is called on a null text.
        val messages = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .map { it.findViewById<android.widget.TextView>(com.afollestad.materialdialogs.R.id.md_text_message)?.text.toString() }
        // Reads the phone list from the reopened screen's view model to check what the app parsed,
        // not only what it displays.
        val phones = androidx.lifecycle.ViewModelProvider(found)[CustomerDetailsViewModel::class.java].customer.value?.response?.phoneNumberList
        println("reopened: ${Screen.texts(found)}; dialogs: $messages; phones read: ${phones?.map { it.number to it.preference }}")
        // Passes only if no showing dialog carries the phone validation error text.
        assertFalse(found.getString(R.string.validation_phone_number_error) in messages)
        assertEquals(null, customer()["suffix"]) // the form's empty suffix, sent as a space, is stored as none
        // The single stored number must come back with USES_CELL_PROVIDER_SETTINGS as its SMS
        // preference.
        assertEquals(listOf("2085550143" to com.privivel.vinconnect.customers.model.phone.SmsPreferenceEnum.USES_CELL_PROVIDER_SETTINGS),
            phones?.map { it.number to it.preference })
    }

    @Test
    fun editKeepsTheLoadedCustomerAsTheOriginal() { // info tab -> edit -> a new last name typed
        val info = openInfo()
        shadowOf(info).clickMenuItem(R.id.edit)
        val (_, edit) = opened(info, CustomerEditActivity::class.java)
        val lastName = SignIn.waitFor("the loaded customer") {
            edit.findViewById<EditText>(R.id.lastName)?.takeIf { it.text.toString() == "Rivera" }
        }
        lastName.setText("Rivera-Lopez")
        // Taken from the activity's own ViewModelProvider, so it is the instance the form uses;
        // the typed name must appear in the current record while the original keeps the loaded
        // one.
        val model = androidx.lifecycle.ViewModelProvider(edit)[com.privivel.vinconnect.customers.addInformation.presentation.ModifyCustomerInfoViewModel::class.java]
        assertEquals(listOf("Rivera-Lopez", "Rivera"), listOf(model.getCustomerRecord()?.lastName, model.getOriginalRecord()?.lastName))
    }

    @Test
    fun memoIsEditedAndSaved() {
        val info = openInfo()
        // The memo editor opens from a quick-action view click, not from a menu item.
        info.findViewById<android.view.View>(R.id.editMemoQuickAction).performClick()
        val (_, memo) = opened(info, MemoEditActivity::class.java)
        memo.findViewById<EditText>(R.id.customerNote).setText("Wants a blue SUV")
        Screen.pass()
        shadowOf(memo).clickMenuItem(R.id.save)

        // Done once the server's notes field on the customer holds the typed memo.
        SignIn.waitFor("the saved memo") { customer()["notes"]?.takeIf { it == "Wants a blue SUV" } }
    }

    @Test
    fun managerChangesTheSalesRepToAnotherSalesperson() {
        // Signed in as the manager user to reach the change_sales_rep menu action.
        val info = openInfo("manager")
        shadowOf(info).clickMenuItem(R.id.change_sales_rep)
        val (intent, change) = opened(info, SalesRepChangeActivity::class.java)
        // Waits until the field shows the current rep's name and is enabled, so the pick below is
        // not made on a field still loading.
        val field = SignIn.waitFor("the current sales rep") {
            change.findViewById<EditText>(R.id.salespersonAssignTo)?.takeIf { it.text.toString().contains("Seller") && it.isEnabled }
        }
        LeadScreens.pick(LeadScreens.fragment<SalesRepChangeFragment>(change), field, "Sara")
        println("sales rep chosen: ${Screen.texts(change)}")
        Screen.pass()
        shadowOf(change).clickMenuItem(R.id.save)

        val saved = SignIn.waitFor("the saved assignment") {
            // The assignment stores customerId as a string, hence toString(), while the customer
            // record holds it as a Long.
            server.collection("salesAssignments").firstOrNull { it["customerId"] == customerId.toString() }
        }
        // Both the assignment's salesRep and the customer's current rep must be 503, a different
        // id from the seeded 501.
        assertEquals(listOf(503L, 503L), listOf((saved["users"] as Map<*, *>)["salesRep"], customer()["currentSalesRepUserId"]))
        SignIn.waitFor("the screen to close") { change.takeIf { it.isFinishing } }
        // The closed screen's result is handed back with the original request intent, which is
        // what makes the info tab show its success message.
        shadowOf(info).receiveResult(intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        Screen.waitForText(info, info.getString(R.string.customer_reassignment_success))
        println("info after the change: ${Screen.texts(info)}")
    }

    @Test
    fun addedNoteIsPostedToTheChosenLead() {
        val info = openInfo()
        info.findViewById<android.view.View>(R.id.addNote).performClick()
        val (_, edit) = opened(info, NoteEditActivity::class.java)
        edit.findViewById<EditText>(R.id.customerNote).setText("Coming Saturday with his wife")
        // Save is triggered on the toolbar found in the view tree, not through clickMenuItem on
        // the activity.
        saveToolbar(edit.window.decorView)!!.menu.performIdentifierAction(R.id.save, 0)
        // no active lead on the record: the salesperson picks the lead first
        val (pick, leads) = opened(edit, LeadAssignmentActivity::class.java)
        // The row labelled Internet is expected to be the lead openInfo seeded, as the assertion
        // below confirms.
        val list = LeadScreens.fragment<LeadAssignmentFragment>(leads)
        LeadScreens.row(LeadScreens.recycler(list.requireView())!!, "Internet").performClick()
        // done is sent straight to the fragment as a RoboMenuItem; the result intent read next
        // comes from that.
        list.onOptionsItemSelected(RoboMenuItem(R.id.done))
        assertEquals(leadId, LeadAssignmentActivity.getSelectedLead(shadowOf(leads).resultIntent)?.leadId)
        // Passing the pick back to the note screen lets it post the note to the chosen lead.
        shadowOf(edit).receiveResult(pick, shadowOf(leads).resultCode, shadowOf(leads).resultIntent)

        val note = SignIn.waitFor("the note on the lead") {
            server.collection("customerNotes").firstOrNull { it["description"] == "Coming Saturday with his wife" }
        }
        println("note stored: $note")
        // Only the first ten characters, the date part of an ISO timestamp, are compared, so the
        // time of day may differ.
        assertEquals(CustomersApi.now().take(10), note["messageDateTime"].toString().take(10)) // dated when posted
    }

    @Test
    fun thePickedLeadStaysPickedWhenTheListReloads() { // lead pick -> a tap on the second lead -> pull to refresh -> done
        openInfo()
        // A second lead added after the info tab loaded, so only the lead list started below sees
        // it.
        val phoneLead = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera", salesRep = 501, sourceId = 3, createdUtc = "2026-11-01T10:00:00Z")
        val leads = SignIn.start(LeadAssignmentActivity::class.java, LeadAssignmentActivity.newIntent(RuntimeEnvironment.getApplication(), customerId)).get()
        val list = LeadScreens.fragment<LeadAssignmentFragment>(leads)
        val rows = LeadScreens.recycler(list.requireView())!!
        LeadScreens.row(rows, "Phone").performClick()
        // The items shown before the refresh are kept so the wait can tell the reloaded list
        // apart.
        val shown = (rows.adapter as LeadAssignmentAdapter).items
        list.onRefresh()
        // Reloaded means two items, none the same object as before; === checks identity, since
        // equal copies would pass an equality check.
        SignIn.waitFor("the reloaded leads") { (rows.adapter as LeadAssignmentAdapter).items.takeIf { it.size == 2 && it.none { i -> shown.any { it === i } } } }
        list.onOptionsItemSelected(RoboMenuItem(R.id.done))
        // The lead tapped before the reload must still be the one returned.
        assertEquals(phoneLead, LeadAssignmentActivity.getSelectedLead(shadowOf(leads).resultIntent)?.leadId)
    }

    @Test
    fun creatingTheDealAsksForItsMissingDataAndOpensItOnce() { // info tab -> create new deal -> data validation -> brand -> sales view
        SignIn.prepare()
        // Seeded before sign-in, enabling the dealer whose name the brand sheet is searched for
        // below.
        server.collection("dealExchangeConfigurations") += mutableMapOf("dealerId" to 101L, "accelerateDealerId" to "7001",
            "accelerateDealerName" to "Stand-in Honda", "isAccelerateDealerEnabled" to true, "isCmdEnabled" to false, "isShowroomEnabled" to true)
        val nav = SignIn.start(NavigationActivity::class.java, SignIn.signIn(SignIn.launch())).get()
        SignIn.settle(1000)
        customerId = CustomersApi.addCustomer(server, 101, "Dana", "Dealmaker", email = "dana@example.com", salesRep = 501)
        leadId = LeadsApi.addLead(server, 101, customerId, "Dana", "Dealmaker", salesRep = 501)
        LeadsApi.addVehicle(server, leadId, "Primary", 2024, "Honda", "Accord", "EX", "1HGCV1F30LA000001", miles = 12, autoId = 5001)
        val info = Screen.openCustomer(nav, "Dana Dealmaker")
        val create = SignIn.waitFor("create new deal") { info.findViewById<android.view.View>(R.id.create_new_deal)?.takeIf { it.isShown } }
        println("info tab: ${Screen.texts(info)}")
        Screen.pass()
        create.performClick()
        val (intent, validation) = opened(info, DataValidationActivity::class.java)
        println("data validation: ${Screen.texts(validation)}")
        // Fills only fields that are shown and still blank, so values the app already holds stay
        // and absent fields are skipped.
        listOf(R.id.postal_code to "30328", R.id.retail_price to "28990", R.id.listing_price to "28990").forEach { (id, text) ->
            validation.findViewById<EditText>(id)?.takeIf { it.isShown && it.text.isNullOrBlank() }?.setText(text)
        }
        Screen.pass()
        shadowOf(validation).clickMenuItem(R.id.save)
        // Save must set RESULT_OK on the validation screen before its result is passed to the info
        // tab.
        assertEquals(Activity.RESULT_OK, shadowOf(validation).resultCode)
        shadowOf(info).receiveResult(intent, Activity.RESULT_OK, shadowOf(validation).resultIntent)
        // the brand sheet; the one view the brand offers (sales) makes the deal and opens it in the browser
        val sheet = info.findViewById<android.view.ViewGroup>(R.id.generic_bottom_sheet)
        // Searches the sheet's rows for the one whose title is the dealer name from the seeded
        // configuration.
        val brand = SignIn.waitFor("the brand") { (0 until sheet.childCount).firstNotNullOfOrNull {
            sheet.getChildAt(it).findViewById<android.widget.TextView>(R.id.title)?.takeIf { t -> t.text == "Stand-in Honda" } } }
        brand.performClick()
        // Polls until the server holds a deal for the seeded lead.
        val deal = SignIn.waitFor("the deal") { server.collection("dealExchanges").firstOrNull { it["leadId"] == leadId } }
        Screen.pass(2000)
        // Drains every started intent until none is left and keeps the ACTION_VIEW ones, so the
        // one-element assertion below shows the deal opened exactly once.
        val opened = generateSequence { shadowOf(info).nextStartedActivity }.filter { it.action == Intent.ACTION_VIEW }.toList()
        println("deal opened: ${opened.map { it.dataString }}; stored: ${server.collection("dealExchanges")}")
        // The stored deal must be at version "1", the same version the opened URL carries.
        assertEquals("1", deal["dealExchangeVersionId"])
        assertEquals(listOf("https://localhost:48443/deal360?dealXgId=${deal["dealExchangeDealId"]}&dealXgVersion=1&source=VIN"), opened.map { it.dataString })
    }
}
