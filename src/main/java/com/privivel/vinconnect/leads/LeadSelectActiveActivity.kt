/*
 * Hosts a fragment that lists one customer's active leads and hands the chosen lead back to the
 * caller as an activity result. Callers build the launch intent with newIntent and read the answer
 * with getLeadItem. The fragment reports back through onDone and hasActiveLead. When no active
 * lead exists, a floating button opens the lead-add screen, and a lead id returned from there is
 * wrapped in a LeadListItem and returned through the same onDone path.
 */
package com.privivel.vinconnect.leads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.databinding.BasicFragmentActivityBinding
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.presentation.LeadAddActivity
import com.privivel.vinconnect.util.showIf

class LeadSelectActiveActivity : BaseActivity(), SelectActiveLeadCallbacks {

    private lateinit var binding: BasicFragmentActivityBinding
    /**
     * Overwritten in onCreate from the launch intent, then reused to build both the lead-add
     * intent and any new LeadListItem.
     */
    private var customerId: Long = -1
    private var showStartShowroomVisit: Boolean = false

    /**
     * Registered as a property so registration happens while the activity is constructed. This
     * activity finishes only for RESULT_OK with data and a lead id other than -1. Any other
     * outcome leaves it open on the list.
     */
    private val createLeadActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            val leadId = LeadAddActivity.getLeadId(it.data!!)
            if (leadId != -1L) {
                val item = LeadListItem(customerId, leadId)
                onDone(item)
            }
        }
    }

    override fun preSetContentView() {
        super.preSetContentView()
        // Inflated here rather than in onCreate so that getFrameView, which returns this binding's
        // root, has a view to return.
        binding = BasicFragmentActivityBinding.inflate(layoutInflater)
    }

    override fun getFrameView(): View = binding.root


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        customerId = intent.getLongExtra(KEY_CUSTOMER_ID, 0)
        showStartShowroomVisit = intent.getBooleanExtra(KEY_START_SHOWROOM_VISIT, false)

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = SelectActiveLeadFragment.newInstance(customerId)
            supportFragmentManager.beginTransaction()
                .add(R.id.base_fragment, fragment)
                .commit()
        }

        supportActionBar?.also {
            it.setTitle(R.string.lead_assignment)
            it.setHomeAsUpIndicator(R.drawable.ic_clear)
        }
    }

    /**
     * A null item still finishes with an intent, but the result code becomes RESULT_CANCELED and
     * the extra is null.
     */
    override fun onDone(item: LeadListItem?) {
        val data = Intent().apply {
            putExtra(KEY_SELECTED_LEAD, item)
        }
        setResult(if (item != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
        finish()
    }

    override fun hasActiveLead(hasActiveLead: Boolean) {
        // The button is visible only while the filtered list holds no active lead, and its click
        // listener is attached only in that case.
        binding.baseFab.showIf(!hasActiveLead, true)
        if (!hasActiveLead) {
            binding.baseFab.setOnClickListener {
                createLeadActivityResult.launch(LeadAddActivity.newIntent(this, customerId, showStartShowroomVisit))
            }
        }
    }

    companion object {
        private const val KEY_CUSTOMER_ID = "key:customer_id"
        private const val KEY_SELECTED_LEAD = "key:selected_lead"
        private const val KEY_START_SHOWROOM_VISIT = "key:start_showroom_visit"

        /**
         * startShowroomVisit defaults to false and is passed on unchanged to LeadAddActivity when
         * a new lead is created.
         */
        fun newIntent(context: Context, customerId: Long, startShowroomVisit: Boolean = false): Intent {
            return Intent(context, LeadSelectActiveActivity::class.java).apply {
                putExtra(KEY_CUSTOMER_ID, customerId)
                putExtra(KEY_START_SHOWROOM_VISIT, startShowroomVisit)
            }
        }

        /**
         * Returns null when the intent is null or carries no selected lead.
         */
        fun getLeadItem(intent: Intent?): LeadListItem? = intent?.getParcelableExtra(KEY_SELECTED_LEAD)
    }
}
