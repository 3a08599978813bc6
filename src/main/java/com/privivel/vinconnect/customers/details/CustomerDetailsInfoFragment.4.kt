package com.privivel.vinconnect.customers.details

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.info.domain.model.ConfigurationItem
import com.privivel.vinconnect.customers.info.domain.model.DealerDealExchangeDialogConfiguration
import com.privivel.vinconnect.customers.model.DealExchangeFlow
import com.privivel.vinconnect.databinding.AccelerateDealBottomSheetItemBinding
import com.privivel.vinconnect.databinding.CustomerDetailsInfoFragmentBinding
import com.privivel.vinconnect.databinding.OemBrandItemBinding
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadStatus
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerDetailsInfoFragment : BaseFragment(R.layout.customer_details_info_fragment) {
    lateinit var viewModel: CustomerDetailsViewModel
    lateinit var binding: CustomerDetailsInfoFragmentBinding

    var primaryLead: LeadListItem? = null

    internal fun setupActiveLead(activeLeadListItem: LeadListItem?) {
        // A null lead or a null isHot both hide the hot indicator.
        binding.hotIndicator.showIf(activeLeadListItem?.isHot == true, true)
        // The co-buyer section is shown only when the lead has a status type. It is hidden for a
        // null lead or a null status.
        binding.infoCoBuyerSection.visibility = if (activeLeadListItem?.leadStatusType != null) View.VISIBLE else View.GONE
    }

    internal fun showDialogForShowroomVisitError(showroomVisitError: String?) {
        val activity = requireContext()
        showAlertWithClose(activity, R.string.customer, showroomVisitError)
    }

    private fun requestVehicleInventoryType() {
        binding.swipeRefresh.isRefreshing = true
        viewModel.getVehicleInventoryType()
    }

    internal fun requestLeadDealExchangeInfo(leadId: Long) {

        binding.swipeRefresh.isRefreshing = true
        viewModel.getLeadDealExchangeInfo(leadId)

    }

    internal fun updateDealExchangeUI() {


        // Nothing is shown unless accelerate is enabled and at least one valid OEM brand exists.
        // In that case the card is left in whatever visibility state it already had.
        if (viewModel.isAccelerateEnabled && viewModel.validOEMBrands.isNotEmpty()) {
            binding.buyingSignalsAndAccelerateCard.visibility = View.VISIBLE
            binding.accelerateLayout.visibility = View.VISIBLE

            // Only one of the two entry buttons is visible at a time. The creation flow shows
            // "create new deal", and every other case shows "launch digital deal".
            if (viewModel.isDealExchangeCreationProcess) {
                binding.createNewDeal.visibility = View.VISIBLE
                binding.launchDigitalDeal.visibility = View.GONE
            } else {
                binding.launchDigitalDeal.visibility = View.VISIBLE
                binding.createNewDeal.visibility = View.GONE
            }

            binding.launchDigitalDeal.setOnClickListener {
                startLaunchDigitalDealProcess()
            }

            binding.createNewDeal.setOnClickListener {
                startDealCreationProcess()
            }
        }


    }

    /**
     * Both flows need a primary vehicle of interest. Without one the validation request is never
     * sent, and an error is shown and tracked instead.
     */
    private fun startDealCreationProcess() {
        if (viewModel.primaryVehicle != null) {
            validateDealExchange(DealExchangeFlow.CREATE)
        } else {
            showRetail360ErrorDialog(
                getString(R.string.primary_vehicle_of_interest_required)
            )
        }
    }

    private fun startLaunchDigitalDealProcess() {
        if (viewModel.primaryVehicle != null) {
            validateDealExchange(DealExchangeFlow.LAUNCH)
        } else {
            showRetail360ErrorDialog(
                getString(R.string.primary_vehicle_of_interest_required)
            )
        }
    }

    private fun validateDealExchange(sourceFlow: DealExchangeFlow) {
        binding.swipeRefresh.isRefreshing = true
        viewModel.validateDealExchange(sourceFlow)
    }

    /**
     * A null message is shown and logged as an empty string, so the dialog and the analytics event
     * always receive a non-null value.
     */
    private fun showRetail360ErrorDialog(message: String?) {
        showAlertError(message = message ?: "", titleRes = R.string.error)
        trackEvent(
            "Deal360_validation_fail",
            listOf(AnalyticsUtils.AnalyticsKeyValue("message", message ?: ""))
        )
    }

    internal fun showValidOEMBrandsBottomSheet() {
        // Collapses an expanded sheet before its contents are rebuilt, so the old options are not
        // shown while new views are added.
        hideBottomSheet()//hide the bottom sheet if it is already showing

        addDefaultOEMBrandsBottomSheetViews()
        viewModel.validOEMBrands.forEach { brand ->
            binding.genericBottomSheet.addView(OemBrandItemBinding.inflate(layoutInflater).apply {
                title.text = brand.accelerateDealerName
                title.setOnClickListener {
                    showDealApplicationsBottomSheet(brand)
                }
            }.root)
        }

        // Children beyond the default views mean at least one brand was added. With no valid
        // brands the sheet stays hidden.
        if (binding.genericBottomSheet.childCount > 1) {//if there are more than one views we show the bottom sheet
            showBottomSheet()
        }
    }

    internal fun handleDealApplicationsBottomSheet() {
        // A missing selected configuration means the feature is no longer offered, and the user is
        // told so instead of being shown an empty sheet.
        viewModel.selectedConfiguration?.let {
            // Configuration is valid, show deal applications bottom sheet
            showDealApplicationsBottomSheet(it)
        } ?: showRetail360ErrorDialog(
            getString(R.string.feature_no_longer_available)
        )
    }


    private fun createDealExchange(
        item: ConfigurationItem,
        selectedAllowedItem: DealerDealExchangeDialogConfiguration.AllowedItem
    ) {
        binding.swipeRefresh.isRefreshing = true
        // Runs on IO because the find-or-create call is made from this coroutine. Any early return
        // leaves the swipe refresh spinner on, because nothing here clears it on those paths.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            if (viewModel.isNewDealVersionRequired) {

                // Get active lead from view state
                val currentViewState = viewModel.customerDetailsViewState.value ?: return@launch
                if (currentViewState !is CustomerDetailsViewState.Success) {
                    return@launch
                }

                // A deal exchange is only created for a primary lead whose status is ACTIVE.
                // Otherwise the coroutine ends without showing anything.
                val activeLead =
                    currentViewState.primaryLead?.takeIf { it.leadStatusType == LeadStatus.ACTIVE }
                        ?: return@launch

                // Get the request for create deal
                val request =
                    viewModel.getDealExchangeRequestForCreateDeal(item.accelerateDealerId)
                        ?: return@launch

                // Make the API call with extracted parameters
                val dealExchangeData = networkRepository.dealExchangeFindOrCreate(
                    activeLead.leadId ?: 0L,
                    request
                )

                // The status dialog touches views and the fragment, so it must run on the main
                // thread.
                withContext(Dispatchers.Main) {
                    showDealExchangeStatus(
                        dealExchangeStatus = dealExchangeData,
                        fragment = this@CustomerDetailsInfoFragment,
                        selectedConfiguration = selectedAllowedItem
                    )
                }
            } else {
                launchDealBasedOnConfiguration(selectedAllowedItem)
            }
        }
    }


    private fun showDealApplicationsBottomSheet(item: ConfigurationItem) {
        hideBottomSheet()//hide the bottom sheet if it is already showing

        addDefaultDealApplicationsBottomSheetViews()

        var selectedAllowedItem: DealerDealExchangeDialogConfiguration.AllowedItem? = null
        val isCMDEnabled = item.isCmdEnabled == true
        // Manager view needs both the item's CMD flag and the desking permission from the view
        // model. A null isCmdEnabled counts as disabled.
        val isManagerViewEnabled = isCMDEnabled && viewModel.isAccessDeskingEnabled
        val isSalesViewEnabled = item.isShowroomEnabled == true


        // Preselects the option only when exactly one of sales and manager view is available. With
        // both or neither it stays null, and the button handlers assign it before use.
        selectedAllowedItem = when {
            isManagerViewEnabled && !isSalesViewEnabled -> DealerDealExchangeDialogConfiguration.AllowedItem.ManagerView
            !isManagerViewEnabled && isSalesViewEnabled -> DealerDealExchangeDialogConfiguration.AllowedItem.SalesView
            else -> null
        }
        if (isSalesViewEnabled) {
            binding.genericBottomSheet.addView(
                AccelerateDealBottomSheetItemBinding.inflate(layoutInflater).apply {
                    button.text = getString(R.string.sales_view_label)
                    button.setOnClickListener {
                        hideBottomSheet()
                        selectedAllowedItem =
                            DealerDealExchangeDialogConfiguration.AllowedItem.SalesView
                        createDealExchange(item, selectedAllowedItem!!)
                        trackEvent(
                            "retail360",
                            listOf(AnalyticsUtils.AnalyticsKeyValue("retail360_action", "Sales View"))
                        )
                    }
                }.root
            )
        }
        if (isManagerViewEnabled) {
            binding.genericBottomSheet.addView(
                AccelerateDealBottomSheetItemBinding.inflate(layoutInflater).apply {
                    button.text = getString(R.string.manager_view_label)
                    button.setOnClickListener {
                        hideBottomSheet()
                        selectedAllowedItem =
                            DealerDealExchangeDialogConfiguration.AllowedItem.ManagerView
                        createDealExchange(item, selectedAllowedItem!!)
                        trackEvent(
                            "retail360",
                            listOf(AnalyticsUtils.AnalyticsKeyValue("retail360_action", "Manager View"))
                        )
                    }
                }.root
            )
        }

        //if you have more than 2 views (including generic info views) we show the bottom sheet other wise we auto open the single option
        if (binding.genericBottomSheet.childCount > 2) {
            showBottomSheet()
        } else if (isSalesViewEnabled or isManagerViewEnabled) {
            // Reached only when the sheet holds at most two children, meaning the default views
            // plus one option, so exactly one of the two views is enabled and the when above set
            // selectedAllowedItem to it. With neither enabled nothing is launched.
            createDealExchange(item, selectedAllowedItem!!)
        }
    }

    private fun showBottomSheet() {
        binding.genericBottomSheet.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Only an expanded sheet is collapsed. Any other state is left untouched.
     */
    private fun hideBottomSheet() {
        binding.genericBottomSheet.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

}
