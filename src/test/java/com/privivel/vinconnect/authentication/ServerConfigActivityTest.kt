/*
 * Checks the debug button on the login screen. With the "admin:debug" preference set, it opens
 * ServerConfigActivity showing the base URL, discovery URL and client id in use. Without the
 * preference, the button is not visible.
 */
package com.privivel.vinconnect.authentication

import android.widget.TextView
import androidx.preference.PreferenceManager
import com.privivel.vinconnect.R
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View

/** The debug server picker shows the environment and client the app signs in with. */
@RunWith(StandInTestRunner::class)
class ServerConfigActivityTest {
    @Before fun setUp() = SignIn.prepare()

    @Test
    fun theDebugButtonOpensTheServerSettingsOfTheCurrentEnvironment() {
        // commit writes synchronously, so the flag is stored before the login screen reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("admin:debug", true).commit()
        val login = SignIn.launch().get()
        val fab = SignIn.waitFor("the debug button") { login.findViewById<View>(R.id.settingsFab)?.takeIf { it.isShown } }

        SignIn.settle(1100) // the button ignores taps in its first second
        fab.performClick()
        val intent = SignIn.waitFor("the server settings") { shadowOf(login).nextStartedActivity }
        val settings = SignIn.start(ServerConfigActivity::class.java, intent).get()

        // The base URL is shown without a scheme. The discovery URL is the same host with https
        // and the /sso path.
        assertEquals("localhost:48443", settings.findViewById<TextView>(R.id.baseUrl).text.toString())
        assertEquals("https://localhost:48443/sso", settings.findViewById<TextView>(R.id.discoveryUrl).text.toString())
        assertEquals("vinconnect-mobile-standin", settings.findViewById<TextView>(R.id.clientIdSpinner).text.toString())
    }

    @Test
    fun withoutDebugModeTheButtonStaysHidden() {
        val login = SignIn.launch().get()
        SignIn.waitFor("the Login button") { login.findViewById<View>(R.id.loginButton)?.takeIf { it.isShown } }

        // Checked only after the Login button shows, so the screen has finished setting up its
        // views.
        assertTrue(login.findViewById<View>(R.id.settingsFab).visibility != View.VISIBLE)
    }
}
