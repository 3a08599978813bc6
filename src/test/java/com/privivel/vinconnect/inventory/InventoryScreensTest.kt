/*
 * Tests the inventory screens under Robolectric against the stub server. The first test goes from
 * the navigation drawer to the search fragment, types a query, and opens the single matching row's
 * details. It then taps the second photo to open the full-screen pager and finally starts the
 * advanced filters from the menu. The second test builds the advanced filters screen directly from
 * stored settings and checks how an applied VIN is normalised. Screens started by another are
 * built from its recorded intents.
 */
package com.privivel.vinconnect.inventory

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.NavigationActivity.Companion.MenuOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.inventory.model.InventoryFilters
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import com.privivel.vinconnect.view.gallery.FullViewPagerActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper

/** The inventory search, a vehicle's details with its photos, the full-screen pager and the advanced filters. */
@RunWith(StandInTestRunner::class)
class InventoryScreensTest {
    /**
     * This is a getter, so each access reads whatever `SignIn.server` is at that moment.
     */
    private val server get() = SignIn.server

    private fun texts(v: View): List<String> = when {
        // A hidden view is skipped along with its whole subtree, so only text the user can see is
        // collected.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list's rows, laid out on a phone screen. */
    private fun rows(list: RecyclerView): List<View> {
        // A phone-sized, exact 1080 by 1920 layout; only rows that fit in that height become
        // children and are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun searchShowsTheUsedVehicleWhoseDetailsShowItsPhotosFullScreen() {
        val nav = SignIn.intoApp().get()
        // Selects the inventory entry through the drawer's listener rather than by a tap.
        nav.onNavigationItemSelected(nav.binding.navView.menu.findItem(MenuOptions.INVENTORY.id))
        // Runs pending main-thread work so the fragment transaction is committed before the
        // fragment is looked up.
        ShadowLooper.idleMainLooper()
        val search = nav.supportFragmentManager.findFragmentById(R.id.contentFrame) as InventoryFilterFragment
        // Types the query straight into the fragment's query listener.
        search.onQueryTextChange("corolla")
        val row = SignIn.waitFor("the Corolla in the list") {
            // `singleOrNull` gives null both for no match and for several, so the wait ends only
            // when exactly one Corolla row shows.
            rows(search.requireView().findViewById(R.id.recyclerView)).singleOrNull { r -> texts(r).any { "Corolla" in it } }
        }
        println("inventory row: ${texts(row)}")
        assertTrue(texts(row).any { it.startsWith("USED") })
        assertTrue(server.requests.any { it.endsWith("/vehicle/getInventory") })

        row.performClick()
        // The row click was recorded on the navigation activity, so the details screen is built
        // from its next recorded intent.
        val details = SignIn.start(InventoryDetailsActivity::class.java, shadowOf(nav).nextStartedActivity).get()
        val strip = details.findViewById<RecyclerView>(R.id.vehicleImagePreview)
        // Waits until the photo strip holds exactly three thumbnails.
        val photos = SignIn.waitFor("the photo strip") { rows(strip).takeIf { it.size == 3 } }
        println("details: ${texts(details.window.decorView)}")
        assertTrue(details.findViewById<TextView>(R.id.vehicleInfo).text.startsWith("USED"))

        // Taps the second thumbnail, at index 1.
        photos[1].findViewById<View>(R.id.thumbnail).performClick()
        val pager = shadowOf(details).nextStartedActivity
        assertEquals(FullViewPagerActivity::class.java.name, pager.component?.className)
        // The pager gets all three photo URLs in order, plus the tapped position.
        assertArrayEquals((1..3).map { "${server.baseUrl}/media/inventory/5002/$it.bmp" }.toTypedArray(), pager.getStringArrayExtra("key:urls"))
        assertEquals(1, pager.getIntExtra("key:position", -1))
        SignIn.start(FullViewPagerActivity::class.java, pager)
        // Position 1 is zero-based, so the pager must request the second file, `2.bmp`. The
        // request list is copied because the server may append to it while it is read.
        SignIn.waitFor("the full-size photo") { server.requests.toList().firstOrNull { it == "GET /media/inventory/5002/2.bmp" } }

        // The filter menu action must start the advanced filters screen.
        search.onOptionsItemSelected(RoboMenuItem(R.id.filter))
        assertEquals(InventoryFilterAdvancedActivity::class.java.name, shadowOf(nav).nextStartedActivity.component?.className)
    }

    @Test
    fun appliedFiltersReturnToTheSearch() {
        SignIn.prepare()
        // Stores a user, a dealer and the salesperson role directly instead of signing in through
        // the app.
        SharedPreferencesSettings(RuntimeEnvironment.getApplication()).apply { setUserId(501); setDealerId(101); setSalespersonRole(true) }
        val filters = InventoryFilters().apply { stockNumber = "S1001" }
        val activity = Robolectric.buildActivity(InventoryFilterAdvancedActivity::class.java,
            InventoryFilterAdvancedActivity.newIntent(RuntimeEnvironment.getApplication(), filters)).setup().get()
        ShadowLooper.idleMainLooper()
        // A lowercase VIN with a space on each side.
        activity.findViewById<EditText>(R.id.vin).setText(" 1hgcv1f30la000001 ")

        // Apply is sent to the filters fragment, found by its tag.
        activity.supportFragmentManager.findFragmentByTag(InventoryFilterAdvancedActivity.TAG_FILTERS_FRAG)!!
            .onOptionsItemSelected(RoboMenuItem(R.id.apply))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<InventoryFilters>(InventoryFilterAdvancedActivity.KEY_FILTER)!!
        // Applying trims and upper-cases the VIN: " 1hgcv1f30la000001 " comes back as
        // "1HGCV1F30LA000001".
        assertEquals("1HGCV1F30LA000001", result.vin)
    }
}
