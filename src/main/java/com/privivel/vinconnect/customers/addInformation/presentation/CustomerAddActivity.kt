/*
 * Runs the add-customer flow: the first creation places CustomerAddFragment in R.id.base_fragment,
 * given the buyer from the intent when a co-buyer is being added. The fragment reports back
 * through the callbacks. Manual entry goes straight to the matches screen. Otherwise
 * CustomerAddPhoneAndEmailFragment replaces the form and is pushed on the back stack. A license
 * scan runs in DLScannerActivity, and its customer is pushed into the add form. An OK result from
 * the matches screen is passed back to this activity's caller, and then the activity finishes.
 */
package com.privivel.vinconnect.customers.addInformation.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.DLScannerActivity
import com.privivel.vinconnect.core.DLScannerHelper
import com.privivel.vinconnect.core.extensions.getParcelable
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.CustomerMatchesActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.showNetworkError
import javax.inject.Inject

/**
 * Hosts [CustomerAddFragment] and [CustomerAddPhoneAndEmailFragment] and opens the customer matches screen
 * once the new customer has been entered.
 */
class CustomerAddActivity : BaseActivity(),
    CustomerAddFragment.Callbacks,
    CustomerAddPhoneAndEmailFragment.CustomerAddPhoneAndEmailCallbacks {

    var fragmentAdd: CustomerAddFragment? = null

    /**
     * Set by the inject call in onCreate, so it must not be touched before super.onCreate and that
     * call have run.
     */
    @Inject
    lateinit var dlScannerHelper: DLScannerHelper

    /**
     * Read again from the intent on every onCreate, including recreation, so it is always there
     * when the matches screen is launched.
     */
    private var lead: Lead? = null

    /**
     * Only RESULT_OK ends this activity, with the matches screen's data passed through; a cancel
     * leaves the user on the current fragment.
     */
    private val newCustomerResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(result.resultCode, result.data)
                finish()
            }
        }

    /**
     * Any result code other than RESULT_OK and 101, such as a cancel, is ignored and the form
     * stays unchanged.
     */
    private val scanDLResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    processScanResult(result)
                }
                // Scan finished but the barcode needs a warning shown first
                101 -> {
                    DLScannerActivity.showBarcodeDialogWarning(this@CustomerAddActivity)
                    processScanResult(result)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        VinConnect.instance.networkComponent.inject(this)

        supportActionBar?.setHomeAsUpIndicator(ResourcesCompat.getDrawable(resources, R.drawable.ic_clear, theme))
        supportActionBar?.setTitle(R.string.add_customer)

        // After recreation the fragment manager restores the fragment itself, so adding it here
        // again would stack a second copy in the container.
        if (savedInstanceState == null) {
            dlScannerHelper.setEmpty()
            // From API 33 the typed overload is used; below it, the untyped value is safe-cast, so
            // an extra of another type becomes null.
            val cobuyer: CustomerRecord? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(KEY_BUYER, CustomerRecord::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>(KEY_BUYER) as? CustomerRecord
            }
            if (null != cobuyer) {
                supportActionBar?.subtitle = getString(R.string.subtitle_as_cobuyer)
            }
            val fragment = CustomerAddFragment.newInstance(cobuyer)
            supportFragmentManager.beginTransaction().add(R.id.base_fragment, fragment).commit()
        }
        lead = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_LEAD, Lead::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(KEY_LEAD) as? Lead
        })
    }

    /**
     * Fills the add form with the customer read from a scanned driver's license.
     */
    private fun updateFragment(customer: CustomerListItem?) {
        // The safe cast makes this a no-op when the phone-and-email fragment is showing, so scan
        // data is then dropped.
        val fragment = supportFragmentManager.findFragmentById(R.id.base_fragment) as? CustomerAddFragment
        fragment?.update(customer)
    }

    private fun navigateToCustomerMatchers(customer: CustomerListItem?, isAddingCoBuyer: Boolean) {
        // The outcome returns through newCustomerResult, which decides whether this activity
        // finishes.
        newCustomerResult.launch(CustomerMatchesActivity.newIntent(this, customer, lead, isAddingCoBuyer))
    }

    override fun onCreateCustomer(customer: CustomerListItem, isAddingCoBuyer: Boolean) {
        navigateToCustomerMatchers(customer, isAddingCoBuyer)
    }

    /**
     * The co-buyer flag is derived here from the intent, whereas onCreateCustomer takes the flag
     * from the fragment.
     */
    override fun onNext(customer: CustomerListItem, isManualEntry: Boolean) {
        // A buyer passed in marks this flow as adding a co-buyer, independent of whether a lead
        // was supplied.
        val isAddingCoBuyer = intent.getParcelable(KEY_BUYER, CustomerRecord::class.java) != null
        if (isManualEntry) {
            navigateToCustomerMatchers(customer, isAddingCoBuyer)
        } else {
            // The replace is added to the back stack, so Back returns to the filled add form
            // rather than leaving the activity.
            val fragment = CustomerAddPhoneAndEmailFragment.newInstance(customer!!, isAddingCoBuyer)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.base_fragment, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onScan() {
        AnalyticsUtils.logScreenView(this, "Customer_Scan_License")
        AnalyticsUtils.logScreenView(this, "DLScanner_Start_NewCustomer")
        // The helper is reset before each scanner launch, as on first creation.
        dlScannerHelper.setEmpty()
        scanDLResult.launch(DLScannerActivity.newIntent(this))
    }

    override fun showTasks() {
        startActivity(NavigationActivity.newIntent(this, NavigationActivity.Companion.MenuOptions.TASKS))
    }

    /**
     * Both checks look only at whichever fragment currently sits in R.id.base_fragment.
     */
    val isOnAddFragment: Boolean
        get() = supportFragmentManager.findFragmentById(R.id.base_fragment) is CustomerAddFragment

    val isOnPhoneAndEmailFragment: Boolean
        get() = supportFragmentManager.findFragmentById(R.id.base_fragment) is CustomerAddPhoneAndEmailFragment

    /**
     * Every finished scan is logged, whether or not it returned data.
     */
    private fun processScanResult(result: ActivityResult) {
        AnalyticsUtils.logScreenView(this, "DLScanner_Finish_NewCustomer")

        val data = result.data
        if (null != data) {
            // If the extra is missing under this key, null is passed to the fragment's update.
            updateFragment(data.getParcelable("key: dl_customer", CustomerListItem::class.java))
        } else {
            // A result with no Intent at all is treated as a failed scan and shown as an error
            // under the "Customer_Add" tag.
            showNetworkError("Customer_Add", StringUtils.s(R.string.error_scanning_drivers_licence))
        }
    }

    companion object {
        private const val KEY_BUYER = "customer"
        private const val KEY_LEAD = "key:lead"

        @JvmOverloads
        fun newIntent(context: Context, lead: Lead? = null, buyer: CustomerRecord? = null): Intent {
            val intent = Intent(context, CustomerAddActivity::class.java)
            intent.putExtra(KEY_BUYER, buyer)
            intent.putExtra(KEY_LEAD, lead)
            return intent
        }
    }

    /**
     * This layout must provide R.id.base_fragment, which every fragment lookup and transaction
     * here uses.
     */
    override fun getCustomLayoutId(): Int {
        return R.layout.basic_fragment_activity
    }
}
