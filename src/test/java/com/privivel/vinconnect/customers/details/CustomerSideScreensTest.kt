/*
 * Exercises screens reached from the customer details under Robolectric: buying signals and their
 * online activity, the Accelerate web view and the reconcile screen. A @Before hook signs in and
 * seeds one customer whose id every test reads. Screens are started either from the intent a tap
 * produced or directly through their newIntent factories, and checks look at visible text, intent
 * extras and the web view's last load.
 */
package com.privivel.vinconnect.customers.details

import android.webkit.WebView
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.stubs.TextsApi
import com.privivel.vinconnect.emails.EmailSelectActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.ReconcileCustomerDataActivity
import com.privivel.vinconnect.customers.Screen
import com.privivel.vinconnect.customers.addInformation.presentation.model.AddCustomerInfoInput
import com.privivel.vinconnect.customers.addInformation.presentation.model.mapper.toCustomer
import com.privivel.vinconnect.customers.domain.model.toCustomerListItem
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseActivity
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

/** A one-section history list, buying signals, online activity, Accelerate, the licence update and the reconcile step. */
@RunWith(StandInTestRunner::class)
class CustomerSideScreensTest {
    private val server get() = SignIn.server
    /**
     * A getter, read afresh on each use, that supplies the context the newIntent factories take.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by signInAndSeed before each test.
     */
    private var customerId = 0L
    private lateinit var nav: com.privivel.vinconnect.NavigationActivity

    @Before
    fun signInAndSeed() {
        nav = SignIn.intoApp().get()
        customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "5551234567", salesRep = 501)
    }

    @Test
    fun buyingSignalsShowTheInsightsAndOpenTheOnlineActivity() { // info tab -> the buying signals card -> insights -> online activity
        // One document nests summary, insights and online activity under the customer id; the info
        // card waits on the outer summary text, the signals screen on the insights summary, and
        // the online screen on the website name.
        server.collection("buyingSignals") += mutableMapOf("customerId" to customerId,
            "summary" to mapOf("customerId" to customerId, "summary" to "Actively shopping for an SUV",
                "lastActivityUtc" to "2026-12-01T10:00:00Z", "lastModifiedUtc" to "2026-12-01T10:00:00Z"),
            "insights" to mapOf("activitySource" to mapOf("name" to "Web"), "summary" to "Shopping for a midsize SUV",
                "buyingSignals" to mapOf("activelyShopping" to true, "browsing" to false, "confidence" to "High",
                    "notInMarket" to false, "notShopping" to false, "readyToBuy" to false),
                "interests" to listOf(mapOf("cadsValue" to "SUV", "confidence" to "High", "max" to 0, "min" to 0, "sortOrder" to 1,
                    "type" to "Body style", "value" to "SUV", "isHighlighted" to true)),
                "lastActivityUtc" to "2026-12-01T10:00:00Z", "lastModifiedUtc" to "2026-12-01T10:00:00Z"),
            "onlineActivity" to mapOf("pageInfo" to mapOf("pageIndex" to 0, "pageSize" to 25, "totalCount" to 1),
                "facts" to listOf(mapOf("activityDateUtc" to "2026-12-01T10:00:00Z", "key" to 1, "matchType" to "Exact",
                    "pageType" to "VDP", "provider" to "Web", "stock" to mapOf("number" to "S1001", "url" to "https://localhost/s1001"),
                    "vehicle" to mapOf("condition" to "New", "make" to "Honda", "model" to "Pilot", "vin" to "5FNYF6H50LB000001", "year" to 2024),
                    "website" to mapOf("name" to "Stand-in Motors Online", "url" to "https://localhost/")))))

        val info = Screen.openCustomer(nav, "Casey Rivera")
        Screen.waitForText(info, "Actively shopping for an SUV")
        Screen.pass()
        info.findViewById<android.view.View>(R.id.viewBuyingSignal).performClick()
        // The started intent is matched by class name, so any other activity started by the tap is
        // not used.
        val signals = SignIn.start(CustomerBuyingSignalsActivity::class.java, SignIn.waitFor("the buying signals") {
            shadowOf(info).nextStartedActivity?.takeIf { it.component?.className == CustomerBuyingSignalsActivity::class.java.name } }).get()
        Screen.waitForText(signals, "Shopping for a midsize SUV")
        println("buying signals: ${Screen.texts(signals)}; stored: ${server.collection("buyingSignals")}")
        Screen.pass()
        signals.findViewById<android.view.View>(R.id.onlineActivity).performClick()

        // Read once without waiting, so the tap must already have started the online activity by
        // this point.
        val intent = shadowOf(signals).nextStartedActivity
        val online = SignIn.start(BuyingSignalsOnlineActivity::class.java, intent).get()
        Screen.waitForText(online, "Stand-in Motors Online")
        println("online activity: ${Screen.texts(online)}")
    }

    @Test
    fun eachBuyingSignalsScreenOpensItsOwnCustomersOnlineActivity() {
        // A second customer whose signals screen is started after the first, so the first screen's
        // tap must still carry its own customer id.
        val other = CustomersApi.addCustomer(server, 101, "Jordan", "Park", salesRep = 501)
        val first = SignIn.start(CustomerBuyingSignalsActivity::class.java, CustomerBuyingSignalsActivity.newIntent(app, customerId)).get()
        SignIn.start(CustomerBuyingSignalsActivity::class.java, CustomerBuyingSignalsActivity.newIntent(app, other)).get()
        first.findViewById<android.view.View>(R.id.onlineActivity).performClick()
        assertEquals(customerId, shadowOf(first).nextStartedActivity.getLongExtra(BuyingSignalsOnlineActivity.KEY_CUSTOMER_ID, 0))
    }

    @Test
    fun accelerateLoadsTheUsersTasksPageWithTheToken() {
        val leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera", salesRep = 501)

        val activity = SignIn.start(AccelerateOnlineActivity::class.java, AccelerateOnlineActivity.newIntent(app, leadId)).get()
        val web = shadowOf(activity.findViewById<WebView>(R.id.accelerateWebView))

        // The URL is the failure message, so a mismatch shows what was loaded; 101 and 501 match
        // the dealer and rep ids used in the seeds.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("/Vin.Api.Mobile.Orchestration/Tasks/UserTasks?dealerId=101&userId=501"))
        // The header must use the Bearer scheme; !! fails the test if no Authorization header was
        // sent.
        assertTrue(web.lastAdditionalHttpHeaders["Authorization"]!!.startsWith("Bearer "))
    }

    @Test
    fun reconcileKeepsBothCustomersAfterARotation() {
        // Built in memory, not on the server; the two items differ only in their address.
        val stored = com.privivel.vinconnect.customers.model.CustomerListItem().apply {
            globalCustomerId = customerId; dealerId = 101; firstName = "Casey"; lastName = "Rivera"; address = "10 Oak Ave"
        }
        val updated = stored.deepCopy().apply { address = "42 Elm Street" }
        val reconcile = SignIn.start(ReconcileCustomerDataActivity::class.java,
            ReconcileCustomerDataActivity.newIntent(app, stored, updated)).recreate().get()
        Screen.waitForText(reconcile, "42 Elm Street")
        Screen.waitForText(reconcile, "10 Oak Ave")
    }

}
