/*
 * Checks that a "splash_maintenance" entry in remote config makes the login screen open
 * SystemStatusActivity for a result before anything else. statusScreenFromLogin publishes the
 * JSON, launches login and returns it together with the status intent. Tests then start that
 * intent themselves and hand results back through the login's shadow. RESULT_OK after dismissing
 * continues to the main screen, and RESULT_CANCELED finishes the login. canDismiss false hides the
 * dismiss button.
 */
package com.privivel.vinconnect.authentication

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A published maintenance/announcement screen comes before the login. */
@RunWith(StandInTestRunner::class)
class SystemStatusActivityTest {
    @Before fun setUp() = SignIn.prepare()
    @After fun tearDown() = FirebaseRemoteConfig.PUBLISHED.clear()

    /**
     * Returns the login with the intent it started for a result. Callers need that intent both to
     * start the status screen and to hand a result back.
     */
    private fun statusScreenFromLogin(json: String): Pair<Activity, Intent> {
        FirebaseRemoteConfig.PUBLISHED["splash_maintenance"] = json
        val login = SignIn.launch().get()
        val intent = SignIn.waitFor("the status screen") {
            shadowOf(login).nextStartedActivityForResult?.intent
                ?.takeIf { it.component?.className == SystemStatusActivity::class.java.name }
        }
        return login to intent
    }

    @Test
    fun dismissingTheMaintenanceMessageContinuesToTheMainScreen() {
        val (login, intent) = statusScreenFromLogin(
            """{"show":true,"screens":[{"messageId":"m1","title":"Planned maintenance","body":"Version {appVersion} works","canDismiss":true}]}""")
        val status = SignIn.start(SystemStatusActivity::class.java, intent).get()

        assertEquals("Planned maintenance", status.findViewById<TextView>(R.id.titleText).text.toString())
        // The {appVersion} placeholder in the body is replaced with the app's version, here
        // 3.80.0.
        assertEquals("Version 3.80.0 works", status.findViewById<TextView>(R.id.messageText).text.toString())
        status.findViewById<View>(R.id.dismiss).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(status).resultCode)

        // Robolectric does not route one activity's result to another, so the OK is handed to
        // login with the same intent.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null)
        val next = SignIn.waitFor("the main screen") { shadowOf(login).nextStartedActivity }
        assertEquals(NavigationActivity::class.java.name, next.component?.className)
    }

    @Test
    fun aMessageThatCannotBeDismissedHidesTheDismissButton() {
        val (_, intent) = statusScreenFromLogin(
            """{"show":true,"screens":[{"messageId":"m2","title":"Down for maintenance","canDismiss":false}]}""")
        val status = SignIn.start(SystemStatusActivity::class.java, intent).get()

        assertEquals(View.GONE, status.findViewById<View>(R.id.dismiss).visibility)
    }

    @Test
    fun leavingTheStatusScreenWithoutDismissingClosesTheLogin() {
        val (login, intent) = statusScreenFromLogin(
            """{"show":true,"screens":[{"messageId":"m3","title":"Planned maintenance","canDismiss":true}]}""")

        shadowOf(login).receiveResult(intent, Activity.RESULT_CANCELED, null)
        // Lets the login handle the cancel before isFinishing is read.
        SignIn.settle()

        assertTrue(login.isFinishing)
    }
}
