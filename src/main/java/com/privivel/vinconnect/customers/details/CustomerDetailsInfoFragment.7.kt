package com.privivel.vinconnect.customers.details

import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.models.PhoneType
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.core.view.utilities.AlertFactory
import com.privivel.vinconnect.core.view.utilities.AlertFactoryActionBuilder
import com.privivel.vinconnect.customers.model.phone.CustomerPhone
import com.privivel.vinconnect.customers.model.phone.SmsPreferenceEnum
import com.privivel.vinconnect.customers.phone.domain.model.CustomerPhoneNumber
import com.privivel.vinconnect.databinding.CustomerDetailsInfoFragmentBinding
import com.privivel.vinconnect.emails.models.EmailRecord
import com.privivel.vinconnect.emails.presentation.EmailComposeActivity
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.util.formatPhoneNumber
import com.privivel.vinconnect.util.showIf

class CustomerDetailsInfoFragment : BaseFragment() {
    private lateinit var viewModel: CustomerDetailsViewModel
    private lateinit var binding: CustomerDetailsInfoFragmentBinding
    private var primaryLead: LeadListItem? = null

    companion object

    /**
     * The spinner and swipe indicator both stay on while any of the three loads is still running.
     */
    fun updateRefreshingStatus() {
        binding.progress.showIf(
            viewModel.customer.value?.isLoading == true ||
                viewModel.leadNoteList.value?.isLoading == true ||
                viewModel.leads.value?.isLoading == true,
            true
        )

        binding.swipeRefresh.isRefreshing =
            viewModel.customer.value?.isLoading == true ||
            viewModel.leadNoteList.value?.isLoading == true ||
            viewModel.leads.value?.isLoading == true
    }

    private fun showEmail(email: String) {
        val customer = viewModel.customer.value?.response
        // Nothing opens unless a primary lead is set and the customer has loaded.
        primaryLead?.let {
            if (customer != null) {
                val emailRecord = EmailRecord(
                    entityId = customer.globalCustomerId,
                    leadId = if (viewModel.customerDetailsViewState.value is CustomerDetailsViewState.Success)
                        (viewModel.customerDetailsViewState.value as CustomerDetailsViewState.Success).primaryLead?.leadId ?: 0L
                    else 0L
                )
                emailRecord.to = email
                startActivity(EmailComposeActivity.newIntent(requireContext(), emailRecord))
            }
        }
    }

    private fun showSMSConversation(phoneType: PhoneType, isPhoneTextable: Boolean) {
        if (isActivityValid()) {
            val customer = viewModel.customer.value?.response
            val customerPhone = customer?.getPhoneObject(phoneType)
            customerPhone?.let { customerPhoneNumber ->
                when {
                    // Any preference other than OPT_IN lands here first, so the OPT_IN checks
                    // below are reached only for opted-in numbers; with neither setting on,
                    // nothing happens.
                    viewModel.customer.value?.response!!.getPhoneObject(phoneType)
                        .preference != SmsPreferenceEnum.OPT_IN -> {
                        when {
                            // manualOptIn wins over preemptiveOptIn when both are set: the user is
                            // asked to confirm instead of validating right away.
                            viewModel.settings.communicationSettings.manualOptIn ->
                                viewModel.customer.value?.response?.getPhoneObject(phoneType)
                                    ?.let { promptForOptIn(it) }
                            viewModel.settings.communicationSettings.preemptiveOptIn ->
                                viewModel.customer.value?.response?.getPhoneObject(phoneType)?.let {
                                    // The true flag is passed with a single-phone list; the result
                                    // comes back through validatedPhoneNumbers, where
                                    // customerNumbersSMSValidationObserve decides what to show.
                                    viewModel.validateCustomerPhoneNumbers(listOf(it), true)
                                }
                        }
                    }
                    // Reached only for OPT_IN numbers the caller already knows cannot take texts;
                    // the validated record is needed for its validatedPhoneType.
                    customerPhoneNumber.preference == SmsPreferenceEnum.OPT_IN && !isPhoneTextable -> {
                        viewModel.getValidatedPhoneNumberByType(phoneType)?.let {
                            nonTextablePhoneNumbers(it)
                        }
                    }
                    else -> checkForLead(phoneType)
                }
            }
        }
    }

