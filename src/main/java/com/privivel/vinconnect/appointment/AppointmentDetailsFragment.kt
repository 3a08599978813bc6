/*
 * Shows and edits one appointment. onCreate restores an editable patch copy and the server record,
 * from saved state or from the arguments, and fills in default times. Coroutines then load the
 * full appointment and customer from the network and report back on the main thread. Spinners,
 * pickers, searchable dialogs and text fields all write into that shared patch, and into a few
 * fields such as duration, selectedLocation and the manual address strings. Saving validates the
 * patch and may first pass through a lead-assignment screen that re-enters the save; it then fills
 * in location, status, text and confirmation and creates or updates the appointment on the server.
 * A back-stack entry is pushed in onCreate and popped in onDestroy, and the event bus is
 * registered only between onStart and onStop.
 */
package com.privivel.vinconnect.appointment

import android.app.Activity
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.TimePickerDialog
import android.app.TimePickerDialog.OnTimeSetListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.urbanairship.UAirship
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.appointment.model.RemoteAppointment
import com.privivel.vinconnect.appointment.model.RemoteAppointmentAddress
import com.privivel.vinconnect.appointment.model.RemoteAppointmentCreatePatch
import com.privivel.vinconnect.appointment.model.RemoteAppointmentLocationInfo
import com.privivel.vinconnect.appointment.model.RemoteAppointmentLocationInfoType
import com.privivel.vinconnect.appointment.model.RemoteAppointmentStatus
import com.privivel.vinconnect.appointment.model.RemoteAppointmentUser
import com.privivel.vinconnect.appointment.model.RemoteSalesAppointmentPurpose
import com.privivel.vinconnect.core.VehicleSourceData
import com.privivel.vinconnect.core.interfaces.ErrorListener
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.CustomerSelectActivity
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.model.State
import com.privivel.vinconnect.databinding.AppointmentDetailsBinding
import com.privivel.vinconnect.leads.LeadAssignmentActivity
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.AddressUtils
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.ArrayUtils
import com.privivel.vinconnect.util.BackStackItem
import com.privivel.vinconnect.util.BackStackManager
import com.privivel.vinconnect.util.CodeThrottle
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.NavDestination
import com.privivel.vinconnect.util.NavigateEvent
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.readFromAssets
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.util.viewsVisibility
import com.privivel.vinconnect.view.SearchableListDialogFragment
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen fragment that acts as the listener for its own searchable list dialogs (assignee and
 * state) and takes part in error reporting through ErrorListener; its host must implement
 * Callbacks.
 */
