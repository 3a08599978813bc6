package com.privivel.vinconnect.customers.details

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.AppointmentDetailsActivity
import com.privivel.vinconnect.core.DLScannerActivity
import com.privivel.vinconnect.core.models.PhoneType
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.CustomerSelectActivity
import com.privivel.vinconnect.customers.MemoEditActivity
import com.privivel.vinconnect.customers.notes.CustomerInfoNotesAdapter
import com.privivel.vinconnect.customers.notes.CustomerNotesListActivity
import com.privivel.vinconnect.customers.notes.NoteEditActivity
import com.privivel.vinconnect.databinding.CustomerDetailsInfoFragmentBinding
import com.privivel.vinconnect.leads.LeadSelectActiveActivity
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.BackStackItem
import com.privivel.vinconnect.util.BackStackManager
import com.privivel.vinconnect.util.CodeThrottle
import java.util.Date
import javax.inject.Inject

class CustomerDetailsInfoFragment : BaseFragment() {

    @Inject
    lateinit var backStackManager: BackStackManager
    private lateinit var binding: CustomerDetailsInfoFragmentBinding
    private lateinit var codeThrottle: CodeThrottle
    private var primaryLeadDetail: Lead? = null
    private lateinit var viewModel: CustomerDetailsViewModel
    private val notesAdapter: CustomerInfoNotesAdapter
    private val selectLeadActivityResult: ActivityResultLauncher<Intent>
    private val createAppointmentActivityResult: ActivityResultLauncher<Intent>
    private val scanDLResult: ActivityResultLauncher<Intent>
    private val addNoteResult: ActivityResultLauncher<Intent>
    private val selectCustomerActivityResult: ActivityResultLauncher<Intent>
    private val memoActivityResult: ActivityResultLauncher<Intent>

    companion object

