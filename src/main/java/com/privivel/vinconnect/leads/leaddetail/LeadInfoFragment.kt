/*
 * Shows one lead's details: buyer and co-buyer names and portraits, status, type, source,
 * category, dates, assigned users and one vehicle. It also lets the user start a showroom visit or
 * ask the host activity to create an appointment. The lead id, and a LeadStore once one exists,
 * come from arguments or saved state in onCreate; the text and vehicle fields are only filled when
 * setLead hands over a LeadStore. Showroom requests go through an activity-scoped
 * LeadInfoViewModel, whose events are collected for the view's lifetime. Refreshes are requested
 * by posting "message:refresh" on the default EventBus.
 */
package com.privivel.vinconnect.leads.leaddetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.Updatable
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.models.LeadInfo
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.core.network.models.RetrofitNetworkError
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.LeadInfoFragmentBinding
import com.privivel.vinconnect.leads.enums.CRMLeadGroupCategory
import com.privivel.vinconnect.leads.enums.CRMLeadStatus
import com.privivel.vinconnect.leads.enums.CRMLeadStatusType
import com.privivel.vinconnect.leads.enums.LeadInterestType
import com.privivel.vinconnect.leads.models.LeadVehicleCategory
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.leads.showroom.data.exceptions.ShowroomAlreadyStartedException
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.ErrorUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.VehicleUtils
import com.privivel.vinconnect.util.formatDateString
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showIf
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Binding is created in onCreateView, so setLead and every other method that writes views must
 * only run while the view exists.
 */
class LeadInfoFragment : BaseFragment(), Updatable<Long?>, OnLeadFinishedListener {

    override fun getScreenName() = "Lead_Details_Info"

