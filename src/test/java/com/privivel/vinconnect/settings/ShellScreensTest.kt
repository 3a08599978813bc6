/*
 * Drives the shell's screens, either built directly with Robolectric or reached through a real
 * sign-in and the navigation drawer. The tests check what the screens show, which activity they
 * start next, and what the server stores after switches are flipped. Settings the screens read on
 * creation are written to SharedPreferencesSettings before the activity is built. Tests that reach
 * settings through sign-in first wait for push registration, because the notification entry
 * depends on it. Remote config values are published through FirebaseRemoteConfig.PUBLISHED and
 * cleared in a finally block, so later tests see only the defaults.
 */
package com.privivel.vinconnect.settings

import org.robolectric.RuntimeEnvironment
import com.privivel.vinconnect.authentication.presentation.AppEvent
import com.privivel.vinconnect.authentication.presentation.AppEventFlow
import com.privivel.vinconnect.R
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.CheckBoxPreference
import androidx.recyclerview.widget.RecyclerView
import com.privivel.stubs.CoreApi
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import com.privivel.vinconnect.util.DebugSettingsActivity
import com.privivel.vinconnect.util.ReleaseLoggerActivity
import com.privivel.vinconnect.util.UserSettingsActivity
import com.privivel.vinconnect.help.HelpActivity
import com.privivel.vinconnect.util.AuthenticationProgressEvent
import com.privivel.vinconnect.util.ProgressStatusDialog
import kotlinx.coroutines.runBlocking
import androidx.preference.Preference
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.announcements.AnnouncementsWorker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The shell's screens and app-wide flows; the settings and help as the
 * drawer of a signed-in user opens them.
 */
@RunWith(StandInTestRunner::class)
class ShellScreensTest {
    /**
     * Runs before every test, because sign-in and settings storage use encrypted preferences.
     */
    @org.junit.Before
    fun keyStore() = com.privivel.vinconnect.FakeAndroidKeyStore.install()


