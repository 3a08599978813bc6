/*
 * Checks a feature behind the app's remote config defaults. With the texting validation flag on, a
 * customer whose cell number has an SMS opt-in gets a carrier lookup stored on the server. After
 * that lookup, the info tab's text icon opens the conversation screen.
 */
package com.privivel.vinconnect.remote_config

import android.view.View
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import com.privivel.vinconnect.text.TextDetailActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** What the flags of the app's remote config defaults (res/xml/remote_config_defaults.xml) open. */
@RunWith(StandInTestRunner::class)
class FlaggedFeaturesTest {
    /** texting_validation_enabled: an opted-in number goes to the carrier lookup, and its text icon opens the conversation. */
    @Test
    fun aTextableNumberOpensTheConversationFromTheInfoTab() {
        val server = SignIn.server
        SignIn.intoApp()
        // The cell number set here must match the consent's channel value below for the lookup to
        // mark it textable.
        val customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "3125550142", salesRep = 501)
        LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera", salesRep = 501)
        // Consent is keyed by dealer and customer ids as strings, with subscription type SMS and
        // status OptIn.
        server.collection("texts.consents") += mutableMapOf("dealerId" to "101", "customerId" to "$customerId",
            "channelValue" to "3125550142", "subscriptionType" to "SMS", "status" to "OptIn")
        // Opens the customer details directly on the Info tab instead of going through the drawer
        // and search.
        val intent = CustomerDetailsTabActivity.newIntent(RuntimeEnvironment.getApplication(), customerId, "Casey Rivera", Tabs.INFO)
        val info = SignIn.start(CustomerDetailsTabActivity::class.java, intent).get()

        // Waits until the server has stored a lookup result that says the number can be texted.
        SignIn.waitFor("the carrier lookup") { server.collection("phoneValidations").firstOrNull { it["canText"] == true } }
        SignIn.settle(1100) // the icon ignores taps in its first second
        info.findViewById<View>(R.id.mobileSmsIcon)!!.performClick()
        // SignIn.next takes the activity started from the info screen and fails if it is not a
        // TextDetailActivity.
        val conversation = SignIn.next(info, TextDetailActivity::class.java).get()
        SignIn.settle()
        // A non-empty set of texts only shows that the conversation screen rendered.
        assertTrue(SignIn.texts(conversation).isNotEmpty())
    }
}
