package com.privivel.vinconnect.inventory

import android.app.Activity
import android.widget.EditText
import com.privivel.vinconnect.FakeAndroidKeyStore
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.NavigationActivity.Companion.MenuOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.inventory.model.InventoryFilters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper

/** J091-J092: the inventory search and its advanced filters. */
@RunWith(RobolectricTestRunner::class)
class InventoryScreensTest {

    @Before
    fun signedIn() {
        FakeAndroidKeyStore.install()
        SharedPreferencesSettings(RuntimeEnvironment.getApplication()).apply {
            setUserId(501); setFirstName("Sam"); setLastName("Seller"); setDealerId(101); setDealerName("Stand-in Motors")
            setSalespersonRole(true)
        }
    }

    @Test
    fun inventoryMenuOpensTheSearchWhoseFilterOpensTheAdvancedFilters() {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java,
            NavigationActivity.newIntent(RuntimeEnvironment.getApplication(), MenuOptions.INVENTORY, registerDevice = false)
        ).setup().get().also { ShadowLooper.idleMainLooper() }
        val search = activity.supportFragmentManager.findFragmentById(R.id.contentFrame)
        assertTrue(search is InventoryFilterFragment)

        search!!.onOptionsItemSelected(RoboMenuItem(R.id.filter))
        assertEquals(InventoryFilterAdvancedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun appliedFiltersReturnToTheSearch() {
        val filters = InventoryFilters().apply { stockNumber = "S1001" }
        val activity = Robolectric.buildActivity(InventoryFilterAdvancedActivity::class.java,
            InventoryFilterAdvancedActivity.newIntent(RuntimeEnvironment.getApplication(), filters)).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<EditText>(R.id.vin).setText(" 1hgcv1f30la000001 ")

        activity.supportFragmentManager.findFragmentByTag(InventoryFilterAdvancedActivity.TAG_FILTERS_FRAG)!!
            .onOptionsItemSelected(RoboMenuItem(R.id.apply))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<InventoryFilters>(InventoryFilterAdvancedActivity.KEY_FILTER)!!
        assertEquals("1HGCV1F30LA000001", result.vin)
    }
}
