/*
 * Hosts LeadAddFragment to create a lead for one customer and hands the saved lead's id back to
 * the caller as an activity result. Callers build the launch intent with newIntent and read the
 * result with getLeadId. The customer id comes from the intent on first launch and from saved
 * state after recreation. The fragment is added only on first creation.
 */
package com.privivel.vinconnect.leads.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.leads.models.CreateLead
import com.privivel.vinconnect.leads.models.LeadRequest

class LeadAddActivity : BaseActivity(), LeadAddFragment.Callbacks {

    private var customerId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VinConnect.getInstance().networkComponent
            .inject(this)

        // Saved state takes precedence so the id survives recreation; a missing intent extra
        // yields 0.
        customerId = if (savedInstanceState != null) {
            savedInstanceState.getLong(KEY_CUSTOMER_ID)
        } else {
            intent.getLongExtra(KEY_CUSTOMER_ID, 0)
        }

        // Both flags default to false and only reach the fragment on first creation, when the
        // fragment is built below.
        val canStartShowroomVisit = intent
            .getBooleanExtra(KEY_START_SHOWROOM_VISIT, false)

        val showComments = intent.getBooleanExtra(KEY_SHOW_COMMENTS, false)

        supportActionBar?.setTitle(R.string.title_add_lead)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = LeadAddFragment
                .newInstance(CreateLead(), canStartShowroomVisit, showComments, customerId)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.add_lead_fragment, fragment)
                .commit()
        }
    }

    override fun getCustomLayoutId(): Int = R.layout.lead_add_activity

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate, which reads this key before falling back to the
        // intent.
        outState.putLong(KEY_CUSTOMER_ID, customerId)
    }

    /**
     * Fragment callback: the new id goes back with RESULT_OK under the key that getLeadId reads,
     * then the activity closes.
     */
    override fun didSaveLead(leadId: Long) {
        val intent = Intent()
        intent.putExtra(KEY_LEAD_ID, leadId)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onSave(lead: LeadRequest, comments: String?) {}

    companion object {

        private const val KEY_CUSTOMER_ID = "key:customer_id"

        private const val KEY_LEAD_ID = "key:lead_id"
        private const val KEY_START_SHOWROOM_VISIT = "key:start_showroom_visit"
        private const val KEY_SHOW_COMMENTS = "key:show_comments"

        /**
         * All three values become extras that onCreate reads. showComments defaults to false.
         */
        fun newIntent(
            context: Context,
            customerId: Long,
            canStartShowroomVisit: Boolean,
            showComments: Boolean = false
        ): Intent {
            return Intent(context, LeadAddActivity::class.java).apply {
                putExtra(KEY_CUSTOMER_ID, customerId)
                putExtra(KEY_START_SHOWROOM_VISIT, canStartShowroomVisit)
                putExtra(KEY_SHOW_COMMENTS, showComments)
            }
        }

        /**
         * Returns -1 when the result intent has no lead id extra.
         */
        fun getLeadId(intent: Intent): Long = intent.getLongExtra(KEY_LEAD_ID, -1L)

        /**
         * Reads the lead id from the second word of a four-word response, or -1 if absent.
         */
        private fun findLeadId(response: String): Long {
            val words = response.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
            val wordsArray = words.toTypedArray()

            if (wordsArray.size == 4) {
                return try {
                    wordsArray[1].toLong()
                } catch (e: NumberFormatException) {
                    -1L
                }

            }
            return -1L
        }
    }
}
