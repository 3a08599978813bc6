/*
 * Checks what an incoming push does, each message going to a freshly created
 * PushNotificationCoordinator service. Two pushes for the same dealer topic must leave a single
 * entry under the unique work name. After sign-in has created the channels, a push with an unknown
 * alert type is posted on the GENERAL channel. Separately, starting
 * PushNotificationInterceptorActivity with a permission-override bundle must finish it and start
 * both the navigation screen and the VinBox screen. setUp installs the keystore and WorkManager
 * first, so the code under test can use them.
 */
package com.privivel.vinconnect.core.pushnotifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.vinbox.VinBoxActivity
import com.privivel.vinconnect.repositories.notifications.PushNotificationChannel
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * What an incoming push does: a dealer-topic push refreshes the dealer
 * configuration in the background, a push of an unknown alert type is shown on the general
 * channel that the signed-in app created, and
 * tapping it opens the request on top of the dashboard.
 */
@RunWith(StandInTestRunner::class)
class PushNotificationCoordinatorTest {
    @org.junit.Before
    fun setUp() {
        // Installed before anything in the test touches the keystore.
        com.privivel.vinconnect.FakeAndroidKeyStore.install()
        // the app relies on WorkManager's default initializer, which Robolectric does not run
        runCatching { WorkManager.initialize(context, androidx.work.Configuration.Builder().build()) }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun receive(vararg data: Pair<String, String>) {
        // A new service per message, so no state of the service carries from one push to the next.
        val service = Robolectric.buildService(PushNotificationCoordinator::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("crm@fcm.example").setData(data.toMap()).build())
        // Runs work posted to the main looper while the message was handled, before the test
        // checks the results.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun `a dealer topic push schedules one configuration refresh`() {
        receive("topic" to "dealer_7")
        receive("topic" to "dealer_7")
        // Looked up by its unique work name; the second push must not add a second entry.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("key:refresh_config").get()
        assertEquals(1, work.size)
    }

    @Test
    fun `an unknown alert type is shown on the general channel, which the sign-in creates`() {
        SignIn.intoApp()
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Waits until sign-in has created the GENERAL channel, so the post below can use it.
        SignIn.waitFor("the push registration's channels") { manager.getNotificationChannel(PushNotificationChannel.GENERAL.rawValue) }
        receive("alertType" to "SomethingNew")
        val posted = shadowOf(manager).allNotifications.last()
        println("=== channels after sign-in: ${manager.notificationChannels.map { it.id }}; the push is posted on ${posted.channelId}")
        // The channel list is also expected to include PERMISSION_OVERRIDE.
        assertTrue(manager.notificationChannels.any { it.id == "PERMISSION_OVERRIDE" })
        assertEquals("GENERAL", posted.channelId)
    }

    @Test
    fun `tapping a permission override opens it above the dashboard`() {
        // The interceptor reads this bundle from the "deeplink:key" extra.
        val data = Bundle().apply { putString("alertType", "PERMISSION_OVERRIDE"); putString("notificationId", "n-1") }
        val intent = android.content.Intent(context, PushNotificationInterceptorActivity::class.java).putExtra("deeplink:key", data)
        val activity = Robolectric.buildActivity(PushNotificationInterceptorActivity::class.java, intent).setup().get()
        // The interceptor finishes itself within setup instead of staying open.
        assertTrue(activity.isFinishing)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every start the application recorded, in order.
        val started = generateSequence { app.nextStartedActivity }.map { it.component?.className }.toList()
        // containsAll checks only that both screens were started, not their order.
        assertTrue(started.toString(), started.containsAll(listOf(NavigationActivity::class.java.name, VinBoxActivity::class.java.name)))
    }
}
