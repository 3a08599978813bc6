/*
 * Shows the details of one lead and links them to customer, appointment and lead-status screens.
 * On first creation it reads the customer and lead ids from the launching intent and adds
 * LeadDetailFragment. On recreation it restores the ids from saved state and leaves the restored
 * fragment in place. From onCreate to onDestroy it keeps an entry on the shared BackStackManager.
 * That entry lets buyer and co-buyer taps either return to a customer screen already open or start
 * a new one, while status-change results pass through markLeadStatusResult to the current
 * coordinator.
 */
package com.privivel.vinconnect.leads.leaddetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.appointment.AppointmentDetailsActivity
import com.privivel.vinconnect.core.models.LeadInfo
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.util.BackStackItem
import com.privivel.vinconnect.util.BackStackManager
import com.privivel.vinconnect.util.NavDestination
import com.privivel.vinconnect.util.NavigateEvent
import com.privivel.vinconnect.util.StringUtils
import org.greenrobot.eventbus.EventBus
import java.util.Date
import javax.inject.Inject

class LeadDetailsActivity : BaseActivity(), LeadInfoFragment.Callbacks {

    /**
     * Filled by the injection call in onCreate, which must run before the push that uses this
     * field.
     */
    @Inject
    lateinit var backStackManager: BackStackManager

    override fun getCustomLayoutId(): Int {
        return R.layout.lead_detail_activity
    }

    /**
     * Both ids default to 0 when the intent extra is missing, and are written to saved state so
     * they survive recreation.
     */
    private var customerId: Long = 0
    private var leadId: Long = 0

    /**
     * Set from outside this class; while it is null, results from markLeadStatusResult are
     * dropped.
     */
    var markLeadLostCoordinator: MarkLeadStatusCoordinator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        VinConnect.instance.networkComponent.inject(this)

        // The fragment manager restores its fragments on recreation, so adding the fragment again
        // here would create a second copy.
        if (savedInstanceState == null) {
            customerId = intent.getLongExtra(KEY_CUSTOMER_ID, 0)
            leadId = intent.getLongExtra(KEY_LEAD_ID, 0)

            val fragment = LeadDetailFragment.newInstance(customerId, leadId)
            supportFragmentManager.beginTransaction().add(R.id.lead_fragment, fragment, TAG_DETAILS_FRAG)
                .commit()
        } else {
            customerId = savedInstanceState.getLong(KEY_CUSTOMER_ID)
            leadId = savedInstanceState.getLong(KEY_LEAD_ID)
        }

        supportActionBar?.setTitle(R.string.lead_details)

        // Runs on every onCreate, including recreation, and is paired with the pop in onDestroy so
        // the stack stays balanced across configuration changes.
        backStackManager.push(BackStackItem("Lead_Details", leadId))
        // Set up front so the caller gets RESULT_OK however this screen is closed, unless it is
        // changed later.
        setResult(RESULT_OK)
    }

    override fun onDestroy() {
        backStackManager.pop()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_CUSTOMER_ID, customerId)
        outState.putLong(KEY_LEAD_ID, leadId)
    }

    /**
     * Does nothing for a null lead or buyer, and a null globalCustomerId throws. If this buyer's
     * customer details screen is already on the back stack, it posts a CustomerInfo navigation
     * event and finishes so the user goes back to that screen. Otherwise it opens the info tab
     * with the first and last names joined by a space, or "" when the join gives null.
     */
    override fun onBuyerSelected(leadItem: LeadInfo?) {
        if (leadItem != null) {
            if (leadItem.buyer != null) {
                if (backStackManager.isItemOnStack(
                        BackStackItem(
                            "Customer_Details", leadItem.buyer!!
                                .globalCustomerId!!
                        )
                    )
                ) {
                    EventBus.getDefault().post(NavigateEvent(NavDestination.CustomerInfo))
                    finish()
                } else {
                    startActivity(
                        CustomerDetailsTabActivity.newIntent(
                            this,
                            leadItem.buyer!!.globalCustomerId!!,
                            StringUtils.join(
                                " ",
                                leadItem.buyer!!.name?.first,
                                leadItem.buyer!!.name?.last
                            ) ?: "",
                            Tabs.INFO
                        )
                    )
                }
            }
        }
    }

    /**
     * Follows the same rules as onBuyerSelected but for the co-buyer, and passes the joined name
     * on as it is.
     */
    override fun onCoBuyerSelected(leadItem: LeadInfo?) {
        if (leadItem != null) {
            if (leadItem.coBuyer != null) {
                if (backStackManager.isItemOnStack(
                        BackStackItem(
                            "Customer_Details", leadItem.coBuyer !!
                                .globalCustomerId!!
                        )
                    )
                ) {
                    EventBus.getDefault().post(NavigateEvent(NavDestination.CustomerInfo))
                    finish()
                } else {
                    startActivity(
                        CustomerDetailsTabActivity.newIntent(
                            this,
                            leadItem.coBuyer !!.globalCustomerId!!,
                            StringUtils.join(
                                " ",
                                leadItem.coBuyer !!.name?.first,
                                leadItem.coBuyer !!.name?.last
                            ),
                            Tabs.INFO
                        )
                    )
                }
            }
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API needs launchers
     * registered before the activity is started.
     */
    val markLeadStatusResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            // Process the result and get the value
            markLeadLostCoordinator?.onFinish?.invoke(result.resultCode)
        }

    /**
     * Opens a new appointment at the current time for this screen's customer and lead.
     */
    override fun onCreateAppointment() {
        val newAppointmentIntent =
            AppointmentDetailsActivity.newIntent(this, Date(), -1, customerId, leadId)
        startActivity(newAppointmentIntent)
    }


    /**
     * The snackbar is anchored to the fragment container view.
     */
    fun showSnackbar(textId: Int) {
        Snackbar.make(findViewById(R.id.lead_fragment), textId, Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        const val KEY_CUSTOMER_ID: String = "key:photo_list_item"
        const val KEY_LEAD_ID: String = "key:customer_id"
        private const val TAG_DETAILS_FRAG = "tag:details"

        /**
         * Builds the launching intent, which onCreate reads with the same keys.
         */
        fun newIntent(context: Context, customerId: Long, leadId: Long): Intent {
            val intent = Intent(context, LeadDetailsActivity::class.java)
            intent.putExtra(KEY_CUSTOMER_ID, customerId)
            intent.putExtra(KEY_LEAD_ID, leadId)
            return intent
        }
    }
}
