package com.privivel.vinconnect.customers.details

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.model.BuyingSignalsSummary
import com.privivel.vinconnect.customers.model.phone.CustomerPhone
import com.privivel.vinconnect.customers.model.phone.SmsPreferenceEnum
import com.privivel.vinconnect.databinding.CustomerDetailsInfoFragmentBinding
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import kotlinx.coroutines.launch

// This file shows part 3 of 10 of the CustomerDetailsInfoFragment class. This part wires up the
// fragment's LiveData and Flow observers, which update the buying signals, showroom controls,
// phone SMS icons and lead data.
//
// Members used here and declared in other parts:
//   private fun configureViewStateObserver()
//   fun updateRefreshingStatus()
//   private fun customerNumbersSMSValidationObserve()
//   private fun validationErrorDialog()
//   private fun updateLeadVehicles(vehicles: List<LeadVehicle>)
//   private fun updateNotes(notes: List<LeadMessageItem>)
//   fun updateSms(view: ImageView, number: String?, ...), whose last parameter has a default value
//   private fun getPhoneSMSImageView(phoneType: PhoneType): ImageView?
class CustomerDetailsInfoFragment : BaseFragment() {
    private lateinit var binding: CustomerDetailsInfoFragmentBinding
    private lateinit var viewModel: CustomerDetailsViewModel

    private fun configureObservers() {
        configureViewStateObserver()
        // Only numbers whose SMS preference is OPT_IN are sent for validation; a null phone list
        // becomes an empty list, so validation still runs and can clear earlier results.
        val phoneListObserver = Observer<List<CustomerPhone>?> { customerPhones ->
            val phones = customerPhones
                ?.filter { phone -> SmsPreferenceEnum.OPT_IN == phone.preference }
                .orEmpty()
            viewModel.validateCustomerPhoneNumbers(phones)
        }
        viewModel.customerPhoneListLiveData.observe(viewLifecycleOwner, phoneListObserver)
        viewModel.leadVehicles.observe(viewLifecycleOwner) { listResult ->
            listResult.let { status ->
                if (status.isSuccess && status.response != null) {
                    updateLeadVehicles(status.response!!)
                }
                // The refreshing status is updated whether or not the load succeeded, so a failed
                // load still ends the refresh indicator.
                updateRefreshingStatus()
            }
        }
        val leadNotesObserver =
            Observer { status: RetrofitStatus<ListResult<LeadMessageItem>> ->
                status.let { result ->
                    if (result.isSuccess && result.response != null) {
                        updateNotes(result.response!!.items.toList())
                    }
                    updateRefreshingStatus()
                }
            }
        viewModel.leadNoteList.observe(viewLifecycleOwner, leadNotesObserver)
        val buyingSignalsObserver =
            Observer { summary: BuyingSignalsSummary? ->
                if (summary != null) {
                    binding.buyingSignalsAndAccelerateCard.visibility = View.VISIBLE
                    binding.buyingSignalsLayout.visibility = View.VISIBLE
                } else {
                    // When the summary is null, only the inner layout is hidden and the card keeps
                    // whatever visibility it had before, since other content may share it.
                    binding.buyingSignalsLayout.visibility = View.GONE
                }
                // The text is set on every emission, so a null summary clears a stale signal
                // instead of leaving the old one on screen.
                binding.signalValue.text = summary?.summary.orEmpty()
            }
        viewModel.buyingSignalsSummary.observe(viewLifecycleOwner, buyingSignalsObserver)
        val isStartShowRoomVisitEnabled =
            Observer { enabled: Boolean ->
                val color =
                    if (enabled) R.color.colorAccent else R.color.grey_2
                binding.startVisitQuickAction.isEnabled = enabled
                binding.startShowroomImage.isEnabled = enabled
                // The image is made visible in both states; a disabled visit shows a greyed icon
                // and is never hidden.
                binding.startShowroomImage.visibility = View.VISIBLE
                binding.startShowroomText.isEnabled = enabled
                binding.startShowroomImage.setColorFilter(
                    ContextCompat.getColor(requireContext(), color)
                )
                binding.startShowroomText.setTextColor(
                    ContextCompat.getColor(requireContext(), color)
                )
            }
        viewModel.isStartShowRoomVisitEnabled().observe(viewLifecycleOwner, isStartShowRoomVisitEnabled)

        customerNumbersSMSValidationObserve()

        viewModel.validatedPhoneNumbersError.observe(viewLifecycleOwner) { result ->
            val response = viewModel.customer.value?.response
            val phoneNumberList = response?.phoneNumberList
            phoneNumberList?.forEach { phone ->
                val phoneType = phone.phoneType
                var view: ImageView? = null
                if (null != phoneType) {
                    view = getPhoneSMSImageView(phoneType)
                }
                if (phoneType != null && view != null) {
                    // Passing true tells updateSms this number failed validation; numbers with no
                    // phone type or no matching icon are skipped.
                    updateSms(view, phone.number, true)
                }
                // Runs once per phone number in the customer's list, so a customer with three
                // numbers gets the error dialog three times for a single error event.
                validationErrorDialog()
            }
        }

        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and a later view starts fresh collectors without duplicates.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showroomResult.collect {
                updateRefreshingStatus()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showroomStartedError.collect {
                showErrorDialog(requireContext(),
                    getString(R.string.show_room_visit_is_not_allowed_customer_does_not_have_a_lead))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is destructured into the current and validated flows before being
            // passed on to perform the deal exchange.
            viewModel.validatedDealExchange.collect { (currentFlow, validatedFlow) ->
                performDealExchange(currentFlow, validatedFlow)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.vehicleDetails.collect {
                updateRefreshingStatus()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.leadDealExchangeInfo.collect { dealInfo ->
                if (dealInfo.first) {
                    showExternalDealExchangeWorkflowDialog(dealInfo.second)
                } else {
                    showErrorDialog(requireContext(),
                        getString(R.string.exchange_workflow_ELR_error_message))
                }
            }
        }
    }

}