    private fun promptForOptIn(customerPhone: CustomerPhone) {
        AlertFactory.showAlertDialog(
            requireContext(),
            R.string.attention,
            getString(R.string.force_opt_in_user),
            AlertFactoryActionBuilder(R.string.continue_button) {
                // A phone with no type cannot be opted in, so Continue does nothing for it.
                customerPhone.phoneType?.let {
                    setOptInCustomerPhoneNumber(it)
                }
            },
            cancelAction = AlertFactoryActionBuilder(R.string.cancel) {
            })
    }

    private fun customerNumbersSMSValidationObserve() {
        viewModel.validatedPhoneNumbers.observe(
            viewLifecycleOwner,
            Observer { result ->
                viewModel.customer.value?.response?.phoneNumberList?.forEach {
                    when (it.preference) {
                        // Do-not-contact numbers always get the non-textable icon, whatever the
                        // validation result says.
                        SmsPreferenceEnum.DO_NOT_CONTACT -> it.phoneType?.let { phoneType ->
                            getPhoneSMSImageView(phoneType)?.let { imageView ->
                                updateSms(
                                    imageView,
                                    it.number,
                                    false
                                )
                            }
                        }
                        // OPT_IN numbers missing from the result are left as they are; only
                        // matched numbers change their icon.
                        SmsPreferenceEnum.OPT_IN ->
                            result.find { customerPhoneNumber ->
                                it.number == customerPhoneNumber.phoneNumber
                            }?.let { customer ->
                                if (customer.canText) {
                                    it.phoneType?.let { phoneType ->
                                        getPhoneSMSImageView(phoneType)?.let { imageView ->
                                            updateSms(
                                                imageView,
                                                it.number,
                                                true
                                            )
                                        }
                                        // The lead flow starts only when the tap came from this
                                        // phone number, so a background validation updates icons
                                        // without opening a conversation.
                                        if (customer.isClickedFromPhoneNumber)
                                            checkForLead(phoneType)
                                    }
                                } else {
                                    // The dialog is shown before the icon is greyed out, and only
                                    // for a tapped number.
                                    if (customer.isClickedFromPhoneNumber)
                                        nonTextablePhoneNumbers(customer)
                                    it.phoneType?.let { phoneType ->
                                        getPhoneSMSImageView(phoneType)?.let { imageView ->
                                            updateSms(
                                                imageView,
                                                it.number,
                                                false
                                            )
                                        }
                                    }
                                }
                            }
                        SmsPreferenceEnum.USES_CELL_PROVIDER_SETTINGS -> it.phoneType?.let { phoneType ->
                            val customer = result.find { customerPhoneNumber ->
                                it.number == customerPhoneNumber.phoneNumber
                            }
                            // A match counts only when this phone was the one tapped; otherwise
                            // the else branch below marks the number textable without prompting.
                            if (customer != null && customer.isClickedFromPhoneNumber) {
                                if (customer.canText) {
                                    checkForLead(phoneType)
                                    getPhoneSMSImageView(phoneType)?.let { imageView ->
                                        updateSms(
                                            imageView,
                                            it.number,
                                            true
                                        )
                                    }
                                } else {
                                    nonTextablePhoneNumbers(customer)
                                    getPhoneSMSImageView(phoneType)?.let { imageView ->
                                        updateSms(
                                            imageView,
                                            it.number,
                                            false
                                        )
                                    }
                                }
                            } else {
                                // not found or not clicked: the number is shown as textable
                                getPhoneSMSImageView(phoneType)?.let { imageView ->
                                    updateSms(
                                        imageView,
                                        it.number,
                                        true
                                    )
                                }
                            }
                        }
                        else -> validationErrorDialog()
                    }
                }
            })
    }

    /**
     * The dialog title is always shown; the message only once the customer has loaded.
     */
    private fun nonTextablePhoneNumbers(customerPhoneNumber: CustomerPhoneNumber) {
        val customer = viewModel.customer.value?.response
        MaterialDialog(requireContext()).show {
            title(text = getString(R.string.number_not_textable))
            if (customer != null) {
                message(
                    text = if (customerPhoneNumber.validatedPhoneType == "landline")
                        getString(
                            R.string.landline_non_textable_number,
                            customerPhoneNumber.phoneNumber?.formatPhoneNumber() ?: ""
                        )
                    else getString(
                        R.string.other_non_textable_number,
                        customerPhoneNumber.phoneNumber?.formatPhoneNumber() ?: ""
                    )
                )
            }
            positiveButton(R.string.ok) { dismiss() }
        }
    }
}
