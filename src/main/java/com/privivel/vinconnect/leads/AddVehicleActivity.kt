package com.privivel.vinconnect.leads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.inventory.presentation.InventoryVOIFilterFragment

/**
 * Adds a vehicle of interest to a lead: hosts the inventory search (InventoryVOIFilterFragment),
 * which saves the chosen vehicle and finishes this screen with RESULT_OK, so the caller reloads
 * the lead's vehicles.
 */
class AddVehicleActivity : BaseActivity() {

    override fun getCustomLayoutId() = R.layout.basic_fragment_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            val fragment = InventoryVOIFilterFragment.newInstance(intent.getLongExtra(KEY_LEAD_ID, 0L))
            supportFragmentManager.beginTransaction()
                .add(R.id.base_fragment, fragment)
                .commit()
        }
        supportActionBar?.setTitle(R.string.add_vehicle_of_interest)
    }

    companion object {
        private const val KEY_LEAD_ID = "key:lead_id"
        private const val KEY_BRAND_ID = "key:brand_id"
        private const val KEY_SEARCH_INVENTORY = "key:search_inventory"

        fun newIntent(
            context: Context?,
            leadId: Long,
            brandId: Long?,
            shouldSearchInventory: Boolean
        ): Intent = Intent(context, AddVehicleActivity::class.java).apply {
            putExtra(KEY_LEAD_ID, leadId)
            brandId?.let { putExtra(KEY_BRAND_ID, it) }
            putExtra(KEY_SEARCH_INVENTORY, shouldSearchInventory)
        }
    }
}
