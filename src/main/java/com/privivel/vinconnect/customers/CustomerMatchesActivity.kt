/*
 * Shows possible customer matches inside a navigation graph and lets the user act on a chosen
 * match. onCreate reads the customer, an optional lead and a co-buyer flag from the Intent built
 * by newIntent, and hands the customer and flag to the graph's start destination. When a new
 * customer is created and a lead is present, the inherited upload callbacks chain: customerCreated
 * passes the saved customer to createDriversLicence, driversLicenceCreated passes the result to
 * addCoBuyer, and addCoBuyer writes it into the lead with updateLead and then finishes.
 * Reassigning a matched customer to the current user runs a network call on the IO dispatcher and
 * opens that customer's detail screen on success. Up navigation first goes to any
 * OnSupportToolbarBackPressed subscribers and only then to the nav controller.
 */
package com.privivel.vinconnect.customers

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.domain.model.toCustomer
import com.privivel.vinconnect.customers.model.ChangeSalesRepRequest
import com.privivel.vinconnect.customers.model.CustomerLead
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.CustomerResponse
import com.privivel.vinconnect.databinding.ActivityCustomerMatchesBinding
import com.privivel.vinconnect.leads.CustomerAddLeadActivity
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.OnSupportToolbarBackPressed
import com.privivel.vinconnect.util.showNetworkError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class CustomerMatchesActivity : CustomerUploadActivity() {
    /**
     * Chooses the follow-up that saveSalesRep runs once a reassignment succeeds.
     */
    enum class ScanType {
        NEW_LEAD,
        EXISTING_LEAD
    }

    private lateinit var binding: ActivityCustomerMatchesBinding
    private lateinit var navController: NavController

    @Inject
    lateinit var settings: SharedPreferencesSettings

    /**
     * Read from the Intent only when savedInstanceState is null, so after a recreation it holds
     * false unless something else sets it.
     */
    var isAddingCoBuyer: Boolean = false

    /**
     * Null when the screen was opened without a lead. onCreateNew then opens
     * CustomerAddLeadActivity instead of creating the customer here, and addCoBuyer does nothing.
     */
    private var lead: Lead? = null

    override fun preSetContentView() {
        super.preSetContentView()
        // Fills settings and the other injected members. settings is lateinit, so any read before
        // this throws UninitializedPropertyAccessException.
        VinConnect.instance.networkComponent.inject(this)
    }

    override fun getFrameView(): View = binding.root

    override fun getCustomLayoutId(): Int = R.layout.activity_customer_matches

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCustomerMatchesBinding.inflate(layoutInflater)

        intent.apply {
            // API 33 and newer use the typed getParcelableExtra. Older versions use the untyped
            // call with a safe cast, so an extra of another type gives null instead of a crash.
            lead =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableExtra(KEY_LEAD, Lead::class.java)
                } else {
                    getParcelableExtra<Parcelable>(KEY_LEAD) as? Lead
                }

            // navController is taken on every creation; after recreation the NavHostFragment
            // restores its own graph.
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navController = navHostFragment.navController

            // Graph setup and action bar wiring run only on a fresh start.
            if (savedInstanceState == null) {
                var customerListItem: CustomerListItem? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    customerListItem = getParcelableExtra(KEY_CUSTOMER, CustomerListItem::class.java)
                } else {
                    customerListItem = getParcelableExtra<Parcelable>(KEY_CUSTOMER) as? CustomerListItem
                }

                // This key must match the one written in newIntent and the argument key in the
                // bundle below.
                isAddingCoBuyer = getIntent().getBooleanExtra("is_adding_cobuyer", false)

                val bundle =
                    bundleOf(
                        "customer_item" to customerListItem,
                        "is_adding_cobuyer" to isAddingCoBuyer
                    )

                navController.setGraph(R.navigation.nav_customer_matches, bundle)
                // With an empty top-level set, no destination counts as top-level, so the Up arrow
                // shows even on the start destination. The fallback listener routes Up through
                // onSupportNavigateUp when the controller cannot go up.
                val appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>())
                    .setOpenableLayout(null)
                    .setFallbackOnNavigateUpListener { onSupportNavigateUp() }
                    .build()

                setupActionBarWithNavController(navController, appBarConfiguration)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // A null count counts as zero. When at least one collector is subscribed, the event is
        // sent to it and the nav back stack is left as it is.
        val count = OnSupportToolbarBackPressed.subscriptionCount.value ?: 0
        if (count > 0) {
            OnSupportToolbarBackPressed.onSupportToolbarBackPressed()
            return true
        }
        return navController.navigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // navigateUp returns false at the start destination, and then the default handling
                // runs. The home item is reported as consumed in both cases.
                if (!onSupportNavigateUp()) {
                    super.onOptionsItemSelected(item)
                }
                true
            }
            else -> false
        }
    }

    private fun reassignUserDialog(
        selected: CustomerListItem,
        flowType: ScanType,
    ) {
        val dialog =
            MaterialDialog(this).message(R.string.take_ownership_of_customer_message)
                .apply {
                    negativeButton(R.string.cancel) { }
                    positiveButton(R.string.continue_button) {
                        saveSalesRep(selected, flowType)
                    }
                }
        dialog.show()
    }

    private fun saveSalesRep(
        customerListItem: CustomerListItem,
        flowType: ScanType,
    ) {
        // The current user is passed both as the requesting user and as the new sales rep, with
        // the customer's present rep as the one being replaced.
        val request =
            ChangeSalesRepRequest(
                settings.dealerId,
                settings.userId,
                customerListItem.globalCustomerId,
                customerListItem.currentSalesRepUserId,
                settings.userId,
                true
            )
        // LENGTH_INDEFINITE keeps the "saving" bar visible until it is dismissed, which this
        // method does only on success.
        snackbar = Snackbar.make(binding.mainContent, R.string.saving, Snackbar.LENGTH_INDEFINITE).also { it.show() }
        // The request runs on IO. coroutineExceptionHandler is inherited from the base class, and
        // results are handled back on Main because they touch views and start activities.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val result = networkRepository.reassignSalesRepAsync(request)
            withContext(Dispatchers.Main) {
                if (result.isSuccess) {
                    snackbar?.dismiss()
                    // Both scan types open the detail tabs for the reassigned customer.
                    // finishAffinity also closes the activities below this one in the task, so
                    // Back does not return to the matches list.
                    if (flowType == ScanType.EXISTING_LEAD) {
                        startActivity(
                            CustomerDetailsTabActivity.newIntent(
                                this@CustomerMatchesActivity,
                                customerListItem.globalCustomerId,
                                customerListItem.fullName
                            )
                        )
                        finishAffinity()
                    } else if (flowType == ScanType.NEW_LEAD) {
                        startActivity(
                            CustomerDetailsTabActivity.newIntent(
                                this@CustomerMatchesActivity,
                                customerListItem.globalCustomerId,
                                customerListItem.fullName
                            )
                        )
                        finishAffinity()
                    }
                } else {
                    // A thrown exception is broadcast as a NetworkConnectivityEvent. Without one,
                    // the server's message, code and URL are shown under the "Customer_Match" tag.
                    result.exception?.let {
                        EventBus.getDefault().post(NetworkConnectivityEvent(it))
                    } ?: run {
                        this@CustomerMatchesActivity.showNetworkError("Customer_Match",
                            result.errorMessage,
                            result.errorCode,
                            requestUrl = result.requestUrl
                        )
                    }
                }
            }
        }
    }

    fun onCreateNew(original: CustomerListItem) {
        if (lead != null) {
            Snackbar.make(binding.mainContent, R.string.saving, Snackbar.LENGTH_INDEFINITE).also { it.show() }
            // The lead built here names the signed-in user as its sales rep. createCustomer
            // reports back through customerCreated on success or createCustomerFailed on error.
            val customerLead = CustomerLead()
            // Current user becomes the sales rep
            val salesRep = CrmUser()
            salesRep.userId = settings.userId
            salesRep.firstName = settings.firstName
            salesRep.lastName = settings.lastName
            customerLead.leadSalesRep = salesRep
            customerLead.salesRepId = settings.userId
            createCustomer(original, customerLead)
        } else {
            startActivity(CustomerAddLeadActivity.newIntent(this@CustomerMatchesActivity, original, true))
        }
    }

    override fun customerCreated(
        customerResponse: CustomerResponse?,
        customerListItem: CustomerListItem?,
        comments: String?,
    ) {
        // Set global customer id
        customerResponse?.let {
            // Mutates the passed item, so the item placed in the result and handed to
            // createDriversLicence carries the server's contactId.
            customerListItem?.globalCustomerId = it.contactId
        }

        val intent = Intent()
        intent.putExtra("key:customer", customerListItem)
        // The result is set now, so it is what the caller receives when handleLeadResponse later
        // calls finish.
        setResult(android.app.Activity.RESULT_OK, intent)
        // The !! throws if no item was passed, which stops the licence and co-buyer steps.
        createDriversLicence(customerListItem!!)
    }

    override fun createCustomerFailed(
        message: String,
        customer: CustomerListItem,
        comments: String?,
    ) {
        // A blank message falls back to the generic error string. Retry resubmits the same
        // customer with its own customerLead and the original comments.
        Snackbar.make(
            binding.mainContent,
            if (message.isNotBlank()) message else getString(R.string.error_request_message),
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(R.string.retry) {
                createCustomer(customer, customer.customerLead, comments)
            }.show()
    }

    override fun leadCreated(
        customerResponse: CustomerListItem?,
        leadRequest: CustomerLead?,
    ) {
    }

    override fun driversLicenceCreated(customerResponse: CustomerListItem?) {
        // A null result ends the chain here, and the activity stays open.
        customerResponse?.let {
            addCoBuyer(it)
        }
    }

    private fun addCoBuyer(customerResponse: CustomerListItem) {
        lead?.let {
            // Update customer with new customer info
            val updatedLead = it.copy(buyer = customerResponse.toCustomer())
            updateLead(updatedLead) { response ->
                handleLeadResponse(response)
            }
        }
    }

    /**
     * The response is not inspected, so the flow finishes whether or not the update changed
     * anything.
     */
    private fun handleLeadResponse(response: Any) {
        // After all is done finish flow.
        finish()
    }

    companion object {
        private const val TAG_FRAGMENT = "tag:fragment"
        private const val KEY_CUSTOMER = "customer"
        private const val KEY_LEAD = "key:lead"

        /**
         * The extra keys must match those read in onCreate. Leaving lead null sends onCreateNew to
         * CustomerAddLeadActivity.
         */
        fun newIntent(
            context: Context,
            customer: CustomerListItem?,
            lead: Lead? = null,
            isAddingCoBuyer: Boolean = false,
        ): Intent =
            Intent(context, CustomerMatchesActivity::class.java).apply {
                putExtra(KEY_CUSTOMER, customer)
                putExtra(KEY_LEAD, lead)
                putExtra("is_adding_cobuyer", isAddingCoBuyer)
            }
    }
}
