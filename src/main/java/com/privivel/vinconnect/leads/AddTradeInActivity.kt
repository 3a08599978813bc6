/*
 * Opens the trade-in form for a lead, passing the lead id, the save flag, an optional preset VIN
 * and an optional vehicle to edit from the intent into TradeInAddFragment. The activity forwards
 * window attach and detach, and each successful VIN scan, to the fragment it finds in
 * base_fragment. When the fragment reports a save, it returns the vehicle and the lead id as
 * RESULT_OK extras and finishes. newIntent builds the matching intent, and getLeadVehicleResult
 * reads the result back.
 */
package com.privivel.vinconnect.leads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.VinScannerActivity
import com.privivel.vinconnect.leads.models.LeadVehicle

/**
 * Hosts TradeInAddFragment to add a trade-in to a lead or edit one; the saved vehicle comes back
 * in the result (getLeadVehicleResult). The VIN scanner hands its VIN to the fragment.
 */
class AddTradeInActivity : VinScannerActivity(), TradeInAddFragment.Callbacks {

    override fun getCustomLayoutId() = R.layout.basic_fragment_activity

    /**
     * Looked up on each access rather than stored, so it points to the restored fragment after
     * recreation; it is null before the fragment is added.
     */
    private val fragment: TradeInAddFragment?
        get() = supportFragmentManager.findFragmentById(R.id.base_fragment) as? TradeInAddFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // with its arguments.
        if (savedInstanceState == null) {
            val fragment = TradeInAddFragment.newInstance(
                leadId = intent.getLongExtra(KEY_LEAD_ID, 0L),
                save = intent.getBooleanExtra(KEY_SAVE, false),
                vin = intent.getStringExtra(KEY_VIN).orEmpty(),
                leadVehicle = intent.getParcelableExtra(KEY_LEAD_VEHICLE)
            )
            supportFragmentManager.beginTransaction()
                .add(R.id.base_fragment, fragment)
                .commit()
        }

        // The title depends on whether the vehicle extra is present, so a newIntent call without
        // leadVehicle gives add_trade_in.
        supportActionBar?.setTitle(
            if (intent.hasExtra(KEY_LEAD_VEHICLE)) R.string.edit_trade_in else R.string.add_trade_in
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        fragment?.onAttachedToWindow(this)
    }

    override fun onDetachedFromWindow() {
        fragment?.onDetachedFromWindow()
        super.onDetachedFromWindow()
    }

    override fun onScannerResult(success: Boolean, vin: String?) {
        // A failed scan and its VIN are dropped.
        if (success) {
            fragment?.setVin(vin)
        }
    }

    override fun onSaved(leadVehicleResult: LeadVehicle, leadId: Long) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(KEY_LEAD_VEHICLE, leadVehicleResult)
            putExtra(KEY_LEAD_ID, leadId)
        })
        finish()
    }

    companion object {
        private const val KEY_LEAD_ID = "key:lead_id"
        private const val KEY_SAVE = "key:save"
        private const val KEY_VIN = "key:vin"
        private const val KEY_LEAD_VEHICLE = "key:lead_vehicle"

        fun newIntent(
            context: Context,
            leadId: Long,
            save: Boolean = true,
            vin: String? = null,
            leadVehicle: LeadVehicle? = null
        ): Intent = Intent(context, AddTradeInActivity::class.java).apply {
            putExtra(KEY_LEAD_ID, leadId)
            putExtra(KEY_SAVE, save)
            putExtra(KEY_VIN, vin)
            leadVehicle?.let { putExtra(KEY_LEAD_VEHICLE, it) }
        }

        /** The vehicle saved by this screen, from the result's extras; null when there is none. */
        fun getLeadVehicleResult(extras: Bundle?): LeadVehicle? = extras?.getParcelable(KEY_LEAD_VEHICLE)
    }
}
