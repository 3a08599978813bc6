/*
 * Checks that tapping a CRM push notification opens the screen for its item. Before each test it
 * signs in and adds a customer and a lead on the server. tap builds the push data, delivers it to
 * the Airship push manager, sends the content intent of the last posted notification and waits
 * until the expected screen's intent is next among the recorded starts. That screen is then built
 * and checked for its text. BackStackInstrumentation makes the back stack that the tap opens
 * appear among those recorded starts.
 */
package com.privivel.vinconnect.core.notifications.receivers

import android.app.Activity
import android.app.ActivityManager
import android.app.Instrumentation
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.stubs.TextsApi
import com.privivel.vinconnect.appointment.AppointmentDetailsActivity
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.customers.Screen
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.emails.EmailDetailsActivity
import com.privivel.vinconnect.leads.LeadScreens
import com.privivel.vinconnect.leads.leaddetail.LeadDetailsActivity
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import com.privivel.vinconnect.text.ErrorDialogActivity
import com.privivel.vinconnect.text.TextDetailActivity
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation

/** Tapping a CRM push notification opens the app on the item it is about. */
@RunWith(StandInTestRunner::class)
@Config(shadows = [BackStackInstrumentation::class])
class NotificationTapTest {
    /**
     * Getters, so each use reads the current server and application.
     */
    private val server get() = SignIn.server
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set in signIn from the ids the server returns, and used in every push's data.
     */
    private var customerId = 0L
    private var leadId = 0L

    @Before
    fun signIn() {
        // Spinners select as on a device: Robolectric's own shadow calls the listener on every setSelection,
        // and the call screen's follow-up spinner resets itself from its listener.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        SignIn.intoApp()
        // The customer gets dealer 101, which matches the DealerId each push sends unless a test
        // overrides it.
        customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", cellPhone = "5551234567")
        leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera")
    }

    /** Delivers the push as Airship does, taps its notification and opens the screen the app puts on top. */
    private fun <A : Activity> tap(screen: Class<A>, alertType: String, vararg ids: Pair<String, Any>): A {
        // Every value becomes a string, as in a real push payload; the ids are added last, so a
        // later "DealerId" pair replaces the default 101.
        val data = mapOf(PushMessage.EXTRA_ALERT to "$alertType alert", PushMessage.EXTRA_SEND_ID to alertType,
            "AlertType" to alertType, "DealerId" to "101") + ids.associate { it.first to it.second.toString() }
        UAirship.shared().pushManager.deliverPush(PushMessage(data))
        // The newest notification is the one just delivered; sending its PendingIntent acts as the
        // tap.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent.send()
        val top = SignIn.waitFor("${screen.simpleName} on top of the back stack") {
            // peek leaves the intent queued, so waiting goes on until the intent for the wanted
            // screen is next in line.
            shadowOf(app).peekNextStartedActivity()?.takeIf { it.component?.className == screen.name }
        }
        return SignIn.start(screen, top).get()
    }

    /**
     * Spread with * into tap; tests add their own pairs after it.
     */
    private val customer get() = arrayOf("GlobalCustomerId" to customerId, "AutoLeadId" to leadId)

    @Test
    fun newLeadOpensTheLead() {
        Screen.waitForText(tap(LeadDetailsActivity::class.java, "NewLeadReceived", *customer), "Casey Rivera")
    }

    @Test
    fun callTrackingOpensTheCall() {
        val callId = TextsApi.addCallLog(server, customerId, leadId, "Casey Rivera", "Asked about financing")
        Screen.waitForText(tap(CallDetailsActivity::class.java, "VinCallTrackingAlert", *customer, "MessageId" to callId),
            "Asked about financing")
    }

    @Test
    fun receivedTextOpensTheConversation() {
        TextsApi.addInboundText(server, 101, customerId, "Is the car still available?", "5551234567")
        Screen.waitForText(tap(TextDetailActivity::class.java, "ReceivedSmsFromCustomer", *customer), "Is the car still available?")
    }

    @Test
    fun salesRepChangeOpensTheCustomer() {
        Screen.waitForText(tap(CustomerDetailsTabActivity::class.java, "SalesRepChangedAlert", *customer), "Casey Rivera")
    }

    @Test
    fun appointmentReminderOpensTheAppointment() {
        // Uses the seeded appointment whose customer's first name is Alex, and that customer's id
        // rather than the one added in signIn.
        val seeded = server.collection("appointments").first { (it["customer"] as Map<*, *>)["firstName"] == "Alex" }
        val buyer = (seeded["customer"] as Map<*, *>)["id"] as Long
        Screen.waitForText(tap(AppointmentDetailsActivity::class.java, "AppointmentReminder",
            "GlobalCustomerId" to buyer, "AutoLeadId" to leadId, "AppointmentId" to seeded["id"] as Long), "Alex Buyer")
    }

    @Test
    fun emailResponseOpensTheEmail() {
        val emailId = TextsApi.addEmail(server, customerId, leadId, "casey@example.com", "sam@example.com", "Trade-in question", "<p>Worth?</p>")
        Screen.waitForText(tap(EmailDetailsActivity::class.java, "EmailResponseReceived", *customer, "MessageId" to emailId), "Trade-in question")
    }

    @Test
    fun aNotificationWithoutItsLeadShowsAnError() {
        // No AutoLeadId is sent, so the lead cannot load and the error screen comes up instead.
        tap(ErrorDialogActivity::class.java, "NewLeadReceived", "GlobalCustomerId" to customerId)
        val dialog = SignIn.waitFor("the error dialog") { ShadowDialog.getLatestDialog() }
        assertTrue(LeadScreens.shown(dialog.window!!.decorView).contains("Unable to load lead"))
    }

    @Test
    fun aNotificationOfTheOtherDealershipSwitchesToItFirst() {
        // DealerId 102 replaces the default 101, because pairs added later win in the map.
        tap(CustomerDetailsTabActivity::class.java, "SalesRepChangedAlert", *customer, "DealerId" to 102)
        // The switch must reach the server and be stored before the customer screen is checked.
        assertTrue(server.requests.contains("POST /Vin.Api.Mobile.Orchestration/Authentication/Dealer/Switch/102"))
        assertEquals(102L, SharedPreferencesSettings(app).getDealerId())
    }
}

/**
 * TaskStackBuilder starts its back stack through Instrumentation.execStartActivitiesAsUser, which
 * Robolectric's ShadowInstrumentation does not record: this records it as execStartActivities does.
 */
@Implements(Instrumentation::class)
class BackStackInstrumentation : ShadowInstrumentation() {
    /**
     * Hands the intents to execStartActivities, which records them as started, and reports
     * START_SUCCESS; the userId is not used.
     */
    @Implementation
    protected fun execStartActivitiesAsUser(who: Context?, contextThread: IBinder?, token: IBinder?, target: Activity?,
                                            intents: Array<Intent>, options: Bundle?, userId: Int): Int {
        execStartActivities(who, contextThread, token, target, intents, options)
        return ActivityManager.START_SUCCESS
    }
}
