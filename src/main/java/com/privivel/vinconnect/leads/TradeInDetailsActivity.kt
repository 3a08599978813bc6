/*
 * Shows a trade-in vehicle's details in a fragment and titles the action bar with the vehicle's
 * year, make and model. The vehicle and lead id come from the launch intent. The vehicle is also
 * saved to instance state so the title can be rebuilt after recreation. When the fragment reports
 * an edit, the result becomes RESULT_OK with the fragment's intent and the title is refreshed, but
 * the activity stays open.
 */
package com.privivel.vinconnect.leads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.util.VehicleUtils

class TradeInDetailsActivity : BaseActivity(), TradeInDetailsFragment.Callbacks {

    private var leadVehicle: LeadVehicle? = null

    override fun getCustomLayoutId() = R.layout.basic_fragment_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            // The !! below requires a vehicle extra, so launches must go through newIntent.
            leadVehicle = intent.getParcelableExtra(KEY_LEAD_VEHICLE)

            // Defaults to -1 when the intent carries no lead id.
            val leadId = intent.getLongExtra(KEY_LEAD_ID, -1)
            val fragment = TradeInDetailsFragment.newInstance(leadVehicle!!, leadId)
            supportFragmentManager.beginTransaction()
                .add(R.id.base_fragment, fragment)
                .commit()
        } else {
            // After recreation the vehicle comes from saved state, not the intent, and the
            // fragment is restored by the fragment manager.
            leadVehicle = savedInstanceState.getParcelable(KEY_LEAD_VEHICLE)
        }

        supportActionBar?.also {
            it.title = VehicleUtils.buildTitle(leadVehicle!!.year, leadVehicle!!.make, leadVehicle!!.model)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_LEAD_VEHICLE, leadVehicle)
    }

    override fun onTradeInEdited(tradeIn: LeadVehicle, result: Intent?) {
        // Only sets the result and does not finish, so the user can keep editing until they leave.
        setResult(Activity.RESULT_OK, result)

        supportActionBar?.also {
            it.title = VehicleUtils.buildTitle(tradeIn.year, tradeIn.make, tradeIn.model)
        }
    }

    companion object {
        private const val KEY_LEAD_VEHICLE = "key:lead_vehicle"
        private const val KEY_LEAD_ID = "key:lead_id"

        fun newIntent(context: Context, leadVehicle: LeadVehicle, leadId: Long): Intent {
            return Intent(context, TradeInDetailsActivity::class.java).apply {
                putExtra(KEY_LEAD_VEHICLE, leadVehicle)
                putExtra(KEY_LEAD_ID, leadId)
            }
        }
    }
}
