package com.privivel.vinconnect.customers.details

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.request.RequestOptions
import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.calls.model.CallType
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity
import com.privivel.vinconnect.core.models.PhoneType
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.model.phone.SmsPreferenceEnum
import com.privivel.vinconnect.databinding.CustomerDetailsInfoFragmentBinding
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.models.LeadItem
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.LeadVehicleCategory
import com.privivel.vinconnect.text.TextDetailActivity
import com.privivel.vinconnect.text.model.UpdateConsentRequest
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.themedIcon
import com.privivel.vinconnect.util.toCapitalized
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class CustomerDetailsInfoFragment : BaseFragment() {

    private lateinit var binding: CustomerDetailsInfoFragmentBinding

    private val glideOptions: GlideOptions = GlideOptions()

    private lateinit var viewModel: CustomerDetailsViewModel

    private var primaryLead: LeadListItem? = null

    private var primaryLeadDetail: Lead? = null

    private fun validationErrorDialog() {
        MaterialDialog(requireContext()).show {
            icon(drawable = themedIcon(requireContext(), R.drawable.ic_warning_black_24dp))
            title(text = getString(R.string.attention))
            message(text = getString(R.string.validation_phone_number_error))
            positiveButton(R.string.ok) {
                it.dismiss()
            }
        }
    }

    private fun setOptInCustomerPhoneNumber(phoneType: PhoneType) {
        // Does nothing when no customer response is loaded yet.
        viewModel.customer.value?.response?.let { customer ->
            val updateConsentRequest = UpdateConsentRequest(
                globalDealerId = viewModel.settings.dealerId,
                phone = customer.getPhoneObject(phoneType).number,
                smsConsent = true,
                globalCustomerId = customer.globalCustomerId.toInt(),
                source = "SMS"
            )
            lifecycleScope.launch(Dispatchers.Main + getCoroutineExceptionHandler()) {

                // Stops before touching the local phone when the server rejects the opt-in or the
                // activity is no longer valid, so the local preference never shows OPT_IN without
                // a successful update.
                if (!viewModel.networkRepository
                        .updateTextOptin(updateConsentRequest).isSuccess || !isActivityValid()
                ) {
                    return@launch
                }

                // Local update and re-validation run only after the server accepted consent;
                // failures here are logged, not rethrown.
                try {
                    customer.getPhoneObject(phoneType).setPreference(SmsPreferenceEnum.OPT_IN)
                    viewModel.validateCustomerPhoneNumbers(
                        listOf(
                            customer.getPhoneObject(phoneType)
                        ), withOptIn = true
                    )
                } catch (e: Exception) {
                    // Skips the Timber call when no tree is planted; the stack trace is still
                    // printed below.
                    if (Timber.treeCount != 0) {
                        Timber.e("Things went boom during update option $e")
                    }

                    e.printStackTrace()
                }
            }
        }
    }

    private fun checkForLead(phoneType: PhoneType) {
        val customer = viewModel.customer.value?.response
        // Opens the text screen only when both the customer and the primary lead list item are
        // present; otherwise the tap does nothing.
        if (customer != null && primaryLead != null) {
            // Falls back to 0 when the view state is not Success or has no primary lead, so the
            // text screen still opens with a lead id of 0.
            val primaryLeadId: Long = if ((viewModel.customerDetailsViewState.value is CustomerDetailsViewState.Success)) {
                (viewModel.customerDetailsViewState.value as CustomerDetailsViewState.Success).primaryLead?.leadId ?: 0
            } else {
                0
            }
            customer.getPhoneObject(phoneType)
                ?.let {
                    startActivity(TextDetailActivity.newIntent(context, customer.fullName, customer.globalCustomerId, primaryLeadId, it))
                }
        }
    }

    private fun showDialer(phoneType: PhoneType) {
        // Assumes a customer is loaded; the non-null assertion throws if this runs before the
        // response arrives.
        val customer = viewModel.customer.value?.response!!
        customer.getPhoneObject(phoneType)?.let { phone ->

            val call = CallRecord()
            call.customerId = customer.globalCustomerId
            call.type = CallType.OUTBOUND
            call.phoneCalled = phone.number
            call.customerName = customer.fullName
            val intent = CallDetailsActivity.newIntent(requireContext(), call)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
        }
    }

    /**
     * Hides both co-buyer views first so a previous lead's state is not left showing when the new
     * lead has no co-buyer.
     */
    internal fun updateLead(lead: LeadItem) {
        binding.addCoBuyer.visibility = View.GONE
        binding.coBuyerLayout.visibility = View.GONE
        setupCoBuyer(lead)
    }

    private fun setupCoBuyer(lead: LeadItem) {
        // The add button is offered only for an active primary lead, and is hidden again below
        // once a co-buyer exists.
        binding.addCoBuyer.visibility = if (primaryLeadDetail?.leadStatusType == LeadStatusType.ACTIVE) View.VISIBLE else View.GONE
        lead.coBuyerId?.let { coBuyerId ->
            if (coBuyerId > 0) {
                binding.addCoBuyer.visibility = View.GONE
                binding.coBuyerLayout.visibility = View.VISIBLE
                binding.coBuyerAge.text = getString(R.string.co_buyer)

                // When the co-buyer is the customer being shown, the other party is the buyer, so
                // the buyer's name and portrait are shown instead.
                if (viewModel.customer.value?.response != null && coBuyerId == viewModel.customer.value?.response?.globalCustomerId) {
                    binding.coBuyerAge.text = getString(R.string.buyer)
                    binding.coBuyerName.text = lead.buyerName
                    // A null buyer id loads null, so only the placeholder avatar is drawn.
                    GlideApp.with(binding.coBuyerImage)
                        .load(lead.buyerId?.let { viewModel.networkRepository.getAuthenticatedPortraitGlideUrl(it) })
                        .apply(glideOptions)
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.ic_avatar_person)
                        .into(binding.coBuyerImage)
                } else {
                    binding.coBuyerName.text = lead.coBuyerName
                    GlideApp.with(binding.coBuyerImage)
                        .load(viewModel.networkRepository.getAuthenticatedPortraitGlideUrl(coBuyerId))
                        .apply(glideOptions)
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.ic_avatar_person)
                        .into(binding.coBuyerImage)

                    // Overwrites the co-buyer label set above with the age derived from the lead's
                    // creation date.
                    binding.coBuyerAge.text = DateUtils.formatAge(lead.leadCreatedDate)
                }
                binding.coBuyerType.text = lead.statusType?.toCapitalized()
            }
        }
    }

    private fun updateLeadVehicles(vehicles: List<LeadVehicle>) {
        // Only a primary-category vehicle with a non-blank VIN qualifies; the first match wins.
        with(vehicles.firstOrNull {
            it.vehicleInterestType == LeadVehicleCategory.PRIMARY &&
                !it.vin.isNullOrBlank()
        }) primary@{
            // Stored even when null so a stale primary vehicle from an earlier lead is cleared.
            viewModel.primaryVehicle = this
            if (this == null) return@primary
            // Missing year, make or model become empty strings so the format never prints null.
            binding.coBuyerVehicle.text = getString(
                R.string.vehicle_formatted, year ?: "",
                make ?: "",
                model ?: ""
            )

            binding.accelerateValue.text = getString(
                R.string.vehicle_formatted, year ?: "",
                make ?: "",
                model ?: ""
            )
        }
        // Runs whether or not a primary vehicle was found, since the early return only leaves the
        // with block.
        requestVehicleInventoryType()
    }

}