    /**
     * Stays null until saved state or setLead supplies it; every read goes through safe calls, so
     * a missing lead leaves the views as they are.
     */
    private var leadStore: LeadStore? = null
    private var callbacks: Callbacks? = null
    /**
     * Defaults to 0 when neither bundle holds KEY_ID, because Bundle.getLong returns 0 for a
     * missing key; it is used for the showroom request and the vehicle query.
     */
    private var autoLeadId: Long = 0
    lateinit var binding: LeadInfoFragmentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    
    /**
     * Scoped to the activity, so this instance is shared with anything else that asks the
     * activity's store for LeadInfoViewModel; it must first be touched after attach and injection,
     * since requireActivity and viewModelFactory throw before then.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory)[LeadInfoViewModel::class.java]
    }

    /**
     * The host activity must implement these; the fragment only forwards clicks and the current
     * lead item to them.
     */
    interface Callbacks {
        fun onBuyerSelected(leadItem: LeadInfo?)
        fun onCoBuyerSelected(leadItem: LeadInfo?)
        fun onCreateAppointment()
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without Callbacks fails right at attach with this message, not later on the first
        // click.
        callbacks = try {
            context as Callbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Need to implement Callbacks in LeadInfoFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes priority over arguments. newInstance puts only KEY_ID, so on first
        // creation leadStore is read as null and the lead arrives later through setLead.
        savedInstanceState?.also {
            autoLeadId = it.getLong(KEY_ID)
            leadStore = it.getParcelable(KEY_LEAD)
        } ?: run {
            arguments?.let {
                autoLeadId = it.getLong(KEY_ID)
                leadStore = it.getParcelable(KEY_LEAD)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are kept so that a recreated view can restore the motion state and portraits
        // in onViewCreated before setLead runs again.
        outState.putLong(KEY_ID, autoLeadId)
        outState.putParcelable(KEY_LEAD, leadStore)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LeadInfoFragmentBinding.inflate(inflater,container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show Room Layout  click
        binding.showroomLayout.setOnClickListener {
            // Signs Lead as on Showroom
            transitionToStartByState()
            // The outcome does not come back here; it arrives as a ShowroomStarted or Failed event
            // in handleViewState.
            viewModel.startShowroomVisit(autoLeadId)
        }

        // Show Room FAB click
        binding.showroomFab.setOnClickListener {
            // Signs Lead as on Showroom
            transitionToStartByState()
            viewModel.startShowroomVisit(autoLeadId)
        }

        binding.appointmentLayout.setOnClickListener {
            transitionToStartByState()
            // Appointment creation is left entirely to the host activity; the transition only
            // collapses the motion layout first.
            callbacks?.onCreateAppointment()
        }

        binding.appointmentFab.setOnClickListener {
            transitionToStartByState()
            callbacks?.onCreateAppointment()
        }
        // Buyer section click
        binding.customerSection.setOnClickListener {
            callbacks?.onBuyerSelected(leadStore?.leadItem)
        }

        // Co-buyer section click
        binding.coBuyerSection.setOnClickListener {
            callbacks?.onCoBuyerSelected(leadStore?.leadItem)
        }

        //  Load lead if not null
        if (leadStore != null) {
            // Only the motion state and portraits are restored here; names, status and dates wait
            // for setLead.
            transitionToStartByState()
            updateCustomerProfileImages()
        }
        handleViewState()
    }

    override fun onResume() {
        super.onResume()
        // Returns to the start state of whatever transition was last set by
        // transitionToStartByState, or of the layout's default if none was set.
        binding.motionLayout.transitionToStart()
    }

    private fun handleViewState() {
        // Collecting in the view lifecycle scope stops collection when the view is destroyed, so
        // no event writes to a stale binding; each recreated view starts a new collector. Loading
        // events are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEvent.collect { event ->
                when (event) {
                    is LeadInfoViewModel.ViewEvent.Loading -> {
                    }
                    is LeadInfoViewModel.ViewEvent.ShowroomStarted -> {
                        requireContext().showAlertWithClose(R.string.success, getString(R.string.showroom_visit_started))
                        binding.showroomVisitImage.showIf(true, true)
                        // Passing true always takes the hiding branch of setupShowroomFab, so the
                        // showroom layout, button and label disappear once the visit has started.
                        setupShowroomFab(true)
                    }
                    is LeadInfoViewModel.ViewEvent.Failed -> {
                        val throwable = event.throwable
                        // Only ShowroomAlreadyStartedException gets its own message; any other
                        // throwable shows the generic failure text.
                        val textId = when (throwable) {
                            is ShowroomAlreadyStartedException -> R.string.showroom_visit_already_started
                            else -> R.string.unable_to_start_showroom_visit
                        }
                        showDialogForShowroomVisitError(getString(textId))
                    }
                }
            }
        }
    }

    /**
     * The dialog title is always the customer string; only the body text varies.
     */
    fun showDialogForShowroomVisitError(showroomVisitError: String) {
        requireContext().showAlertWithClose(
            R.string.customer,
            showroomVisitError
        )
    }

    private fun transitionToStartByState() {
        // A null lead or item counts as not on showroom. The transition must be set before
        // transitionToStart so the animation uses the matching pair of constraint sets.
        val isOnShowroom = leadStore?.leadItem?.isOnShowroom ?: false
        if (isOnShowroom)
            binding.motionLayout.setTransition(R.id.endNoShowroom, R.id.startNoShowroom)
        else
            binding.motionLayout.setTransition(R.id.end, R.id.start)

        binding.motionLayout.transitionToStart()
    }

    /**
     * Updates the customer profile images
     */
    private fun updateCustomerProfileImages() {
        // Nothing is loaded when an id is null, so the thumbnail keeps whatever it showed before.
        // Both loads use the person avatar as placeholder and on error, and apply a circular crop.
        if (leadStore?.leadItem != null) {
            leadStore?.leadItem?.also { leadItem ->

                //  Set buyer image
                leadItem.buyer?.globalCustomerId?.also {
                    // The buyer portrait is requested only for ids above 0, so an id of 0 keeps
                    // the previous image; the co-buyer load below has no such check.
                    if (it > 0) {
                        GlideApp.with(requireContext())
                            .load(networkRepository.getAuthenticatedPortraitGlideUrl(it))
                            .error(R.drawable.ic_avatar_person)
                            .placeholder(R.drawable.ic_avatar_person)
                            .apply(GlideOptions.circleCropTransform())
                            .into(binding.thumbnail)
                    }
                }

                //  Set co-buyer image
                leadItem.coBuyer?.globalCustomerId?.also {
                    GlideApp.with(requireContext())
                        .load(networkRepository.getAuthenticatedPortraitGlideUrl(it))
                        .error(R.drawable.ic_avatar_person)
                        .placeholder(R.drawable.ic_avatar_person)
                        .apply(GlideOptions.circleCropTransform())
                        .into(binding.coBuyerThumbnail)
                }
            }
        }
    }

    //  Method for setting lead details data on page
    override fun setLead(leadInfo: LeadStore?) {
        // The store is assigned first because every helper called below reads from leadStore
        // rather than from the parameter.
        leadStore = leadInfo
        setLeadNameData()
        updateCustomerProfileImages() // Update profile images

        //  Update the options menu in the toolbar
        (activity as AppCompatActivity).invalidateOptionsMenu()
        // The vehicle query uses autoLeadId, not the id inside leadInfo.
        loadVehicles()

        //  Show the showroom fab unless the lead is already on showroom
        val isOnShowroom = leadStore?.leadItem?.isOnShowroom ?: false
        setupShowroomFab(isOnShowroom)
    }

    internal fun setupShowroomFab(isOnShowroom: Boolean) {
        // The showroom controls appear only for an ACTIVE lead that is not on showroom. For
        // example, ACTIVE with isOnShowroom false shows all three; any other status, or being on
        // showroom, hides them.
        val status = CRMLeadStatusType.safeValueOf(leadStore?.leadItem?.leadStatusType)
        if (status == CRMLeadStatusType.ACTIVE && !isOnShowroom) {
            binding.showroomLayout.visibility = View.VISIBLE
            binding.showroomFab.show()
            binding.showroomLabel.visibility = View.VISIBLE
        } else {
            binding.showroomLayout.visibility = View.GONE
            binding.showroomFab.hide()
            binding.showroomLabel.visibility = View.GONE
        }
    }

    private fun loadVehicles() {
        //  Load lead vehicles
        lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler) {
            // A failed await goes to the coroutineExceptionHandler in the launch context; an
            // unsuccessful response or null body leaves the vehicle text unchanged.
            val result = networkRepository.getLeadVehiclesDeferredAsync(autoLeadId, LeadInterestType.ALL).await()
            if (result.isSuccessful && result.body() != null) {
                result.body()?.items?.let { items ->
                    for (vehicle in items) {
                        // The first vehicle in list order with PRIMARY or INTEREST wins, and break
                        // stops the loop. For example, with [other, INTEREST, PRIMARY] the
                        // INTEREST vehicle's title is shown.
                        if (vehicle.vehicleInterestType == LeadVehicleCategory.PRIMARY || vehicle.vehicleInterestType == LeadVehicleCategory.INTEREST) {
                            withContext(Dispatchers.Main) {
                                binding.vehicle.text = VehicleUtils.buildTitle(vehicle.year, vehicle.make, vehicle.model)
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    //  Method for updating UI with lead data
    private fun setLeadNameData() {
        // Missing names become empty strings; an empty co-buyer name hides the co-buyer section
        // further down.
        val buyerName = leadStore?.leadItem?.buyer?.customerName ?: ""
        val coBuyerName = leadStore?.leadItem?.coBuyer?.customerName ?: ""
        val statusType = CRMLeadStatusType.safeValueOf(leadStore?.leadItem?.leadStatusType)
        val type = leadStore?.leadItem?.leadType ?: ""
        // leadDate holds the lead type with its first letter capitalized and is what fills the
        // lead type row.
        val leadDate = StringUtils.capitalizeFirstLetter(type)
        val leadStatus = CRMLeadStatus.safeValueOf(leadStore?.leadItem?.leadStatus)
        val crmLeadGroupCategory = CRMLeadGroupCategory.safeValueOf(leadStore?.leadItem?.leadGroupCategory)

        //  Set buyer name
        binding.customer.text = buyerName

        //  Set status
        binding.status.text = statusType.displayTitle
        (activity as AppCompatActivity).apply {
            supportActionBar?.subtitle = buyerName
            // The colour comes from the status type and is resolved against the activity; the
            // AppCompatActivity cast throws if the host is any other kind of activity.
            binding.status.setTextColor(ContextCompat.getColor(this, CRMLeadStatusType.getColorForStatus(statusType)))
        }

        //  Show the showroom image if lead is on showroom
        val isOnShowroom = leadStore?.leadItem?.isOnShowroom ?: false
        // The showroom badge follows the lead's flag each time setLead runs, which also overrides
        // the badge set by a ShowroomStarted event.
        binding.showroomVisitImage.showIf(isOnShowroom, true)

        //  Show the co-buyer section and name
        binding.coBuyerSection.showIf(coBuyerName.isNotEmpty(), true)
        binding.coBuyerName.text = coBuyerName
        // The phone and email are set even while the section is hidden, so the hidden views may
        // hold null text.
        binding.coBuyerPhone.text = leadStore?.leadItem?.coBuyer?.primaryPhone
        binding.coBuyerEmail.text = leadStore?.leadItem?.coBuyer?.primaryEmail

        //  General section
        binding.leadStatus.valueText = leadStatus.displayTitle
        binding.leadType.valueText = leadDate
        binding.leadSource.valueText = leadStore?.leadItem?.leadSource?.leadSourceName ?: ""
        binding.leadCategory.valueText = crmLeadGroupCategory.displayTitle

        //  Timing setup
        setupDate()
        //  Display assignments
        loadAssignments()
    }

    /**
     * Method used for setting up the display dates for lead details
     */
    private fun setupDate() {
        // Nothing is set when createdUtc is null or empty, so both date rows keep their previous
        // values.
        if (!leadStore?.leadItem?.createdUtc.isNullOrEmpty()) {
            val date = leadStore?.leadItem?.createdUtc?.formatDateString()
            date?.also {
                val leadDate = DateUtils.utcToLocalLead(it)
                val formatTime = DateUtils.formatTime(leadDate)
                // The created row is written only for a non-empty formatted time, but the age row
                // is always written; the !! throws if formatAge returns null.
                if (formatTime?.isNotEmpty() == true) binding.leadCreated.valueText = formatTime
                binding.leadAge.valueText = DateUtils.formatAge(leadDate)!!
            }
        }
    }

    /**
     * Pulls user data for assignments and shows the assigned users
     */
    private fun loadAssignments() {
        // A fresh DealerWorker is made on each call, and the coroutine runs on the fragment's
        // lifecycle scope, not the view's.
        val worker = DealerWorker()
        lifecycleScope.launch {
            try {
                val assignments = leadStore?.leadItem?.assignments
                val users = worker.getCrmUsersByDealerIdAsync(settings.dealerId)?.await()
                // Each assignment row is filled only when its id is non-null; rows for null ids
                // keep their earlier text. Each row shows the result of getUserById turned into a
                // string.
                assignments?.also { leadAssignments ->
                    leadAssignments.salesRep?.also {
                        binding.salesRep.valueText = worker.getUserById(it).toString()
                    }
                    leadAssignments.splitSalesRep?.also {
                        binding.salesRep2.valueText = worker.getUserById(it).toString()
                    }
                    leadAssignments.manager?.also {
                        binding.manager.valueText = worker.getUserById(it).toString()
                    }
                    leadAssignments.bdAgent?.also {
                        binding.bdAgent.valueText = worker.getUserById(it).toString()
                    }
                    leadAssignments.serviceRep?.also {
                        binding.serviceRep.valueText = worker.getUserById(it).toString()
                    }
                    leadAssignments.customerServiceAgent?.also {
                        binding.csiAgent.valueText = worker.getUserById(it).toString()
                    }
                    leadAssignments.receiveServiceParts?.also {
                        binding.partsSalesLead.valueText = worker.getUserById(it).toString()
                    }
                    leadAssignments.receiveServiceLeads?.also {
                        binding.serviceSalesLead.valueText = worker.getUserById(it).toString()
                    }
                }
            } catch (e: NetworkException) {
                // Only NetworkException is caught and printed; rows written before the failure
                // keep their values.
                e.printStackTrace()
            }
        }
    }

    override fun showError(e: RetrofitNetworkError): Snackbar {
        // The error action does not reload here; it posts the same refresh message that update
        // sends.
        return ErrorUtils.displayErrorMessage(e, binding.motionLayout) { EventBus.getDefault().post("message:refresh") }
    }

    /**
     * [Updatable] function override that asks for a refresh of the lead data
     * @param data The data sent from the calling activity
     */
    override fun update(data: Long?) {
        // The passed value is ignored; a refresh is always requested through the EventBus message.
        EventBus.getDefault().post("message:refresh")
    }

    override fun getScreenTitle(): String? {
        // Returning null leaves the screen without a title of its own.
        return null
    }

    companion object {
        private const val KEY_ID = "key:id"
        private const val KEY_LEAD = "key:lead"
        
        /**
         * Only the id is put in the arguments, so a new instance has no LeadStore until setLead is
         * called.
         */
        fun newInstance(leadId: Long) = LeadInfoFragment().apply {
            arguments = bundleOf(KEY_ID to leadId)
        }
    }
}
