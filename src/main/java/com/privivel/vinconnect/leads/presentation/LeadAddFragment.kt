/*
 * Edits a LeadRequest by letting the user pick a lead type, lead source, sales rep and split sales
 * rep from searchable dialogs, then either hands the request to the host activity or asks
 * AddLeadViewModel to create the lead. Arguments are read in onCreate, and the pick lists are
 * cached in the shared VehicleSourceData and loaded on resume when missing. Each dialog reports
 * back through onSelected with a request code, which routes the choice to an update method that
 * writes both the form view and leadRequest. onAttach must succeed in casting the host to
 * Callbacks, and onCreate must have found a LeadRequest, because the update and save paths
 * dereference it with !!.
 */
package com.privivel.vinconnect.leads.presentation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.VehicleSourceData
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.domain.model.LeadSource
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.network.models.RetrofitNetworkError
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.model.CustomerLead
import com.privivel.vinconnect.databinding.LeadAddFragmentBinding
import com.privivel.vinconnect.leads.domain.toLeadType
import com.privivel.vinconnect.leads.domain.model.toLeadTypeId
import com.privivel.vinconnect.leads.models.LeadRequest
import com.privivel.vinconnect.leads.presentation.model.LeadTypeModel
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.CodeThrottle
import com.privivel.vinconnect.util.ErrorUtils
import com.privivel.vinconnect.util.SnackBarUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.view.SearchableListDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LeadAddFragment : BaseFragment(), SearchableListDialogFragment.SearchableDialogListener {

    companion object {

        /**
         * Packs the arguments into a Bundle; a null customerId is stored as null and comes back as
         * null through the safe cast in onCreate.
         */
        fun newInstance(
            leadRequest: LeadRequest, canStartShowroomVisit: Boolean,
            showComments: Boolean,
            customerId: Long? = null
        ): LeadAddFragment {
            val fragment = LeadAddFragment()
            val arguments = bundleOf(
                KEY_LEAD to leadRequest,
                KEY_SHOWROOM_VISIT to canStartShowroomVisit,
                KEY_SHOW_COMMENTS to showComments,
                KEY_CUSTOMER_ID to customerId
            )

            fragment.arguments = arguments
            return fragment
        }

        private const val KEY_SHOWROOM_VISIT = "key:showroom_visit"
        private const val KEY_LEAD = "key:lead"
        const val KEY_CUSTOMER_ID = "key:customer_id"
        private const val KEY_SHOW_COMMENTS = "key:show_comments"
        private const val KEY_DIALOG_TYPES = "key:types"
        private const val KEY_DIALOG_SOURCES = "key:sources"
        private const val KEY_DIALOG_LEADS = "key:leads"
        /**
         * A lead type with this id forces the showroom-visit toggle on and disables it, in both
         * onViewCreated and updateLeadType.
         */
        private const val WALK_IN_ID = 2
        /**
         * The dialogs return these request codes to onSelected; both sales-rep dialogs share the
         * KEY_DIALOG_LEADS tag, so only the code tells the primary rep apart from the split rep.
         */
        private const val TYPE_REQ = 1
        private const val SOURCES_REQ = 2
        private const val SALES_REP_REQ = 3
        private const val SALES_REP_2_REQ = 4
    }

    @Inject
    lateinit var vehicleSourceData: VehicleSourceData

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so the ViewModel and its state flow outlive this fragment and are
     * shared with other fragments of the same activity; requireActivity throws if this runs before
     * attach.
     */
    private val addLeadViewModel: AddLeadViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory).get(AddLeadViewModel::class.java)
    }

    private lateinit var binding: LeadAddFragmentBinding

    var callbacks: Callbacks? = null

    /**
     * Restored from saved state after recreation, so selections survive rotation; the update
     * methods assume it is non-null.
     */
    private var leadRequest: LeadRequest? = null

    private lateinit var codeThrottle: CodeThrottle

    private var canStartShowroomVisit: Boolean = false

    private var showComments: Boolean = false

    /**
     * Not saved in onSaveInstanceState, so it is null after recreation, and
     * createLeadFromLeadRequest then looks the type up by leadTypeId instead.
     */
    private var currentSelectedLeadType: LeadTypeModel? = null

    private var customerId: Long? = null

    override fun getScreenName(): String = "Lead_Add"

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    /**
     * On a cache miss this only starts the ViewModel load and returns null; the list reaches the
     * cache later through the LeadTypesLoaded state in setupObservers.
     */
    private fun getLeadTypes(): Array<LeadTypeModel>? {
        var types: Array<LeadTypeModel>? = vehicleSourceData.leadTypes

        if (types == null) {
            addLeadViewModel.getLeadTypes()
        }

        return types
    }

    /**
     * Attempt retrieving Dealer Users from VehicleSourceData singleton; if not there, retrieve them.
     * If there, show on first view. Otherwise, load the dialog later.
     */
    private fun getSalesReps(): Array<CrmUser>? {
        if (Timber.treeCount != 0) Timber.d("(AddLead) Requesting Dealer Users")
        var users: Array<CrmUser>? = vehicleSourceData.dealerUsers

        if (users == null) {
            // On a cache miss the method returns null at once, so a sales-rep dialog opened now
            // starts empty and is filled when this coroutine finishes.
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                val status: Boolean = networkRepository.dealerUsersAsync()

                if (status) {
                    if (Timber.treeCount != 0) Timber.d("(AddLead) Dealer Users success")
                    // The cache write, the request update and the dialog refresh run on the main
                    // thread, where the views and dialogs live.
                    withContext(Dispatchers.Main) {
                        vehicleSourceData.dealerUsers = settings.salesReps
                        syncSalesRep()

                        // Both sales-rep dialogs use the same tag, so an open one of either kind
                        // gets the fresh list; a dialog under that tag with another request code
                        // is left alone.
                        getDialog(KEY_DIALOG_LEADS)?.let {
                            if (it.requestCode == SALES_REP_REQ || it.requestCode == SALES_REP_2_REQ) {
                                it.setItems(vehicleSourceData.dealerUsers)
                            }
                        }
                    }
                } else {
                    if (Timber.treeCount != 0) Timber.e("(AddLead) Dealer Users failure to load list")
                    withContext(Dispatchers.Main) {
                        onError("Failed to load list")
                    }
                }
            }
        } else {
            syncSalesRep()
        }

        return users
    }

    /**
     * Replaces the request's primary rep with the dealer-user entry that has the same userId, so
     * it becomes an object from the list the dialogs display. If no entry matches, the old object
     * stays. Needs leadRequest and dealerUsers to be non-null, or !! throws. The split rep is not
     * synced.
     */
    private fun syncSalesRep() {
        if (leadRequest!!.leadSalesRep != null) {
            val found =
                vehicleSourceData.dealerUsers!!.firstOrNull { it.userId == leadRequest!!.leadSalesRep!!.userId }
            found?.let { leadRequest!!.leadSalesRep = it }
        }
    }

    //region Lifecycle Callbacks
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that does not implement Callbacks fails fast here with a clearer message.
            callbacks = context as Callbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Need to implement Callbacks in AddLeadFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        codeThrottle = CodeThrottle(this)

        setHasOptionsMenu(true)

        // The first creation reads the request from the arguments; a recreation reads the copy
        // saved in onSaveInstanceState, which keeps the user's edits. The flags below always come
        // from the arguments.
        leadRequest =
            if (savedInstanceState == null) requireArguments().getParcelable(KEY_LEAD) else savedInstanceState.getParcelable(
                KEY_LEAD
            )

        canStartShowroomVisit = arguments?.getBoolean(KEY_SHOWROOM_VISIT, false) ?: false
        showComments = arguments?.getBoolean(KEY_SHOW_COMMENTS, false) ?: false
        // A missing key or a stored null gives null here.
        customerId = arguments?.get(KEY_CUSTOMER_ID) as? Long
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LeadAddFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.notesLayout.showIf(showComments, true)
        // Collection starts before the listeners are set, so an InitialState emission triggers the
        // lead-source load as soon as the view exists.
        setupObservers()

        binding.leadTypeSelection.setOnClickListener {
            if (!isActivityValid()) return@setOnClickListener

            // Any existing dialog under this tag is removed in the same transaction that shows the
            // new one, so only one instance stays under the tag.
            val prev: SearchableListDialogFragment? = getDialog(KEY_DIALOG_TYPES)
            val fragTransaction: FragmentTransaction =
                childFragmentManager.beginTransaction().apply {
                    if (prev != null) remove(prev)
                }

            val list: SearchableListDialogFragment = createLeadTypeDialog()

            list.show(fragTransaction, KEY_DIALOG_TYPES)
        }

        binding.leadSourceSelection.setOnClickListener {
            if (!isActivityValid()) return@setOnClickListener

            val prev: SearchableListDialogFragment? = getDialog(KEY_DIALOG_SOURCES)
            val fragTransaction: FragmentTransaction =
                childFragmentManager.beginTransaction().apply {
                    if (prev != null) remove(prev)
                }

            val list: SearchableListDialogFragment = createLeadSourceDialog()

            list.show(fragTransaction, KEY_DIALOG_SOURCES)
        }

        binding.salesRepSelection.setOnClickListener {
            if (!isActivityValid()) return@setOnClickListener

            val prev: SearchableListDialogFragment? = getDialog(KEY_DIALOG_LEADS)
            val fragTransaction: FragmentTransaction =
                childFragmentManager.beginTransaction().apply {
                    if (prev != null) remove(prev)
                }

            val list: SearchableListDialogFragment = createSalesRepDialog()

            list.show(fragTransaction, KEY_DIALOG_LEADS)
        }

        binding.salesRep2Selection.setOnClickListener {
            if (!isActivityValid()) return@setOnClickListener

            // Uses the same tag as the primary-rep dialog, so opening either one replaces the
            // other.
            val prev: SearchableListDialogFragment? = getDialog(KEY_DIALOG_LEADS)
            val fragTransaction: FragmentTransaction =
                childFragmentManager.beginTransaction().apply {
                    if (prev != null) remove(prev)
                }

            val list: SearchableListDialogFragment = createSplitSalesRepDialog()

            list.show(fragTransaction, KEY_DIALOG_LEADS)
        }

        // The toggle writes onShowRoom only when showroom visits are allowed; otherwise it is also
        // hidden below.
        binding.startVisit.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isActivityValid()) return@setOnCheckedChangeListener

            leadRequest?.let {
                if (canStartShowroomVisit) {
                    it.onShowRoom = isChecked
                }
            }
        }

        binding.startVisit.visibility = if (canStartShowroomVisit) View.VISIBLE else View.GONE

        // With no rep assigned and a user who is not in the employee role, the current user, built
        // from settings, becomes the default rep; updateSalesRep then fills the form field as
        // well.
        leadRequest?.let { it ->
            if (it.salesRepId == null && !settings.isEmployeeRole) {
                CrmUser().apply {
                    this.userId = settings.userId
                    this.firstName = settings.firstName
                    this.lastName = settings.lastName
                    it.leadSalesRep = this
                    it.salesRepId = this.userId
                    updateSalesRep(this)
                }
            }
            // Restores the walk-in rule: type id 2 gives a checked, disabled toggle, and any other
            // id gives an unchecked, enabled one. The listener above is already set, so a change
            // in checked state also updates onShowRoom when allowed.
            if (it.leadType != null) {
                binding.startVisit.isChecked = it.leadType!!.leadTypeId == WALK_IN_ID
                binding.startVisit.isEnabled = it.leadType!!.leadTypeId != WALK_IN_ID
            }
        }
    }

    private fun setupObservers() {
        // Tied to the view lifecycle, so collection stops with the view and restarts with a new
        // one.
        viewLifecycleOwner.lifecycleScope.launch {
            addLeadViewModel.addLeadViewState.collect { state ->
                when (state) {
                    // The initial state is the trigger for loading lead sources, which are cached
                    // when LeadSourceLoaded arrives.
                    AddLeadState.InitialState -> addLeadViewModel.getLeadSources()
                    is AddLeadState.LeadCreated -> callbacks!!.didSaveLead(state.leadId)
                    is AddLeadState.Error -> {
                        // Every Error state reaches here, whatever request failed; a missing
                        // message is shown as an empty string.
                        if (Timber.treeCount != 0) Timber.e("(AddLead) Lead sources failure ${state.exception.message}")
                        onError(state.exception.message ?: "")
                    }
                    is AddLeadState.Loading -> {
                        // The indefinite "saving" snackbar appears only for the lead-creation
                        // load, not for list loads.
                        if (state.isCreatingLead) {
                            SnackBarUtils.showMessage(
                                activity?.findViewById(R.id.content),
                                R.string.saving,
                                Snackbar.LENGTH_INDEFINITE
                            )
                        }
                    }

                    is AddLeadState.LeadTypesLoaded -> vehicleSourceData.leadTypes = state.leadTypes.toTypedArray()
                    is AddLeadState.LeadSourceLoaded -> {
                        if (Timber.treeCount != 0) Timber.d("(AddLead) Lead sources success")
                        // Fills the cache read by createLeadSourceDialog; a source dialog created
                        // before this point keeps the items it was given.
                        vehicleSourceData.leadSources = state.leadSources.toTypedArray()
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the savedInstanceState branch in onCreate.
        outState.putParcelable(KEY_LEAD, leadRequest)
    }

    /**
     * Runs on every resume, so lists missing from the cache are fetched again and the primary rep
     * is re-synced against the cached users.
     */
    override fun onResume() {
        super.onResume()
        getLeadTypes()
        getSalesReps()
    }

    override fun getScreenTitle(): String? = null

    //endregion

    //region Menu Callbacks
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_only_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            !isActivityValid() -> super.onOptionsItemSelected(
                item
            )
            item.itemId == R.id.save -> {
                codeThrottle.throttleLong {
                    // The three required ids are checked independently, so every missing field is
                    // flagged at once; with a type chosen but no source or rep, two fields turn
                    // red and nothing is saved. The split rep is optional.
                    var hasErrors = false

                    if (leadRequest?.leadTypeId == null) {
                        binding.leadTypeSelection.inError(true)
                        hasErrors = true
                    } else binding.leadTypeSelection.inError(false)

                    if (leadRequest?.leadSourceId == null) {
                        binding.leadSourceSelection.inError(true)
                        hasErrors = true
                    } else binding.leadSourceSelection.inError(false)

                    if (leadRequest?.salesRepId == null) {
                        binding.salesRepSelection.inError(true)
                        hasErrors = true
                    } else binding.salesRepSelection.inError(false)

                    if (!hasErrors) {
                        // The note is null when comments are hidden or the text is blank; "  "
                        // becomes null, and " hi " is kept as typed.
                        var note: String? = null
                        if (showComments) {
                            note = binding.note.text.toString()
                            if (note.isBlank()) {
                                note = null
                            }
                        }
                        createLeadFromLeadRequest(note)
                    }
                }
                // Reports the item as handled even when validation fails.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    //endregion

    //region SearchableListDialogFragment Handling
    private fun getDialog(tag: String): SearchableListDialogFragment? {
        // Gives null when no fragment has the tag or the fragment is not a
        // SearchableListDialogFragment.
        return childFragmentManager.findFragmentByTag(tag) as? SearchableListDialogFragment
    }

    private fun createLeadTypeDialog(): SearchableListDialogFragment {
        val list = SearchableListDialogFragment.newInstance(
            title = StringUtils.s(R.string.lead_type),
            requestCode = TYPE_REQ,
            selectedData = currentSelectedLeadType
        )

        // The items may still be null if the lead types have not loaded yet.
        list.setItems(vehicleSourceData.leadTypes)
        list.setListener(this)
        return list
    }

    private fun createLeadSourceDialog(): SearchableListDialogFragment {
        val list = SearchableListDialogFragment.newInstance(
            title = StringUtils.s(R.string.lead_source),
            requestCode = SOURCES_REQ,
            selectedData = leadRequest?.leadSource
        )

        list.setItems(vehicleSourceData.leadSources)
        list.setListener(this)
        return list
    }

    private fun createSalesRepDialog(): SearchableListDialogFragment {
        val list = SearchableListDialogFragment.newInstance(
            title = StringUtils.s(R.string.sales_rep),
            requestCode = SALES_REP_REQ,
            selectedData = leadRequest?.leadSalesRep
        )
        // getSalesReps may start a fetch and return null; getSalesReps then sets the items on the
        // open dialog when the fetch completes.
        list.setItems(getSalesReps())
        list.setListener(this)

        return list
    }

    private fun createSplitSalesRepDialog(): SearchableListDialogFragment {
        val list = SearchableListDialogFragment.newInstance(
            title = StringUtils.s(R.string.sales_rep),
            requestCode = SALES_REP_2_REQ,
            selectedData = leadRequest?.leadSplitSalesRep
        )
        list.setItems(getSalesReps())
        list.setListener(this)

        return list
    }

    /**
     * The request code chooses the target, and the type check ignores a selection of the wrong
     * Parcelable type.
     */
    override fun onSelected(selected: Parcelable, requestCode: Int) {
        when (requestCode) {
            TYPE_REQ -> if (selected is LeadTypeModel) {
                updateLeadType(selected)
            }
            SOURCES_REQ -> if (selected is LeadSource) {
                updateLeadSource(selected)
            }
            SALES_REP_REQ -> if (selected is CrmUser) {
                updateSalesRep(selected)
            }
            SALES_REP_2_REQ -> if (selected is CrmUser) {
                updateSplitSalesRep(selected)
            }
        }
    }

    override fun onDismiss(requestCode: Int) {}

    /**
     * Example with showroom visits allowed: a type mapping to id 2 sets onShowRoom true, checks
     * the toggle and disables it. Picking a type with id 3 afterwards enables the toggle and
     * unchecks it, and the listener then clears onShowRoom, even if the user had checked it by
     * hand.
     */
    private fun updateLeadType(leadType: LeadTypeModel) {
        binding.leadTypeSelection.dataText(leadType.toString())
        binding.leadTypeSelection.inError(false)

        currentSelectedLeadType = leadType
        leadRequest!!.leadTypeId = leadType.toLeadType().toLeadTypeId()

        //a walk-in lead is always a showroom visit
        if (canStartShowroomVisit && leadRequest!!.leadTypeId != null && leadRequest!!.leadTypeId!! == WALK_IN_ID) {
            leadRequest!!.onShowRoom = true
        }

        try {
            binding.startVisit.isEnabled =
                leadRequest!!.leadTypeId == null || leadRequest!!.leadTypeId != WALK_IN_ID
            binding.startVisit.isChecked =
                canStartShowroomVisit && leadRequest!!.leadTypeId != null && leadRequest!!.leadTypeId!! == WALK_IN_ID
        } catch (e: Exception) {
        }
    }

    private fun updateLeadSource(leadSource: LeadSource) {
        binding.leadSourceSelection.inError(false)
        // The source shows by its sourceName, while the reps and types show through toString.
        binding.leadSourceSelection.dataText(leadSource.sourceName)

        leadRequest!!.leadSource = leadSource
        leadRequest!!.leadSourceId = leadSource.sourceId
    }

    private fun updateSalesRep(crmUser: CrmUser) {
        binding.salesRepSelection.inError(false)
        binding.salesRepSelection.dataText(crmUser.toString())

        // The object feeds the dialog's preselection and syncSalesRep; save validation checks only
        // salesRepId.
        leadRequest!!.leadSalesRep = crmUser
        leadRequest!!.salesRepId = crmUser.userId
    }

    private fun updateSplitSalesRep(crmUser: CrmUser) {
        binding.salesRep2Selection.inError(false)
        binding.salesRep2Selection.dataText(crmUser.toString())

        leadRequest!!.leadSplitSalesRep = crmUser
        leadRequest!!.splitSalesRepId = crmUser.userId
    }
    //endregion

    //region Other Private
    private fun createLeadFromLeadRequest(comments: String?) {
        // A CustomerLead is not created here: the host gets it together with the note and decides
        // what to do. Only this path uses the comments.
        if (leadRequest is CustomerLead) {
            callbacks?.onSave(leadRequest as LeadRequest, comments)
            return
        }

        // The in-memory selection is preferred; after recreation the type is found in the cached
        // lead types by matching leadTypeId, and it stays null if neither is available.
        val type = (currentSelectedLeadType
            ?: vehicleSourceData.leadTypes?.firstOrNull { it.toLeadType().toLeadTypeId() == leadRequest?.leadTypeId })?.toLeadType()
        val sourceId = leadRequest?.leadSource?.sourceId

        // The result comes back asynchronously as LeadCreated, which setupObservers forwards to
        // callbacks.didSaveLead.
        addLeadViewModel.createLead(
            customerId,
            null,
            sourceId,
            type,
            null,
            binding.startVisit.isChecked
        )
    }


    //endregion

    //region Network Error Callbacks
    override fun onError(e: RetrofitNetworkError) {
        (getDialog(KEY_DIALOG_TYPES))?.dismiss()
        // The lead-type dialog is dismissed first, so the error is not hidden behind it.
        ErrorUtils.displayErrorMessage(e, view, null)
    }

    //endregion

    interface Callbacks {
        /**
         * Called for a CustomerLead instead of creating the lead here; didSaveLead is called after
         * the ViewModel reports the new lead id.
         */
        fun onSave(leadRequest: LeadRequest, comments: String?)
        fun didSaveLead(leadId: Long)
    }
}
