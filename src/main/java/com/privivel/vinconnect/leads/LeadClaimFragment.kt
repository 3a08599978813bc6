/*
 * Shows a lead's customer, source and vehicle, loads its status and type, and lets the user claim
 * it. Once the lead is claimed, the same button opens the customer's details and closes the
 * activity. The lead arrives as a parcelable argument and is handed to a ClaimLeadViewModel scoped
 * to the hosting activity. The claim's progress and result come back through
 * reassignSalesRepLiveData, whose loading, success and error states drive a snackbar, the
 * leadClaimed flag and the button. leadClaimed is kept in saved instance state, so a recreated
 * fragment still offers the view action.
 */
package com.privivel.vinconnect.leads

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.databinding.LeadClaimFragmentBinding
import com.privivel.vinconnect.leads.enums.CRMLeadStatus
import com.privivel.vinconnect.leads.models.LeadBucketListItem
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.util.SnackBarUtils
import com.privivel.vinconnect.util.colorForStatus
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.util.toCapitalized
import javax.inject.Inject

class LeadClaimFragment: BaseFragment() {
    companion object {
        private const val KEY_LEAD = "key:lead"
        private const val KEY_CLAIMED = "key:claimed"

        /**
         * HTTP 409 Conflict. The ERROR branch treats this code as "already claimed", shows a
         * snackbar and finishes the activity instead of offering a retry.
         */
        private const val ERROR_CODE_ALREADY_CLAIMED = 409

        /**
         * The item goes into the arguments bundle, so it survives fragment recreation; onCreate
         * reads it back with getParcelable under the same key.
         */
        fun newInstance(leadBucketListItem: LeadBucketListItem): LeadClaimFragment {
            val fragment = LeadClaimFragment()
            fragment.arguments = bundleOf(KEY_LEAD to leadBucketListItem)
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model is created lazily from the activity, so viewModelFactory must already be
     * injected by the time onCreate first touches it.
     */
    private val viewModel: ClaimLeadViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[ClaimLeadViewModel::class.java]
    }
    private lateinit var binding: LeadClaimFragmentBinding

    /**
     * This flag stays false until a successful claim response, and it switches the button from
     * starting a claim to opening the customer.
     */
    private var leadClaimed = false

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun getScreenName(): String = "Lead_Claim_Details"

    override fun getScreenTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including after recreation, and hands the item to the
        // activity-scoped view model. onViewCreated dereferences it with !! when loading lead
        // info, so the argument is required.
        viewModel.leadBucketListItem = arguments?.getParcelable(KEY_LEAD)
        if (savedInstanceState != null) {
            // Restoring the flag lets updateClaimButton show the view-lead label after rotation
            // instead of offering a second claim.
            leadClaimed = savedInstanceState.getBoolean(KEY_CLAIMED)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_CLAIMED, leadClaimed)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LeadClaimFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LEAD ITEM DETAILS
        viewModel.leadBucketListItem?.let {
            binding.customer.valueText = viewModel.leadBucketListItem!!.customerName
            binding.leadSource.valueText = viewModel.leadBucketListItem!!.leadSource ?: ""
            binding.vehicle.valueText = viewModel.leadBucketListItem!!.vehicle
        }

        // When claimed, the click opens customer details for the item's customerId and
        // customerName and finishes this activity. Otherwise it starts the claim, whose states
        // arrive through reassignSalesRepLiveData. With no item, the click does nothing.
        binding.claimLeadButton.setOnClickListener {
            viewModel.leadBucketListItem?.let {
                if (leadClaimed) {
                    startActivity(
                        CustomerDetailsTabActivity.newIntent(
                            requireContext(),
                            it.customerId, it.customerName
                        )
                    )
                    activity?.finish()
                } else {
                    viewModel.claimLead()
                }
            }
        }
        // Sets the initial label from the possibly restored leadClaimed flag and enables the
        // button.
        updateClaimButton(true)

        // Lead info details, combined status
        binding.status.valueText = ""
        binding.type.valueText = ""

        // Observed with viewLifecycleOwner, so results stop arriving once the view is destroyed.
        networkRepository.loadLeadInfo(viewModel.leadBucketListItem!!.leadId)
            .observe(viewLifecycleOwner) {
                when (it?.status) {
                    Status.SUCCESS -> {
                        val statusType = it.response?.statusType?.toCapitalized() ?: ""
                        val status = it.response?.status ?: ""
                        val crmLeadStatus = CRMLeadStatus.safeValueOf(status)
                        // s is 0 because the builder starts empty. With statusType "Open", the
                        // span covers 0..4, so only "Open" gets the status color.
                        // EXCLUSIVE_EXCLUSIVE keeps the appended " - " and the display title
                        // uncolored.
                        val textSpan = SpannableStringBuilder().apply {
                            val s = this.length
                            append(statusType)
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        view.context,
                                        colorForStatus(statusType)
                                    )
                                ), s, this.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            append(" - ${crmLeadStatus.displayTitle}")
                        }
                        binding.status.valueTextSpan = SpannableString.valueOf(textSpan)
                        binding.type.valueText = it.response?.type.toString()
                    }
                    else -> {
                    }
                }
            }

        // CLAIM LEAD ACTION
        viewModel.reassignSalesRepLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A successful HTTP response can still carry a failure; only a non-null body
                    // with isSuccess counts as claimed.
                    if (it.response != null && it.response!!.isSuccess) {
                        SnackBarUtils.showSavedMessage(binding.parentLayout, R.string.lead_claimed,
                            BaseTransientBottomBar.LENGTH_SHORT) {}
                        binding.claimLeadButton.setText(R.string.view_lead)
                        leadClaimed = true
                        updateClaimButton(true)
                    } else {
                        // Dismisses the indefinite progress snackbar stored in the LOADING branch.
                        SnackBarUtils.dismiss(snackbar)
                        var message =
                            getString(R.string.lead_claim_error) // Default message in case errors is empty.
                        // The errors follow the default text after a blank line, one per line. For
                        // example, errors "A" and "B" give "default\n\nA\nB".
                        if (!it.response?.errors.isNullOrEmpty()) {
                            message = "$message\n"
                            it.response!!.errors?.forEach { error ->
                                message = "$message\n${error.message}"
                            }
                        }
                        requireContext().showNetworkError(
                            getString(R.string.leads),
                            message,
                            it.errorCode,
                            requestUrl = it.requestUrl
                        )
                        // Re-enabled so the user can try the claim again.
                        updateClaimButton(true)
                    }
                }
                Status.LOADING -> {
                    // The snackbar is kept so the success and error branches can dismiss it.
                    // Disabling the button blocks repeated claims while the request runs.
                    snackbar = SnackBarUtils.showMessage(binding.parentLayout,
                        R.string.claiming_lead,
                        BaseTransientBottomBar.LENGTH_INDEFINITE)
                    updateClaimButton(false)
                }
                Status.ERROR -> {
                    // Both the close action and any other dismissal finish the activity, because
                    // onDismissed calls finish as well as the action.
                    if (it.errorCode == ERROR_CODE_ALREADY_CLAIMED) {
                        SnackBarUtils.make(binding.parentLayout,
                            R.string.lead_already_claimed,
                            BaseTransientBottomBar.LENGTH_INDEFINITE)
                            ?.addCallback(object : Snackbar.Callback() {
                                override fun onDismissed(
                                    transientBottomBar: Snackbar?,
                                    event: Int,
                                ) {
                                    activity?.finish()
                                }
                            })
                            ?.setAction(R.string.close) { activity?.finish() }
                            ?.show()
                    } else {
                        // For any other error, this removes the progress snackbar, shows the
                        // server's message after a blank line, and re-enables the button for a
                        // retry.
                        SnackBarUtils.dismiss(snackbar)
                        requireContext().showNetworkError(
                            getString(R.string.leads),
                            "${getString(R.string.lead_claim_error)}\n\n${it.errorMessage}",
                            it.errorCode,
                            requestUrl = it.requestUrl)
                        updateClaimButton(true)
                    }
                }
            }
        }
    }

    /**
     * The label follows leadClaimed, not the enable argument. A disabled button is dimmed to 0.64
     * alpha as well as made unclickable.
     */
    private fun updateClaimButton(enable: Boolean) {
        binding.claimLeadButton.setText(if (leadClaimed) R.string.view_lead else R.string.claim_lead)
        binding.claimLeadButton.alpha = if (enable) 1f else 0.64f
        binding.claimLeadButton.isEnabled = enable
    }
}
