/*
 * Shows the details of one sold deal, which arrives as a parcelable list item, and fills in the
 * header with the customer's full record fetched from the network. onCreate reads the sold item
 * from saved state or from the arguments. onViewCreated renders it once through updateSold and
 * starts the portrait load. The customer is fetched again on every resume and stored in customer,
 * which updateCustomer and the card click handler both read.
 */
package com.privivel.vinconnect.dashboard

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.dashboard.models.DashboardSoldListItem
import com.privivel.vinconnect.databinding.SoldDetailsNewFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.networkErrorToDialogMessage
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SoldDetailsFragment : BaseFragment() {

    override fun getScreenName(): String {
        return "Sold_Details"
    }

    override fun getScreenTitle(): String? {
        return null
    }

    companion object {
        
        /**
         * Stores the item under KEY_SOLD so that onCreate can read it back.
         */
        fun newInstance(sold: DashboardSoldListItem) = SoldDetailsFragment().apply {
            arguments = bundleOf(KEY_SOLD to sold)
        }

        private const val KEY_SOLD = "key:sold"
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }
    
    private lateinit var binding: SoldDetailsNewFragmentBinding
    private lateinit var soldItem: DashboardSoldListItem

    /**
     * The same avatar drawable is shown while the portrait loads and when the load fails.
     */
    private val glideOptions: GlideOptions = GlideOptions()
        .placeholder(R.drawable.ic_avatar_person)
        .transform(RoundedCorners(30))
        .error(R.drawable.ic_avatar_person)


    /**
     * Stays null until a fetch succeeds, and keeps the last good record if a later fetch fails.
     */
    internal var customer: CustomerRecord? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is checked first because onSaveInstanceState writes the same key. The !!
        // makes creation throw if the fragment was built without an item under KEY_SOLD.
        soldItem = (savedInstanceState ?: arguments)?.getParcelable(KEY_SOLD)!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_SOLD, soldItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SoldDetailsNewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateSold()

        GlideApp.with(binding.customerImage)
            .load(networkRepository.getAuthenticatedPortraitGlideUrl(soldItem.globalCustomerID))
            .apply(glideOptions)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_avatar_person)
            .into(binding.customerImage)


        // Taps do nothing while customer is null. Otherwise, when isActivityValid() is true, the
        // customer details activity opens on the INFO tab.
        binding.customerCard.setOnClickListener {
            customer?.let {
                if (isActivityValid()) startActivity(
                    CustomerDetailsTabActivity.newIntent(
                        requireContext(),
                        it.globalCustomerId,
                        it.fullName,
                        Tabs.INFO
                    )
                )
            }
        }
        
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onViewCreated refreshes the customer each time the screen
        // comes back to the foreground.
        loadCustomer()
    }

    private fun loadCustomer() {
        // The request runs on the IO dispatcher and the result is handed to Main before customer
        // or any view is touched. Thrown exceptions go to coroutineExceptionHandler.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            networkRepository.getCustomerAsync(soldItem.globalCustomerID).also {
                withContext(Dispatchers.Main) {
                    if (it.isSuccess) {
                        customer = it.response
                        updateCustomer()
                    } else {
                        // On failure, customer and the text already on screen are left unchanged.
                        showAlertError(
                            it.errorCode,
                            networkErrorToDialogMessage(it.errorMessage)
                        )
                    }
                }
            }
        }
    }

    private fun updateSold() {
        binding.customerName.text = soldItem.customerFullName
        // Null or blank names become empty strings so the label never shows "null". For example,
        // first name "Ann" with a blank last name gives "Ann" followed by two spaces.
        val spFirstName = if (soldItem.salesPerson1FirstName.isNullOrBlank()) {
            ""
        } else {
            soldItem.salesPerson1FirstName
        }
        val spLastName = if (soldItem.salesPerson1LastName.isNullOrBlank()) {
            ""
        } else {
            soldItem.salesPerson1LastName
        }
        binding.salesRepLabelValue.valueText = "$spFirstName $spLastName "
        binding.statusLabelValue.valueText = soldItem.leadStatusName ?: ""
        binding.vehicleLabelValue.valueText = soldItem.vehicle ?: ""
        // Shows nothing when formatStandardDate returns null.
        binding.soldDateLabelValue.valueText = DateUtils.formatStandardDate(soldItem.soldDateUTC) ?: ""
        binding.sourceLabelLabelValue.valueText = soldItem.leadSource ?: ""
        // A missing amount is shown as zero in the default locale's currency, for example $0.00
        // under a US locale.
        binding.salePriceLabelValue.valueText = NumberFormat.getCurrencyInstance().format(soldItem.sellingPrice ?: 0L)
        binding.frontEndGrossLabelValue.valueText = NumberFormat.getCurrencyInstance().format(soldItem.frontGross ?: 0L)
        binding.backEndGrossLabel.valueText = NumberFormat.getCurrencyInstance().format(soldItem.backGross ?: 0L)
    }

    /**
     * Replaces the name set by updateSold with the record's name. Shows the first non-blank phone,
     * checking cell, then home, then work, each formatted with the US country code. The returns
     * exit the whole function, so code added after the phone checks would not run when a cell or
     * home number exists. If all three are blank, the phone text keeps whatever it held before.
     */
    internal fun updateCustomer() {
        customer?.let { customer ->
            binding.customerName.text = customer.fullName
            binding.customerEmail.text = customer.email
            // Pick the right number to display.
            customer.cellPhone.let {
                if (!it.isNullOrBlank()) {
                    binding.customerPhone.text = PhoneNumberUtils.formatNumber(it, Locale.US.country)
                    return
                }
            }
            customer.homePhone.let {
                if (!it.isNullOrBlank()) {
                    binding.customerPhone.text = PhoneNumberUtils.formatNumber(it, Locale.US.country)
                    return
                }
            }
            customer.workPhone.let {
                if (!it.isNullOrBlank()) {
                    binding.customerPhone.text = PhoneNumberUtils.formatNumber(it, Locale.US.country)
                }
            }
        }
    }


}
