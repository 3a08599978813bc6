package com.privivel.vinconnect.settings

import org.robolectric.RuntimeEnvironment
import com.privivel.vinconnect.authentication.presentation.AppEvent
import com.privivel.vinconnect.authentication.presentation.AppEventFlow
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.CustomerAddFromShortcutActivity
import com.privivel.vinconnect.customers.CustomerAddSearchActivity
import com.privivel.vinconnect.help.HelpActivity
import com.privivel.vinconnect.util.AuthenticationProgressEvent
import com.privivel.vinconnect.util.ProgressStatusDialog
import kotlinx.coroutines.runBlocking
import androidx.preference.Preference
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * J009, J013, J014, J100-J103, J105: screens and app-wide flows of the shell that need no backend.
 */
@RunWith(RobolectricTestRunner::class)
class ShellScreensTest {
    @org.junit.Before
    fun keyStore() = com.privivel.vinconnect.FakeAndroidKeyStore.install()


    @Test
    fun `the add-customer shortcut opens the add screen and closes itself`() {
        val activity = Robolectric.buildActivity(CustomerAddFromShortcutActivity::class.java).setup().get()
        assertEquals(CustomerAddSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `an authorization change shows one progress dialog until the default event`() = runBlocking {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        AppEventFlow.emitEvent(AppEvent.AuthorizationChange(AuthenticationProgressEvent(R.string.progress_dealer_switch)))
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("progress") as? ProgressStatusDialog
        assertNotNull(dialog)
        assertEquals(activity.getString(R.string.progress_dealer_switch), dialog!!.statusText)

        AppEventFlow.emitEvent(AppEvent.AuthorizationChange(AuthenticationProgressEvent()))
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("progress"))
    }

    private fun settingsScreen(notificationsAvailable: Boolean): AppSettingsFragment {
        SharedPreferencesSettings(RuntimeEnvironment.getApplication()).apply {
            setDealerName("Riverside Motors")
            setNotificationsAvailable(notificationsAvailable)
        }
        val activity = Robolectric.buildActivity(AppSettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentById(R.id.settings_fragment) as AppSettingsFragment
    }

    @Test
    fun `app settings open the notification switches of the dealership`() {
        val fragment = settingsScreen(notificationsAvailable = true)
        assertNotNull(fragment.findPreference<Preference>("admin:version"))
        val notifications = fragment.findPreference<Preference>("admin:notifications")!!
        assertTrue(notifications.summary.toString().contains("Riverside Motors"))
        notifications.performClick()
        assertEquals(NotificationSettingsActivity::class.java.name,
            shadowOf(fragment.requireActivity()).nextStartedActivity.component?.className)
    }

    @Test
    fun `without push registration the notification entry is disabled`() {
        val fragment = settingsScreen(notificationsAvailable = false)
        assertFalse(fragment.findPreference<Preference>("admin:notifications")!!.isEnabled)
    }

    @Test
    fun `user settings list the stored session flags`() {
        val activity = Robolectric.buildActivity(com.privivel.vinconnect.util.UserSettingsActivity::class.java).setup().get()
        assertTrue(activity.adapter.itemCount > 0)
        assertEquals(activity.getString(R.string.settings_list_title_legacy), activity.adapter.items.first().name)
        // BaseActivity's layout leaves the screen below the bars to the content (1080x1920 screen)
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        assertTrue(activity.findViewById<android.view.View>(R.id.contentFrame)!!.height > 1920 / 2)
    }

    @Test
    fun `debug settings offer the licence scanner only to a signed-in user`() {
        val signedOut = Robolectric.buildActivity(com.privivel.vinconnect.util.DebugSettingsActivity::class.java).setup().get()
        assertEquals(android.view.View.GONE, signedOut.findViewById<android.view.View>(R.id.scanner)!!.visibility)

        SharedPreferencesSettings(RuntimeEnvironment.getApplication()).apply { setUserId(5); setDealerId(7) }
        val signedIn = Robolectric.buildActivity(com.privivel.vinconnect.util.DebugSettingsActivity::class.java).setup().get()
        assertEquals(android.view.View.VISIBLE, signedIn.findViewById<android.view.View>(R.id.scanner)!!.visibility)
    }

    @Test
    fun `help dials the support line`() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<android.view.View>(R.id.phoneNumber)!!.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_DIAL, dial.action)
        assertTrue(dial.data.toString().startsWith("tel:"))
    }

    @Test
    fun `what's new lists the bundled announcements and no update for the running version`() {
        val activity = Robolectric.buildActivity(com.privivel.vinconnect.util.WhatsNewViewerActivity::class.java).setup().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        repeat(40) { if (list.adapter == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.newVersionGroup)!!.visibility)
    }
}
