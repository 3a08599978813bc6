package com.privivel.vinconnect.customers.updateLicense

import android.widget.EditText
import com.privivel.stubs.CustomersApi
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.ReconcileCustomerDataActivity
import com.privivel.vinconnect.customers.Screen
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Updating a customer from licence data and reconciling it with the stored record. The
 * BlinkID licence check refuses the build's placeholder key (DLScannerActivityTest), so no scan
 * hands these screens a licence: the update screen is opened as the info tab opens it after a
 * scan, with the stored customer on both sides, and the salesperson types what the licence says.
 */
@RunWith(StandInTestRunner::class)
class CustomerUpdateLicenseTest {
    private val server get() = SignIn.server
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var stored: CustomerListItem

    @Before
    fun signInAndSeed() {
        SignIn.intoApp()
        val id = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", email = "casey@example.com", salesRep = 501)
        // `putAll` adds the address to the record `addCustomer` created, so the server and
        // `stored` agree before any test runs.
        customer(id).putAll(mapOf("streetAddress" to "10 Oak Ave", "city" to "Salem", "state" to "OR", "postalCode" to "97301"))
        stored = CustomerListItem().apply {
            globalCustomerId = id; dealerId = 101; firstName = "Casey"; lastName = "Rivera"; email = "casey@example.com"
            address = "10 Oak Ave"; city = "Salem"; state = "OR"; postalCode = "97301"
        }
    }

    /**
     * Matches `contactId` against the Long id; `first` throws if no stored customer has it.
     */
    private fun customer(id: Long) = server.collection("customers").first { it["contactId"] == id }

    @Test
    fun typedLicenceAddressGoesOnToReconcile() {
        // Both arguments describe the same customer, so the form opens with the stored values; the
        // deep copy keeps edits on one side from showing on the other.
        val intent = CustomerUpdateLicenseActivity.newIntent(app, stored, stored.deepCopy())
        val update = SignIn.start(CustomerUpdateLicenseActivity::class.java, intent).get()
        // Waits until the street field shows the stored address, so the new text is typed only
        // after the form's own values have arrived.
        SignIn.waitFor("the form") { update.findViewById<EditText>(R.id.street)?.takeIf { it.text.toString() == "10 Oak Ave" } }
            .setText("42 Elm Street")
        update.findViewById<EditText>(R.id.city).setText("Portland")
        update.findViewById<EditText>(R.id.zip).setText("97201")
        Screen.pass()
        shadowOf(update).clickMenuItem(R.id.next)

        val next = SignIn.waitFor("the reconcile screen") { shadowOf(update).nextStartedActivity }
        assertEquals(ReconcileCustomerDataActivity::class.java.name, next.component?.className)
        val reconcile = SignIn.start(ReconcileCustomerDataActivity::class.java, next).get()
        // Both the new and the old street must appear, showing the reconcile screen lists the
        // typed value beside the stored one.
        Screen.waitForText(reconcile, "42 Elm Street")
        Screen.waitForText(reconcile, "10 Oak Ave")
    }

    @Test
    fun typingAMissingFirstNameEnablesNext() { // for a stored customer without a first name
        // The first name is empty on both sides; waiting on the last name below confirms the form
        // has been filled.
        val nameless = stored.deepCopy().apply { firstName = "" }
        val update = SignIn.start(CustomerUpdateLicenseActivity::class.java,
            CustomerUpdateLicenseActivity.newIntent(app, nameless, nameless.deepCopy())).get()
        SignIn.waitFor("the form") { update.findViewById<EditText>(R.id.lastName)?.takeIf { it.text.toString() == "Rivera" } }
        update.findViewById<EditText>(R.id.firstName).setText("Casey")
        // `optionsMenu` is null until the menu is created; `waitFor` polls until the Next item
        // exists and is enabled.
        SignIn.waitFor("Next to be enabled") { shadowOf(update).optionsMenu?.findItem(R.id.next)?.takeIf { it.isEnabled } }
    }

    @Test
    fun reconciledAddressIsSavedAndTheCustomerOpens() {
        // Only the address fields differ from `stored`, so the last-name check at the end shows
        // that saving keeps fields that were not changed.
        val updated = stored.deepCopy().apply { address = "42 Elm Street"; city = "Portland"; postalCode = "97201" }
        val reconcile = SignIn.start(ReconcileCustomerDataActivity::class.java,
            ReconcileCustomerDataActivity.newIntent(app, stored, updated)).get()
        Screen.waitForText(reconcile, "42 Elm Street")
        Screen.pass()
        shadowOf(reconcile).clickMenuItem(R.id.save)

        // Polls the server's record until both street and city hold the reconciled values.
        SignIn.waitFor("the saved address") {
            customer(stored.globalCustomerId).takeIf { it["streetAddress"] == "42 Elm Street" && it["city"] == "Portland" }
        }
        val details = SignIn.waitFor("the customer's details") { shadowOf(reconcile).nextStartedActivity }
        assertEquals(CustomerDetailsTabActivity::class.java.name, details.component?.className)
        // "the name is kept" is the message shown if the assertion fails.
        assertEquals("the name is kept", "Rivera", customer(stored.globalCustomerId)["lastName"])
    }
}