    /**
     * Wires every tap target on the info screen. Most actions run inside
     * codeThrottle.throttleLong, so repeated taps go through the throttle before anything is
     * launched.
     */
    private fun configureClickListeners() {

        binding.mapIcon.setOnClickListener {
            primaryLeadDetail?.let {
                codeThrottle.throttleLong {
                    try {
                        val gmmIntentUri: Uri =
                            Uri.parse("geo:0,0?q=${viewModel.customer.value?.response?.fullAddress}")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        startActivity(mapIntent);
                    } catch (e: Exception) {
                        showErrorDialog(getString(R.string.map_loading_error))
                    }
                }
            }
        }

        binding.emailIcon.setOnClickListener {
            if (viewModel.customer.value?.response?.isEmailEnabled == true) {
                primaryLeadDetail?.let {
                    codeThrottle.throttleLong {
                        // The !! calls hold at this point because the isEmailEnabled == true check
                        // above means customer.value and its response were non-null when checked.
                        showEmail(viewModel.customer.value!!.response!!.email)
                    }
                }
            }
        }

        binding.altEmailIcon.setOnClickListener {
            if (viewModel.customer.value?.response?.isEmailEnabled == true) {
                primaryLeadDetail?.let {
                    codeThrottle.throttleLong {
                        // The alternate address goes through the same isEmailEnabled gate as the
                        // primary email.
                        showEmail(viewModel.customer.value?.response?.altEmail)
                    }
                }
            }
        }
        binding.mobilePhoneIcon.setOnClickListener {
            if (viewModel.customer.value?.response?.isPhoneEnabled == true) {
                primaryLeadDetail?.let {
                    codeThrottle.throttleLong {
                        showDialer(PhoneType.CELL)
                    }
                }
            }
        }

        binding.homePhoneIcon.setOnClickListener {
            if (viewModel.customer.value?.response?.isPhoneEnabled == true) {
                primaryLeadDetail?.let {
                    codeThrottle.throttleLong {
                        showDialer(PhoneType.HOME)
                    }
                }
            }
        }

        binding.workPhoneIcon.setOnClickListener {
            if (viewModel.customer.value?.response?.isPhoneEnabled == true) {
                primaryLeadDetail?.let {
                    codeThrottle.throttleLong {
                        showDialer(PhoneType.WORK)
                    }
                }
            }
        }

        binding.mobileSmsIcon.setOnClickListener {
            // SMS opens only when the number is SMS-enabled under the current settings. Otherwise
            // the tap refreshes the icon for that number through updateSms and opens nothing.
            if (viewModel.customer.value?.response?.isPhoneSMSEnabled(
                    PhoneType.CELL,
                    viewModel.settings
                ) == true
            ) {
                codeThrottle.throttleLong {
                    showSMSConversation(PhoneType.CELL, viewModel.isPhoneNumberTextable(PhoneType.CELL))
                }
            } else {
                // The else path needs both an icon for this phone type and a non-null number. If
                // either is missing, nothing happens.
                val imageView = getPhoneSMSImageView(PhoneType.CELL)
                imageView?.let { imageButton ->
                    viewModel.customer.value?.response?.getPhoneObject(PhoneType.CELL)?.let {
                        it.number?.let { it1 ->
                            updateSms(imageButton, it1, false, true)
                        }
                    }
                }
            }

        }

        binding.homeSmsIcon.setOnClickListener {
            if (viewModel.customer.value?.response?.isPhoneSMSEnabled(
                    PhoneType.HOME,
                    viewModel.settings
                ) == true
            ) {
                codeThrottle.throttleLong {
                    showSMSConversation(PhoneType.HOME, viewModel.isPhoneNumberTextable(PhoneType.HOME))
                }
            } else {
                val imageView = getPhoneSMSImageView(PhoneType.HOME)
                imageView?.let { imageButton ->
                    viewModel.customer.value?.response?.getPhoneObject(PhoneType.HOME)?.let {
                        it.number?.let { it1 ->
                            updateSms(imageButton, it1, false, true)
                        }
                    }
                }
            }

        }

        binding.workSmsIcon.setOnClickListener {
            if (viewModel.customer.value?.response?.isPhoneSMSEnabled(
                    PhoneType.WORK,
                    viewModel.settings
                ) == true
            ) {
                codeThrottle.throttleLong {
                    showSMSConversation(PhoneType.WORK, viewModel.isPhoneNumberTextable(PhoneType.WORK))
                }
            } else {
                val imageView = getPhoneSMSImageView(PhoneType.WORK)
                imageView?.let { imageButton ->
                    viewModel.customer.value?.response?.getPhoneObject(PhoneType.WORK)?.let {
                        it.number?.let { it1 ->
                            updateSms(imageButton, it1, false, true)
                        }
                    }
                }
            }
        }

        binding.singleNote.setOnClickListener {
            // Notes, memo, appointment, scan and visit actions are ignored when the activity is
            // not valid or a 403 error has already been shown.
            if (!isActivityValid() || viewModel.hasShown403Error) {
                return@setOnClickListener
            }
            // The single-note row opens the first item in the notes adapter. With an empty list
            // the tap does nothing.
            notesAdapter.items.firstOrNull()?.let { note ->
                codeThrottle.throttleLong {
                    leadNoteClicked(note)
                }
            }
        }
        binding.addNote.setOnClickListener {
            if (!isActivityValid() || viewModel.hasShown403Error) {
                return@setOnClickListener
            }
            viewModel.customer.value?.response?.let { customerRecord ->
                codeThrottle.throttleLong {
                    // Adding a note and opening the full list both report back through
                    // addNoteResult, so either return is handled the same way.
                    addNoteResult.launch(NoteEditActivity.newIntent(requireContext(), customerRecord))
                }

            }
        }

        binding.notesSeeAll.setOnClickListener {
            if (!isActivityValid() || viewModel.hasShown403Error) {
                return@setOnClickListener
            }
            viewModel.customer.value?.response?.let { customerRecord ->
                codeThrottle.throttleLong {
                    addNoteResult.launch(
                        CustomerNotesListActivity.newIntent(
                            requireContext(),
                            model = customerRecord
                        )
                    )
                }
            }
        }

        binding.editMemoQuickAction.setOnClickListener {
            if (!isActivityValid() || viewModel.hasShown403Error) {
                return@setOnClickListener
            }
            codeThrottle.throttleLong {
                // The memo editor opens only when a customer response is loaded. The existing note
                // is passed in as the starting text.
                if (viewModel.customer.value != null && viewModel.customer.value?.response != null) {
                    memoActivityResult.launch(
                        MemoEditActivity.newIntent(
                            requireContext(), viewModel.customerId, viewModel.customer.value!!.response!!.note
                        )
                    )
                }
            }
        }

        binding.createAppQuickAction.setOnClickListener {
            if (!isActivityValid() || viewModel.hasShown403Error) {
                return@setOnClickListener
            }
            val lead = primaryLeadDetail

            // If there is no lead, the user has to pick one first.
            if (lead == null || lead.leadId == null) {
                val intent = LeadSelectActiveActivity.newIntent(requireContext(), viewModel.customerId, false)
                codeThrottle.throttleLong {
                    createAppointmentActivityResult.launch(intent)
                }
            } else {
                codeThrottle.throttleLong {
                    startActivity(
                        AppointmentDetailsActivity.newIntent(
                            requireContext(),
                            Date(),
                            -1L,
                            viewModel.customerId,
                            primaryLeadDetail?.leadId!!
                        )
                    )
                }
            }
        }

        binding.scanDlQuickAction.setOnClickListener {
            if (!isActivityValid() || viewModel.hasShown403Error) {
                return@setOnClickListener
            }
            codeThrottle.throttleLong {
                // Two screen views are logged for every scan start, one for the customer scan and
                // one for the existing-customer scanner start.
                AnalyticsUtils.logScreenView(requireContext(), "Customer_Scan_License")
                AnalyticsUtils.logScreenView(requireContext(), "DLScanner_Start_ExistingCustomer")
                // Clears the previous scan held by dlScannerHelper before the scanner starts, so
                // scanDLResult only sees data from this scan.
                dlScannerHelper.setEmpty()
                scanDLResult.launch(DLScannerActivity.newIntent(context))
            }
        }

        /** This quick action button depends upon if the lead has a showroom visit or not */
        binding.startVisitQuickAction.setOnClickListener {
            if (!isActivityValid() || viewModel.hasShown403Error) {
                return@setOnClickListener
            }

            if (primaryLeadDetail != null) {
                // When the lead is already on the showroom, the tap does nothing. A visit is only
                // started or a lead picked when isOnShowroom is false.
                if (!primaryLeadDetail?.isOnShowroom!!) {
                    if (primaryLeadDetail?.leadId != null) {
                        // A known lead id starts the visit right away through the view model, with
                        // no throttle and no screen launched.
                        viewModel.startShowroomVisit(primaryLeadDetail?.leadId!!)
                    } else {
                        // Let the user pick a lead for the showroom visit
                        val intent = LeadSelectActiveActivity.newIntent(requireContext(), viewModel.customerId, true)
                        codeThrottle.throttleLong {
                            selectLeadActivityResult.launch(intent)
                        }
                    }
                }
            } else {
                // Let the user pick a lead for the showroom visit
                val intent = LeadSelectActiveActivity.newIntent(requireContext(), viewModel.customerId, true)
                codeThrottle.throttleLong {
                    selectLeadActivityResult.launch(intent)
                }
            }
        }

        binding.coBuyerLayout.setOnClickListener { divider ->
            if (primaryLeadDetail == null) return@setOnClickListener

            // If the current customer is the lead's co-buyer, open the buyer instead
            if (primaryLeadDetail?.coBuyer?.globalCustomerId == viewModel.customer.value?.response?.globalCustomerId) {
                codeThrottle.throttleLong {
                    // If the buyer's details screen is already on the back stack, finishing this
                    // activity goes back to that screen instead of stacking another copy of it.
                    if (backStackManager.isItemOnStack(
                            BackStackItem("Customer_Details", primaryLeadDetail?.buyer?.globalCustomerId!!)
                        )
                    ) {
                        activity?.finish()
                    } else {
                        startActivity(
                            CustomerDetailsTabActivity.newIntent(
                                requireContext(),
                                primaryLeadDetail?.buyer?.globalCustomerId!!,
                                primaryLeadDetail?.buyer?.name?.fullName
                            )
                        )
                    }
                }
            } else {
                // In this branch the back-stack check runs before the throttle, and only the
                // startActivity call is throttled.
                if (backStackManager.isItemOnStack(
                        BackStackItem("Customer_Details", primaryLeadDetail?.coBuyer?.globalCustomerId!!)
                    )
                ) {
                    activity?.finish()
                } else {
                    codeThrottle.throttleLong {
                        startActivity(
                            CustomerDetailsTabActivity.newIntent(
                                requireContext(),
                                primaryLeadDetail?.coBuyer?.globalCustomerId!!,
                                primaryLeadDetail?.coBuyer?.name?.fullName
                            )
                        )
                    }
                }
            }

        }

        binding.addCoBuyer.setOnClickListener {
            // Adding a co-buyer checks only isActivityValid. It is not blocked by
            // hasShown403Error.
            if (!isActivityValid()) {
                return@setOnClickListener
            }
            primaryLeadDetail?.let {
                // Only an ACTIVE lead is handed to the customer picker. For any other status both
                // lead and globalCustomerId are passed as null.
                val lead = if (it.leadStatusType == LeadStatusType.ACTIVE) {
                    it
                } else {
                    null
                }
                codeThrottle.throttleLong {
                    // addCoBuyer is passed as false, and the current customer response is required
                    // here through !!.
                    selectCustomerActivityResult.launch(
                        CustomerSelectActivity.newIntent(
                            context = requireContext(),
                            addCoBuyer = false,
                            contact = null,
                            title = getString(R.string.add_co_buyer),
                            globalCustomerId = lead?.buyer?.globalCustomerId,
                            lead = lead,
                            customer = viewModel.customer.value?.response!!
                        )
                    )
                }
            }
        }
        binding.viewBuyingSignal.setOnClickListener {
            // Logs the button event and opens buying signals with no validity, 403 or throttle
            // check.
            AnalyticsUtils.logButtonEvent(requireContext(), "Buying_Signals_Info")

            // Show the buying signal
            startActivity(
                CustomerBuyingSignalsActivity.newIntent(requireActivity(), viewModel.customerId)
            )
        }
    }

}
