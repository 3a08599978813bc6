/*
 * Checks that signing in from the launcher registers the device for push. A known messaging token
 * is installed before the navigation activity starts. The test then waits until user 501's device
 * record on the server carries that token, and also expects a communication device record and a
 * notification settings request.
 */
package com.privivel.vinconnect.notification

import com.privivel.stubs.CoreApi
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.testing.MessagingToken
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** After sign-in the app registers the device for push with its Firebase messaging token. */
@RunWith(StandInTestRunner::class)
class ChannelUpdateIntentTest {
    private val server get() = SignIn.server

    @Test
    fun signInRegistersTheDeviceForPush() {
        SignIn.prepare()
        // Installed before sign-in starts, since the registration it checks happens during
        // sign-in.
        MessagingToken.install(org.robolectric.RuntimeEnvironment.getApplication())
        SignIn.start(NavigationActivity::class.java, SignIn.signIn(SignIn.launch()))

        val device = SignIn.waitFor("the device registration") {
            (CoreApi.userDevice(server, 501)["devices"] as List<*>).firstOrNull() as? Map<*, *>
        }
        assertEquals(MessagingToken.TOKEN, device["token"])
        // The user id is compared as a Long, the type the server's collections hold.
        SignIn.waitFor("the legacy device record") { server.collection("communicationDevices").firstOrNull { it["userId"] == 501L } }
        assertTrue(server.requests.any { it.startsWith("GET /Vin.Api.Mobile.Orchestration/Communications/NotificationSettings/101/501/") })
    }
}
