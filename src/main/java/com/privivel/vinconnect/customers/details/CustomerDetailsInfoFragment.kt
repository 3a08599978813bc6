/*
 * Shows one customer's details tab and the actions that start from it: contact rows with call,
 * email, map and SMS icons, notes, the co-buyer card, buying signals, showroom visits and the deal
 * exchange bottom sheets. onCreate takes the activity-scoped CustomerDetailsViewModel.
 * onViewCreated wires observers and click listeners. LiveData and flows from the view model drive
 * the view updates, and several of them pass the fragment to helper collector classes that call
 * back into its internal members. User actions launch other activities through result launchers
 * registered as fields, and most OK results only set customerRefreshNeeded to true. The binding
 * must be inflated in onCreateView before onViewCreated touches it, and EventBus registration
 * spans onStart to onStop.
 */
package com.privivel.vinconnect.customers.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.AppointmentDetailsActivity
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.calls.model.CallType
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity
import com.privivel.vinconnect.core.DLScannerActivity
import com.privivel.vinconnect.core.DLScannerActivity.Companion.showBarcodeDialogWarning
import com.privivel.vinconnect.core.DLScannerHelper
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.extensions.getSerializable
import com.privivel.vinconnect.core.models.PhoneType
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.core.view.utilities.AlertFactory
import com.privivel.vinconnect.core.view.utilities.AlertFactoryActionBuilder
import com.privivel.vinconnect.customers.CustomerEditActivity
import com.privivel.vinconnect.customers.CustomerSelectActivity
import com.privivel.vinconnect.customers.MemoEditActivity
import com.privivel.vinconnect.customers.SalesRepChangeActivity
import com.privivel.vinconnect.customers.info.domain.model.ConfigurationItem
import com.privivel.vinconnect.customers.info.domain.model.DealerDealExchangeDialogConfiguration
import com.privivel.vinconnect.customers.model.BuyingSignalsSummary
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.model.DealExchangeFlow
import com.privivel.vinconnect.customers.model.RequiredField
import com.privivel.vinconnect.customers.model.phone.CustomerPhone
import com.privivel.vinconnect.customers.model.phone.SmsPreferenceEnum
import com.privivel.vinconnect.customers.notes.CustomerInfoNotesAdapter
import com.privivel.vinconnect.customers.notes.CustomerNoteDetailsActivity
import com.privivel.vinconnect.customers.notes.CustomerNotesListActivity
import com.privivel.vinconnect.customers.notes.NoteClickListener
import com.privivel.vinconnect.customers.notes.NoteEditActivity
import com.privivel.vinconnect.customers.phone.domain.model.CustomerPhoneNumber
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseActivity
import com.privivel.vinconnect.databinding.AccelerateDealBottomSheetItemBinding
import com.privivel.vinconnect.databinding.AccelerateDealBottomSheetTitleBinding
import com.privivel.vinconnect.databinding.CustomerDetailsInfoFragmentBinding
import com.privivel.vinconnect.databinding.OemBrandItemBinding
import com.privivel.vinconnect.databinding.OemBrandTitleBinding
import com.privivel.vinconnect.emails.models.EmailRecord
import com.privivel.vinconnect.emails.presentation.EmailComposeActivity
import com.privivel.vinconnect.leads.LeadSelectActiveActivity
import com.privivel.vinconnect.leads.LeadSelectActiveActivity.Companion.getLeadItem
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.models.LeadItem
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.leads.models.LeadStatus
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.LeadVehicleCategory
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.text.TextDetailActivity
import com.privivel.vinconnect.text.model.UpdateConsentRequest
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.BackStackItem
import com.privivel.vinconnect.util.BackStackManager
import com.privivel.vinconnect.util.CodeThrottle
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.formatDateString
import com.privivel.vinconnect.util.formatPhoneNumber
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.util.themedIcon
import com.privivel.vinconnect.util.toCapitalized
import com.privivel.vinconnect.util.viewsVisibility
import java.util.Date
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class CustomerDetailsInfoFragment : BaseFragment() {

    companion object {

        private const val MIN_VALID_OEM = 1
    }

    /**
     * The same literal is used when building BackStackItem entries in the co-buyer click handler,
     * so back stack lookups match entries keyed by this screen name.
     */
    override fun getScreenName() = "Customer_Details"

    /**
     * Launchers are created at field initialization because the Activity Result API requires
     * registration before the fragment is created; registering later, for example inside a click
     * handler, throws.
     */
    private val editActivityResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result from the editor flags a refresh; a cancelled edit leaves the
                // shown data as it is.
                viewModel.customerRefreshNeeded.value = true
            }
        }

    private val selectLeadActivityResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The else branch runs when either the parsed item or its leadId is null. The let
                // block returns Unit even when the activity check fails, so an invalid activity
                // never reaches the error alert.
                val leadListItem = getLeadItem(result.data)
                leadListItem?.leadId?.let { leadId ->
                    if (isActivityValid()) {
                        // The chosen lead becomes the active one in the view model, and the id is
                        // converted to Long for that call.
                        viewModel.setActiveLead(leadId.toLong())
                    }
                } ?: run {
                    requireContext().showNetworkError(getScreenName(), getString(R.string.unable_to_parse_lead))
                }
            }
        }

    private val createAppointmentActivityResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val leadListItem = getLeadItem(result.data)
                leadListItem?.leadId?.let { leadId ->
                    if (isActivityValid()) {
                        viewModel.setActiveLead(leadId.toLong())
                        // After making the picked lead active, the appointment editor opens for it
                        // with the current time as the start date, so the user lands in the
                        // appointment flow in one step.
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
                    requireContext().showNetworkError(getScreenName(), getString(R.string.unable_to_parse_lead))
                }
            }
        }
    /**
     * An OK result and the result code 101 both go to processScanResult; 101 first shows the
     * barcode warning dialog, and any other code is ignored.
     */
    private val scanDLResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> processScanResult(result)
                101 -> {
                    showBarcodeDialogWarning(requireActivity())
                    processScanResult(result)
                }
            }
        }

    /**
     * Shared by the add-note button and the see-all notes screen, so returning OK from either
     * flags a refresh and also requests the customer again at once.
     */
    private val addNoteResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.customerRefreshNeeded.value = true
                viewModel.requestCustomer(true)
            }
        }

    /**
     * Used by the add co-buyer flow; an OK result only flags a refresh so the co-buyer card is
     * rebuilt from fresh data.
     */
    private val selectCustomerActivityResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.customerRefreshNeeded.value = true
            }
        }

    /**
     * The memo editor returns OK after a change; the same refresh pair as for notes makes the memo
     * text on the card update.
     */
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

                // Clearing this flag re-enables the click handlers that return early while it is
                // set, before the customer is requested again under the new sales rep.
                viewModel.hasShown403Error = false
                viewModel.requestCustomer(true)

                // The success snackbar is shown only when the host is CustomerDetailsTabActivity;
                // any other host gets the refresh without a message.
                with (activity) {
                    if (this is CustomerDetailsTabActivity) {
                        showSnackbar(
                            R.string.customer_reassignment_success
                        )
                    }
                }
            }

        }

    /**
     * Internal so other classes can launch it. On OK it stores the returned "params" map as
     * newRequiredData, then the "flow" extra picks the next step: CREATE rebuilds the OEM brand
     * sheet, LAUNCH opens the deal applications sheet, and NOT_DEFINED shows the flow-not-defined
     * error. A missing "flow" extra stops after storing the params.
     */
    internal val dataValidationActivityResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val params =
                    result.data?.getSerializable(
                        "params",
                        HashMap::class.java
                    ) as HashMap<RequiredField, Any?>
                viewModel.newRequiredData = params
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

    /**
     * Inflated in onCreateView; being lateinit, any access before that throws.
     */
    internal lateinit var binding: CustomerDetailsInfoFragmentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to the host activity through ViewModelProvider(requireActivity()), so every fragment
     * of that activity that asks for it shares the same instance and its state.
     */
    internal lateinit var viewModel: CustomerDetailsViewModel

    @Inject
    lateinit var serverUrlRepo: ServerUrlRepo

    @Inject
    lateinit var dlScannerHelper: DLScannerHelper

    @Inject
    lateinit var backStackManager: BackStackManager

    /**
     * Internal so helper classes can assign it; showEmail and checkForLead do nothing while it is
     * null.
     */
    internal var primaryLead: LeadListItem? = null
    /**
     * Detail of the primary lead. Most contact icon handlers, the co-buyer card and the quick
     * actions treat null as no lead and either do nothing or send the user to a lead picker.
     */
    internal var primaryLeadDetail: Lead? = null

    /**
     * Created in onViewCreated; every throttled click below goes through throttleLong on this
     * instance, so it has to exist before any listener fires.
     */
    private lateinit var codeThrottle: CodeThrottle

    /**
     * Shared by the customer and co-buyer portrait loads, which also add a circle crop and a
     * placeholder; the avatar drawable covers both loading and failure.
     */
    private val glideOptions = GlideOptions()
        .placeholder(R.drawable.ic_avatar_person)
        .transform(RoundedCorners(30))
        .error(R.drawable.ic_avatar_person)

    /**
     * Created with the fragment rather than the view, so the adapter object outlives view
     * recreation and is re-attached to each new RecyclerView in onViewCreated.
     */
    private val notesAdapter: CustomerInfoNotesAdapter = CustomerInfoNotesAdapter(object : NoteClickListener {
        override fun onNoteClicked(leadMessageItem: LeadMessageItem) {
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
        // Needs viewModelFactory to be injected already; using requireActivity() as the owner ties
        // the view model to the activity's lifetime, not this fragment's.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CustomerDetailsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CustomerDetailsInfoFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
    // fragment.
    setHasOptionsMenu(true)
    codeThrottle = CodeThrottle(this)
    // A horizontal carousel; LinearSnapHelper settles each fling with one note centred.
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    with(binding.notesRecyclerView) {
      this.layoutManager = layoutManager
      adapter = notesAdapter
      val snapHelper = LinearSnapHelper()
      snapHelper.attachToRecyclerView(this)
    }
    // A pull only flags a refresh; the spinner is turned off later by updateRefreshingStatus when
    // the loading flags clear.
    binding.swipeRefresh.setOnRefreshListener {
      viewModel.customerRefreshNeeded.value = true
    }
    configureObservers()
    configureClickListeners()
    // Notes stay hidden until updateNotes first receives a successful list and makes this layout
    // visible.
    binding.noteLayout.visibility = View.GONE
    // The scan license quick action appears only when the dealer permissions enable the DL
    // scanner.
    binding.scanDlQuickAction.showIf(viewModel.settings.permissions.isDlScannerEnabled, true)
  }

  /**
   * Hides the notes, co-buyer and accelerate sections for a read-only view. updateNotes,
   * updateDealExchangeUI and setupCoBuyer can make some of these views visible again, so the
   * hidden state lasts only until the next such update.
   */
  fun readOnlyView() {
    binding.noteLayout.visibility = View.GONE
    binding.notesRecyclerView.visibility = View.GONE
    binding.coBuyerLayout.visibility = View.GONE
    binding.accelerateLayout.visibility = View.GONE
    binding.addCoBuyer.visibility = View.GONE
  }

  override fun onStart() {
    super.onStart()
    // While started, the fragment receives NetworkConnectivityRetryEvent; registering in onStart
    // and unregistering in onStop keeps the two calls paired across every start and stop.
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }

  override fun onResume() {
    super.onResume()
    // force refresh on resume
    viewModel.customerRefreshNeeded.value = true
  }

  /**
   * ThreadMode.MAIN makes EventBus deliver on the main thread, which setting a LiveData value
   * needs.
   */
  @Suppress("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onNetworkRetryEvent(@Suppress("UNUSED_PARAMETER") event: NetworkConnectivityRetryEvent) {
    viewModel.customerRefreshNeeded.value = true
  }

  override fun onCreateOptionsMenu(
    menu: Menu,
    inflater: MenuInflater
  ) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.customer_details_menu, menu)
    // The reassign item is shown only to admin or manager roles, or to users allowed to reassign
    // salespeople.
    if (menu.findItem(R.id.change_sales_rep) != null) {
      menu.findItem(R.id.change_sales_rep).isVisible =
        (viewModel.permissionManager.isEmployeeAdminOrManagerRole() ||
          viewModel.permissionManager.canReassignSalesperson)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Nothing happens until a customer status exists. The method always returns the superclass
    // result, so these items are not reported as consumed here.
    val customerRetrofitStatus = viewModel.customer.value
    customerRetrofitStatus?.let {
      when (item.itemId) {
        R.id.change_sales_rep -> {
          codeThrottle.throttleLong {
            // The sales rep screen opens only after a customer response has loaded; the result
            // comes back through salesRepActivityResult.
            it.response?.let { customer ->
              salesRepActivityResult.launch(
                SalesRepChangeActivity.newIntent(
                  requireContext(),
                  customer
                )
              )
            }
          }
        }
        R.id.edit -> {
          codeThrottle.throttleLong {
            // Editing is blocked once the error flag has been set, and the DL scanner helper is
            // cleared first so the editor starts without leftover scan data.
            if (!viewModel.hasShown403Error) {
              dlScannerHelper.setEmpty()
              editActivityResult.launch(
                CustomerEditActivity.newIntent(
                  requireContext(),
                  viewModel.customerId
                )
              )
            }
          }
        }
      }
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Called for both accepted scan result codes. A scanned customer under the extra key opens the
   * license update screen, which compares the loaded customer with the scan. With no scanned
   * customer an error alert shows; with a scan but no loaded customer nothing happens.
   */
  private fun processScanResult(activityResult: ActivityResult) {
    val context = requireContext()
    AnalyticsUtils.logScreenView(context, "DLScanner_Finish_ExistingCustomer")
    val customer = activityResult.data?.getParcelableExtra<CustomerListItem>("key: dl_customer")
    if (null != customer) {
      if (isActivityValid) {
        viewModel.customer.value?.response?.let {
          startActivity(
            CustomerUpdateLicenseActivity.newIntent(
              requireContext(),
              CustomerListItem(it),
              customer
            )
          )
        }
      }
    } else {
      requireContext().showAlertWithClose(
        R.string.scan_license,
        getString(R.string.error_scanning_drivers_licence)
      )
    }
  }

  /**
   * Collecting in the view lifecycle scope cancels the collection when the view is destroyed, so
   * ViewStateCollector never touches a dead binding.
   */
  private fun configureViewStateObserver() {
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.customerDetailsViewState.collect(
        ViewStateCollector(this@CustomerDetailsInfoFragment)
      )
    }
  }

    private fun configureObservers() {
        configureViewStateObserver()
        // Only numbers whose preference is OPT_IN are sent for validation; a null list becomes
        // empty and is still passed on.
        val phoneListObserver = Observer<List<CustomerPhone>?> { customerPhones ->
            val phones = customerPhones
                ?.filter { phone -> SmsPreferenceEnum.OPT_IN == phone.preference }
                .orEmpty()
            viewModel.validateCustomerPhoneNumbers(phones)
        }
        viewModel.customerPhoneListLiveData.observe(viewLifecycleOwner, phoneListObserver)
        // Vehicles are applied only on success with a body, but the spinner state is recomputed on
        // every emission, including loading and failure.
        viewModel.leadVehicles.observe(viewLifecycleOwner) { listResult ->
            listResult.let { status ->
                if (status.isSuccess && status.response != null) {
                    updateLeadVehicles(status.response!!)
                }
                updateRefreshingStatus()
            }
        }
        // Same pattern as vehicles: notes are replaced only on success with a body, while the
        // refresh state updates on each status.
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
        // A summary shows both the shared card and the signals row. Null hides only the row,
        // leaving the card as updateDealExchangeUI last set it, and blanks the text.
        val buyingSignalsObserver =
            Observer { summary: BuyingSignalsSummary? ->
                if (summary != null) {
                    binding.buyingSignalsAndAccelerateCard.visibility = View.VISIBLE
                    binding.buyingSignalsLayout.visibility = View.VISIBLE
                } else {
                    binding.buyingSignalsLayout.visibility = View.GONE
                }
                binding.signalValue.text = summary?.summary.orEmpty()
            }
        viewModel.buyingSignalsSummary.observe(viewLifecycleOwner, buyingSignalsObserver)
        // Enabled state and tint are applied to the quick action, its icon and its label together;
        // the icon is made visible in both states, accent when enabled and grey when not.
        val isStartShowRoomVisitEnabled =
            Observer { enabled: Boolean ->
                val color =
                    if (enabled) R.color.colorAccent else R.color.grey_2
                binding.startVisitQuickAction.isEnabled = enabled
                binding.startShowroomImage.isEnabled = enabled
                binding.startShowroomImage.visibility = View.VISIBLE
                binding.startShowroomText.isEnabled = enabled
                binding.startShowroomImage.setColorFilter(
                    ContextCompat.getColor(requireContext(), color)
                )
                binding.startShowroomText.setTextColor(
                    ContextCompat.getColor(requireContext(), color)
                )
            }
        viewModel.isStartShowRoomVisitEnabled.observe(viewLifecycleOwner, isStartShowRoomVisitEnabled)

        // Registers the observer that repaints the SMS icons from each validation result.
        customerNumbersSMSValidationObserve()

        // On a validation error, each phone whose type maps to an SMS icon is painted as textable.
        // The dialog call sits inside the loop, so it opens once per phone in the list and not at
        // all when the list is null or empty.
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
                    updateSms(view, phone.number, true)
                }
                validationErrorDialog()
            }
        }

        // Each emission first recomputes the spinner, then goes to a new ShowroomStartCollector
        // bound to this fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showroomResult.collect {
                updateRefreshingStatus()
                ShowroomStartCollector(this@CustomerDetailsInfoFragment).emit(it)
            }
        }

        // Errors from starting a showroom visit are passed to ShowroomErrorCollector with the
        // fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showroomStartedError.collect {
                ShowroomErrorCollector(this@CustomerDetailsInfoFragment).emit(it)
            }
        }

        // Each emission is a pair of the flow that was asked for and the validated flow; both go
        // on to DealExchangeFlowCollector as a pair.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.validatedDealExchange.collect { (currentFlow, validatedFlow) ->
                DealExchangeFlowCollector(this@CustomerDetailsInfoFragment).emit(currentFlow to validatedFlow)
            }
        }

        // Vehicle details recompute the spinner first and then reach PrimaryLeadCollector with the
        // fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.vehicleDetails.collect {
                updateRefreshingStatus()
                PrimaryLeadCollector(this@CustomerDetailsInfoFragment).emit(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.leadDealExchangeInfo.collect { dealInfo ->
                DealExchangeUiCollector(this@CustomerDetailsInfoFragment).emit(dealInfo.first to dealInfo.second.orEmpty())
                // The collector receives the flag and the second value, defaulted to empty, before
                // the error dialog, so a false flag still updates the UI and then shows the ELR
                // workflow error.
                if (!dealInfo.first) {
                    showErrorDialog(getString(R.string.exchange_workflow_ELR_error_message))
                }
            }
        }
    }

    /**
     * The hot indicator shows only when isHot is true. The co-buyer section shows whenever the
     * lead has any status type, so a null lead hides it.
     */
    internal fun setupActiveLead(activeLeadListItem: LeadListItem?) {
        binding.hotIndicator.showIf(activeLeadListItem?.isHot == true, true)
        binding.infoCoBuyerSection.visibility = if (activeLeadListItem?.leadStatusType != null) View.VISIBLE else View.GONE
    }

    /**
     * A null message shows an alert with empty text under the customer title.
     */
    internal fun showDialogForShowroomVisitError(showroomVisitError: String?) {
        val activity = requireContext()
        activity.showAlertWithClose(R.string.customer, showroomVisitError.orEmpty())
    }

    /**
     * Turns the spinner on before the request; updateRefreshingStatus turns it off on a later
     * emission once the customer, notes and leads are no longer loading.
     */
    private fun requestVehicleInventoryType() {
        binding.swipeRefresh.isRefreshing = true
        viewModel.getVehicleInventoryType()
    }

    /**
     * Uses the same spinner pattern; the answer arrives through leadDealExchangeInfo and the
     * collector registered above.
     */
    internal fun requestLeadDealExchangeInfo(leadId: Long) {

        binding.swipeRefresh.isRefreshing = true
        viewModel.getLeadDealExchangeInfo(leadId)

    }

    /**
     * Only when accelerate is enabled and at least one valid OEM brand exists: it shows the card
     * and shows exactly one of the create and launch buttons. Listeners are set again on each call
     * and replace the previous ones. When the condition fails, nothing is hidden and earlier
     * visibility stays.
     */
    internal fun updateDealExchangeUI() {


        if (viewModel.isAccelerateEnabled() && viewModel.getValidOEMBrands().isNotEmpty()) {
            binding.buyingSignalsAndAccelerateCard.visibility = View.VISIBLE
            binding.accelerateLayout.visibility = View.VISIBLE

            if (viewModel.isDealExchangeCreationProcess()) {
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
     * Both deal buttons need a primary vehicle, which updateLeadVehicles sets only for a PRIMARY
     * vehicle with a non-blank VIN; without one an error dialog shows.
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

    /**
     * The spinner stays on until the validated result comes back through validatedDealExchange,
     * which routes to DealExchangeFlowCollector.
     */
    private fun validateDealExchange(sourceFlow: DealExchangeFlow) {
        binding.swipeRefresh.isRefreshing = true
        viewModel.validateDealExchange(sourceFlow)
    }

    /**
     * A null message becomes empty text, and the same text is sent with the analytics event so
     * failed validations can be counted by reason.
     */
    private fun showRetail360ErrorDialog(message: String?) {
        showAlertError(errorText = message ?: "", titleTextId = R.string.error)
        trackEvent(
            "Deal360_validation_fail",
            listOf(AnalyticsUtils.AnalyticsKeyValue("message", message ?: ""))
        )
    }

    /**
     * Rebuilds the sheet as a title row plus one row per valid brand, and tapping a brand opens
     * its deal applications. The sheet expands only when children exceed one: two brands give
     * three children and it expands; no brands leave only the title and it stays collapsed.
     */
    internal fun showValidOEMBrandsBottomSheet() {
        hideBottomSheet()//hide the bottom sheet if it is already showing

        addDefaultOEMBrandsBottomSheetViews()
        viewModel.getValidOEMBrands().forEach { brand ->
            binding.genericBottomSheet.addView(OemBrandItemBinding.inflate(layoutInflater).apply {
                title.text = brand.accelerateDealerName
                title.setOnClickListener {
                    showDealApplicationsBottomSheet(brand)
                }
            }.root)
        }

        if (binding.genericBottomSheet.childCount > 1) {//if there are more than one views we show the bottom sheet
            showBottomSheet()
        }
    }

    /**
     * When no configuration is selected, an error says the feature is no longer available.
     */
    internal fun handleDealApplicationsBottomSheet() {
        viewModel.getSelectedConfiguration()?.let {
            // Configuration is valid, show deal applications bottom sheet
            showDealApplicationsBottomSheet(it)
        } ?: showRetail360ErrorDialog(
            getString(R.string.feature_no_longer_available)
        )
    }


    /**
     * Turns the spinner on and works in the fragment's lifecycle scope on IO. On the new version
     * path the view state must be Success with an ACTIVE primary lead and a request must exist,
     * otherwise the coroutine returns. A null leadId is sent as 0.
     */
    private fun createDealExchange(
        item: ConfigurationItem,
        selectedAllowedItem: DealerDealExchangeDialogConfiguration.AllowedItem
    ) {
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            if (viewModel.isNewDealVersionRequired()) {

                // Get active lead from view state
                val currentViewState = viewModel.customerDetailsViewState.value ?: return@launch
                // Only a Success state carries the primary lead needed for the request.
                if (currentViewState !is CustomerDetailsViewState.Success) {
                    return@launch
                }

                // Leads with any other status end the coroutine without creating a deal.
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

                // The result handler runs on the main thread because it works with the fragment
                // and its views.
                withContext(Dispatchers.Main) {
                    DealExchangeCreatedHandler(
                        result = dealExchangeData,
                        fragment = this@CustomerDetailsInfoFragment,
                        selectedConfiguration = selectedAllowedItem
                    ).run()
                }
            } else {
                // On the old deal version no server call is made; the deal URL opens directly from
                // the chosen view.
                launchDealBasedOnConfiguration(selectedAllowedItem)
            }
        }
    }


    /**
     * Offers Sales View and Manager View for the chosen configuration. Manager View needs CMD
     * enabled and desking access; Sales View needs the showroom flag.
     */
    private fun showDealApplicationsBottomSheet(item: ConfigurationItem) {
        hideBottomSheet()//hide the bottom sheet if it is already showing

        addDefaultDealApplicationsBottomSheetViews()

        var selectedAllowedItem: DealerDealExchangeDialogConfiguration.AllowedItem? = null
        val isCMDEnabled = item.isCmdEnabled == true
        val isManagerViewEnabled = isCMDEnabled && viewModel.isAccessDeskingEnabled()
        val isSalesViewEnabled = item.isShowroomEnabled == true


        // A choice is preset only when exactly one view is allowed. For example, CMD and desking
        // on with showroom off gives ManagerView; when both or neither are allowed it stays null
        // until a button sets it.
        selectedAllowedItem = when {
            isManagerViewEnabled && !isSalesViewEnabled -> DealerDealExchangeDialogConfiguration.AllowedItem.ManagerView
            !isManagerViewEnabled && isSalesViewEnabled -> DealerDealExchangeDialogConfiguration.AllowedItem.SalesView
            else -> null
        }
        // Each button first collapses the sheet, then records its choice, starts the deal exchange
        // and logs which view was picked.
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
            // More than two children means the title plus both buttons, so the user picks from the
            // expanded sheet.
            showBottomSheet()
        } else if (isSalesViewEnabled or isManagerViewEnabled) {
            // Reached only when exactly one flag is true, which is the case where the when above
            // assigned a non-null choice; that single option opens without showing the sheet.
            createDealExchange(item, selectedAllowedItem!!)
        }
    }

    /**
     * BottomSheetBehavior.from requires the sheet to have a bottom sheet behavior in a
     * CoordinatorLayout, and throws otherwise.
     */
    private fun showBottomSheet() {
        binding.genericBottomSheet.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Only an expanded sheet is collapsed; any other state is left as it is.
     */
    private fun hideBottomSheet() {
        binding.genericBottomSheet.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * removeAllViews resets the sheet to just the title, so the child counts checked by the
     * callers count only rows added after this call.
     */
    private fun addDefaultOEMBrandsBottomSheetViews() {
        binding.genericBottomSheet.apply {
            removeAllViews()
            setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.blue_top_rounded_gray_content_background))
            val viewBinding = OemBrandTitleBinding.inflate(layoutInflater)

            viewBinding.closeButton.setOnClickListener { hideBottomSheet() }
            addView(viewBinding.root)
        }
    }

    /**
     * The title here has no close button; the sheet is dismissed by the option buttons or by
     * hideBottomSheet on the next rebuild.
     */
    private fun addDefaultDealApplicationsBottomSheetViews() {
        binding.genericBottomSheet.apply {
            removeAllViews()
            setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rounded_bottom_sheet))
            addView(AccelerateDealBottomSheetTitleBinding.inflate(layoutInflater).root)
        }
    }

    /**
     * A null choice means no view could be picked, so the flow-not-defined error is shown.
     */
    internal fun launchDealBasedOnConfiguration(selectedConfiguration: DealerDealExchangeDialogConfiguration.AllowedItem?) {
        when (selectedConfiguration) {
            DealerDealExchangeDialogConfiguration.AllowedItem.SalesView -> launchDeal()
            DealerDealExchangeDialogConfiguration.AllowedItem.ManagerView -> launchDeal(true)
            null -> showRetail360ErrorDialog(getString(R.string.retail_360_flow_not_defined))
        }
    }

    // Manager view opens the CMD deal URL; the sales view URL also carries the VIN source.
    private fun launchDeal(cmd: Boolean = false) {
        // Both URLs take the base from the current server environment and append the deal exchange
        // id and version from the view model; for example id 12 and version 3 give
        // dealXgId=12&dealXgVersion=3, with source=VIN added only on the sales path.
        val deal360Url = if (cmd) {
            "${serverUrlRepo.currentEnv.deal360CMD}?dealXgId=${viewModel.dealExchangeId}&dealXgVersion=${viewModel.dealExchangeVersion}"
        } else {
            "${serverUrlRepo.currentEnv.deal360}?dealXgId=${viewModel.dealExchangeId}&dealXgVersion=${viewModel.dealExchangeVersion}&source=VIN"
        }
        // The URL goes to whatever app handles ACTION_VIEW, usually a browser.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deal360Url)))
    }

    /**
     * Most actions return early when the activity is invalid or the error flag is set. The contact
     * icons also need primaryLeadDetail, and launches run inside throttleLong.
     */
    private fun configureClickListeners() {

        // Opens a maps app with a geo query for the customer's full address; any exception from
        // starting it shows the map loading error.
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

        // Needs email enabled on the customer and a lead detail; showEmail then also needs
        // primaryLead and a loaded customer.
        binding.emailIcon.setOnClickListener {
            if (viewModel.customer.value?.response?.isEmailEnabled == true) {
                primaryLeadDetail?.let {
                    codeThrottle.throttleLong {
                        showEmail(viewModel.customer.value!!.response!!.email.orEmpty())
                    }
                }
            }
        }

        binding.altEmailIcon.setOnClickListener {
            if (viewModel.customer.value?.response?.isEmailEnabled == true) {
                primaryLeadDetail?.let {
                    codeThrottle.throttleLong {
                        showEmail(viewModel.customer.value?.response?.altEmail.orEmpty())
                    }
                }
            }
        }
        // The three call icons share one rule: calling must be enabled on the customer and a lead
        // detail must exist before the dialer screen opens for that phone type.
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

        // When SMS is allowed for the type under the current settings, the conversation flow
        // starts with the view model's textable check. Otherwise the icon is repainted as disabled
        // for that number, and no conversation opens.
        binding.mobileSmsIcon.setOnClickListener {
            if (viewModel.customer.value?.response?.isPhoneSMSEnabled(
                    PhoneType.CELL,
                    viewModel.settings
                ) == true
            ) {
                codeThrottle.throttleLong {
                    showSMSConversation(PhoneType.CELL, viewModel.isPhoneNumberTextable(PhoneType.CELL))
                }
            } else {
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

        // The single note card opens the first adapter item, which is the only note when this card
        // is visible.
        binding.singleNote.setOnClickListener {
            if (!isActivityValid() || viewModel.hasShown403Error) {
                return@setOnClickListener
            }
            notesAdapter.items.firstOrNull()?.let { note ->
                codeThrottle.throttleLong {
                    leadNoteClicked(note)
                }
            }
        }
        // Launched through addNoteResult so that saving a note refreshes the notes on return.
        binding.addNote.setOnClickListener {
            if (!isActivityValid() || viewModel.hasShown403Error) {
                return@setOnClickListener
            }
            viewModel.customer.value?.response?.let { customerRecord ->
                codeThrottle.throttleLong {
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
                            customer = customerRecord
                        )
                    )
                }
            }
        }

        // The memo editor gets the customer id and the current note, and opens only after the
        // customer has loaded.
        binding.editMemoQuickAction.setOnClickListener {
            if (!isActivityValid() || viewModel.hasShown403Error) {
                return@setOnClickListener
            }
            codeThrottle.throttleLong {
                if (viewModel.customer.value != null && viewModel.customer.value?.response != null) {
                    memoActivityResult.launch(
                        MemoEditActivity.newIntent(
                            requireContext(), viewModel.customerId, viewModel.customer.value!!.response!!.note
                        )
                    )
                }
            }
        }

        // With no lead detail, or one without an id, the lead picker opens and its result goes to
        // createAppointmentActivityResult; otherwise the appointment screen opens directly for
        // that lead.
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

        // Logs two screen views, clears the scanner helper and opens the scanner; both result
        // codes handled by scanDLResult lead to processScanResult.
        binding.scanDlQuickAction.setOnClickListener {
            if (!isActivityValid() || viewModel.hasShown403Error) {
                return@setOnClickListener
            }
            codeThrottle.throttleLong {
                AnalyticsUtils.logScreenView(requireContext(), "Customer_Scan_License")
                AnalyticsUtils.logScreenView(requireContext(), "DLScanner_Start_ExistingCustomer")
                dlScannerHelper.setEmpty()
                scanDLResult.launch(DLScannerActivity.newIntent(context))
            }
        }

        /** This quick action button depends upon if the lead has a showroom visit or not */
        binding.startVisitQuickAction.setOnClickListener {
            if (!isActivityValid() || viewModel.hasShown403Error) {
                return@setOnClickListener
            }

            // A lead with an id that is not on the showroom starts the visit; one without an id
            // opens the lead picker; one already on the showroom does nothing; with no lead the
            // picker opens.
            if (primaryLeadDetail != null) {
                if (!primaryLeadDetail?.isOnShowroom!!) {
                    if (primaryLeadDetail?.leadId != null) {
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

        // The card opens the other party of the lead: the buyer when the shown customer is the
        // co-buyer, otherwise the co-buyer. When that customer's details are already on the back
        // stack, this activity finishes so the user returns to that screen instead of a second
        // copy.
        binding.coBuyerLayout.setOnClickListener { divider ->
            if (primaryLeadDetail == null) return@setOnClickListener

            // If the current customer is the lead's co-buyer, open the buyer instead
            if (primaryLeadDetail?.coBuyer?.globalCustomerId == viewModel.customer.value?.response?.globalCustomerId) {
                codeThrottle.throttleLong {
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

        // The lead is passed on only when it is ACTIVE; otherwise the picker gets a null lead and
        // a null buyer id and still uses this customer as the buyer.
        binding.addCoBuyer.setOnClickListener {
            if (!isActivityValid()) {
                return@setOnClickListener
            }
            primaryLeadDetail?.let {
                val lead = if (it.leadStatusType == LeadStatusType.ACTIVE) {
                    it
                } else {
                    null
                }
                codeThrottle.throttleLong {
                    selectCustomerActivityResult.launch(
                        CustomerSelectActivity.newIntent(
                            context = requireContext(),
                            hasNextStep = false,
                            payload = null,
                            selectCustomerTitle = getString(R.string.add_co_buyer),
                            buyerCustomerId = lead?.buyer?.globalCustomerId,
                            lead = lead,
                            buyer = viewModel.customer.value?.response!!
                        )
                    )
                }
            }
        }
        // Logs the button event and opens the buying signals screen for this customer id.
        binding.viewBuyingSignal.setOnClickListener {
            AnalyticsUtils.logButtonEvent(requireContext(), "Buying_Signals_Info")

            // Show the buying signal
            startActivity(
                CustomerBuyingSignalsActivity.newIntent(requireActivity(), viewModel.customerId)
            )
        }
    }

    /**
     * Both the progress bar and the swipe spinner are on while the customer, notes or leads are
     * loading. For example, customer done but notes loading keeps both on. Other requests that set
     * the spinner are not checked, so it clears at the next call once these three are idle.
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

    /**
     * Needs primaryLead and a loaded customer. The lead id comes from a Success view state's
     * primary lead and is 0 in any other state or when it is missing.
     */
    private fun showEmail(email: String) {
        val customer = viewModel.customer.value?.response
        primaryLead?.let {
            if (customer != null) {
                val emailRecord = EmailRecord(
                    customerId = customer.globalCustomerId,
                    autoLeadId = if (viewModel.customerDetailsViewState.value is CustomerDetailsViewState.Success)
                        (viewModel.customerDetailsViewState.value as CustomerDetailsViewState.Success).primaryLead?.leadId ?: 0L
                    else 0L
                )
                emailRecord.to = email
                startActivity(EmailComposeActivity.newIntent(requireContext(), emailRecord))
            }
        }
    }

    /**
     * Cases are checked in order. A number not opted in either prompts for opt-in under manual
     * opt-in, or is sent for validation with a second argument of true under preemptive opt-in;
     * with neither setting nothing happens. An opted-in number that is not textable shows the
     * non-textable dialog, and any other case opens the conversation.
     */
    private fun showSMSConversation(phoneType: PhoneType, isPhoneTextable: Boolean) {
        if (isActivityValid()) {
            val customer = viewModel.customer.value?.response
            val customerPhone = customer?.getPhoneObject(phoneType)
            customerPhone?.let { customerPhoneNumber ->
                when {
                    viewModel.customer.value?.response!!.getPhoneObject(phoneType)
                        .preference != SmsPreferenceEnum.OPT_IN -> {
                        when {
                            viewModel.settings.communicationSettings.manualOptIn ->
                                viewModel.customer.value?.response?.getPhoneObject(phoneType)
                                    ?.let { promptForOptIn(it) }
                            viewModel.settings.communicationSettings.preemptiveOptIn ->
                                viewModel.customer.value?.response?.getPhoneObject(phoneType)?.let {
                                    viewModel.validateCustomerPhoneNumbers(listOf(it), true)
                                }
                        }
                    }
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

    /**
     * Continue sets the number to opted in by its phone type, and a phone with a null type is
     * skipped. Cancel only closes the dialog.
     */
    private fun promptForOptIn(customerPhone: CustomerPhone) {
        AlertFactory.showAlertDialog(
            requireContext(),
            R.string.attention,
            getString(R.string.force_opt_in_user),
            AlertFactoryActionBuilder(R.string.continue_button) {
                customerPhone.phoneType?.let {
                    setOptInCustomerPhoneNumber(it)
                }
            },
            negativeAction = AlertFactoryActionBuilder(R.string.cancel) {
            })
    }

    /**
     * Repaints each SMS icon from the latest validation list. DO_NOT_CONTACT is not textable.
     * OPT_IN looks up its validation by exact number; a missing match leaves the icon untouched.
     * Other unhandled preferences show the error dialog once per phone.
     */
    private fun customerNumbersSMSValidationObserve() {
        viewModel.validatedPhoneNumbers.observe(
            viewLifecycleOwner,
            Observer { result ->
                viewModel.customer.value?.response?.phoneNumberList?.forEach {
                    when (it.preference) {
                        SmsPreferenceEnum.DO_NOT_CONTACT -> it.phoneType?.let { phoneType ->
                            getPhoneSMSImageView(phoneType)?.let { imageView ->
                                updateSms(
                                    imageView,
                                    it.number,
                                    false
                                )
                            }
                        }
                        SmsPreferenceEnum.OPT_IN ->
                            result.find { customerPhoneNumber ->
                                it.number == customerPhoneNumber.phoneNumber
                            }?.let { customer ->
                                if (customer.canText) {
                                    // Textable: the icon turns active, and when the check came
                                    // from tapping the number the conversation opens.
                                    it.phoneType?.let { phoneType ->
                                        getPhoneSMSImageView(phoneType)?.let { imageView ->
                                            updateSms(
                                                imageView,
                                                it.number,
                                                true
                                            )
                                        }
                                        if (customer.isClickedFromPhoneNumber)
                                            checkForLead(phoneType)
                                    }
                                } else {
                                    // Example: an opted-in number whose validation has canText
                                    // false after a tap shows the non-textable dialog, and its
                                    // icon switches to the no-text state.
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
                        // Here only a matching result that came from a tap is acted on, with the
                        // same textable and non-textable branches as OPT_IN; an unmatched or
                        // untapped number is painted as textable.
                        SmsPreferenceEnum.USES_CELL_PROVIDER_SETTINGS -> it.phoneType?.let { phoneType ->
                            val customer = result.find { customerPhoneNumber ->
                                it.number == customerPhoneNumber.phoneNumber
                            }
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
     * The landline text is used only when the validated type equals "landline" exactly; a null
     * number formats as empty text. Without a loaded customer the dialog has a title and button
     * but no message.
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

    /**
     * Warning dialog for a failed phone validation; OK only dismisses it.
     */
    private fun validationErrorDialog() {
        MaterialDialog(requireContext()).show {
            icon(drawable = requireContext().themedIcon(R.drawable.ic_warning_black_24dp))
            title(text = getString(R.string.attention))
            message(text = getString(R.string.validation_phone_number_error))
            positiveButton(R.string.ok) {
                it.dismiss()
            }
        }
    }

    /**
     * Sends an SMS opt-in for the number of the given type. The customer id is narrowed with
     * toInt, which keeps only the low 32 bits of the Long.
     */
    private fun setOptInCustomerPhoneNumber(phoneType: PhoneType) {
        viewModel.customer.value?.response?.let { customer ->
            val updateConsentRequest = UpdateConsentRequest(
                dealerId = viewModel.settings.dealerId,
                channelValue = customer.getPhoneObject(phoneType).number,
                subscribed = true,
                globalCustomerId = customer.globalCustomerId.toInt(),
                subscriptionType = "SMS"
            )
            lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler) {

                // If the server call fails or the activity is no longer valid, nothing changes
                // locally.
                if (!viewModel.networkRepository
                        .updateTextOptin(updateConsentRequest).isSuccess || !isActivityValid()
                ) {
                    return@launch
                }

                // Opt-in is marked locally and the number validated again with
                // isClickedFromPhoneNumber set, so the validation observer can open the
                // conversation or show the non-textable dialog.
                try {
                    customer.getPhoneObject(phoneType).preference = SmsPreferenceEnum.OPT_IN
                    viewModel.validateCustomerPhoneNumbers(
                        listOf(
                            customer.getPhoneObject(phoneType)
                        ),
                        isClickedFromPhoneNumber = true,
                    )
                } catch (e: Exception) {
                    // Logs through Timber only when a tree is planted, and still prints the stack
                    // trace.
                    if (Timber.treeCount != 0) {
                        Timber.e("Things went boom during update option $e")
                    }

                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Opens the SMS conversation only when a customer is loaded and primaryLead is set. The lead
     * id comes from a Success view state and is 0 in any other state.
     */
    private fun checkForLead(phoneType: PhoneType) {
        val customer = viewModel.customer.value?.response
        if (customer != null && primaryLead != null) {
            val primaryLeadId: Long = if ((viewModel.customerDetailsViewState.value is CustomerDetailsViewState.Success)) {
                (viewModel.customerDetailsViewState.value as CustomerDetailsViewState.Success).primaryLead?.leadId ?: 0
            } else {
                0
            }
            customer.getPhoneObject(phoneType)
                ?.let {
                    startActivity(TextDetailActivity.newIntent(requireContext(), customer.fullName, customer.globalCustomerId, primaryLeadId, it))
                }
        }
    }

    /**
     * Callers reach this only after checks that read the loaded customer response. It builds an
     * outbound call record for the chosen number and opens the call details screen without a
     * transition animation.
     */
    private fun showDialer(phoneType: PhoneType) {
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
     * Both co-buyer views are hidden first so that setupCoBuyer starts from a known state before
     * it decides what to show.
     */
    internal fun updateLead(lead: LeadItem) {
        binding.addCoBuyer.visibility = View.GONE
        binding.coBuyerLayout.visibility = View.GONE
        setupCoBuyer(lead)
    }

    /**
     * The add button shows only for an ACTIVE lead detail. A co-buyer id above zero swaps it for
     * the card. For example, when viewing customer 42 with coBuyerId 42 the card shows the buyer;
     * otherwise it shows the co-buyer with the age of the lead's creation date. A null or
     * non-positive id leaves the card hidden.
     */
    private fun setupCoBuyer(lead: LeadItem) {
        binding.addCoBuyer.visibility = if (primaryLeadDetail?.leadStatusType == LeadStatusType.ACTIVE) View.VISIBLE else View.GONE
        lead.coBuyerId?.let { coBuyerId ->
            if (coBuyerId > 0) {
                binding.addCoBuyer.visibility = View.GONE
                binding.coBuyerLayout.visibility = View.VISIBLE
                binding.coBuyerAge.text = getString(R.string.co_buyer)

                if (viewModel.customer.value?.response != null && coBuyerId == viewModel.customer.value?.response?.globalCustomerId) {
                    binding.coBuyerAge.text = getString(R.string.buyer)
                    binding.coBuyerName.text = lead.buyerName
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

                    binding.coBuyerAge.text = DateUtils.formatAge(lead.leadCreatedDate)
                }
                binding.coBuyerType.text = lead.statusType?.toCapitalized()
            }
        }
    }

    /**
     * Takes the first PRIMARY vehicle with a non-blank VIN. The match is stored even when it is
     * null, which is what the deal buttons check. Labels change only when a match exists, with
     * missing year, make or model shown as empty. The inventory type is requested in every case.
     */
    private fun updateLeadVehicles(vehicles: List<LeadVehicle>) {
        with(vehicles.firstOrNull {
            it.vehicleInterestType == LeadVehicleCategory.PRIMARY &&
                !it.vin.isNullOrBlank()
        }) primary@{
            viewModel.primaryVehicle = this
            if (this == null) return@primary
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
        requestVehicleInventoryType()
    }

    private fun leadNoteClicked(note: LeadMessageItem) {
        // The note screen gets the customer name as currently displayed on this card.
        startActivity(CustomerNoteDetailsActivity.newIntent(requireContext(), note, binding.customerName.text.toString()))
    }

    /**
     * The adapter is cleared and refilled on every update. No notes keeps only the section header;
     * one note fills the single card, with the system label when the author is null; two or more
     * show the carousel and the see-all link.
     */
    private fun updateNotes(notes: List<LeadMessageItem>) {
        binding.noteLayout.visibility = View.VISIBLE
        notesAdapter.clearItems()
        notesAdapter.setItems(notes)

        when {
            notes.isEmpty() -> {
                binding.singleNote.visibility = View.GONE
                binding.notesRecyclerView.visibility = View.GONE
                binding.notesSeeAll.visibility = View.GONE
            }
            notes.size == 1 -> {
                binding.notesRecyclerView.visibility = View.GONE
                binding.notesSeeAll.visibility = View.GONE

                binding.noteText.text = notesAdapter.getItems()[0].description
                binding.noteInfoUser.text = notes[0].user?.fullName ?: getString(R.string.history_label_System)
                binding.noteInfoAge.text = getString(R.string.note_age_formatted, DateUtils.formatAge(notes[0].messageDateTime?.formatDateString()))

                binding.singleNote.visibility = View.VISIBLE
            }
            else -> {
                binding.singleNote.visibility = View.GONE
                binding.notesRecyclerView.visibility = View.VISIBLE
                binding.notesSeeAll.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Public entry for filling the header and contact card from a customer record. The contact
     * card shows when any email, phone or address is present.
     */
    fun updateCustomerData(customer: CustomerRecord) {
        with(binding) {
            customerName.text = customer.fullName

            GlideApp.with(customerImage)
                .load(viewModel.networkRepository.getAuthenticatedPortraitGlideUrl(customer.globalCustomerId))
                .apply(glideOptions)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_avatar_person)
                .into(customerImage)

            val hasNote = !customer.note.isNullOrBlank()

            viewsVisibility(if (hasNote) View.VISIBLE else View.GONE, note)
            note.text = customer.note

            val noEmail = customer.email.isNullOrBlank() && customer.altEmail.isNullOrBlank()
            val noPhoneNumbers = customer.cellPhone.isNullOrBlank() && customer.homePhone.isNullOrBlank() && customer.workPhone.isNullOrBlank()
            val fullAddress = customer.fullAddress
            val noAddress = fullAddress.isNullOrBlank()

            contactCard.showIf(!noEmail || !noPhoneNumbers || !noAddress, true)

            emailAddressLabelValue.showIf(!customer.email.isNullOrBlank(), true)
            updateEmail(emailIcon, customer.email, customer.isEmailEnabled)
            emailAddressLabelValue.valueText = customer.email ?: ""

            altEmailAddressLabelValue.showIf(!customer.altEmail.isNullOrBlank(), true)
            updateEmail(altEmailIcon, customer.altEmail, customer.isEmailEnabled)
            altEmailAddressLabelValue.valueText = customer.altEmail ?: ""

            addressGroup.showIf(fullAddress != null, true)

            addressLabelValue.valueText = fullAddress ?: ""

            // The separator between phones and address shows only when both are present.
            viewsVisibility(if (!noPhoneNumbers && !noAddress) View.VISIBLE else View.GONE, phoneSeparator)

            viewsVisibility(if (!customer.cellPhone.isNullOrBlank()) View.VISIBLE else View.GONE, mobileGroup)
            mobileLabelValue.valueText = StringUtils.formatPhoneNumber(customer.cellPhone)
            updatePhone(mobilePhoneIcon, customer.cellPhone, customer.isPhoneEnabled)

            viewsVisibility(if (!customer.homePhone.isNullOrBlank()) View.VISIBLE else View.GONE, homeGroup)
            homeLabelValue.valueText = StringUtils.formatPhoneNumber(customer.homePhone)
            updatePhone(homePhoneIcon, customer.homePhone, customer.isPhoneEnabled)

            viewsVisibility(if (!customer.workPhone.isNullOrBlank()) View.VISIBLE else View.GONE, workGroup)
            workLabelValue.valueText = StringUtils.formatPhoneNumber(customer.workPhone)
            updatePhone(workPhoneIcon, customer.workPhone, customer.isPhoneEnabled)

            // The email underbar separates the emails from an address or phone section below them
            underbarEmail.showIf(
                (!noAddress || !noPhoneNumbers) &&
                        (emailAddressLabelValue.visibility == View.VISIBLE ||
                                altEmailAddressLabelValue.visibility == View.VISIBLE),
                true
            )
        }
    }

    /**
     * Precedence is: a blank number hides the icon, isDisabled wins over isTextable, a textable
     * number gets the accent SMS icon, and anything else gets the no-text icon. For example,
     * textable and disabled both true gives the disabled tint.
     */
    private fun updateSms(imageView: ImageView, sms: String?, isTextable: Boolean, isDisabled: Boolean = false) {
        when {
            sms.isNullOrBlank() -> imageView.visibility = View.GONE
            isDisabled -> {
                imageView.visibility = View.VISIBLE
                imageView.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.button_disabled)
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_sms_black))
            }
            isTextable -> {
                imageView.visibility = View.VISIBLE
                imageView.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_sms_black))
            }
            else -> {
                imageView.visibility = View.VISIBLE
                imageView.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.icon_negative)
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_text))
            }
        }
    }

    /**
     * Only cell, home and work have SMS icons; any other type returns null, so callers skip it.
     */
    private fun getPhoneSMSImageView(phoneType: PhoneType): ImageView? {
        return when(phoneType) {
            PhoneType.CELL -> binding.mobileSmsIcon
            PhoneType.HOME -> binding.homeSmsIcon
            PhoneType.WORK -> binding.workSmsIcon
            else -> null
        }
    }


    override fun getScreenTitle(): String? = null

    /**
     * One customer-wide flag is passed for all three phone icons, so calling is enabled or
     * disabled for every number together.
     */
    private fun updatePhone(imageView: ImageView, phone: String?, isEnabled: Boolean) {
        //If there isn't a phone number attached to this user, hide this icon
        if(phone.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }

        if(isEnabled) {
            //Calling is enabled, set the enabled state for our phone icon
            imageView.visibility = View.VISIBLE
            imageView.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_phone_black))
        }
        else {
            //Calling is disabled, show the disabled state for our phone icon
            imageView.visibility = View.VISIBLE
            imageView.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.icon_negative)
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_phone_off_outline))
        }
    }

    /**
     * Both email icons share the customer's single email flag.
     */
    private fun updateEmail(imageView: ImageView, email: String?, isEnabled: Boolean) {
        //If there isn't an email address attached to this user, hide this icon
        if(email.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }

        if(isEnabled) {
            //Email is enabled, set the enabled state for our email icon
            imageView.visibility = View.VISIBLE
            imageView.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_email_outline))
        }
        else {
            //Email is disabled, show the disabled state for our email icon
            imageView.visibility = View.VISIBLE
            imageView.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.icon_negative)
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_email_off_outline))
        }
    }

    /**
     * The title is always network error, and a null text shows the generic error. Exceptions while
     * building the dialog, such as requireContext throwing when detached, are swallowed.
     */
    private fun showErrorDialog(errorText: String?) {
        try {
            MaterialDialog(requireContext()).show {
                title(R.string.network_error)
                icon(drawable = requireContext().themedIcon(R.drawable.ic_warning_black_24dp))
                message(text = errorText ?: getString(R.string.error))
                negativeButton(R.string.close) {

                }
            }
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Paints each SMS icon whose number exists in the disabled state, and skips types with no
     * number.
     */
    private fun disableAllSmsIcons() {
        getPhoneSMSImageView(PhoneType.WORK)?.let { imageView ->
            viewModel.customer.value?.response?.getPhoneObject(PhoneType.WORK)?.number?.let { sms ->
                updateSms(imageView, sms, false, true)
            }
        }

        getPhoneSMSImageView(PhoneType.HOME)?.let { imageView ->
            viewModel.customer.value?.response?.getPhoneObject(PhoneType.HOME)?.number?.let { sms ->
                updateSms(imageView, sms, false, true)
            }
        }

        getPhoneSMSImageView(PhoneType.CELL)?.let { imageView ->
            viewModel.customer.value?.response?.getPhoneObject(PhoneType.CELL)?.number?.let { sms ->
                updateSms(imageView, sms, false, true)
            }
        }
    }

    /**
     * Logs through Timber only when a tree is planted, then reports to analytics under this
     * screen's name, with the generic error text for null.
     */
    fun logScreenError(errorText: String?, localClassName: String?) {
        if(Timber.treeCount != 0) {
            Timber.e("$errorText  ${localClassName}")
        }

        AnalyticsUtils.logScreenError(requireContext(), "Customer_Details", errorText ?: getString(R.string.error))
    }

    /**
     * Sends a named event with optional key-value parameters to the standard analytics log.
     */
    fun trackEvent(eventName: String, keyValueParams: List<AnalyticsUtils.AnalyticsKeyValue>?) {
        AnalyticsUtils.logStandardEvent(requireContext(), eventName, keyValueParams)
    }
}
