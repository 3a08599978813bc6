package com.privivel.vinconnect.authentication

import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J001: sign-in through the browser, and the session it leaves behind. */
@RunWith(StandInTestRunner::class)
class LoginActivityTest {
    @Before fun setUp() = SignIn.prepare()
    @After fun tearDown() = FirebaseRemoteConfig.PUBLISHED.clear()

    @Test
    fun signsInThroughTheBrowserAndOpensTheMainScreen() {
        val next = SignIn.signIn(SignIn.launch())

        assertEquals(NavigationActivity::class.java.name, next.component?.className)
        val requests = SignIn.server.requests
        assertTrue(requests.toString(), "POST /sso/connect/token" in requests)
        assertTrue(requests.toString(), "POST /Vin.Api.Mobile.LegacyAuth/userSession" in requests)
        assertTrue(requests.toString(), "GET /Vin.Api.Mobile.Orchestration/User/Id/501/Configuration" in requests)
    }

    @Test
    fun aStoredSessionSignsInAgainWithoutTheBrowser() {
        SignIn.signIn(SignIn.launch())
        SignIn.server.requests.clear()

        val again = SignIn.launch()
        val next = SignIn.waitFor("the silent sign-in") { shadowOf(again.get()).nextStartedActivity }

        assertEquals(NavigationActivity::class.java.name, next.component?.className)
        assertTrue(SignIn.server.requests.none { it.startsWith("GET /sso/connect/authorize") })
    }

    @Test
    fun aVersionBelowTheRemoteMinimumOnlyOffersTheUpdate() {
        FirebaseRemoteConfig.PUBLISHED["min_application_version_android"] = "99.0.0"

        val login = SignIn.launch()
        val dialog = SignIn.waitFor("the update dialog") { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull() }

        assertTrue(dialog.isShowing)
        assertNull(login.get().supportFragmentManager.findFragmentById(R.id.login_sso_fragment))
    }
}