class AppointmentDetailsFragment : BaseFragment(),
    ErrorListener,
    SearchableListDialogFragment.SearchableDialogListener {

    /**
     * Implemented by the parent fragment, or by the activity when there is no parent fragment;
     * onAttach throws when the chosen host does not implement it. onSave is invoked from
     * onAppointmentSaved.
     */
    interface Callbacks {
        fun onSave()
    }

    /**
     * Assigned in onCreateView, so every method that touches views must run after that, including
     * the coroutine results that resume on the main thread.
     */
    private lateinit var binding: AppointmentDetailsBinding
    /**
     * Built in onViewCreated because it takes the fragment; it wraps both the save menu action and
     * the map button in throttleLong.
     */
    private lateinit var codeThrottle: CodeThrottle
    /**
     * Supplied through inject. onCreate pushes this screen's entry and onDestroy pops it, and the
     * customer card checks it to decide between going back and opening a new customer details
     * screen.
     */
    @Inject
    lateinit var backStackManager: BackStackManager

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    /**
     * Serves as the back-stack name pushed in onCreate and as the screen tag for analytics and
     * error dialogs.
     */
    override fun getScreenName() = "Appointment_Details"

    override fun getScreenTitle(): String? = null

    // region variables
    private var isHistoryVisible = false
    private var isRefreshing = false
    /**
     * State options for the manual address picker, parsed once from the reg_state.json asset in
     * onCreate and matched by id in createStateDialog.
     */
    private lateinit var states: Array<State>

    /**
     * Display name of the assignee. Save validation rejects a blank value, so it must be filled
     * either by the non-employee default in onViewCreated or by picking a dealer user in the
     * assign dialog.
     */
    internal var assignedUserName: String? = null
    private var customerName: String? = null
    private var customerPhone: String? = null
    private var customerEmail: String? = null
    /**
     * Address of the selected customer. Whether it is null or empty decides if
     * updateLocationSpinner offers the customer address entry, and the customer branch of the
     * location listener prints it into the address label.
     */
    private var customerAddress: RemoteAppointmentAddress? = null
    /**
     * Kept in step with the pickers: changing the start date or start time moves the end by this
     * amount, while changing the end time recomputes it; for example 10:30 to 11:00 gives
     * 1,800,000.
     */
    internal var duration: Long = 0 // endTime - startTime (ms)

    private var callbacks: Callbacks? = null

    /**
     * Editable copy that is sent to the server. Every input handler writes into it, and most
     * methods use it with !! on the assumption that onCreate has set it.
     */
    internal var appointment: RemoteAppointmentCreatePatch? = null
    /**
     * Server-side record that drives the history rows, the confirmed checkbox and the
     * confirming-user rules in save; it is replaced when loadAppointmentRecord succeeds and must
     * carry an id by the end of onCreate.
     */
    internal var remoteAppointment: RemoteAppointment? = null
    /**
     * Set to true by showSaveProgress and loadAppointmentRecord, and reset to false when the
     * create, update, appointment or customer requests return.
     */
    private var isAppointmentRequestInFlight = false

    // Other details
    private var otherName = ""
    /**
     * Manual "Other" address values are held here so they survive switching the location spinner
     * back and forth: saveOther copies them out of the inputs and the Other branch writes them
     * back. State comes only from the state picker.
     */
    private var otherStreet = ""
    private var otherCity = ""
    private var otherState = ""
    private var otherPostalCode = ""
    /**
     * Captured by saveOther and shown again by populateControls; the saved location reads the text
     * field directly instead.
     */
    private var virtualUrl = ""
    /**
     * Holds one of the RemoteAppointmentLocationInfoType server params and defaults to the dealer
     * address. The location spinner listener updates it, and both saveAppointment and the map
     * button branch on it.
     */
    private var selectedLocation = RemoteAppointmentLocationInfoType.DEALER_ADDRESS.serverParam
    // endregion

    val dialog: SearchableListDialogFragment?
        get() = childFragmentManager.findFragmentByTag(KEY_DIALOG) as? SearchableListDialogFragment

    /**
     * Holds the cached dealer user list that getAssignedToOptions and lastUser read.
     */
    @Inject
    lateinit var vehicleSourceData: VehicleSourceData

    // region dealer user options access and retrieval

    private fun getAssignedToOptions(): Array<CrmUser>? {
        // Returns whatever is cached right now. When nothing is cached it also starts a background
        // load and still returns null for this call, so callers must cope with a null list.
        val dealerUsers = vehicleSourceData.dealerUsers

        // Load dealer users in the background when not yet available
        if (dealerUsers == null) {
            // The IO coroutine is bound to the fragment's lifecycle scope, and both outcomes
            // switch to the main thread so their handlers can touch views.
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                if (networkRepository.dealerUsersAsync()) {
                    withContext(Dispatchers.Main) {
                        assignedToOptionsLoaded()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        assignedToOptionsFailed()
                    }
                }
            }
        }

        return dealerUsers
    }

    private fun isNewAppointment(): Boolean {
        // An id of -1 marks an appointment that is not yet on the server; a null id counts as
        // existing. Callers rely on onCreate having set appointment.
        return appointment!!.id != null && appointment!!.id == -1L
    }

    /**
     * Chooses the user to pre-select in the assign dialog. It first looks for the dealer user
     * whose id equals assignedUserId, then for one whose first and last names equal the signed-in
     * user's settings, and returns null when neither matches or no users are loaded.
     */
    internal fun lastUser(): CrmUser? {
        var crmUser: CrmUser? = null
        if (appointment != null && vehicleSourceData.dealerUsers != null) {
            for (user in vehicleSourceData.dealerUsers!!) {
                if (appointment!!.assignedUserId != null && user.userId == appointment!!.assignedUserId) {
                    crmUser = user
                    break
                }
            }
        }

        //try matching to settings
        if (crmUser == null && getAssignedToOptions() != null) {
            // getAssignedToOptions returned the non-null cached list, so the !! here holds; a null
            // result would instead have started a background load and skipped this loop.
            for (user in vehicleSourceData.dealerUsers!!) {
                if (user.firstName == settings.firstName && user.lastName == settings.lastName) {
                    return user
                }
            }
        }

        return crmUser
    }

    private fun showSaveProgress() {
        isAppointmentRequestInFlight = true
        // The indefinite snackbar stays up until something dismisses it, so it is kept in the
        // snackbar property for that later call.
        snackbar = Snackbar.make(requireView(), R.string.saving, Snackbar.LENGTH_INDEFINITE)
        snackbar?.show()
    }

    // endregion

    // region activity result launchers and click handlers

    private val leadAssignmentActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK result is expected to carry data, so a missing intent throws here.
                val data = result.data!!
                // The chosen lead is read from the "key:selection" extra; getParcelableExtra gives
                // null when the extra is absent.
                val selectedLead = data.getParcelableExtra<LeadListItem>("key:selection")

                if (selectedLead != null) {
                    // With leadId now set, the second pass through saveAppointment skips the lead
                    // prompt and reaches the network call; validation runs again on that pass.
                    appointment!!.leadId = selectedLead.leadId
                    saveAppointment(this.appointment!!)
                } else if (isActivityValid) {
                    // Shown only while the activity is usable; the result code is passed along to
                    // the error helper.
                    requireContext().showNetworkError(
                        getScreenName(),
                        getString(R.string.no_lead_selected),
                        result.resultCode
                    )
                }
            }
        }

    private val changeCustomerActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val extras = data!!.extras
                // Customer and lead are read from the result extras through helpers on
                // CustomerSelectActivity. The customer is required (note the !! below), and the
                // lead is optional.
                val customer = CustomerSelectActivity.getCustomer(extras)
                val lead = CustomerSelectActivity.getLead(extras)

                if (lead != null) {
                    // A lead returned by the chooser pre-fills leadId, so saving will not prompt
                    // for a lead assignment.
                    appointment!!.leadId = lead.leadId
                }

                // The order matters: the fields and card are updated and customerId is set first,
                // then the portrait is loaded for that id, then the full record is fetched.
                updateCustomer(customer!!)
                updateCustomerProfileImages()
                // Fetches the full record for the newly set customerId, which can carry contact
                // addresses the list item lacks.
                loadCustomerRecord()

            }
        }

    /**
     * Opens the assign-to dialog whenever the assignee row is tapped.
     */
    private val assignedToSelectedListener =
        { _: View ->
            createDialog()
        }

    private val customerInfoSelectedListener =
        { _: View ->
            if (appointment != null) {
                // If a customer details screen for this customer already sits lower on the back
                // stack, it posts a navigation event and finishes this activity to return there
                // instead of opening a second copy; otherwise it starts a new details screen.
                if (backStackManager.isItemOnStack(BackStackItem("Customer_Details", appointment!!.customerId!!))) {
                    EventBus.getDefault().post(NavigateEvent(NavDestination.CustomerInfo))
                    if (activity != null) {
                        activity!!.finish()
                    }
                } else if (context != null) {
                    startActivity(CustomerDetailsTabActivity.newIntent(requireContext(),
                        appointment!!.customerId!!, customerName))
                }
            }
        }

    /**
     * Starts the customer chooser; its result arrives in changeCustomerActivityResult.
     */
    private val changeCustomerSelectedListener =
        { _: View ->
            changeCustomerActivityResult.launch(CustomerSelectActivity.newIntent(requireContext(), true))
        }

    // endregion

    // region lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment takes precedence over the activity. A host that does not
            // implement Callbacks makes the cast fail, and the rethrown exception names the
            // missing interface.
            callbacks = if (parentFragment != null) {
                parentFragment as Callbacks?
            } else {
                context as Callbacks?
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Need to implement AppointmentDetailsFragment Callbacks")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called and adds the save item.
        setHasOptionsMenu(true)

        // The TypeToken keeps the generic List<State> type, so Gson builds State elements instead
        // of generic maps.
        val states = requireContext().readFromAssets("reg_state.json")
        val stateListType = object : TypeToken<List<State>>() {}.type
        val gson = Gson()
        val stateList = gson.fromJson<List<State>>(states, stateListType)

        this.states = Array(stateList.size) { i -> stateList[i] }

        // Saved state wins over the arguments so edits made before recreation survive;
        // onSaveInstanceState writes both keys.
        appointment = if (savedInstanceState != null) {
            savedInstanceState.getParcelable(KEY_APPOINTMENT_SAVE)
        } else {
            requireArguments().getParcelable(KEY_APPOINTMENT_SAVE)
        }

        remoteAppointment = if (savedInstanceState != null) {
            savedInstanceState.getParcelable(KEY_APPOINTMENT)
        } else {
            requireArguments().getParcelable(KEY_APPOINTMENT)
        }

        // Create an empty appointment record when none was passed in
        if (appointment == null) {
            // With no passed data an empty patch is used. Otherwise the else branch restores the
            // location choice, manual address and URL so the spinner and inputs start from the
            // saved location.
            appointment = RemoteAppointmentCreatePatch()
        } else {
            selectedLocation = appointment?.remoteAppointmentLocation?.type
                ?: RemoteAppointmentLocationInfoType.DEALER_ADDRESS.serverParam
            otherName = appointment?.location?.name ?: ""
            otherStreet = appointment?.location?.address?.streetAddress ?: ""
            otherCity = appointment?.location?.address?.city ?: ""
            otherState = appointment?.location?.address?.state ?: ""
            otherPostalCode = appointment?.location?.address?.postalCode ?: ""
            virtualUrl = appointment?.location?.virtualUrl ?: ""
        }

        // Fills default times for a new appointment or one with no start time. It keeps the date
        // of any existing start (otherwise today), moves the current clock time to the next half
        // or whole hour, and sets the end 30 minutes later.
        if (isNewAppointment() || appointment!!.startTimeUtc == null) {
            var startTime: Calendar
            val now: Calendar = Calendar.getInstance() // current date
            val start = Calendar.getInstance()
            val end = Calendar.getInstance()

            if (appointment!!.startTimeUtc != null) {
                start.time = appointment!!.startTimeUtc!!
            }

            // Copies the day and year from start onto now, so the time of day stays current while
            // the date follows any existing start; seconds are cleared.
            now[Calendar.DAY_OF_YEAR] = start[Calendar.DAY_OF_YEAR]
            now[Calendar.YEAR] = start[Calendar.YEAR]
            now[Calendar.SECOND] = 0

            // startTime and now are the same Calendar object, and end copies its instant before
            // the minute changes below.
            startTime = now
            end.time = startTime.time

            // Examples: 10:12 gives start 10:30 and end 11:00; exactly 10:30 stays 10:30 with end
            // 11:00; 10:45 gives start 11:00 and end 11:30.
            if (startTime[Calendar.MINUTE] <= 30) {
                startTime[Calendar.MINUTE] = 30
                end[Calendar.MINUTE] = 0
                // Calendar is lenient by default, so an hour of 24 rolls into 00 of the next day;
                // for example, 23:20 gives start 23:30 and end 00:00 the following day.
                end[Calendar.HOUR_OF_DAY] = startTime[Calendar.HOUR_OF_DAY] + 1
            } else {
                startTime[Calendar.MINUTE] = 0
                startTime[Calendar.HOUR_OF_DAY] = startTime[Calendar.HOUR_OF_DAY] + 1
                end.time = startTime.time // the end follows a start rolled over to the next day
                end[Calendar.MINUTE] = 30
            }

            appointment!!.startTimeUtc = startTime.time
            appointment!!.endTimeUtc = end.time
        }

        // Set up duration variable to be used when changing start time
        try {
            // Duration comes from the existing times; for example, start 10:30 and end 11:00 give
            // 1,800,000 ms.
            if (appointment!!.endTimeUtc != null) {
                duration = appointment!!.endTimeUtc!!.time - appointment!!.startTimeUtc!!.time
            } else {
                // No end time: default to 30 minutes after start
                val instance = Calendar.getInstance()
                // With no end time, the end is set 30 minutes after the start, so duration becomes
                // 1,800,000 ms.
                instance.time = appointment!!.startTimeUtc!!
                instance.add(Calendar.MINUTE, 30)
                appointment!!.endTimeUtc = instance.time

                // Now our duration should be calculated
                duration = appointment!!.endTimeUtc!!.time - appointment!!.startTimeUtc!!.time
            }
        } catch (e: Exception) {
            // Any exception in the block above, such as a null start time hitting !!, is logged
            // with the appointment id and its date fields before the fallback below runs.
            val apptInfo = when {
                appointment == null -> {
                    "Null appointment"
                }
                else -> {
                    "Appointment id " + appointment!!.id.toString()
                }
            }
            val appointmentInfo =
                apptInfo + " start date " + appointment!!.startDateUtc
            val deviceInfo = "$appointmentInfo end date ${appointment!!.endDateUtc}"

            AnalyticsUtils.logScreenError(requireContext(), getScreenName(), "$deviceInfo\nexp")

            // The fallback fills the date fields, startDateUtc and endDateUtc, rather than the
            // time fields; the end date is set 30 minutes after startTimeUtc.
            if (appointment!!.startDateUtc == null) {
                appointment!!.startDateUtc = Calendar.getInstance().time
            }
            if (appointment!!.endDateUtc == null) {
                val instance = Calendar.getInstance()
                instance.time = appointment!!.startTimeUtc!!
                instance.add(Calendar.MINUTE, 30)
                appointment!!.endDateUtc = instance.time
            }
        }

        // Pairs with the pop in onDestroy. The entry is keyed by screen name and record id, so
        // remoteAppointment and its id must be present here.
        backStackManager.push(BackStackItem(getScreenName(), remoteAppointment!!.id!!))
    }

    override fun onDestroy() {
        backStackManager.pop()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching to the container; the fragment manager
        // attaches the returned root.
        binding = AppointmentDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateRefreshing(isRefreshing)

        // Created per view so the throttle is bound to this fragment's current view lifecycle.
        codeThrottle = CodeThrottle(this)

        //Status card not available on new appointment
        binding.statusCard.showIf(!isNewAppointment(), true)
        // Status and history cards are hidden for a new appointment because there is no server
        // record to show or change yet.
        binding.historyCard.showIf(!isNewAppointment(), true)

        //if isNewAppointment show changeCustomer and no thumbnail
        binding.appointmentCustomer.changeCustomer.showIf(isNewAppointment(), true)
        // The change-customer link is visible only for a new appointment, though the click
        // listener is always set.
        binding.appointmentCustomer.changeCustomer.setOnClickListener(changeCustomerSelectedListener)
        // Thumbnail, name, phone and email stay hidden on a new appointment until a customer is
        // picked; updateCustomer then makes them visible.
        val showWhenNotNewAppt = if (isNewAppointment()) { View.GONE } else { View.VISIBLE }
        viewsVisibility(showWhenNotNewAppt, *binding.appointmentCustomer.run {
            arrayOf(thumbnail, customerName, phone, email)
        })

        // Load appointment and customer data
        if (appointment!!.id == null || appointment!!.id != -1L) {
            // Runs for any id other than -1; loadAppointmentRecord then also requires a positive
            // remote record id.
            loadAppointmentRecord()
        }
        if (appointment!!.customerId == null || appointment!!.customerId != -1L) {
            // loadCustomerRecord repeats the check and does nothing for a null or -1 customer id,
            // so a null id that passes here still makes no request.
            loadCustomerRecord()
        }

        //if not an employee role, default assigned user to current user
        if (appointment!!.assignedUserId == null && !settings.isEmployeeRole) {
            // The signed-in user becomes the assignee only when none is set, so an existing
            // assignee is never overwritten.
            appointment!!.assignedUserId = settings.userId

            val name = settings.firstName
            val lastName = settings.lastName
            // Joins the non-null parts with a space; for example, "Ana" and null give "Ana", and
            // two nulls give an empty string that save validation will reject.
            assignedUserName = listOf(name, lastName).asSequence().filterNotNull().joinToString(" ")
            binding.appointmentDetails.salespersonAssignTo.dataText(assignedUserName)
        }

        //if appointment purpose not set then default to SALES_APPOINTMENT
        if (appointment!!.purpose == null) {
            appointment!!.purpose = RemoteSalesAppointmentPurpose.SALES_APPOINTMENT.toString()
        }

        //Don't open customer details when creating new appointment
        if (!isNewAppointment()) {
            binding.customerCard.setOnClickListener(customerInfoSelectedListener)
        }

        binding.appointmentDetails.salespersonAssignTo.setOnClickListener(assignedToSelectedListener)
        // Tapping the date opens the date picker, and the start and end zones open the time picker
        // for that end of the range.
        binding.appointmentDetails.dateZone.setOnClickListener { onDateClicked() }
        binding.appointmentDetails.startTimeZone.setOnClickListener { onTimeClicked(true) }
        binding.appointmentDetails.endTimeZone.setOnClickListener { onTimeClicked(false) }

        //Set up Type dropdown
        binding.appointmentDetails.type.adapter = ArrayUtils.createSpinnerArrayAdapter(context, arrayOf(
            RemoteSalesAppointmentPurpose.SALES_APPOINTMENT,
            RemoteSalesAppointmentPurpose.APPRAISAL,
            RemoteSalesAppointmentPurpose.DELIVERY,
            RemoteSalesAppointmentPurpose.OTHER
        ))
        // Selecting a purpose writes that entry's serverParam straight into the patch;
        // populateControls sets the initial index to match the stored value.
        binding.appointmentDetails.type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                appointment!!.purpose = (parent!!.adapter.getItem(position) as RemoteSalesAppointmentPurpose).serverParam
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        //Set up Status dropdown
        binding.appointmentStatus.status.adapter = ArrayUtils.createSpinnerArrayAdapter(context, arrayOf(
            RemoteAppointmentStatus.ACTIVE,
            RemoteAppointmentStatus.MISSED,
            RemoteAppointmentStatus.COMPLETED,
            RemoteAppointmentStatus.CANCELLED
        ))
        // Selecting a status writes its serverParam into the patch; saveAppointment also rereads
        // the spinner's selected item before sending.
        binding.appointmentStatus.status.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                appointment!!.status = (parent!!.adapter.getItem(position) as RemoteAppointmentStatus).serverParam
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        //Set up State dropdown
        binding.appointmentDetails.state.setOnClickListener {
            // Each tap builds a new state dialog, pre-selected as described in createStateDialog.
            val dialog = createStateDialog()
            dialog.show(childFragmentManager.beginTransaction(), KEY_DIALOG_STATE)
        }

        // Must run after the adapters above are set, since it searches them for the indexes that
        // match the stored purpose and status.
        populateControls()
    }

    private fun createStateDialog(): SearchableListDialogFragment {
        val s = when {
            // Pre-selects the current manual state, otherwise the last state chosen (saved to
            // settings by onSelected), otherwise nothing; find gives null when no id matches.
            otherState.isNotBlank() -> states.find { it.id == otherState }
            settings.lastState.isNotBlank() -> states.find { it.id == settings.lastState }
            else -> null
        }

        // TYPE_STATE is passed as the request code, and this fragment handles the pick in
        // onSelected.
        return SearchableListDialogFragment
            .newInstance(StringUtils.s(R.string.state), TYPE_STATE, s)
            .apply {
                setItems(states)
                setListener(this@AppointmentDetailsFragment)
            }
    }

    private fun updateCustomerProfileImages() {
        // Only positive customer ids load a portrait, so null and -1 skip it; the avatar drawable
        // shows while loading and on error, and the image is circle-cropped.
        appointment?.customerId?.let { customerId ->
            if (customerId > 0) {
                GlideApp.with(requireContext())
                    .load(networkRepository.getAuthenticatedPortraitGlideUrl(customerId))
                    .error(R.drawable.ic_avatar_person)
                    .placeholder(R.drawable.ic_avatar_person)
                    .apply(GlideOptions.circleCropTransform())
                    .into(binding.appointmentCustomer.thumbnail)
            }
        }
    }

    /**
     * Load controls from dealer user and customer info
     */
    internal fun populateControls() {
        // Selects the index whose serverParam equals the stored purpose; with no match, the
        // spinner keeps its current index.
        if (appointment?.purpose != null) {
            val adapter = binding.appointmentDetails.type.adapter
            for (i in 0 until adapter.count) {
                if ((adapter.getItem(i) as RemoteSalesAppointmentPurpose).serverParam == appointment!!.purpose) {
                    binding.appointmentDetails.type.setSelection(i)
                }
            }
        }

        if (appointment?.status != null) {
            val adapter = binding.appointmentStatus.status.adapter
            for (i in 0 until adapter.count) {
                if ((adapter.getItem(i) as RemoteAppointmentStatus).serverParam == appointment!!.status) {
                    binding.appointmentStatus.status.setSelection(i)
                }
            }
        } else {
            // An appointment with no status shows the first entry, ACTIVE.
            binding.appointmentStatus.status.setSelection(0)
        }

        //Customer card
        binding.appointmentCustomer.customerName.setText(customerName ?: "")
        binding.appointmentCustomer.phone.setText(
            StringUtils.formatPhoneNumber(customerPhone)
        )
        binding.appointmentCustomer.email.setText(customerEmail ?: "")

        //Details card
        binding.appointmentDetails.description.setText(if (appointment?.description != null) appointment!!.description else "")
        binding.note.setText(if (appointment?.notes != null) appointment!!.notes else "")

        //Status card
        binding.appointmentStatus.confirmed.isChecked = remoteAppointment?.isConfirmed ?: false

        appointment?.let {
            binding.appointmentDetails.salespersonAssignTo.dataText(assignedUserName)

            // The date label and start time both come from startTimeUtc; the end is shown only as
            // a time, so its date never appears separately.
            if (it.startTimeUtc != null) {
                binding.appointmentDetails.appointmentStartTime.setText(
                    DateUtils.formatStandardTime(it.startTimeUtc)
                )
                binding.appointmentDetails.appointmentDate.setText(
                    DateUtils.formatStandardDate(it.startTimeUtc)
                )
            }

            if (it.endTimeUtc != null) {
                binding.appointmentDetails.appointmentEndTime.setText(
                    DateUtils.formatStandardTime(it.endTimeUtc)
                )
            }

            // Refreshes the history rows from the current server record and the expand flag.
            updateHistoryVisibility()
        }

        if (!assignedUserName.isNullOrBlank()) {
            binding.appointmentDetails.salespersonAssignTo.dataText(assignedUserName)
        }

        //History card
        binding.viewHistoryZone.setOnClickListener {
            // Each tap flips the flag, logs expand or collapse, swaps the arrow icon and shows or
            // hides the history rows.
            isHistoryVisible = !isHistoryVisible

            // Logging
            AnalyticsUtils.logButtonEvent(
                requireContext(),
                if (isHistoryVisible) { "AB_AD_Appt_History_Expand" } else { "AB_AD_Appt_History_Collapse" }
            )

            // Customize arrow
            binding.viewHistoryArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (isHistoryVisible) {
                        R.drawable.ic_arrow_drop_up
                    } else {
                        R.drawable.ic_arrow_drop_down
                    }
                )
            )

            updateHistoryVisibility()
        }

        //Location card
        binding.appointmentDetails.mapIcon.setOnClickListener {
            // The map action is wrapped in throttleLong so rapid taps do not open several map
            // screens.
            codeThrottle.throttleLong {
                // Get correct address
                val address = when (selectedLocation) {
                    // Uses the label text that the customer branch of the location listener built
                    // from customerAddress.
                    RemoteAppointmentLocationInfoType.CUSTOMER_ADDRESS.serverParam -> {
                        binding.appointmentDetails.addressLabel.text
                    }
                    RemoteAppointmentLocationInfoType.REMOTE.serverParam -> {
                        // saveOther runs first so values typed but not yet saved are used; if all
                        // address parts are blank, the place name is searched instead.
                        saveOther()
                        val addressString = AddressUtils.createAddress(
                            otherStreet,
                            otherCity,
                            otherState,
                            otherPostalCode,
                            ""
                        )
                        addressString.ifBlank { otherName }
                    }
                    else -> { //RemoteAppointmentLocationInfoType.DEALER_ADDRESS.serverParam
                        ""
                    }
                }

                // A blank dealer address does nothing, while a blank customer or Other address
                // shows an alert.
                if (address.isNotBlank()) {
                    // Launch external map
                    try {
                        // An Android geo URI with 0,0 coordinates and a q query lets the map app
                        // search for the address text; any failure, such as no app handling it,
                        // shows an error dialog.
                        val gmmIntentUri = Uri.parse("geo:0,0?q=$address")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

                        startActivity(mapIntent)
                    } catch (e: Exception) {
                        if (isActivityValid) {
                            requireContext().showNetworkError(
                                this.getScreenName(),
                                getString(R.string.map_loading_error)
                            )
                        }
                    }
                } else if (selectedLocation != RemoteAppointmentLocationInfoType.DEALER_ADDRESS.serverParam) {
                    requireActivity().showAlertWithClose(
                        R.string.map_title,
                        getString(R.string.map_no_address)
                    )
                }
            }
        }

        //Virtual

        binding.appointmentDetails.virtualIcon.isEnabled = false
        // The virtual icon starts disabled and grey; the watcher below enables it and tints it
        // with the accent colour once the URL field has text.
        binding.appointmentDetails.virtualIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_grey))
        // Restores the URL captured from the patch in onCreate or by an earlier saveOther.
        binding.appointmentDetails.virtualUrl.setText(virtualUrl)

        //Manual Other
        binding.appointmentDetails.name.setText(otherName)
        // The manual address inputs are filled from the stored values so the Other branch and the
        // map button see the same data.
        binding.appointmentDetails.street.setText(otherStreet)
        binding.appointmentDetails.city.setText(otherCity)
        binding.appointmentDetails.state.dataText(otherState)
        binding.appointmentDetails.zip.setText(otherPostalCode)

        // Rechecks after every edit, so clearing the field disables the icon again.
        binding.appointmentDetails.virtualUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    binding.appointmentDetails.virtualIcon.isEnabled = false
                    binding.appointmentDetails.virtualIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_grey))
                } else {
                    binding.appointmentDetails.virtualIcon.isEnabled = true
                    binding.appointmentDetails.virtualIcon.setColorFilter(ContextCompat.getColor(requireContext(),R.color.colorAccent))
                }
            }
        })

        binding.appointmentDetails.virtualIcon.setOnClickListener {
            val virtualUrlText = binding.appointmentDetails.virtualUrl.text.toString()

            // Only https links are launched
            if (!virtualUrlText.startsWith("https")) {
                FirebaseAnalytics.getInstance(VinConnect.instance).logEvent("Appointment_Virtual_Url_Tapped_Non_Https", null)

                MaterialDialog(requireContext())
                    .message(R.string.launch_non_https_virtual_appt_message)
                    .negativeButton(R.string.ok) { } // do nothing when "okay" gets tapped
                    .show()
                return@setOnClickListener
            }

            FirebaseAnalytics.getInstance(VinConnect.instance).logEvent("Appointment_Virtual_Url_Tapped", null)

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(virtualUrlText))
            // Starts the viewer only when some installed activity can handle the URL, checked
            // through the package manager that UAirship returns.
            if (intent.resolveActivity(UAirship.getPackageManager()) != null) {
                startActivity(intent)
            }
        }


        // Built last, once the customer address known at this point decides whether three or four
        // entries are offered.
        updateLocationSpinner()
        updateCustomerProfileImages()
    }

    private fun updateHistoryVisibility() {
        // Each of the five history rows shows only when its date exists and the section is
        // expanded; its text combines the date with the formatted user name, or an empty name when
        // the user is missing.
        binding.run {
            createdBy.also { createdBy ->
                createdBy.showIf(
                    remoteAppointment?.createdDateUtc != null && isHistoryVisible,
                    true
                )
                createdBy.valueText =
                    getString(
                        R.string.appointment_date_person_format,
                        DateUtils.formatStandardDate(remoteAppointment?.createdDateUtc),
                        remoteAppointment
                            ?.createdByUser
                            ?.run {
                                formattedUserName(this)
                            }.orEmpty()
                    )
            }

            modifiedBy.also { modifiedBy ->
                modifiedBy.showIf(
                    remoteAppointment?.lastEditedDateUtc != null && isHistoryVisible,
                    true
                )
                modifiedBy.valueText =
                    getString(
                        R.string.appointment_date_person_format,
                        DateUtils.formatStandardDate(remoteAppointment?.lastEditedDateUtc),
                        remoteAppointment
                            ?.lastEditedByUser
                            ?.run {
                                formattedUserName(this)
                            }.orEmpty()
                    )
            }

            confirmedBy.also { confirmedBy ->
                confirmedBy.showIf(
                    remoteAppointment?.confirmedDateUtc != null && isHistoryVisible,
                    true
                )
                confirmedBy.valueText =
                    getString(
                        R.string.appointment_date_person_format,
                        DateUtils.formatStandardDate(remoteAppointment?.confirmedDateUtc),
                        remoteAppointment
                            ?.confirmedByUser
                            ?.run {
                                formattedUserName(this)
                            }.orEmpty()
                    )
            }

            completedBy.also { completedBy ->
                completedBy.showIf(
                    remoteAppointment?.completedDateUtc != null && isHistoryVisible,
                    true
                )
                completedBy.valueText =
                    getString(
                        R.string.appointment_date_person_format,
                        DateUtils.formatStandardDate(remoteAppointment?.completedDateUtc),
                        remoteAppointment
                            ?.completedByUser
                            ?.run {
                                formattedUserName(this)
                            }.orEmpty()
                    )
            }

            rescheduledBy.also { rescheduledBy ->
                rescheduledBy.showIf(
                    remoteAppointment?.rescheduledDateUtc != null && isHistoryVisible,
                    true
                )
                rescheduledBy.valueText =
                    getString(
                        R.string.appointment_date_person_format,
                        DateUtils.formatStandardDate(remoteAppointment?.rescheduledDateUtc),
                        remoteAppointment
                            ?.rescheduledByUser
                            ?.run {
                                formattedUserName(this)
                            }.orEmpty()
                    )
            }

            if (isHistoryVisible) {
                // The 150 ms delay lets the newly shown rows lay out before the scroll view jumps
                // to its bottom.
                nestedScrollView.postDelayed(
                    { nestedScrollView.fullScroll(View.FOCUS_DOWN) },
                    150L
                )
            }
        }
    }

    private fun formattedUserName(remoteAppointmentUser: RemoteAppointmentUser): String =
        with(remoteAppointmentUser) {
            // Skips null parts; for example, first "Ana" and last null give "Ana", and both null
            // give "".
            listOf(firstName, lastName).asSequence().filterNotNull().joinToString(" ")
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both the patch and the server record are stored, and onCreate reads them back before the
        // arguments.
        outState.putParcelable(KEY_APPOINTMENT_SAVE, appointment)
        outState.putParcelable(KEY_APPOINTMENT, remoteAppointment)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so network retry events reach this screen only while
        // it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        // A retry reloads only the appointment record, not the customer.
        loadAppointmentRecord()
    }

    // endregion

    // region options menu

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_only_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Save is throttled so repeated taps do not start duplicate requests.
            R.id.save -> codeThrottle.throttleLong {
                saveAppointment(appointment!!)
            }
        }

        // Returns the superclass result even after handling save.
        return super.onOptionsItemSelected(item)
    }

    // endregion

    private fun onDateClicked() {
        val c: Calendar
        if (appointment != null && context != null) {
            c = Calendar.getInstance()
            // The picker opens on the current start date, or on now with seconds and milliseconds
            // cleared when there is no start.
            if (appointment!!.startTimeUtc != null) {
                c.time = appointment!!.startTimeUtc!!
            } else {
                c[Calendar.MILLISECOND] = 0
                c[Calendar.SECOND] = 0
            }

            val datePickerDialog = DatePickerDialog(
                requireContext(),
                OnDateSetListener { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                    c[Calendar.YEAR] = year
                    c[Calendar.MONTH] = monthOfYear
                    c[Calendar.DAY_OF_MONTH] = dayOfMonth

                    // Only the date changes and the time of day is kept; for example, a 10:30
                    // start moved from the 5th to the 8th keeps 10:30, and with a 30-minute
                    // duration the end becomes 11:00 on the 8th.
                    appointment!!.startTimeUtc = c.time

                    // Move the end time along with the new start date, keeping the existing duration
                    if (appointment!!.endTimeUtc != null) {
                        // Changes the existing end Date object in place rather than assigning a
                        // new one.
                        appointment!!.endTimeUtc!!.time = appointment!!.startTimeUtc!!.time + duration
                    }

                    binding.appointmentDetails.appointmentDate.setText(DateUtils.formatStandardDate(appointment!!.startTimeUtc))
                    // Black text shows that a date has been picked.
                    binding.appointmentDetails.appointmentDate.setTextColor(Color.BLACK)
                },
                c[Calendar.YEAR],
                c[Calendar.MONTH],
                c[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.show()
        }
    }

    private fun onTimeClicked(isStartTime: Boolean) {
        if (appointment != null && isActivityValid) {
            val c = Calendar.getInstance()

            // The picker opens on the time being edited, or on now with seconds and milliseconds
            // cleared when that time is missing.
            if (isStartTime) {
                if (appointment!!.startTimeUtc != null) {
                    c.time = appointment!!.startTimeUtc!!
                } else {
                    c[Calendar.MILLISECOND] = 0
                    c[Calendar.SECOND] = 0
                }
            } else {
                if (appointment!!.endTimeUtc != null) {
                    c.time = appointment!!.endTimeUtc!!
                } else {
                    c[Calendar.MILLISECOND] = 0
                    c[Calendar.SECOND] = 0
                }
            }

            // The final false asks for the 12-hour picker layout.
            val timePickerDialog = TimePickerDialog(
                requireActivity(),
                OnTimeSetListener { _: TimePicker?, hourOfDay: Int, minute: Int ->
                    c[Calendar.HOUR_OF_DAY] = hourOfDay
                    c[Calendar.MINUTE] = minute
                    c[Calendar.SECOND] = 0
                    if (isStartTime) {
                        appointment!!.startTimeUtc = c.time

                        binding.appointmentDetails.appointmentStartTime.setText(
                            DateUtils.formatStandardTime(c.time)
                        )

                        // Makes sure an end exists, then sets end to start plus duration; for
                        // example, a start of 14:00 with a 30-minute duration gives an end of
                        // 14:30.
                        if (appointment!!.endTimeUtc == null) {
                            appointment!!.endTimeUtc = Calendar.getInstance().time
                        }
                        appointment!!.endTimeUtc!!.time = appointment!!.startTimeUtc!!.time + duration

                        binding.appointmentDetails.appointmentEndTime.setText(
                            DateUtils.formatStandardTime(appointment!!.endTimeUtc)
                        )
                    } else {
                        // Editing the end recomputes duration, which can go negative when the end
                        // is set before the start; save validation rejects a start after the end.
                        appointment!!.endTimeUtc = c.time

                        binding.appointmentDetails.appointmentEndTime.setText(
                            DateUtils.formatStandardTime(c.time)
                        )

                        // Calculate the new duration
                        duration = appointment!!.endTimeUtc!!.time - appointment!!.startTimeUtc!!.time
                    }
                },
                c[Calendar.HOUR_OF_DAY],
                c[Calendar.MINUTE],
                false
            )
            timePickerDialog.show()
        }
    }

    // region dialog support

    private fun createDialog() {
        // Any assign dialog already showing is removed in the same transaction, so only one
        // appears.
        val ft = childFragmentManager.beginTransaction()
        val prev = dialog
        if (prev != null) {
            ft.remove(prev)
        }

        // Request code 1 equals TYPE_STATE, so onSelected tells the two dialogs apart by the type
        // of the selected item rather than by the code.
        val dialog = SearchableListDialogFragment.newInstance(
            getString(R.string.assign_to),
            1,
            lastUser()
        )

        dialog.setListener(this)
        // The list may be null when dealer users are not cached; getAssignedToOptions starts
        // loading them in that case.
        dialog.setItems(getAssignedToOptions())
        dialog.show(ft, KEY_DIALOG)
    }

    override fun onSelected(selected: Parcelable, requestCode: Int) {
        // Dispatches on the item's type: a CrmUser becomes the assignee and a State sets the
        // manual address state.
        when (selected) {
            is CrmUser -> {
                setAssignedTo(selected)
            }
            is State -> {
                otherState = selected.id
                // Remembered in settings so the next state dialog pre-selects it when no manual
                // state is set.
                settings.lastState = selected.id
                binding.appointmentDetails.state.dataText(selected.id)
            }
        }
    }

    override fun onDismiss(requestCode: Int) {}

    // endregion

    private fun setAssignedTo(user: CrmUser) {
        if (appointment != null) {
            // The assignee name comes from CrmUser.toString, and that string is what save
            // validation checks for blankness.
            appointment!!.assignedUserId = user.userId
            assignedUserName = user.toString()
            binding.appointmentDetails.salespersonAssignTo.dataText(assignedUserName)
        }
    }

    // region loaders

    private fun loadAppointmentRecord() {
        // Runs only for a server record with a positive id, while the request itself uses the
        // patch's id.
        if (remoteAppointment != null && remoteAppointment!!.id!! > 0) {
            isAppointmentRequestInFlight = true

            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                val status = networkRepository.getAppointmentDetailsAsync(appointment!!.id!!)
                isAppointmentRequestInFlight = false

                // Success requires the transport status, a response body and that body's success
                // flag; only then is the server record replaced.
                if (status.isSuccess && status.response != null && status.response!!.success) {
                    remoteAppointment = status.response!!.data!!

                    withContext(Dispatchers.Main) {
                        appointmentRecordLoaded()
                    }

                } else if (isActivityValid) {
                    // Failures are reported only while the activity is usable.
                    withContext(Dispatchers.Main) {
                        appointmentRecordFailed(status)
                    }
                }
            }

        }
    }

    private fun updateRefreshing(shouldShow: Boolean) {
        // Stores the flag only; nothing in this class shows or hides a refresh indicator from it.
        isRefreshing = shouldShow
    }

    /**
     * Collects every validation problem into one message and stops on any of them. It may then
     * hand off to lead assignment; otherwise it copies location, status, text, confirmation and
     * dealer id into the patch and starts create or update. Both callers pass the same object as
     * this.appointment.
     */
    private fun saveAppointment(appointment: RemoteAppointmentCreatePatch) {
        // Validate
        var validationMessage = ""

        // A null or -1 customer id means no customer has been chosen yet.
        if (this.appointment!!.customerId == null || this.appointment!!.customerId  == -1L) {
            validationMessage += getString(R.string.appt_missing_customer) + "\n"
        }

        if (assignedUserName.isNullOrBlank()) {
            validationMessage += getString(R.string.appt_missing_assigned) + "\n"
        }

        // start time can't be after 23:00
        val start = Calendar.getInstance()
        start.time = this.appointment!!.startTimeUtc!!
        // For example, 22:59 and 23:00 pass, while 23:15 fails.
        if (start[Calendar.HOUR_OF_DAY] == 23 && start[Calendar.MINUTE] > 0) {
            validationMessage += getString(R.string.appt_invalid_start_time) + "\n"
        }

        // end time can't be after 23:30
        if (this.appointment?.endTimeUtc != null) {
            val end = Calendar.getInstance()
            end.time = this.appointment!!.endTimeUtc!!
            // For example, an end of 23:30 passes and 23:45 fails; because of the else-if, the
            // range check is skipped once the end-time error is recorded.
            if (end[Calendar.HOUR_OF_DAY] == 23 && end[Calendar.MINUTE] > 30) {
                validationMessage += getString(R.string.appt_invalid_end_time) + "\n"
            }
            // end time can't be before start time
            else if (start.after(end)) {
                validationMessage += getString(R.string.appt_invalid_time_range) + "\n"
            }
        }

        // Copy start and end times into the date fields
        this.appointment?.endDateUtc = this.appointment?.endTimeUtc
        // The date fields are copied even when validation fails below.
        this.appointment?.startDateUtc = this.appointment?.startTimeUtc

        // The description is checked in the text field because it is copied into the patch only
        // after validation.
        if (binding.appointmentDetails.description.text.toString().isBlank()) {
            validationMessage += getString(R.string.appt_missing_desc) + "\n"
        }

        if (validationMessage.isNotBlank()) {
            // All problems are shown together, one per line, with the trailing newline removed.
            requireActivity().showAlertWithClose(
                R.string.appointment,
                validationMessage.removeSuffix("\n")
            )
            return
        }

        // If this is an appointment without lead,
        // prompt the user to assign appointment to an existing lead or create a new one
        if (appointment.leadId == null || appointment.leadId == -1L) {
            // Saving stops here; the lead screen's result sets leadId and calls saveAppointment
            // again.
            leadAssignmentActivityResult.launch(LeadAssignmentActivity.newIntent(
                requireContext(),
                appointment.customerId,
                null
            ))
            return
        }

        // Build other info
        when {
            // Dealer and customer locations carry only their type.
            selectedLocation == RemoteAppointmentLocationInfoType.DEALER_ADDRESS.serverParam -> {
                appointment.location = RemoteAppointmentLocationInfo(
                    RemoteAppointmentLocationInfoType.DEALER_ADDRESS.serverParam
                )
            }
            selectedLocation == RemoteAppointmentLocationInfoType.CUSTOMER_ADDRESS.serverParam -> {
                appointment.location = RemoteAppointmentLocationInfo(
                    RemoteAppointmentLocationInfoType.CUSTOMER_ADDRESS.serverParam
                )
            }
            selectedLocation == RemoteAppointmentLocationInfoType.VIRTUAL.serverParam -> {
                appointment.location = RemoteAppointmentLocationInfo(
                    RemoteAppointmentLocationInfoType.VIRTUAL.serverParam
                )
                // The URL is taken from the field with surrounding spaces trimmed.
                appointment.location!!.virtualUrl = binding.appointmentDetails.virtualUrl.text.toString().trim()
            }
            selectedLocation == RemoteAppointmentLocationInfoType.REMOTE.serverParam -> {
                // saveOther captures the typed name, street, city and postal code, while the state
                // comes from the picker.
                saveOther()
                val address = RemoteAppointmentAddress(
                    otherStreet,
                    otherCity,
                    otherState,
                    otherPostalCode
                )
                val location = RemoteAppointmentLocationInfo(
                    RemoteAppointmentLocationInfoType.REMOTE.serverParam,
                    otherName,
                    address
                )
                appointment.location = location
            }
        }

        //Update Status Update
        val status = binding.appointmentStatus.status.selectedItem as RemoteAppointmentStatus
        // The status is reread from the spinner rather than trusting the value the listener
        // stored.
        appointment.status = status.serverParam

        //Copy text controls
        appointment.description = binding.appointmentDetails.description.text.toString()
        appointment.notes = binding.note.text.toString()

        //Copy Confirmed checkbox
        if (binding.appointmentStatus.confirmed.isChecked) {
            // When checked, the current user is recorded as confirming only if no one has
            // confirmed yet or the confirming user is the -1 placeholder.
            val confirmed =
                remoteAppointment!!.confirmedByUser

            // Set the current user as confirming user when there is no confirming user
            // or it is the mock user
            if ((confirmed?.id == -1L) || (confirmed == null)) {
                appointment.confirmedByUserId = settings.userId
            }
        } else { // Clear the confirming user unless it is the mock user
            // When unchecked, confirmedByUserId stays as it is when there is no confirming user or
            // it is the -1 placeholder.
            remoteAppointment!!.confirmedByUser?.let {
                if (it.id != -1L) {
                    appointment.confirmedByUserId = null
                }
            }
        }

        // Make sure DealerId is set
        appointment.dealerId = settings.dealerId

        // A new appointment is created and an existing one is updated. Both show the indefinite
        // snackbar, clear the in-flight flag when the call returns and pass the status to a
        // main-thread handler.
        if (isNewAppointment()) {
            // Call the correct network task
            showSaveProgress()
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                val status = networkRepository.createAppointmentAsync(appointment)
                isAppointmentRequestInFlight = false
                withContext(Dispatchers.Main) {
                    appointmentSaved(status)
                }
            }

        } else {
            showSaveProgress()
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                val status = networkRepository.updateAppointmentAsync(appointment)
                isAppointmentRequestInFlight = false
                withContext(Dispatchers.Main) {
                    appointmentSaveFailed(status)
                }
            }
        }
    }

    internal fun onAppointmentSaved() {
        // Notifies the host captured in onAttach; nothing happens if none was set.
        callbacks?.onSave()
    }

    private fun updateCustomer(customerSelected: CustomerListItem) {
        if (appointment != null) {
            // customerId and phone are set only when the patch exists; the phone comes from
            // StringUtils.first given cell, home and work in that order.
            appointment!!.customerId = customerSelected.globalCustomerId
            customerPhone = StringUtils.first(
                customerSelected.cellPhone,
                customerSelected.homePhone,
                customerSelected.workPhone
            )
        }

        customerName = customerSelected.fullName
        customerEmail = customerSelected.email

        // The address is always replaced from the list item. A customer with no address leaves it
        // empty, and the spinner then drops the customer entry unless the location is already the
        // customer address.
        customerAddress = RemoteAppointmentAddress(
            customerSelected.address,
            customerSelected.city,
            customerSelected.state,
            customerSelected.postalCode
        )

        //Customer card
        binding.appointmentCustomer.customerName.setText(customerName ?: "")
        binding.appointmentCustomer.phone.setText(
            if (customerPhone == null) {
                ""
            } else {
                StringUtils.formatPhoneNumber(customerPhone)
            }
        )
        binding.appointmentCustomer.email.setText(customerEmail ?: "")

        // Shows the customer views that onViewCreated hid for a new appointment.
        val showWhenNotNewAppt = View.VISIBLE
        viewsVisibility(showWhenNotNewAppt, *binding.appointmentCustomer.run {
            arrayOf(thumbnail, customerName, phone, email)
        })

        // Rebuilds the location spinner because its entries depend on customerAddress.
        updateLocationSpinner()
    }

    /**
     * Same as updateCustomer but fed by the full server record. The address comes from the first
     * address of the first contact info and is left unchanged when there is none.
     */
    internal fun updateCustomerFromServer(customerSelected: CustomerRecord) {
        if (appointment != null) {
            appointment!!.customerId = customerSelected.globalCustomerId
            customerPhone = StringUtils.first(
                customerSelected.cellPhone,
                customerSelected.homePhone,
                customerSelected.workPhone
            )
        }

        customerName = customerSelected.fullName
        customerEmail = customerSelected.email

        if (customerSelected.customerContactInfos.isNotEmpty()) {
            if (customerSelected.customerContactInfos[0].addresses.isNotEmpty()) {
                val addressRecord =
                    customerSelected.customerContactInfos[0].addresses[0]
                customerAddress = RemoteAppointmentAddress(
                    addressRecord.addressLineOne,
                    addressRecord.city,
                    addressRecord.state,
                    addressRecord.postalCode
                )
            }
        }

        //Customer card
        binding.appointmentCustomer.customerName.setText(customerName ?: "")
        binding.appointmentCustomer.phone.setText(
            if (customerPhone == null) {
                ""
            } else {
                StringUtils.formatPhoneNumber(customerPhone)
            }
        )
        binding.appointmentCustomer.email.setText(customerEmail ?: "")

        val showWhenNotNewAppt = View.VISIBLE
        viewsVisibility(showWhenNotNewAppt, *binding.appointmentCustomer.run {
            arrayOf(thumbnail, customerName, phone, email)
        })

        updateLocationSpinner()
    }

    private fun updateLocationSpinner() {
        // Shows three entries unless a customer address is known or the location is already the
        // customer address; for example, no address with a dealer location gives the dealer name,
        // virtual and other.
        if ((customerAddress == null || customerAddress!!.isEmpty) &&
            appointment?.location?.type != RemoteAppointmentLocationInfoType.CUSTOMER_ADDRESS.serverParam
        ) {
            //Show 3 item spinner if no customer address
            binding.appointmentDetails.location.adapter = ArrayUtils.createSpinnerArrayAdapter(
                context,
                arrayOf(
                    settings.dealerName,
                    getString(RemoteAppointmentLocationInfoType.VIRTUAL.stringId),
                    getString(R.string.other)
                )
            )
        } else {
            binding.appointmentDetails.location.adapter = ArrayUtils.createSpinnerArrayAdapter(
                context,
                arrayOf(
                    settings.dealerName,
                    getString(R.string.customer_address),
                    getString(RemoteAppointmentLocationInfoType.VIRTUAL.stringId),
                    getString(R.string.other)
                )
            )
        }


        // Default setup by appointment
        val combinedLocationInfo = appointment?.location?.type ?: ""
        // Spinner entries are display strings, so the selection is matched by label; any type
        // other than dealer, customer or virtual selects the Other entry.
        val locationType = RemoteAppointmentLocationInfoType.fromServerString(
            combinedLocationInfo
        )
        val selectionName = when (locationType) {
            RemoteAppointmentLocationInfoType.DEALER_ADDRESS -> {
                settings.dealerName
            }
            RemoteAppointmentLocationInfoType.CUSTOMER_ADDRESS -> {
                getString(R.string.customer_address)
            }
            RemoteAppointmentLocationInfoType.VIRTUAL -> {
                getString(RemoteAppointmentLocationInfoType.VIRTUAL.stringId)
            }
            else -> { //RemoteAppointmentLocationInfoType.REMOTE
                getString(R.string.other)
            }
        }

        // Set selected data
        binding.appointmentDetails.location.adapter.also { locationSpinner ->
            for (i in 0 until locationSpinner.count) {
                if (locationSpinner.getItem(i) == selectionName) {
                    binding.appointmentDetails.location.setSelection(i)
                }
            }
        }

        // Handle location spinner interactions
        binding.appointmentDetails.location.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Branches on the selected label. Each branch sets selectedLocation, enables or greys
            // the map icon and picks which input zones are visible.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selection = binding.appointmentDetails.location.getItemAtPosition(position)

                when (selection) {
                    settings.dealerName -> {
                        binding.appointmentDetails.mapIcon.isEnabled = false
                        binding.appointmentDetails.mapIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_grey))

                        selectedLocation = RemoteAppointmentLocationInfoType.DEALER_ADDRESS.serverParam
                        saveOther() // save remote address fields before switching back to dealer

                        // hide other layouts
                        binding.appointmentDetails.addressZone.visibility = View.GONE
                        binding.appointmentDetails.manualAddressZone.visibility = View.GONE
                        binding.appointmentDetails.virtualUrlInputName.visibility = View.GONE
                        binding.appointmentDetails.virtualIcon.visibility = View.GONE
                    }
                    getString(R.string.customer_address) -> {
                        binding.appointmentDetails.mapIcon.isEnabled = true
                        binding.appointmentDetails.mapIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent))

                        selectedLocation = RemoteAppointmentLocationInfoType.CUSTOMER_ADDRESS.serverParam
                        saveOther() // save remote address fields before switching to customer address

                        binding.appointmentDetails.addressZone.visibility = View.VISIBLE
                        binding.appointmentDetails.manualAddressZone.visibility = View.GONE
                        binding.appointmentDetails.virtualUrlInputName.visibility = View.GONE
                        binding.appointmentDetails.virtualIcon.visibility = View.GONE

                        // set customer address
                        val street = customerAddress?.streetAddress
                        val city = customerAddress?.city
                        val state = customerAddress?.state
                        val zip = customerAddress?.postalCode
                        // The label is built from customerAddress and read back by the map button.
                        binding.appointmentDetails.addressLabel.text = AddressUtils.createAddress(
                            street,
                            city,
                            state,
                            zip,
                            ""
                        )
                    }
                    getString(RemoteAppointmentLocationInfoType.VIRTUAL.stringId) -> {
                        saveOther() // save remote address fields before switching to virtual

                        selectedLocation = RemoteAppointmentLocationInfoType.VIRTUAL.serverParam
                        binding.appointmentDetails.mapIcon.isEnabled = false
                        binding.appointmentDetails.mapIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_grey))

                        // hide other layouts
                        binding.appointmentDetails.addressZone.visibility = View.GONE
                        binding.appointmentDetails.manualAddressZone.visibility = View.GONE
                        binding.appointmentDetails.virtualUrlInputName.visibility = View.VISIBLE
                        binding.appointmentDetails.virtualIcon.visibility = View.VISIBLE

                    }
                    getString(R.string.other) -> {
                        // Show maps icon
                        binding.appointmentDetails.mapIcon.isEnabled = true
                        binding.appointmentDetails.mapIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent))

                        // This branch does not call saveOther; it writes the stored values back
                        // into the manual inputs.
                        selectedLocation = RemoteAppointmentLocationInfoType.REMOTE.serverParam
                        // hide other layouts
                        binding.appointmentDetails.addressZone.visibility = View.GONE
                        binding.appointmentDetails.manualAddressZone.visibility = View.VISIBLE
                        binding.appointmentDetails.virtualUrlInputName.visibility = View.GONE
                        binding.appointmentDetails.virtualIcon.visibility = View.GONE

                        // set remote address inputs from previous saved value
                        binding.appointmentDetails.name.setText(otherName)
                        binding.appointmentDetails.street.setText(otherStreet)
                        binding.appointmentDetails.city.setText(otherCity)
                        binding.appointmentDetails.state.dataText(otherState)
                        binding.appointmentDetails.zip.setText(otherPostalCode)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun saveOther() {
        // save locally
        otherName = binding.appointmentDetails.name.text.toString()
        otherStreet = binding.appointmentDetails.street.text.toString()
        otherCity = binding.appointmentDetails.city.text.toString()
        otherPostalCode = binding.appointmentDetails.zip.text.toString()

        // The URL is stored too, so populateControls can restore it.
        virtualUrl = binding.appointmentDetails.virtualUrl.text.toString()
    }

    private fun loadCustomerRecord() {
        // Fetches only for a real customer id and passes the result to customerRecordLoaded on the
        // main thread.
        if (appointment!!.customerId != null && appointment!!.customerId != -1L) {
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                val status = networkRepository.getCustomerAsync(appointment!!.customerId!!)
                // Clears the shared in-flight flag, the same one the appointment requests use.
                isAppointmentRequestInFlight = false
                withContext(Dispatchers.Main) {
                    customerRecordLoaded(status)
                }
            }
        }
    }

    // endregion

    companion object {
        /**
         * Argument and saved-state keys: the patch is stored under KEY_APPOINTMENT_SAVE and the
         * server record under KEY_APPOINTMENT.
         */
        const val KEY_APPOINTMENT_SAVE = "appointment_save"
        const val KEY_APPOINTMENT = "appointment"
        /**
         * Fragment tags for the assign dialog and the state dialog.
         */
        private const val KEY_DIALOG = "dialog"
        private const val KEY_DIALOG_STATE = "key:state"

        /**
         * Request code given to the state dialog; it has the same value as the assign dialog's
         * code.
         */
        private const val TYPE_STATE = 1

        /**
         * Returns a new instance for this fragment
         *
         * @param appointmentRecord appointment info display
         */
        fun newInstance(appointmentRecord: RemoteAppointment): AppointmentDetailsFragment {
            val fragment = AppointmentDetailsFragment()
            // Builds the editable patch from the record so both go in the arguments; onCreate
            // reads both, and the record must carry an id.
            val appointmentSave = RemoteAppointmentCreatePatch().apply {
                fromRemoteAppointment(appointmentRecord)
            }

            fragment.arguments = bundleOf(
                KEY_APPOINTMENT to appointmentRecord,
                KEY_APPOINTMENT_SAVE to appointmentSave
            )

            return fragment
        }
    }
}
