/*
 * Runs a two-step pick flow and returns the result to the caller: a customer list fragment first,
 * then, when needed, a lead assignment fragment. Callers build the launch intent with newIntent
 * and read the result extras with getCustomer and getLead. The fragments report back through the
 * two callback interfaces. Each result intent carries the chosen customer and the caller's
 * payload, plus the lead when the lead step runs. The toolbar is switched between the two steps,
 * and the home button steps back or closes the activity.
 */
package com.privivel.vinconnect.customers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.reconcile.CustomerSelectFragment
import com.privivel.vinconnect.leads.LeadAssignmentFragment
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.util.StringUtils

import javax.inject.Inject

class CustomerSelectActivity : BaseActivity(), CustomerSelectFragment.Callbacks, LeadAssignmentFragment.Callbacks {
    @Inject
    lateinit var networkRepository: NetworkRepository

    /**
     * Never read here; it is returned unchanged in every result intent and kept across recreation.
     */
    private var payload: Parcelable? = null
    private var isNewBuyerEnabled: Boolean = true
    /**
     * Only set by the two-argument onCustomerSelected; onDone puts it in the result, and it is
     * kept across recreation.
     */
    private var selectedCustomer: CustomerListItem? = null
    private var selectCustomerTitle: String? = null

    private var lead: Lead? = null
    private var buyer: CustomerRecord? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        VinConnect.instance.networkComponent.inject(this)

