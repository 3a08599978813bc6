/*
 * Hosts LeadAssignmentFragment so the user can pick a lead, and returns the pick to the caller as
 * RESULT_OK. An optional Parcelable payload is carried through untouched, kept across recreation,
 * and sent back with the selection so the caller can match the result to its request.
 */
package com.privivel.vinconnect.leads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.leads.models.LeadListItem

class LeadAssignmentActivity: BaseActivity(), LeadAssignmentFragment.Callbacks {

    companion object {
        const val KEY_PAYLOAD = "key:payload"
        const val KEY_CUSTOMER_ID = "key:customer_id"
        const val KEY_SELECTION = "key:selection"

        @JvmOverloads
        fun newIntent(context: Context, customerId: Long? = null, payload: Parcelable? = null): Intent {
            return Intent(context, LeadAssignmentActivity::class.java).apply {
                putExtra(KEY_PAYLOAD, payload)
                putExtra(KEY_CUSTOMER_ID, customerId)
            }
        }

        /**
         * Reads the lead that onDone put in the result intent; this may be null.
         */
        fun getSelectedLead(intent: Intent): LeadListItem? {
            return intent.getParcelableExtra(KEY_SELECTION)
        }
    }

    private var payload: Parcelable? = null

    override fun getCustomLayoutId() = R.layout.basic_fragment_activity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation, since the fragment manager restores it
        // after recreation. A restore takes the payload from saved state instead of the intent.
        if (savedInstanceState == null) {
            payload = intent.getParcelableExtra(KEY_PAYLOAD)

            val customerId = intent.getLongExtra(KEY_CUSTOMER_ID, 0)
            // A customer id of 0, which is also the default when the extra is absent, selects the
            // factory without a customer.
            val fragment = when(customerId) {
                0L -> LeadAssignmentFragment.newInstance()
                else -> LeadAssignmentFragment.newInstance(customerId)
            }

            supportFragmentManager.beginTransaction().add(R.id.base_fragment, fragment).commit()

        } else payload = savedInstanceState.getParcelable(KEY_PAYLOAD)

        supportActionBar?.apply {
            setTitle(R.string.lead_assignment)
        }

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putParcelable(KEY_PAYLOAD, payload)
        }
    }

    /**
     * The selected lead, which may be null, is returned together with the original payload, and
     * the activity then finishes.
     */
    override fun onDone(item: LeadListItem?) {
        val data = Intent().apply {
            putExtra(KEY_SELECTION, item)
            putExtra(KEY_PAYLOAD, payload)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
