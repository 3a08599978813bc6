package com.privivel.vinconnect.customers.details

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.AppointmentDetailsActivity
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.DLScannerActivity.Companion.showBarcodeDialogWarning
import com.privivel.vinconnect.core.DLScannerHelper
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.extensions.getSerializable
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.model.DealExchangeFlow
import com.privivel.vinconnect.customers.model.RequiredField
import com.privivel.vinconnect.customers.notes.CustomerInfoNotesAdapter
import com.privivel.vinconnect.customers.notes.NoteClickListener
import com.privivel.vinconnect.databinding.CustomerDetailsInfoFragmentBinding
import com.privivel.vinconnect.leads.LeadSelectActiveActivity.Companion.getLeadItem
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.BackStackManager
import com.privivel.vinconnect.util.CodeThrottle
import com.privivel.vinconnect.util.showNetworkError
import java.util.Date
import java.util.HashMap
import javax.inject.Inject

class CustomerDetailsInfoFragment : BaseFragment() {

    companion object {

        private const val MIN_VALID_OEM = 1
    }

    override val screenName = "Customer_Details"

    private val editActivityResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.customerRefreshNeeded.value = true
            }
        }

    private val selectLeadActivityResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val leadListItem = getLeadItem(result.data)
                // A missing result item or missing leadId falls through to the error message. A
                // valid id is applied only while isActivityValid() holds.
                leadListItem?.leadId?.let { leadId ->
                    if (isActivityValid()) {
                        viewModel.activeLead = leadId.toLong()
                    }
                } ?: run {
                    requireContext().showNetworkError(screenName, getString(R.string.unable_to_parse_lead))
                }
            }
        }

    private val createAppointmentActivityResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val leadListItem = getLeadItem(result.data)
                leadListItem?.leadId?.let { leadId ->
                    if (isActivityValid()) {
                        // The active lead is set before the appointment screen opens, so it stays
                        // in effect when the user comes back.
                        viewModel.activeLead = leadId.toLong()
                        // A new appointment starts at the current time. The -1 is passed as the
                        // second argument and the chosen lead is passed with it.
                        startActivity(
                            AppointmentDetailsActivity.newIntent(
                                requireContext(),
                                Date(),
                                -1,
                                viewModel.customerId,
                                leadId.toLong()
                            )
                        )
                    }
                } ?: run {
                    requireContext().showNetworkError(screenName, getString(R.string.unable_to_parse_lead))
                }
            }
        }
    private val scanDLResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> processScanResult(result)
                // Besides RESULT_OK, result code 101 is also handled: the scan result is still
                // processed, but the barcode warning dialog is shown first.
                101 -> {
                    showBarcodeDialogWarning(requireActivity())
                    processScanResult(result)
                }
            }
        }

    private val addNoteResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Unlike the edit and customer-select results, a saved note also forces an
                // immediate customer reload by passing true to requestCustomer.
                viewModel.customerRefreshNeeded.value = true
                viewModel.requestCustomer(true)
            }
        }

    private val selectCustomerActivityResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.customerRefreshNeeded.value = true
            }
        }

    private val memoActivityResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.customerRefreshNeeded.value = true
                viewModel.requestCustomer(true)
            }
        }

    private val salesRepActivityResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {

                // Clearing hasShown403Error lets the reload that follows show a 403 error again
                // after the reassignment.
                viewModel.hasShown403Error = false
                viewModel.requestCustomer(true)

                // The success snackbar appears only when the host is a CustomerDetailsTabActivity.
                // Under any other host the reload still runs, but with no message.
                with (activity) {
                    if (this is CustomerDetailsTabActivity) {
                        showSnackbar(
                            R.string.customer_reassignment_success
                        )
                    }
                }
            }

        }

    internal val dataValidationActivityResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The "params" extra is cast straight to a map keyed by RequiredField. If the
                // extra is missing, the nullable result fails the non-null cast and throws.
                val params =
                    result.data?.getSerializable(
                        "params",
                        HashMap::class.java
                    ) as HashMap<RequiredField, Any?>
                viewModel.newRequiredData = params
                // A missing or unreadable "flow" extra skips the branch below, while
                // newRequiredData is still stored.
                result.data?.getSerializable("flow", DealExchangeFlow::class.java)?.let { flow ->
                    when (flow) {
                        DealExchangeFlow.CREATE -> showValidOEMBrandsBottomSheet()
                        DealExchangeFlow.LAUNCH -> handleDealApplicationsBottomSheet()
                        DealExchangeFlow.NOT_DEFINED -> {
                            showRetail360ErrorDialog(getString(R.string.retail_360_flow_not_defined))
                        }
                    }
                }
            }
        }

    internal lateinit var binding: CustomerDetailsInfoFragmentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    internal lateinit var viewModel: CustomerDetailsViewModel

    @Inject
    lateinit var serverUrlRepo: ServerUrlRepo

    @Inject
    lateinit var dlScannerHelper: DLScannerHelper

    @Inject
    lateinit var backStackManager: BackStackManager

    internal var primaryLead: LeadListItem? = null
    internal var primaryLeadDetail: Lead? = null

    private lateinit var codeThrottle: CodeThrottle

    /**
     * The same placeholder is used while loading and on error, and the images get 30-pixel rounded
     * corners.
     */
    private val glideOptions = GlideOptions()
        .placeholder(R.drawable.ic_avatar_person)
        .transform(RoundedCorners(30))
        .error(R.drawable.ic_avatar_person)

    private val notesAdapter: CustomerInfoNotesAdapter = CustomerInfoNotesAdapter(object : NoteClickListener {
        override fun onNoteClicked(leadMessageItem: LeadMessageItem) {
            // Taps on a note go through the long throttle, so rapid repeated taps do not run
            // leadNoteClicked several times. codeThrottle is a lateinit, so it has to be assigned
            // before the first click arrives.
            codeThrottle.throttleLong {
                leadNoteClicked(leadMessageItem)
            }
        }
    })

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the host activity, so this fragment shares state such as
        // activeLead and customerRefreshNeeded with the other fragments of that activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CustomerDetailsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = CustomerDetailsInfoFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

}