        // The lead and buyer are read from the launch intent on every onCreate instead of from
        // saved state, since the intent survives recreation. Before API 33 a wrong type becomes
        // null through the safe cast.
        lead = intent.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(KEY_LEAD, Lead::class.java)
            } else {
                getParcelableExtra<Parcelable>(KEY_LEAD) as? Lead
            }
        }

        buyer = intent.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(KEY_BUYER, CustomerRecord::class.java)
            } else {
                getParcelableExtra<Parcelable>(KEY_BUYER) as? CustomerRecord
            }
        }

        // If the activity started for the first time
        if (savedInstanceState == null) {
            // Restored state is not consulted on this branch, so the fragment is added only once;
            // on recreation the FragmentManager restores it itself, and adding it again would
            // stack a second copy.
            payload = intent.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableExtra(KEY_PAYLOAD, Parcelable::class.java)
                } else {
                    getParcelableExtra(KEY_PAYLOAD)
                }
            }
            selectCustomerTitle = intent.getStringExtra(KEY_SELECT_CUSTOMER_TITLE)

            isNewBuyerEnabled = intent.getBooleanExtra(KEY_NEW_COBUYER_ENABLED, true)

            val hasNextStep = intent.getBooleanExtra(KEY_NEXT_STEP, false)
            // An absent or null extra gives 0.
            val buyerCustomerId = intent.getLongExtra(KEY_BUYER_CUSTOMER_ID, 0)

            supportFragmentManager.beginTransaction()
                .add(
                    R.id.base_fragment,
                    CustomerSelectFragment.newInstance(
                        isNextStep = hasNextStep,
                        buyerCustomerId = buyerCustomerId,
                        buyerCustomerRecord = buyer,
                        lead = lead,
                        isNewBuyerEnabled = isNewBuyerEnabled
                    ),
                    TAG_FRAGMENT
                )
                .commit()
        } else {
            // The default of false for a missing key does not apply in practice, since
            // onSaveInstanceState always writes this key.
            isNewBuyerEnabled = savedInstanceState.getBoolean(KEY_NEW_COBUYER_ENABLED)
            payload = savedInstanceState.getParcelable(KEY_PAYLOAD)

            // Attempt to retrieve the selected customer
            selectedCustomer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(KEY_CUSTOMER_SELECTION, CustomerListItem::class.java)
            } else {
                savedInstanceState.getParcelable<Parcelable?>(KEY_CUSTOMER_SELECTION) as? CustomerListItem
            }

            // Retrieve the toolbar title
            selectCustomerTitle = savedInstanceState.getString(KEY_SELECT_CUSTOMER_TITLE)
        }

        // Set the toolbar's state
        showSelectCustomerToolbar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save the payload
        outState.putParcelable(KEY_PAYLOAD, payload)

        // Save the co-buyer options setting
        outState.putBoolean(KEY_NEW_COBUYER_ENABLED, isNewBuyerEnabled)

        // Save the current customer selection
        outState.putParcelable(KEY_CUSTOMER_SELECTION, selectedCustomer)

        // Save the toolbar's title
        outState.putString(KEY_SELECT_CUSTOMER_TITLE, selectCustomerTitle)
    }

    override
    fun getCustomLayoutId(): Int = R.layout.fragment_only_activity

    /**
     * Finishes straight away with no lead step; selectedCustomer is left unchanged.
     */
    override fun onCustomerSelected(customer: CustomerListItem) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(KEY_CUSTOMER_SELECTION, customer)
            putExtra(KEY_PAYLOAD, payload)
        })
        finish()
    }

    /**
     * The customer is stored first because onDone reads it from the field, whichever path
     * loadLeads takes.
     */
    override fun onCustomerSelected(customerListItem: CustomerListItem, forceLead: LeadListItem) {
        selectedCustomer = customerListItem
        loadLeads(customerListItem, forceLead)
    }

    private fun showLeadSelection(selectedCustomer: CustomerListItem) {
        // Replaces the customer list under the same tag and adds it to the back stack.
        // onHomeSelected relies on that stack entry to return to the list.
        val fragment = LeadAssignmentFragment.newInstance(selectedCustomer.globalCustomerId)
        supportFragmentManager.beginTransaction()
            .replace(R.id.base_fragment, fragment, TAG_FRAGMENT)
            .addToBackStack(null)
            .commit()

        showSelectLeadToolbar()
    }

    override fun onHomeSelected(): Boolean {
        // Returns true only when a back stack entry was popped, meaning the lead step was showing.
        // Otherwise the activity finishes without calling setResult, so the caller sees a
        // cancelled result.
        val backstackPopped = supportFragmentManager.popBackStackImmediate()
        if (backstackPopped) {
            showSelectCustomerToolbar()
        }
        else {
            finish()
        }
        // Returns true whichever branch ran, so the home press counts as handled.
        return true
    }

    private fun showSelectCustomerToolbar() {
        supportActionBar?.apply {
            // A null or empty title falls back to the default. For example, newIntent called with
            // selectCustomerTitle = "" shows the default title.
            setTitle(if (!selectCustomerTitle.isNullOrEmpty()) selectCustomerTitle else DEFAULT_SELECT_CUSTOMER_TITLE)
            setHomeAsUpIndicator(R.drawable.ic_clear)
        }
    }

    private fun showSelectLeadToolbar() {
        supportActionBar?.apply {
            setTitle(R.string.lead_assignment)
            // Passing null brings back the theme's default up indicator in place of the clear
            // icon.
            setHomeAsUpIndicator(null)
        }
    }

    /**
     * leadSelection may be null; the result then holds only the customer and payload, and getLead
     * returns null.
     */
    override fun onDone(leadSelection: LeadListItem?) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(KEY_LEAD_SELECTION, leadSelection)
            putExtra(KEY_CUSTOMER_SELECTION, selectedCustomer)
            putExtra(KEY_PAYLOAD, payload)
        })
        finish()
    }

    /**
     * A non-null forceLead skips the lead step and finishes at once with that lead. Otherwise the
     * lead assignment fragment is shown.
     */
    private fun loadLeads(customerListItem: CustomerListItem, forceLead: LeadListItem? = null) {
        if (forceLead != null) {
            onDone(forceLead)
        }
        else {
            showLeadSelection(customerListItem)
        }
    }

    companion object {
        private const val KEY_NEXT_STEP = "key:next_step"
        private const val KEY_PAYLOAD = "key:payload"
        private const val KEY_NEW_COBUYER_ENABLED = "key:isNewCoBuyerEnabled"
        private const val KEY_BUYER_CUSTOMER_ID = "key:buyer_customer_id"
        /**
         * This is the output key for the chosen lead, separate from KEY_LEAD, which carries the
         * input lead.
         */
        private const val KEY_LEAD_SELECTION = "key:selection"
        private const val KEY_LEAD = "key:lead"
        private const val KEY_BUYER = "key:buyer"
        /**
         * This is the only public key. It serves both as a result extra and as a saved-state key.
         */
        const val KEY_CUSTOMER_SELECTION = "key:customer"
        private const val KEY_SELECT_CUSTOMER_TITLE = "key:select_customer_title"
        private const val TAG_FRAGMENT = "tag:fragment"

        /**
         * Resolved once, when the companion is first initialized.
         */
        private val DEFAULT_SELECT_CUSTOMER_TITLE = StringUtils.s(R.string.select_customer)

        @JvmOverloads
        fun newIntent(context: Context,
                      hasNextStep: Boolean = false,
                      payload: Parcelable? = null,
                      selectCustomerTitle: String? = null,
                      buyerCustomerId: Long? = null,
                      lead: Lead? = null,
                      buyer: CustomerRecord? = null,
                      isNewCoBuyerEnabled: Boolean = true): Intent {
            return Intent(context, CustomerSelectActivity::class.java).apply {
                putExtra(KEY_PAYLOAD, payload)
                putExtra(KEY_NEXT_STEP, hasNextStep)
                putExtra(KEY_SELECT_CUSTOMER_TITLE, selectCustomerTitle)
                // A null id is still put under the key; onCreate then reads it as 0.
                putExtra(KEY_BUYER_CUSTOMER_ID, buyerCustomerId)
                putExtra(KEY_LEAD, lead)
                putExtra(KEY_BUYER, buyer)
                putExtra(KEY_NEW_COBUYER_ENABLED, isNewCoBuyerEnabled)
            }
        }

        /**
         * Reads the customer from result extras. A null bundle, a missing key or a wrong type all
         * give null.
         */
        fun getCustomer(bundle: Bundle?): CustomerListItem? {
            return bundle?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(KEY_CUSTOMER_SELECTION, CustomerListItem::class.java)
                } else {
                    getParcelable<Parcelable?>(KEY_CUSTOMER_SELECTION) as? CustomerListItem
                }
            }
        }

        /**
         * Gives null when the bundle is null, when the single-argument onCustomerSelected produced
         * the result, or when onDone got no lead.
         */
        fun getLead(bundle: Bundle?): LeadListItem? {
            return bundle?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(KEY_LEAD_SELECTION, LeadListItem::class.java)
                } else {
                    getParcelable<Parcelable?>(KEY_LEAD_SELECTION) as? LeadListItem
                }
            }
        }
    }
}
