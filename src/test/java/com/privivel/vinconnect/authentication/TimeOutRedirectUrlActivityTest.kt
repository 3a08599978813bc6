/*
 * Checks that the browser's timeout redirect resolves to TimeOutRedirectUrlActivity. That activity
 * must turn it into the AppAuth cancel redirect and finish.
 */
package com.privivel.vinconnect.authentication

import android.content.Intent
import android.net.Uri
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sign-in page's timeout redirect cancels the pending AppAuth flow. */
@RunWith(StandInTestRunner::class)
class TimeOutRedirectUrlActivityTest {
    @Before fun setUp() = SignIn.prepare()

    @Test
    fun theTimeoutRedirectTurnsIntoACancelForAppAuth() {
        val app = RuntimeEnvironment.getApplication()
        // A VIEW intent with CATEGORY_BROWSABLE, as a link followed in a browser arrives.
        // resolveActivity shows the manifest routes this scheme and host to the activity.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("com.privivel.com://android-timeout/"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = app.packageManager.resolveActivity(redirect, 0)
        assertEquals(TimeOutRedirectUrlActivity::class.java.name, resolved?.activityInfo?.name)

        val activity = SignIn.start(TimeOutRedirectUrlActivity::class.java, redirect).get()

        // Read without waiting: the cancel must already be started by the time start returns.
        val cancel = shadowOf(activity).nextStartedActivity
        assertEquals(AuthorizationManagementActivity::class.java.name, cancel.component?.className)
        assertEquals("com.privivel.com://android-cancel/", cancel.dataString)
        assertTrue(activity.isFinishing)
    }
}
