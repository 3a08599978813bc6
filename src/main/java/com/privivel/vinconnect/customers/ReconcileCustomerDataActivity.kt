/*
 * Lets the user merge two versions of one customer record field by field and save the result.
 * newIntent packs the original record, the updated one and an optional lead; onCreate reads them
 * back, setupUI puts the updated value in each field's optionOne and the original in optionTwo,
 * and setupSelections hides fields whose values match and picks a default for the rest. onSave
 * builds the merged record from the checked options and hands it to onDone, which uploads the
 * licence and the customer on the IO dispatcher. After the upload, driversLicenceCreated either
 * updates the lead's co-buyer and finishes, or opens the customer details screen.
 */
package com.privivel.vinconnect.customers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerLead
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.CustomerResponse
import com.privivel.vinconnect.databinding.ReconcileCustomerDataActivityBinding
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.AddressUtils
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.hasExtras
import com.privivel.vinconnect.util.showNetworkError
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class ReconcileCustomerDataActivity : CustomerUploadActivity() {

    /**
     * Injection runs in the constructor, so the injected fields are set before any lifecycle code
     * of the base class; onCreate injects again.
     */
    init {
        VinConnect.instance.networkComponent.inject(this)
    }

    /**
     * Inflated in preSetContentView, and getFrameView reads its root, so getFrameView only works
     * after that hook has run.
     */
    private lateinit var binding: ReconcileCustomerDataActivityBinding
    /**
     * When set, a successful save updates this lead's co-buyer and finishes with a result instead
     * of opening the customer details screen.
     */
    private var lead: Lead? = null

    /**
     * The values already stored, shown as optionTwo in each field; the record on screen starts
     * from an empty item until the Intent extras replace it.
     */
    var original = CustomerListItem()
    /**
     * The incoming values, shown as optionOne in each field; saving copies a value from here only
     * when its optionOne is checked.
     */
    var updated = CustomerListItem()

    override fun getFrameView(): View {
        return binding.root
    }

    override fun preSetContentView() {
        super.preSetContentView()
        binding = ReconcileCustomerDataActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VinConnect.instance.networkComponent.inject(this)
        supportActionBar?.setTitle(R.string.update_customer)
        // Read on every create and null when newIntent was called without a lead.
        lead = intent.getParcelableExtra(KEY_LEAD)
        // Extras are checked on a fresh start. On recreation, original and updated are read again
        // from the same Intent.
        if (savedInstanceState == null) {
            if (intent.hasExtras(KEY_ORIGINAL, KEY_UPDATE)) {
                original =
                    intent.getParcelableExtra<CustomerListItem>(KEY_ORIGINAL)!!
                updated =
                    intent.getParcelableExtra<CustomerListItem>(KEY_UPDATE)!!
            } else {
                Timber.e("Missing required Intent Extras for $localClassName")
                // finish() does not return from onCreate, so the analytics call and setupUI below
                // still run against the default empty items.
                finish()
            }
        } else {
            // On recreation, an absent extra keeps the current default instead of finishing the
            // activity.
            original = intent.getParcelableExtra<CustomerListItem>(KEY_ORIGINAL) ?: original
            updated = intent.getParcelableExtra<CustomerListItem>(KEY_UPDATE) ?: updated
        }
        AnalyticsUtils.logScreenView(this, "Customer_Reconcile")
        setupUI()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.save_only_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.save) {
            onSave()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setInitialCustomerData() {
        // A face image from the licence scanner wins; otherwise the portrait is loaded from an
        // authenticated URL built from the original globalCustomerId. Both paths fall back to the
        // avatar drawable while loading and on error.
        dlScannerHelper.faceImage?.let {
            GlideApp.with(this).load(it)
                .apply(GlideOptions.circleCropTransform())
                .placeholder(R.drawable.ic_avatar_person)
                .error(R.drawable.ic_avatar_person)
                .into(binding.customerHeader.thumbnail)
        } ?: run {
            GlideApp.with(this).load(
                networkRepository.getAuthenticatedPortraitGlideUrl(
                    original.globalCustomerId
                )
            )
                .apply(GlideOptions.circleCropTransform())
                .placeholder(R.drawable.ic_avatar_person)
                .error(R.drawable.ic_avatar_person)
                .into(binding.customerHeader.thumbnail)
        }
        // The header always describes the stored record, not the incoming one.
        binding.customerHeader.customerName.text = original.fullName

        if (original.address.isNullOrEmpty()) {
            binding.customerHeader.addressLine1.visibility = View.GONE
        } else {
            binding.customerHeader.addressLine1.visibility = View.VISIBLE
            binding.customerHeader.addressLine1.text = original.address
        }

        // The second address line is hidden only when city, state and postal code are all empty;
        // the street and the last part are passed to createAddress as null.
        if (original.city.isNullOrEmpty() &&
            original.state.isNullOrEmpty() &&
            original.postalCode.isNullOrEmpty()
        ) {
            binding.customerHeader.addressLine2.visibility = View.GONE
        } else {
            binding.customerHeader.addressLine2.visibility = View.VISIBLE
            binding.customerHeader.addressLine2.text =
                AddressUtils.createAddress(
                    null,
                    original.city,
                    original.state,
                    original.postalCode,
                    null
                )
        }
    }

    private fun setupUI() {
        binding.firstName.radioSelectionHeader.text =
            getString(R.string.first_name).uppercase(Locale.ROOT)
        // An empty value leaves the option's text as the layout sets it, so a blank option keeps
        // its default label.
        if (original.firstName?.isNotEmpty() == true) {
            binding.firstName.optionTwo.text = original.firstName
        }
        if (updated.firstName?.isNotEmpty() == true) {
            binding.firstName.optionOne.text = updated.firstName
        }

        binding.middleName.radioSelectionHeader.text =
            getString(R.string.middle_name).uppercase(Locale.ROOT)
        // Middle name has a third option that clears the value on save.
        binding.middleName.optionThree.text = getString(R.string.no_middle_name)
        if (original.middleName?.isNotEmpty() == true) {
            binding.middleName.optionTwo.text = original.middleName
        }
        if (updated.middleName?.isNotEmpty() == true) {
            binding.middleName.optionOne.text = updated.middleName
        }

        binding.lastName.radioSelectionHeader.text =
            getString(R.string.last_name).uppercase(Locale.ROOT)
        if (original.lastName?.isNotEmpty() == true) {
            binding.lastName.optionTwo.text = original.lastName
        }
        if (updated.lastName?.isNotEmpty() == true) {
            binding.lastName.optionOne.text = updated.lastName
        }

        binding.suffix.radioSelectionHeader.text =
            getString(R.string.suffix).uppercase(Locale.ROOT)
        // Both suffix options always get text, and an empty suffix shows the no_suffix label on
        // that side.
        binding.suffix.optionOne.text = if (updated.suffix?.isNotEmpty() == true)
            updated.suffix else getString(R.string.no_suffix)
        binding.suffix.optionTwo.text = if (original.suffix?.isNotEmpty() == true)
            original.suffix else getString(R.string.no_suffix)

        binding.primaryAddress.radioSelectionHeader.text =
            getString(R.string.street_address).uppercase(Locale.ROOT)
        if (original.address?.isNotEmpty() == true) {
            binding.primaryAddress.optionTwo.text = original.address
        }
        if (updated.address?.isNotEmpty() == true) {
            binding.primaryAddress.optionOne.text = updated.address
        }

        binding.cityStateZip.radioSelectionHeader.text =
            getString(R.string.city_state_zip).uppercase(Locale.ROOT)
        // Missing parts become empty strings, so a record with no city, state or postal code still
        // shows the bare format.
        val originalCity = getString(
            R.string.full_address_format,
            original.city ?: "",
            original.state ?: "",
            original.postalCode ?: ""
        )
        binding.cityStateZip.optionTwo.text = originalCity
        val updatedCity = getString(
            R.string.full_address_format,
            updated.city ?: "",
            updated.state ?: "",
            updated.postalCode ?: ""
        )
        binding.cityStateZip.optionOne.text = updatedCity

        setInitialCustomerData()
        setupSelections()
    }

    private fun setupSelections() {
        // equal treats null and empty as the same, so a null original against an empty update
        // hides the card and leaves the first name as it is.
        if (equal(original.firstName, updated.firstName)) {
            binding.firstNameCard.visibility = View.GONE
        } else {
            // The incoming value is picked by default when it has content; otherwise the stored
            // one is kept.
            if (!updated.firstName.isNullOrEmpty()) {
                binding.firstName.buttonGroup.check(binding.firstName.optionOne.id)
            } else {
                binding.firstName.buttonGroup.check(binding.firstName.optionTwo.id)
            }
        }

        if (equal(original.middleName, updated.middleName)) {
            binding.middleNameCard.visibility = View.GONE
        } else {
            // Example: original "Ann" with updated empty hides optionOne and checks optionTwo.
            // Original empty with updated "Lee" checks optionOne and hides optionTwo.
            if (!original.middleName.isNullOrEmpty()) {
                if (updated.middleName.isNullOrEmpty()) {
                    binding.middleName.optionOne.visibility = View.GONE
                }
                binding.middleName.buttonGroup.check(binding.middleName.optionTwo.id)
            } else {
                if (!updated.middleName.isNullOrEmpty()) {
                    binding.middleName.buttonGroup.check(binding.middleName.optionOne.id)
                } else {
                    binding.middleName.buttonGroup.check(binding.middleName.optionThree.id)
                    binding.middleName.optionOne.visibility = View.GONE
                }
                binding.middleName.optionTwo.visibility = View.GONE
            }
        }

        if (equal(original.lastName, updated.lastName)) {
            binding.lastNameCard.visibility = View.GONE
        } else {
            if (!updated.lastName.isNullOrEmpty()) {
                binding.lastName.buttonGroup.check(binding.lastName.optionOne.id)
            } else {
                binding.lastName.buttonGroup.check(binding.lastName.optionTwo.id)
            }
        }

        if (equal(original.suffix, updated.suffix)) {
            binding.suffixCard.visibility = View.GONE
        } else {
            // The updated suffix is always the default, so an empty updated suffix is preselected
            // and saves as an empty string unless the user picks optionTwo.
            binding.suffix.buttonGroup.check(binding.suffix.optionOne.id)
        }

        if (equal(original.address, updated.address)) {
            binding.primaryAddressCard.visibility = View.GONE
        } else {
            if (!updated.address.isNullOrEmpty()) {
                binding.primaryAddress.buttonGroup.check(binding.primaryAddress.optionOne.id)
            } else {
                binding.primaryAddress.buttonGroup.check(binding.primaryAddress.optionTwo.id)
            }
        }

        when {
            // Order matters: matching values hide the card first; then an update with all three
            // parts empty keeps the original; any other difference picks the update.
            equal(original.city, updated.city) &&
                equal(original.state, updated.state) &&
                equal(original.postalCode, updated.postalCode) -> binding.cityCard.visibility =
                View.GONE
            updated.city.isNullOrEmpty() &&
                updated.state.isNullOrEmpty() &&
                updated.postalCode.isNullOrEmpty() ->
                binding.cityStateZip.buttonGroup.check(binding.cityStateZip.optionTwo.id)
            else -> binding.cityStateZip.buttonGroup.check(binding.cityStateZip.optionOne.id)
        }
    }

    private fun equal(val1: String?, val2: String?): Boolean {
        // Example: equal(null, "") and equal("", null) are both true, while equal("A", "a") is
        // false.
        return (val1 ?: "") == (val2 ?: "")
    }

    fun onSave() {
        // Starts from a copy of the stored record, so any field whose optionOne is unchecked,
        // including fields on hidden cards, keeps its original value.
        val item = original.deepCopy()
        if (binding.firstName.optionOne.isChecked) {
            // A null updated value is saved as an empty string.
            item.firstName = updated.firstName ?: ""
        }

        if (binding.middleName.optionOne.isChecked) {
            item.middleName = updated.middleName ?: ""
        } else if (binding.middleName.optionThree.isChecked) {
            // The no middle name option blanks the field whatever the stored value is.
            item.middleName = ""
        }

        if (binding.lastName.optionOne.isChecked) {
            item.lastName = updated.lastName ?: ""
        }

        if (binding.suffix.optionOne.isChecked) {
            item.suffix = updated.suffix ?: ""
        }

        if (binding.primaryAddress.optionOne.isChecked) {
            item.address = updated.address ?: ""
        }

        // City, state and postal code are taken together, never one at a time.
        if (binding.cityStateZip.optionOne.isChecked) {
            item.city = updated.city ?: ""
            item.state = updated.state ?: ""
            item.postalCode = updated.postalCode ?: ""
        }

        onDone(item)
    }

    fun onDone(customer: CustomerListItem) {
        try {
            // Work runs on IO under the inherited coroutineExceptionHandler; the surrounding try
            // only covers starting the coroutine, not failures inside it.
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                // The scanned licence, if any, is attached before either upload.
                customer.licence = dlScannerHelper.licenceData
                // With the flag on and a licence present, the licence goes up first with ISO dates
                // and a non-null state. On success it is cleared, so the customer sent next
                // carries no licence. On failure it stays attached, a snackbar reports it, and the
                // customer save still goes ahead.
                if (groundControlFlagEnabledUseCase()) {
                    customer.licence?.let { lic ->
                        // Send the ISO formatted dates with the licence update
                        val license = lic.copy(
                            state = lic.state ?: "",
                            dateOfBirth = lic.dateOfBirthIso,
                            expirationDate = lic.expirationDateIso,
                            issueDate = lic.issueDateIso
                        )
                        showSnackBar(R.string.snackbar_updating_license)
                        val licenseResponse =
                            networkRepository.updateCustomerLicenseAsync(
                                customer.globalCustomerId,
                                license
                            )
                        if (!licenseResponse.isError()) {
                            customer.licence = null
                        } else {
                            showSnackBar(R.string.snackbar_license_update_failed)
                        }
                    }
                }
                showSnackBar(R.string.saving_customer)
                networkRepository.updateCustomerAsync(customer).let { result ->
                    withContext(Dispatchers.Main) {
                        if (result.isSuccess) {
                            createDriversLicence(customer)
                        } else {
                            handleNetworkError(result)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("Unable to finish onDone due to $e")
            e.printStackTrace()
        }
    }

    /**
     * Each message replaces the one before it and stays until the next message or customerCreated
     * dismisses it. It switches to Main because onDone calls it from the IO dispatcher.
     */
    private suspend fun showSnackBar(@StringRes msg: Int) {
        withContext(Dispatchers.Main) {
            snackbar?.dismiss()
            snackbar = Snackbar.make(
                binding.mainContent, msg, Snackbar.LENGTH_INDEFINITE
            ).also {
                it.show()
            }
        }
    }

    private fun handleNetworkError(result: RetrofitStatus<*>) {
        // A request that threw is broadcast as a connectivity event; otherwise the server's
        // message, code and URL are shown under this screen's analytics name.
        result.exception?.let {
            EventBus.getDefault().post(NetworkConnectivityEvent(it))
        } ?: run {
            showNetworkError(
                "Customer_Reconcile",
                result.errorMessage,
                result.errorCode,
                requestUrl = result.requestUrl
            )
        }
    }

    override fun leadCreated(customerListItem: CustomerListItem?, leadRequest: CustomerLead?) {
        // Nothing to do once the lead is created
    }

    /**
     * Only removes the indefinite snackbar left by the save.
     */
    override fun customerCreated(
        response: CustomerResponse?,
        customerListItem: CustomerListItem?,
        comments: String?
    ) {
        snackbar?.dismiss()
    }

    override fun driversLicenceCreated(customerListItem: CustomerListItem?) {
        // A null item ends the flow here, with no navigation and no finish.
        if (customerListItem != null) {
            addCoBuyer(customerListItem)
        }
    }

    private fun addCoBuyer(customer: CustomerListItem) {
        // With a lead, the co-buyer, if there is one, takes the saved customer's id, the lead is
        // updated, and the response decides the result and finishes.
        lead?.apply {
            coBuyer?.apply {
                globalCustomerId = customer.globalCustomerId
            }
            updateLead(this) {
                handleLeadResponse(it)
            }
        } ?: run {
            // Without a lead, the customer details screen opens on top of a cleared stack and
            // finishAffinity closes this activity's task.
            val intent = Intent(
                CustomerDetailsTabActivity.newIntent(
                    this,
                    customer.globalCustomerId,
                    customer.toString()
                )
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finishAffinity()
        }
    }

    private fun handleLeadResponse(result: Result<*>) {
        // RESULT_OK is set only on success; failing updates still finish, so the caller gets the
        // default RESULT_CANCELED.
        if (result.isSuccess) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    companion object {
        private const val KEY_ORIGINAL = "key_original"
        private const val KEY_UPDATE = "key_update"
        private const val KEY_LEAD = "key:lead"

        /**
         * The casts pick the Parcelable overload of putExtra for the two customers. Leaving lead
         * null sends the flow to the customer details screen after saving.
         */
        fun newIntent(
            context: Context,
            originalCustomer: CustomerListItem?,
            updatedCustomer: CustomerListItem?,
            lead: Lead? = null
        ): Intent {
            val intent = Intent(context, ReconcileCustomerDataActivity::class.java)
            intent.putExtra(
                KEY_ORIGINAL,
                originalCustomer as Parcelable?
            )
            intent.putExtra(KEY_UPDATE, updatedCustomer as Parcelable?)
            intent.putExtra(KEY_LEAD, lead)
            return intent
        }
    }
}
