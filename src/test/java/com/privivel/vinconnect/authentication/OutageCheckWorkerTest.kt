package com.privivel.vinconnect.authentication

import android.view.View
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J006: the outage check re-reads remote config and brings back the login screen when needed. */
@RunWith(StandInTestRunner::class)
class OutageCheckWorkerTest {
    @Before fun setUp() = SignIn.prepare()
    @After fun tearDown() = FirebaseRemoteConfig.PUBLISHED.clear()

    /** What a CONFIG_STATE push does: mark the config stale and queue the check. */
    private fun runOutageCheck() {
        val app = RuntimeEnvironment.getApplication()
        PushNotificationCoordinator.setStaleState(app, true)
        WorkManager.getInstance(app).enqueueUniqueWork("key:outage_check", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<OutageCheckWorker>().build())
        SignIn.settle(1000)
    }

    @Test
    fun aNewMaintenanceMessageRestartsTheLoginScreen() {
        val login = SignIn.launch().get()
        SignIn.waitFor("the Login button") { login.findViewById<View>(R.id.loginButton)?.takeIf { it.isShown } }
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

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
