/*
 * Hosts InventoryDetailsFragment for one inventory vehicle and opens the full-screen gallery when
 * the fragment reports an image tap. newIntent packs the vehicle into extras, along with the
 * optional navigation origin, lead vehicles, lead id and selected index. On first start, onCreate
 * unpacks these extras and adds the fragment. After recreation, onCreate restores only the
 * subtitle from saved state and adds no fragment. Without the item extra, the activity logs an
 * error and finishes.
 */
package com.privivel.vinconnect.inventory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.inventory.model.InventoryDetailsNavigationOrigin
import com.privivel.vinconnect.inventory.model.InventoryListItem
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.VehicleUtils
import com.privivel.vinconnect.view.gallery.FullViewPagerActivity
import timber.log.Timber

class InventoryDetailsActivity : BaseActivity(), InventoryDetailsFragment.Callback {

    /**
     * The vehicle title shown as the action bar subtitle; it survives recreation through
     * onSaveInstanceState under KEY_TITLE.
     */
    private var subtitle: String? = null

    override fun getCustomLayoutId(): Int = R.layout.basic_fragment_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the fragment here on recreation would create a second copy, so this branch only
        // restores the subtitle.
        if (savedInstanceState != null) {
            subtitle = savedInstanceState.getString(KEY_TITLE)
        } else {
            if (intent.hasExtra(KEY_ITEM)) {
                // hasExtra confirmed the key exists, but the !! still throws if the value stored
                // under it is null.
                val item = intent.getParcelableExtra<InventoryListItem>(KEY_ITEM)!!
                val navOrigin: InventoryDetailsNavigationOrigin? = intent.getParcelableExtra(KEY_NAV_ORIGIN)
                val leadVehicles = intent.getParcelableArrayListExtra<LeadVehicle>(KEY_LEAD_VEHICLE_LIST)
                // -1 is the "absent" marker, so a lead id of -1 in the extras also becomes null.
                val leadId = intent.getLongExtra(KEY_LEAD_ID, -1L).takeIf { it != -1L }
                // Any negative index, including the missing-extra default of -1, becomes null.
                val selectedIdx = intent.getIntExtra(KEY_SELECTED_VEHICLE_INDEX, -1).takeIf { it >= 0 }
                subtitle = VehicleUtils.buildTitle(item)
                supportFragmentManager.beginTransaction()
                    .add(R.id.base_fragment, InventoryDetailsFragment.newInstance(item, navOrigin, leadVehicles, leadId, selectedIdx))
                    .commit()
            } else {
                // Timber logs only when a tree is planted, but the analytics error is always
                // reported. The early return skips the action bar setup.
                if (Timber.treeCount != 0) {
                    Timber.e("Missing required Intent Extras for $localClassName")
                }
                AnalyticsUtils.logScreenError(this, "Inventory_Details", "Missing required Intent Extras for $localClassName")
                finish()
                return
            }
        }
        supportActionBar?.title = getString(R.string.nav_inventory_details)
        supportActionBar?.subtitle = subtitle
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null subtitle is saved as null and restored as null.
        outState.putString(KEY_TITLE, subtitle)
    }

    /**
     * Takes the image URLs and the tapped position from the fragment and shows them in
     * FullViewPagerActivity.
     */
    override fun onClick(url: Array<String>, position: Int) {
        startActivity(FullViewPagerActivity.newIntent(this, url, position))
    }

    companion object {
        private const val KEY_NAV_ORIGIN = "nav_origin"
        private const val KEY_ITEM = "item"
        private const val KEY_LEAD_VEHICLE_LIST = "lead_vehicle_list"
        private const val KEY_LEAD_ID = "lead_id"
        private const val KEY_SELECTED_VEHICLE_INDEX = "selected_vehicle_index"
        private const val KEY_TITLE = "title"
        const val KEY_REFRESH_LEAD_VEHICLES = "refresh_lead_vehicles"
        const val KEY_REFRESH_CUSTOMER_VEHICLES = "refresh_customer_vehicles"

        /**
         * JvmOverloads gives Java callers overloads for the trailing defaults. Only non-null
         * optional arguments become extras, so onCreate reads the rest as null.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, vehicle: InventoryListItem, origin: InventoryDetailsNavigationOrigin? = null, leadVehicles: List<LeadVehicle>? = null, leadId: Long? = null, selectedVehicleIndex: Int? = null): Intent {
            val intent = Intent(context, InventoryDetailsActivity::class.java)
            intent.putExtra(KEY_ITEM, vehicle)
            origin?.let { intent.putExtra(KEY_NAV_ORIGIN, it) }
            // The list is copied into an ArrayList because putParcelableArrayListExtra accepts
            // only that type.
            leadVehicles?.let { intent.putParcelableArrayListExtra(KEY_LEAD_VEHICLE_LIST, ArrayList(it)) }
            leadId?.let { intent.putExtra(KEY_LEAD_ID, it) }
            selectedVehicleIndex?.let { intent.putExtra(KEY_SELECTED_VEHICLE_INDEX, it) }
            return intent
        }
    }
}
