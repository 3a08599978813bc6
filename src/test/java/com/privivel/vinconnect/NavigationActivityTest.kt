/*
 * Starts NavigationActivity under plain Robolectric, with a user and two dealerships written into
 * SharedPreferencesSettings in place of a sign-in. Setup installs the in-memory key store and
 * initialises WorkManager before any activity exists. start() builds the activity for one menu
 * screen without device registration, then idles the main looper. The tests read the fragment in
 * contentFrame, the action bar subtitle and the drawer header.
 */
package com.privivel.vinconnect

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import org.robolectric.RuntimeEnvironment
import com.privivel.vinconnect.NavigationActivity.Companion.MenuOptions
import com.privivel.vinconnect.authentication.model.Dealer
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.customers.CustomerAddSearchActivity
import com.privivel.vinconnect.customers.CustomerListFragment
import com.privivel.vinconnect.leads.presentation.LeadsFragment
import com.privivel.vinconnect.tasks.TaskUserListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import android.widget.TextView

/**
 * The main screen a signed-in user lands on: the drawer opens the menu screens, the
 * header names user and dealership.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationActivityTest {

    @Before
    fun signedInSalesperson() {
        // This runs before any activity starts. The runCatching below tolerates WorkManager
        // already being initialised in this process.
        FakeAndroidKeyStore.install()
        // the app relies on WorkManager's default initializer, which Robolectric does not run
        runCatching { androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(), androidx.work.Configuration.Builder().build()) }
        // These values are what the assertions expect: "Sam Seller" is built from the first and
        // last name, and "Riverside Motors" is the name of dealer 7.
        SharedPreferencesSettings(RuntimeEnvironment.getApplication()).apply {
            setUserId(5)
            setFirstName("Sam")
            setLastName("Seller")
            setDealerId(7)
            setDealerName("Riverside Motors")
            setDealers(arrayOf(Dealer(7, "Riverside Motors"), Dealer(8, "Hillside Auto")))
            setSalespersonRole(true)
        }
    }

    /**
     * Idling the looper after setup runs work posted during creation, such as the first fragment
     * transaction, before the tests read contentFrame.
     */
    private fun start(screen: MenuOptions) = Robolectric.buildActivity(
        NavigationActivity::class.java,
        NavigationActivity.newIntent(RuntimeEnvironment.getApplication(), screen, registerDevice = false)
    ).setup().get().also { ShadowLooper.idleMainLooper() }

    /**
     * Null when no fragment has been placed in contentFrame.
     */
    private fun NavigationActivity.shown() = supportFragmentManager.findFragmentById(R.id.contentFrame)

    @Test
    fun `opens the requested screen and names user and dealership in the drawer`() {
        val activity = start(MenuOptions.TASKS)
        assertTrue(activity.shown() is TaskUserListFragment)
        assertEquals("Riverside Motors", activity.supportActionBar?.subtitle)
        val header = activity.binding.navView.getHeaderView(0)
        assertEquals("Sam Seller", header.findViewById<TextView>(R.id.header_username)!!.text.toString())
        assertEquals("Riverside Motors", header.findViewById<TextView>(R.id.header_dealer_name)!!.text.toString())
        // two dealerships: the switch is offered
        assertTrue(activity.binding.navView.menu.findItem(R.id.nav_switch_dealer).isVisible)
    }

    @Test
    fun `drawer items replace the content, activities open on top`() {
        val activity = start(MenuOptions.CUSTOMERS)
        assertTrue(activity.shown() is CustomerListFragment)

        activity.onNavigationItemSelected(activity.binding.navView.menu.findItem(MenuOptions.LEADS.id))
        // The swap only shows after the looper idles; selecting the item must also close the
        // drawer.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.shown() is LeadsFragment)
        assertFalse((activity.binding.drawerLayout as DrawerLayout).isDrawerOpen(android.view.Gravity.START))

        // ADD_CUSTOMER is an activity screen, so the call returns true and records a started
        // activity while contentFrame stays as it was.
        assertTrue(activity.showNavigationScreen(MenuOptions.ADD_CUSTOMER.id))
        assertEquals(CustomerAddSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // an id that is no menu screen is refused
        assertFalse(activity.showNavigationScreen(View.NO_ID))
    }
}
