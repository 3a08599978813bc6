/*
 * Checks the outage check that a CONFIG_STATE push schedules as the unique work
 * "key:outage_check". runOutageCheck hands the push to PushNotificationCoordinator the way the
 * messaging service receives one. It then waits until that work has SUCCEEDED. When a new
 * maintenance screen is published in FirebaseRemoteConfig.PUBLISHED, the login screen must be
 * started again; with nothing published, no activity starts. tearDown clears the published values
 * so the maintenance message cannot reach other tests.
 */
package com.privivel.vinconnect.authentication

import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.pushnotifications.PushNotificationCoordinator
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The outage check re-reads remote config and brings back the login screen when needed. */
@RunWith(StandInTestRunner::class)
class OutageCheckWorkerTest {
    @Before fun setUp() = SignIn.prepare()
    @After fun tearDown() = FirebaseRemoteConfig.PUBLISHED.clear()

    /** A CONFIG_STATE push, as Firebase hands it to the app's messaging service; the app is in front. */
    private fun runOutageCheck() {
        // Creates the service through Robolectric, so onMessageReceived runs on a service that
        // went through onCreate.
        Robolectric.buildService(PushNotificationCoordinator::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("crm@fcm.example").addData("CONFIG_STATE", "changed").build())
        SignIn.waitFor("the outage check to run") {
            // singleOrNull yields null until exactly one entry exists, and takeIf until it has
            // SUCCEEDED. So the wait ends only on a finished run.
            WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("key:outage_check").get()
                .singleOrNull()?.takeIf { it.state == WorkInfo.State.SUCCEEDED }
        }
    }

    @Test
    fun aNewMaintenanceMessageRestartsTheLoginScreen() {
        val login = SignIn.launch().get()
        SignIn.waitFor("the Login button") { login.findViewById<View>(R.id.loginButton)?.takeIf { it.isShown } }
        // Published after the Login button shows, so the screen started without it and only the
        // outage check can notice the change.
        FirebaseRemoteConfig.PUBLISHED["splash_maintenance"] =
            """{"show":true,"screens":[{"messageId":"m9","title":"Down for maintenance","canDismiss":false}]}"""

        runOutageCheck()

        val restart = SignIn.waitFor("the login screen to restart") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, restart.component?.className)
    }

    @Test
    fun nothingNewLeavesTheScreenAlone() {
        val login = SignIn.launch().get()
        SignIn.waitFor("the Login button") { login.findViewById<View>(R.id.loginButton)?.takeIf { it.isShown } }

        runOutageCheck()

        // Null means the application started no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