    @Test
    fun `an authorization change shows one progress dialog until the default event`() = runBlocking {
        // setup() brings the activity to resumed before the first event is emitted.
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        AppEventFlow.emitEvent(AppEvent.AuthorizationChange(AuthenticationProgressEvent(R.string.progress_dealer_switch)))
        // Draining the main looper lets the activity handle the event and commit the dialog
        // fragment before it is looked up.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("progress") as? ProgressStatusDialog
        assertNotNull(dialog)
        // The dialog shows the string resource carried by the event.
        assertEquals(activity.getString(R.string.progress_dealer_switch), dialog!!.statusText)

        // An event built with the default progress value is the one that ends the dialog; after
        // the looper drains, no fragment has the tag.
        AppEventFlow.emitEvent(AppEvent.AuthorizationChange(AuthenticationProgressEvent()))
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("progress"))
    }

    private fun settingsScreen(notificationsAvailable: Boolean): AppSettingsFragment {
        // Written before the activity is built, because the settings fragment reads these values
        // when it is created.
        SharedPreferencesSettings(RuntimeEnvironment.getApplication()).apply {
            setDealerName("Riverside Motors")
            setNotificationsAvailable(notificationsAvailable)
        }
        val activity = Robolectric.buildActivity(AppSettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentById(R.id.settings_fragment) as AppSettingsFragment
    }

    @Test
    fun `without push registration the notification entry is disabled`() {
        val fragment = settingsScreen(notificationsAvailable = false)
        // The key must exist, or the !! throws before the check runs.
        assertFalse(fragment.findPreference<Preference>("admin:notifications")!!.isEnabled)
    }

    /** [user] signs in from the launcher, the device registers for push, the drawer opens the settings. */
    private fun appSettings(user: String): AppSettingsFragment {
        // Waits for the push-registration flag before opening the drawer item, so the settings
        // screen is built with notifications available.
        SignIn.prepare()
        val main = SignIn.start(NavigationActivity::class.java, SignIn.signIn(SignIn.launch(), user)).get()
        SignIn.waitFor("the push registration") { main.settings.isNotificationsAvailable.takeIf { it } }
        // Calls the drawer's selection handler directly with the menu item, as a tap on it would.
        main.onNavigationItemSelected(main.binding.navView.menu.findItem(R.id.nav_app_settings))
        val activity = SignIn.next(main, AppSettingsActivity::class.java).get()
        SignIn.settle()
        return activity.supportFragmentManager.findFragmentById(R.id.settings_fragment) as AppSettingsFragment
    }

    /**
     * Clicks the preference with the given key and returns the activity started next, after its
     * loading has settled. A missing key throws at the !!.
     */
    private fun <A : android.app.Activity> AppSettingsFragment.open(key: String, screen: Class<A>): A {
        findPreference<Preference>(key)!!.performClick()
        return SignIn.next(requireActivity(), screen).get().also { SignIn.settle() }
    }

    @Test
    fun `app settings name the user and open the user settings, debug settings and the log`() {
        val fragment = appSettings("salesperson")
        assertTrue(SignIn.texts(fragment.requireActivity()).contains("Signed in as Sam Seller"))
        // The debug entries opened below are only reachable after these taps.
        repeat(6) { fragment.findPreference<Preference>("admin:version")!!.performClick() } // the developer options

        val user = fragment.open("debug:user_settings", UserSettingsActivity::class.java)
        assertTrue(SignIn.texts(user).contains(user.getString(R.string.settings_list_title_legacy)))
        val debug = fragment.open("debug:settings", DebugSettingsActivity::class.java)
        assertTrue(SignIn.texts(debug).contains(debug.getString(R.string.scan_license)))
        val log = fragment.open("debug:release_logger", ReleaseLoggerActivity::class.java)
        // Waits for the log list to lay out at least one row, then checks that the empty-state
        // text is absent.
        SignIn.waitFor("the log's rows") { log.findViewById<RecyclerView>(R.id.recyclerView)!!.childCount.takeIf { it > 0 } }
        assertFalse(SignIn.texts(log).contains(log.getString(R.string.release_logger_empty)))
    }

    @Test
    fun `an admin switches the dealership's override and the dealership's push alert`() {
        val fragment = appSettings("admin")
        // Waits until the override checkbox is actually shown before clicking it.
        val override = SignIn.waitFor("the dealership's override") { fragment.findPreference<CheckBoxPreference>("admin:dealer_settings")?.takeIf { it.isShown } }
        SignIn.settle()
        override.performClick()
        // The whole toggles list is compared as a string, so only a single enabled
        // PERMISSION_OVERRIDE toggle satisfies the wait.
        SignIn.waitFor("the override to be stored") {
            SignIn.server.collection("dealerConfigurations").single { it["dealerId"] == 101L }["toggles"].toString()
                .takeIf { it == "[{name=PERMISSION_OVERRIDE, enabled=true}]" }
        }

        val device = CoreApi.userDevice(SignIn.server, 504) // the admin's alerts at a second dealership too
        // The device map is locked while its dealers are replaced, and the server's own reads
        // share that map.
        synchronized(device) { device["dealers"] = device["dealers"] as List<*> + mapOf("dealerId" to 102L, "settings" to listOf(mapOf("alertType" to "GENERAL", "optedIn" to true))) }
        // Waits for the General label, then keys the laid-out switch rows by their text; only rows
        // the RecyclerView has created are found.
        fun switches(alerts: NotificationSettingsActivity): Map<String, SwitchCompat> {
            SignIn.waitFor("the alert switches") { SignIn.texts(alerts, print = false).takeIf { "General notifications" in it } }
            val list = alerts.findViewById<RecyclerView>(R.id.recyclerView)!!
            return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<SwitchCompat>()
                .also { rows -> println("=== switches: ${rows.map { it.text.toString() to it.isChecked }}") }.associateBy { it.text.toString() }
        }
        val alerts = fragment.open("admin:notifications", NotificationSettingsActivity::class.java)
        // Compares the stored dealers list as one string. Order matters, and the second
        // dealership's setting must stay as it was seeded.
        fun stored(override: Boolean, general: Boolean) = SignIn.waitFor("the alerts to be stored") {
            CoreApi.userDevice(SignIn.server, 504)["dealers"].toString().takeIf { it == "[{dealerId=101, settings=[{alertType=PERMISSION_OVERRIDE, optedIn=$override}, " +
                "{alertType=GENERAL, optedIn=$general}]}, {dealerId=102, settings=[{alertType=GENERAL, optedIn=true}]}]" }
        }.also { println("=== stored dealers: $it") }
        // Turning the override off leaves General on, which gives the first expected state.
        switches(alerts).getValue("Manager override notifications").performClick()
        stored(override = false, general = true)
        switches(alerts).getValue("General notifications").performClick()
        // Both alerts are now off for the first dealership only.
        stored(override = false, general = false)
        val labels = switches(alerts).keys // the app's alerts by their labels, saved under their types
        // The rows show labels, not type names, so the type SkateAlerts must not appear as a key.
        assertTrue(labels.containsAll(listOf("Call tracking alerts", "Skate alerts", "Sales rep changed from you")) && "SkateAlerts" !in labels)
        switches(alerts).getValue("Skate alerts").performClick()
        // The skate alert is saved under its type name in the notification settings collection,
        // separately from the device's dealers list.
        SignIn.waitFor("the skate alerts to be stored") {
            SignIn.server.collection("notificationSettings").singleOrNull { it["userId"] == 504L && it["alertName"] == "SkateAlerts" }?.takeIf { it["optedIn"] == false }
        }.also { println("=== stored setting: $it") }
        alerts.finish()
        // A fresh screen must read back what was saved, not what the old screen held in memory.
        val reopened = switches(fragment.open("admin:notifications", NotificationSettingsActivity::class.java))
        // the two push channels by their names, not their raw alert types
        assertEquals(mapOf("Manager override notifications" to false, "General notifications" to false),
            reopened.filterKeys { it in listOf("Manager override notifications", "General notifications") }.mapValues { it.value.isChecked })
        // The push channels appear only under their labels, never as raw alert types.
        assertTrue("PERMISSION_OVERRIDE" !in reopened.keys && "GENERAL" !in reopened.keys)
    }

    @Test
    fun `debug settings offer no licence scanner when signed out`() {
        val signedOut = Robolectric.buildActivity(DebugSettingsActivity::class.java).setup().get()
        // Signed out, the licence scanner entry is hidden instead of disabled.
        assertEquals(android.view.View.GONE, signedOut.findViewById<android.view.View>(R.id.scanner)!!.visibility)
    }

    @Test
    fun `help shows the support line and dials it`() {
        val main = SignIn.intoApp().get()
        main.onNavigationItemSelected(main.binding.navView.menu.findItem(R.id.nav_help))
        val help = SignIn.next(main, HelpActivity::class.java).get()
        SignIn.settle()
        // The support label and the number must both be on screen.
        assertTrue(SignIn.texts(help).containsAll(listOf("Contact support", "1-800-555-0100")))
        help.findViewById<android.view.View>(R.id.phoneNumber)!!.performClick()
        // The dial intent's data is a tel: URI of the digits without the dashes.
        assertEquals("tel:18005550100", shadowOf(help).nextStartedActivity.data.toString())
    }

    @Test
    fun `what's new lists the bundled announcements and no update for the running version`() {
        val activity = Robolectric.buildActivity(com.privivel.vinconnect.util.WhatsNewViewerActivity::class.java).setup().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        // Polls up to 40 times with 50 ms sleeps, about two seconds, because the adapter is set
        // only after an asynchronous load.
        repeat(40) { if (list.adapter == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        // Four announcements are bundled with the app.
        assertEquals(4, list.adapter!!.itemCount)
        // The update banner is hidden when no newer version is announced.
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.newVersionGroup)!!.visibility)
    }

    @Test
    fun `a what's new message for a later app version is not highlighted yet`() = runBlocking {
        FirebaseRemoteConfig.PUBLISHED["Whats_New_Configuration"] = """{"show":true,"Android":{"appVersion":"3.81.0","messageId":"m1"}}"""
        // A zero cache expiry fetches the published value at once, and activating it makes it
        // readable.
        FirebaseRemoteConfig.getInstance().apply { fetch(0); activate() }
        try {
            // The published app version is later than the running one, so the worker reports
            // false.
            assertFalse(AnnouncementsWorker().getWhatsNewConfigAsync(RuntimeEnvironment.getApplication()).await())
        } finally {
            // Cleared even when the check fails, so later tests read the defaults.
            FirebaseRemoteConfig.PUBLISHED.clear()
        }
    }

    @Test
    fun `what's new puts an icon after the text written before it`() {
        // The dsearch tag inside the list item becomes an image span within that row's text.
        val row = com.privivel.vinconnect.util.HelpMarkupAdapter(RuntimeEnvironment.getApplication(), "<whatsnew><li>Tap <dsearch/> to search.</li></whatsnew>").data.single().spanString
        val icon = row.getSpans(0, row.length, android.text.style.ImageSpan::class.java).single()
        // Everything written before the tag stays as text before the icon.
        assertEquals("Tap ", row.substring(0, row.getSpanStart(icon)))
        // The icon replaces exactly one character of the text.
        assertEquals(row.getSpanStart(icon) + 1, row.getSpanEnd(icon))
    }
}
