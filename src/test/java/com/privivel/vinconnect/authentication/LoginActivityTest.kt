/*
 * Drives the login screen end to end against SignIn.server through the SignIn helpers. It covers
 * browser sign-in, a silent sign-in from a stored session, sign-out followed by a second user, and
 * the add-customer shortcut. It also covers the login reminder, an unauthenticated call, the CRM
 * library's password grant and the remote minimum-version gate. setUp runs SignIn.prepare before
 * every test. tearDown empties FirebaseRemoteConfig.PUBLISHED, so a value one test publishes
 * cannot reach the next. Server effects are read from the request log and CoreApi.userDevice;
 * screen effects are read through Robolectric shadows.
 */
package com.privivel.vinconnect.authentication

import android.Manifest
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.privivel.vinconnect.authentication.model.LoginMessage
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import okhttp3.Request
import com.privivel.crm_authentication.data.model.JwtTokenRequest
import com.privivel.crm_authentication.data.sources.remote.RemoteJwtSourceImpl
import com.privivel.stubs.AuthApi
import com.privivel.stubs.CoreApi
import com.privivel.stubs.StubReply
import kotlinx.coroutines.runBlocking
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.customers.CustomerAddFromShortcutActivity
import com.privivel.vinconnect.customers.CustomerAddSearchActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign-in through the browser, the session it leaves behind, sign-out. */
@RunWith(StandInTestRunner::class)
class LoginActivityTest {
    @Before fun setUp() = SignIn.prepare()
    @After fun tearDown() = FirebaseRemoteConfig.PUBLISHED.clear()

