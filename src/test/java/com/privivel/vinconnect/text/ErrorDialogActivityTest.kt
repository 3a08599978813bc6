/*
 * Drives the failure path of an incoming-text push. A customer is stored with no lead, a push
 * naming that customer is delivered, and tapping the posted notification is simulated by sending
 * its content intent. The test takes the ErrorDialogActivity intent that the tap queued and starts
 * that activity itself, since Robolectric only records started activities. It then reads the
 * dialog's title, message and button, taps OK and expects the activity to be finishing.
 */
package com.privivel.vinconnect.text

import android.app.NotificationManager
import androidx.appcompat.app.AlertDialog
import com.privivel.stubs.CustomersApi
import com.privivel.vinconnect.core.notifications.receivers.BackStackInstrumentation
import com.privivel.vinconnect.leads.LeadScreens
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** An incoming text's push whose conversation cannot be loaded (no lead) opens the error dialog; OK closes it. */
@RunWith(StandInTestRunner::class)
@Config(shadows = [BackStackInstrumentation::class])
class ErrorDialogActivityTest {

    @Test
    fun showsTitleAndMessageAndFinishesOnDismiss() {
        SignIn.intoApp()
        val app = RuntimeEnvironment.getApplication()
        // No lead is added for this customer; the conversation fails to load because of that.
        val customerId = CustomersApi.addCustomer(SignIn.server, 101, "Casey", "Rivera", cellPhone = "5551234567")
        UAirship.shared().pushManager.deliverPush(PushMessage(mapOf(PushMessage.EXTRA_ALERT to "Casey Rivera: Hello?",
            PushMessage.EXTRA_SEND_ID to "push-1", "AlertType" to "ReceivedSmsFromCustomer", "GlobalCustomerId" to "$customerId", "DealerId" to "101")))
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent.send()
        val top = SignIn.waitFor("the error dialog on top of the back stack") {
            // peekNextStartedActivity looks at the queued intent without removing it, so the probe
            // can repeat until the error dialog's intent is the one waiting.
            shadowOf(app).peekNextStartedActivity()?.takeIf { it.component?.className == ErrorDialogActivity::class.java.name }
        }
        val activity = SignIn.start(ErrorDialogActivity::class.java, top).get()

        val dialog = SignIn.waitFor("the error dialog") { ShadowDialog.getLatestDialog() as AlertDialog? }
        val shown = LeadScreens.shown(dialog.window!!.decorView)
        println("error dialog: $shown")
        assertEquals("The notification could not be opened. | Unable to load conversation | OK", shown)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the work posted by the button click run before isFinishing is read.
        SignIn.settle(100)
        assertTrue(activity.isFinishing)
    }
}
