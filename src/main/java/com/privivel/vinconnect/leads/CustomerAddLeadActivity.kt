/*
 * Hosts a lead-entry form whose save creates a customer from the item passed in, then a driver's
 * licence record for it, and finally opens that customer's details. The customer item and two
 * flags arrive as Intent extras, live in fields and are restored from saved state after
 * recreation. On save, onSave attaches the lead and scanned licence data to the item and calls the
 * inherited createCustomer. The customerCreated override stamps the returned contact id on the
 * item and starts licence creation, and driversLicenceCreated then navigates. The end-flow flag
 * chooses between finishing the task's activities and rebuilding the back stack through
 * BackStackFactory.
 */
package com.privivel.vinconnect.leads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.utilities.BackStackFactory
import com.privivel.vinconnect.customers.CustomerUploadActivity
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerLead
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.CustomerResponse
import com.privivel.vinconnect.leads.models.LeadRequest
import com.privivel.vinconnect.leads.models.LeadStatus
import com.privivel.vinconnect.leads.presentation.LeadAddFragment
import com.privivel.vinconnect.util.AnalyticsUtils
import timber.log.Timber

class CustomerAddLeadActivity : CustomerUploadActivity(), LeadAddFragment.Callbacks {

    companion object {
        const val KEY_ORIGINAL = "key:original"
        const val KEY_SHOW_COMMENTS = "key:show_comments"
        const val KEY_END_FLOW = "key:end_flow"

        /**
         * With the defaults, comments are hidden and, after save, this activity and those beneath
         * it are finished; the item is stored as a Parcelable extra.
         */
        fun newIntent(context: Context, original: CustomerListItem, showComments: Boolean = false,
                      endFlowAfterCreate: Boolean = false): Intent {
            return Intent(context, CustomerAddLeadActivity::class.java).apply {
                putExtra(KEY_ORIGINAL, original)
                putExtra(KEY_SHOW_COMMENTS, showComments)
                putExtra(KEY_END_FLOW, endFlowAfterCreate)
            }
        }
    }

    private lateinit var original: CustomerListItem
    private var showComments = false
    private var endFlowAfterCreate = false

    override fun getCustomLayoutId() = R.layout.lead_add_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first creation reads state from the Intent, and recreation reads the Bundle written
        // in onSaveInstanceState. Without the item the screen cannot save, so it logs, reports a
        // screen error and closes; returning stops the rest of onCreate from reading the
        // uninitialised lateinit field.
        if (savedInstanceState == null) {
            if (!intent.hasExtra(KEY_ORIGINAL)) {
                Timber.e("Missing required Intent Extras for $localClassName")
                AnalyticsUtils.logScreenError(this, "Customer_Add", "Missing required Intent Extras for $localClassName")
                finish()
                return
            }
            original = intent.getParcelableExtra<CustomerListItem>(KEY_ORIGINAL)!!
            showComments = intent.getBooleanExtra(KEY_SHOW_COMMENTS, false)
            endFlowAfterCreate = intent.getBooleanExtra(KEY_END_FLOW, false)
        } else {
            original = savedInstanceState.getParcelable<CustomerListItem>(KEY_ORIGINAL)!!
            showComments = savedInstanceState.getBoolean(KEY_SHOW_COMMENTS)
            endFlowAfterCreate = savedInstanceState.getBoolean(KEY_END_FLOW)
        }

        // The non-null assertion throws if the theme provides no action bar.
        supportActionBar!!.setTitle(R.string.title_add_lead)

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.add_lead_fragment,
                                LeadAddFragment.newInstance(CustomerLead(),
                                                            true,
                                                            showComments))
                    .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putParcelable(KEY_ORIGINAL, original)
            putBoolean(KEY_SHOW_COMMENTS, showComments)
            putBoolean(KEY_END_FLOW, endFlowAfterCreate)
        }
    }

    /**
     * The cast throws ClassCastException if the fragment passes back a LeadRequest that is not a
     * CustomerLead.
     */
    override fun onSave(leadRequest: LeadRequest, comments: String?) {
        original.customerLead = leadRequest as CustomerLead
        original.licence = dlScannerHelper.licenceData

        beginSave(leadRequest, comments)
    }

    private fun beginSave(leadRequest: CustomerLead, comments: String?) {
        // Comments become the lead's sale notes before createCustomer receives both the item and
        // the lead.
        leadRequest.saleNotes = comments
        createCustomer(original, leadRequest)
    }

    override fun customerCreated(
        response: CustomerResponse?,
        customerListItem: CustomerListItem?,
        comments: String?
    ) {
        // Both arguments are asserted non-null, so a null response or item crashes here; the
        // contact id becomes the item's global id, which the later navigation passes on.
        customerListItem!!.globalCustomerId = response!!.contactId
        createDriversLicence(customerListItem)
    }

    override fun leadCreated(customerListItem: CustomerListItem?, leadRequest: CustomerLead?) {
        // Marks the held item's lead active, then navigates with its id and name, using the same
        // two branches as onCustomerSaved.
        original.leadStatus = LeadStatus.ACTIVE.toString()
        val customerId = original.globalCustomerId
        val customerName = original.fullName
        if (!endFlowAfterCreate) {
            startActivity(CustomerDetailsTabActivity.newIntent(this, customerId, customerName))
            finishAffinity()
        } else {
            createCustomerAndEndPreviousWorkflow(customerId, customerName)
        }
    }

    override fun driversLicenceCreated(customerListItem: CustomerListItem?) {
        customerSaved(customerListItem!!.globalCustomerId, customerListItem.toString())
    }

    private fun customerSaved(customerId: Long, customerName: String) {
        onCustomerSaved(customerId, customerName)
    }

    /**
     * Without the end-flow flag, the details screen opens and finishAffinity closes this activity
     * and those beneath it in the task; with the flag, the back stack is rebuilt instead.
     */
    private fun onCustomerSaved(customerId: Long, customerName: String) {
        if (!endFlowAfterCreate) {
            startActivity(CustomerDetailsTabActivity.newIntent(this, customerId, customerName))
            finishAffinity()
        } else {
            createCustomerAndEndPreviousWorkflow(customerId, customerName)
        }
    }

    /**
     * The details Intent goes to BackStackFactory as a one-element list together with a
     * TaskStackBuilder; this method itself calls neither finish nor finishAffinity.
     */
    private fun createCustomerAndEndPreviousWorkflow(customerId: Long, customerName: String) {
        val intent = CustomerDetailsTabActivity.newIntent(this, customerId, customerName)
        val stackBuilder = TaskStackBuilder.create(applicationContext)
        BackStackFactory.setBackstack(applicationContext, arrayListOf(intent), stackBuilder)
    }

    override fun didSaveLead(leadId: Long) {

    }
}
