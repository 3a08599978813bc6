/*
 * Hosts CustomerUpdateLicenseFragment for a pair of customer records passed in through newIntent,
 * and serves as its Callbacks. Choosing next opens ReconcileCustomerDataActivity with both
 * records. Choosing scan launches DLScannerActivity, and a customer read from the scan is pushed
 * back into the fragment, which is found by its tag. The lateinit DLScannerHelper is injected in
 * onCreate, so it is ready before any scan can be requested.
 */
package com.privivel.vinconnect.customers.updateLicense

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.DLScannerActivity
import com.privivel.vinconnect.core.DLScannerHelper
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.ReconcileCustomerDataActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.hasExtras
import com.privivel.vinconnect.util.showNetworkError
import javax.inject.Inject
import timber.log.Timber

class CustomerUpdateLicenseActivity : BaseActivity(), CustomerUpdateLicenseFragment.Callbacks {
    @Inject
    lateinit var dlScannerHelper: DLScannerHelper

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. Result
     * code 101 first shows the barcode warning dialog and then follows the same path as RESULT_OK.
     * Any other code, such as a cancel, is ignored.
     */
    private val scanDLResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> processScanResult(result)
            101 -> {
                DLScannerActivity.showBarcodeDialogWarning(this@CustomerUpdateLicenseActivity)
                processScanResult(result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VinConnect.getInstance().networkComponent.inject(this)
        // The fragment is added only on first creation; after a configuration change the fragment
        // manager restores it, and adding it again would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            // Both extras are required; if either is missing, the activity logs an error and
            // closes instead of showing an empty form.
            if (intent.hasExtras(KEY_CUSTOMER_ONE, KEY_CUSTOMER_TWO)) {
                val one: CustomerListItem = intent.getParcelableExtra(KEY_CUSTOMER_ONE)!!
                val two: CustomerListItem = intent.getParcelableExtra(KEY_CUSTOMER_TWO)!!
                // The fragment gets the records in reverse order: the extra stored as updated is
                // its first argument and the one stored as original is its second.
                supportFragmentManager.beginTransaction()
                        .add(R.id.base_fragment, CustomerUpdateLicenseFragment.newInstance(two, one) as Fragment, TAG_UPDATE_FRAGMENT)
                        .commit()
            } else {
                Timber.e("Missing required Intent Extras for $localClassName")
                finish()
            }
        }
        supportActionBar?.title = StringUtils.s(R.string.update_customer)
    }

    override fun onNextSelected(original: CustomerListItem?, updated: CustomerListItem?) {
        startActivity(ReconcileCustomerDataActivity.newIntent(this, original, updated))
    }

    override fun onScanSelected(original: CustomerListItem?, updated: CustomerListItem?) {
        AnalyticsUtils.logScreenView(this, "Customer_Scan_License")
        AnalyticsUtils.logScreenView(this, "DLScanner_Start_ExistingCustomer")
        // The helper is reset before each scanner launch.
        dlScannerHelper.setEmpty()
        scanDLResult.launch(DLScannerActivity.newIntent(this))
    }

    private fun updateFragment(customer: CustomerListItem) {
        // The safe cast yields null when no fragment has the tag, so a scan result that arrives
        // without the fragment is dropped.
        val customerFrag: CustomerUpdateLicenseFragment? = supportFragmentManager.findFragmentByTag(TAG_UPDATE_FRAGMENT) as? CustomerUpdateLicenseFragment
        customerFrag?.setUpdateCustomer(customer)
    }

    private fun processScanResult(result: ActivityResult) {
        AnalyticsUtils.logScreenView(this, "DLScanner_Finish_NewCustomer")
        // Only a non-null customer under the dl_customer key updates the fragment and returns
        // early; a missing result Intent or a missing extra both fall through to the scanning
        // error message.
        result.data?.let { intent ->
            val dlCustomer: CustomerListItem? = intent.getParcelableExtra("key: dl_customer")
            if (dlCustomer != null) {
                updateFragment(dlCustomer)
                return
            }
        }
        this@CustomerUpdateLicenseActivity.showNetworkError("Customer_Add", StringUtils.s(R.string.error_scanning_drivers_licence))
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.basic_fragment_activity
    }

    companion object {
        private const val KEY_CUSTOMER_ONE = "key:customer_one"
        private const val KEY_CUSTOMER_TWO = "key:customer_two"
        private const val TAG_UPDATE_FRAGMENT = "key:update_fragment"
        /**
         * Stores both records under the private keys that onCreate checks with hasExtras.
         */
        fun newIntent(context: Context, original: CustomerListItem, updated: CustomerListItem): Intent {
            val intent = Intent(context, CustomerUpdateLicenseActivity::class.java)
            intent.putExtra(KEY_CUSTOMER_ONE, original)
            intent.putExtra(KEY_CUSTOMER_TWO, updated)
            return intent
        }
    }
}