    @Test
    fun signsInThroughTheBrowserAndOpensTheMainScreen() {
        val login = SignIn.launch()
        // signIn returns the Intent the login screen starts next; the test checks it and later
        // launches it itself.
        val next = SignIn.signIn(login)

        assertEquals(NavigationActivity::class.java.name, next.component?.className)
        // the rest of the sign-in's end: the login screen closes and the device registers for push
        assertTrue(login.get().isFinishing)
        val main = SignIn.start(NavigationActivity::class.java, next).get()
        // Device registration happens after the main screen opens. The block yields null until
        // user 501's device list has a first entry.
        SignIn.waitFor("the device registration") { (CoreApi.userDevice(SignIn.server, 501)["devices"] as List<*>).firstOrNull() }
        assertTrue(SignIn.texts(main).contains("Stand-in Motors"))
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing }) // no "Error firebase token"
        val requests = SignIn.server.requests
        // Each request is logged as a method-and-path string. The full log is the failure message,
        // so a missing call shows what was sent instead.
        assertTrue(requests.toString(), "POST /sso/connect/token" in requests)
        assertTrue(requests.toString(), "POST /Vin.Api.Mobile.LegacyAuth/userSession" in requests)
        assertTrue(requests.toString(), "GET /Vin.Api.Mobile.Orchestration/User/Id/501/Configuration" in requests)
    }

    @Test
    fun deniedNotificationsStillCloseTheLoginScreen() {
        // Denying POST_NOTIFICATIONS up front makes sign-in ask for it, so the test can answer
        // that request itself.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val login = SignIn.launch()
        SignIn.signIn(login)

        val request = shadowOf(login.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Feeds the denial into the activity's permission callback with the request code it used;
        // the login screen must finish anyway.
        @Suppress("DEPRECATION")
        login.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(login.get().isFinishing)
    }

    @Test
    fun aStoredSessionSignsInAgainWithoutTheBrowser() {
        SignIn.signIn(SignIn.launch())
        // Clearing the log leaves only the second launch's requests, so the check below can see
        // whether the authorize page was opened.
        SignIn.server.requests.clear()

        val again = SignIn.launch()
        // No signIn call here: the stored session alone must make the relaunched login screen
        // start the main screen.
        val next = SignIn.waitFor("the silent sign-in") { shadowOf(again.get()).nextStartedActivity }

        assertEquals(NavigationActivity::class.java.name, next.component?.className)
        assertTrue(SignIn.server.requests.none { it.startsWith("GET /sso/connect/authorize") })
    }

    /** Signing out ends the session on the device, and the next user sees only their own. */
    @Test
    fun signOutClearsTheDeviceAndTheNextUserSeesOnlyTheirs() {
        val main = SignIn.intoApp().get()
        SignIn.waitFor("the device registration") { (CoreApi.userDevice(SignIn.server, 501)["devices"] as List<*>).firstOrNull() }
        // Selects the logout item through the same handler the drawer calls.
        main.onNavigationItemSelected(main.binding.navView.menu.findItem(R.id.nav_logout))

        val login = SignIn.next(main, LoginActivity::class.java)
        assertTrue(main.isFinishing)
        // Sign-out must remove the device registered for user 501; takeIf yields null until the
        // list is empty.
        SignIn.waitFor("the device to be cleared") { (CoreApi.userDevice(SignIn.server, 501)["devices"] as List<*>).takeIf { it.isEmpty() } }
        val settings = SharedPreferencesSettings(RuntimeEnvironment.getApplication())
        // All three read back as zero: no user id, no dealer id and an empty dealer list remain on
        // the device.
        assertEquals(listOf(0L, 0L, 0L), listOf(settings.getUserId(), settings.getDealerId(), settings.getDealers().size.toLong()))

        // The second user signs in on the login screen that sign-out opened.
        val manager = SignIn.start(NavigationActivity::class.java, SignIn.signIn(login, "manager")).get()
        SignIn.texts(manager)
        assertEquals("Maria Manager", manager.binding.navView.getHeaderView(0).findViewById<TextView>(R.id.header_username)!!.text.toString())
        // The switch-dealer item must be hidden for this user.
        assertFalse(manager.binding.navView.menu.findItem(R.id.nav_switch_dealer).isVisible)
    }

    /** The add-customer shortcut that sign-in leaves opens the add screen over the dashboard. */
    @Test
    fun theAddCustomerShortcutOpensTheAddScreen() {
        SignIn.intoApp()
        val app = RuntimeEnvironment.getApplication()
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single { it.id == "id:add_customer" }
        // The shortcut carries three intents as a back stack: login, then dashboard, then the add
        // target on top. Each is started in that order below.
        val (login, dashboard, target) = shortcut.intents.toList()
        SignIn.launch(login)
        SignIn.start(NavigationActivity::class.java, dashboard)
        // CustomerAddFromShortcutActivity must only forward: it starts the add screen and finishes
        // itself.
        val trampoline = SignIn.start(CustomerAddFromShortcutActivity::class.java, target).get()

        val add = SignIn.next(trampoline, CustomerAddSearchActivity::class.java).get()
        assertTrue(trampoline.isFinishing)
        // Lets pending work run, so the add screen is checked after it had the chance to close
        // itself.
        SignIn.settle()
        assertFalse(add.isFinishing)
    }

    /** With no login message dismissed yet (a fresh install), a published login message shows. */
    @Test
    fun aLoginMessageShowsWhenNoneWasDismissedBefore() {
        val login = SignIn.launch().get()
        // Builds the model with the activity's own viewModelFactory, the same way the screen
        // builds it.
        val model = ViewModelProvider(login, login.viewModelFactory)[LoginViewModel::class.java]
        // Message 7 allows dismissing. With nothing dismissed yet, shouldShowLoginReminder must
        // answer true.
        assertTrue(model.shouldShowLoginReminder(LoginMessage(messageId = 7, allowDismiss = true, allowDontShow = true, imageUrl = null)))
    }

    /** Without a session, an authenticated call answers 400 (no token) instead of failing. */
    @Test
    fun aCallWithoutASessionAnswers400() {
        val call = Request.Builder().url("${SignIn.server.baseUrl}/Vin.Api.Mobile.Orchestration/User/Id/501/Configuration").build()
        // With no session, httpClientOAuth must come back with a 400 response rather than throw.
        assertEquals(400, RetrofitServiceBuilder().httpClientOAuth.newCall(call).execute().code)
    }

    /** The CRM library's password grant sends a secret and password holding "&" and "+" as typed. */
    @Test
    fun aPasswordGrantSendsReservedCharactersAsTyped() = runBlocking {
        var form = emptyMap<String, String>()
        // Replaces the token endpoint's reply so the test can keep the decoded form fields. The
        // reply carries only an access_token.
        SignIn.server.override("POST", "/sso/connect/token") { form = AuthApi.parseForm(it.body); StubReply.json(mapOf("access_token" to "t")) }
        RemoteJwtSourceImpl().fetchJwtToken("${SignIn.server.baseUrl}/sso/connect/token",
            JwtTokenRequest(client_id = AuthApi.CLIENT_ID, client_secret = "s&c+ret", username = "manager", password = "p&ss+word"))
        // Unencoded, a form would split at "&" and read "+" as a space, so these values would come
        // back changed.
        assertEquals(listOf("s&c+ret", "p&ss+word"), listOf(form["client_secret"], form["password"]))
    }

    @Test
    fun aVersionBelowTheRemoteMinimumOnlyOffersTheUpdate() {
        // A minimum of 99.0.0 is above the app's version, so the update gate must trigger.
        FirebaseRemoteConfig.PUBLISHED["min_application_version_android"] = "99.0.0"

        val login = SignIn.launch()
        val dialog = SignIn.waitFor("the update dialog") { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull() }

        assertTrue(dialog.isShowing)
        // No SSO login fragment is added, so the update dialog is all the screen offers.
        assertNull(login.get().supportFragmentManager.findFragmentById(R.id.login_sso_fragment))
    }
}
