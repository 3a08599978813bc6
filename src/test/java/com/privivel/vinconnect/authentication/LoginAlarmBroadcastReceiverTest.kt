/*
 * Checks that firing LoginAlarmBroadcastReceiver while the login screen is up starts AppAuth's
 * AuthorizationManagementActivity with the cancel redirect. That is how a sign-in page left open
 * in the browser gets closed.
 */
package com.privivel.vinconnect.authentication

import android.content.Intent
import android.view.View
import com.privivel.vinconnect.R
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The login alarm closes a sign-in page left open in the browser. */
@RunWith(StandInTestRunner::class)
class LoginAlarmBroadcastReceiverTest {
    @Before fun setUp() = SignIn.prepare()

    @Test
    fun theAlarmSendsACancelToAppAuth() {
        val login = SignIn.launch().get()
        // Waiting for the visible Login button makes sure the screen is ready before the alarm
        // fires.
        SignIn.waitFor("the Login button") { login.findViewById<View>(R.id.loginButton)?.takeIf { it.isShown } }

        login.sendBroadcast(Intent(login, LoginAlarmBroadcastReceiver::class.java))
        val cancel = SignIn.waitFor("the cancel") {
            shadowOf(login).nextStartedActivity?.takeIf { it.component?.className == AuthorizationManagementActivity::class.java.name }
        }

        assertEquals("com.privivel.com://android-cancel/", cancel.dataString)
        // Only these two flags are compared, masked out of any others. Together they deliver the
        // intent to the AppAuth activity already in the task, instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
            cancel.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }
}
