/*
 * Checks which screen VinBoxActivity's navigation opens for one access request, depending on the
 * stored user's role. openRequest writes the user, dealer and role to settings before building the
 * activity, since the two tests differ only there. It then runs the main looper's pending work and
 * reads the NavHostFragment's current destination.
 */
package com.privivel.vinconnect.vinbox

import androidx.navigation.fragment.NavHostFragment
import com.privivel.vinconnect.FakeAndroidKeyStore
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The VinBox host opens a salesperson's access request and a manager's review. */
@RunWith(RobolectricTestRunner::class)
class VinBoxActivityTest {

    @Before
    fun keys() = FakeAndroidKeyStore.install()

    /**
     * Returns the destination id, or null if the controller has none yet.
     */
    private fun openRequest(salesperson: Boolean): Int? {
        SharedPreferencesSettings(RuntimeEnvironment.getApplication()).apply {
            // User 501 is the requester named in the request below; the manager case signs in as
            // 502 instead.
            setUserId(if (salesperson) 501 else 502); setDealerId(101); setSalespersonRole(salesperson)
        }
        val request = PermissionOverrideRequestContext(9001L, 101L, "Alex,Buyer", 501L)
        val activity = Robolectric.buildActivity(VinBoxActivity::class.java,
            VinBoxActivity.newIntent(RuntimeEnvironment.getApplication(), request)).setup().get()
        // Runs posted navigation work so currentDestination is the settled one.
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.vinbox_nav_content) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    @Test
    fun salespersonStartsTheAccessRequest() = assertEquals(R.id.customer_request_access_fragment, openRequest(true))

    @Test
    fun managerStartsAtTheRequestDetails() = assertEquals(R.id.fragment_request_details, openRequest(false))
}
