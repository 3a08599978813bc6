package com.privivel.vinconnect.leads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.inventory.presentation.InventoryVOIFilterFragment

/**
 * Adds vehicles of interest to a lead: hosts the inventory search (InventoryVOIFilterFragment),
 * which reads the lead, brand and search flag from its arguments under the keys below and saves
 * the chosen vehicle; RESULT_OK tells the caller to reload the lead's vehicles.
 */
class AddVehicleActivity : BaseActivity() {

    override fun getCustomLayoutId() = R.layout.basic_fragment_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            val fragment = InventoryVOIFilterFragment().apply {
                arguments = bundleOf(
                    KEY_LEAD_ID to intent.getLongExtra(KEY_LEAD_ID, 0L),
                    KEY_BRAND_ID to intent.getSerializableExtra(KEY_BRAND_ID),
                    KEY_SEARCH_INVENTORY to intent.getBooleanExtra(KEY_SEARCH_INVENTORY, true)
                )
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.base_fragment, fragment)
                .commit()
        }
        supportActionBar?.setTitle(R.string.add_vehicle_of_interest)
    }

    companion object {
        const val KEY_LEAD_ID = "key:lead_id"
        const val KEY_BRAND_ID = "key:brand_id"
        const val KEY_SEARCH_INVENTORY = "key:search_inventory"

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
