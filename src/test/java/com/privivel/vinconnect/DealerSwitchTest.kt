/*
 * Signs in, opens the drawer's switch-dealer item, picks the second row of the dialog and waits
 * until the action bar subtitle names the new dealership. The server's request log must hold the
 * switch call for dealer 102, and SharedPreferencesSettings must hold 102 afterwards.
 */
package com.privivel.vinconnect

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog

/** The drawer's dealer picker switches the dealership server-side and the app moves to it. */
@RunWith(StandInTestRunner::class)
class DealerSwitchTest {
    private val server get() = SignIn.server
    private lateinit var activity: NavigationActivity

    @Before
    fun signIn() {
        // @Before runs for each test, so every test starts signed in on the activity that intoApp
        // returns.
        activity = SignIn.intoApp().get()
    }

    @Test
    fun switchesToTheChosenDealership() {
        assertEquals("Stand-in Motors", activity.supportActionBar?.subtitle)
        activity.onNavigationItemSelected(activity.binding.navView.menu.findItem(R.id.nav_switch_dealer))
        // waitFor polls until a shown AlertDialog exists, and the most recently shown one is
        // taken.
        val picker = SignIn.waitFor("the dealer picker") { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull() }
        picker.listView.performItemClick(null, 1, 1) // "Stand-in Motors North"

        SignIn.waitFor("the new dealership under the title") {
            activity.supportActionBar?.subtitle?.takeIf { it == "Stand-in Motors North" }
        }
        assertTrue(server.requests.contains("POST /Vin.Api.Mobile.Orchestration/Authentication/Dealer/Switch/102"))
        assertEquals(102L, SharedPreferencesSettings(RuntimeEnvironment.getApplication()).getDealerId())
    }
}
