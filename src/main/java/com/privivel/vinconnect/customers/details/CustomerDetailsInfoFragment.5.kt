package com.privivel.vinconnect.customers.details

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.info.domain.model.DealerDealExchangeDialogConfiguration
import com.privivel.vinconnect.databinding.AccelerateDealBottomSheetTitleBinding
import com.privivel.vinconnect.databinding.CustomerDetailsInfoFragmentBinding
import com.privivel.vinconnect.databinding.OemBrandTitleBinding

class CustomerDetailsInfoFragment : BaseFragment() {

    private lateinit var binding: CustomerDetailsInfoFragmentBinding
    private lateinit var viewModel: CustomerDetailsViewModel

    private fun addDefaultOEMBrandsBottomSheetViews() {
        binding.genericBottomSheet.apply {
            // Clearing first keeps repeated calls from stacking a second title view on the shared
            // bottom sheet.
            removeAllViews()
            setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.blue_top_rounded_gray_content_background))
            val viewBinding = OemBrandTitleBinding.inflate(layoutInflater)

            viewBinding.closeButton.setOnClickListener { hideBottomSheet() }
            addView(viewBinding.root)
        }
    }

    private fun addDefaultDealApplicationsBottomSheetViews() {
        binding.genericBottomSheet.apply {
            // The sheet is shared with the OEM brands content, so it is emptied and re-skinned
            // before this title is added.
            removeAllViews()
            setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rounded_bottom_sheet))
            addView(AccelerateDealBottomSheetTitleBinding.inflate(layoutInflater).root)
        }
    }

    internal fun launchDealBasedOnConfiguration(selectedConfiguration: DealerDealExchangeDialogConfiguration.AllowedItem?) {
        when (selectedConfiguration) {
            DealerDealExchangeDialogConfiguration.AllowedItem.SalesView -> launchDeal()
            DealerDealExchangeDialogConfiguration.AllowedItem.ManagerView -> launchDeal(true)
            // A null selection means no flow is configured, so an error dialog is shown instead of
            // opening any deal.
            null -> showRetail360ErrorDialog(getString(R.string.retail_360_flow_not_defined))
        }
    }

    // Manager view opens the CMD deal URL; the sales view URL also carries the VIN source.
    private fun launchDeal(cmd: Boolean = false) {
        // The query string is built by plain concatenation, so the id and version go in unencoded;
        // the sales URL additionally appends source=VIN.
        val deal360Url = if (cmd) {
            "${serverUrlRepo.currentEnv.deal360CMD}?dealXgId=${viewModel.dealExchangeId}&dealXgVersion=${viewModel.dealExchangeVersion}"
        } else {
            "${serverUrlRepo.currentEnv.deal360}?dealXgId=${viewModel.dealExchangeId}&dealXgVersion=${viewModel.dealExchangeVersion}&source=VIN"
        }
        // ACTION_VIEW hands the URL to whatever app handles it, typically a browser, rather than
        // an in-app screen.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deal360Url)))
    }
}
