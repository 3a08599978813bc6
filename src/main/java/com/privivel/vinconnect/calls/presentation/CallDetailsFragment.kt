/*
 * Shows one call record so the user can view it or log it. The record, message id and editable
 * flag come from the arguments or from saved state. The fields, radio groups, spinners, notes and
 * a MotionLayout phone menu are filled from that shared `call` record, and user edits are written
 * straight back into it. On resume, until loading has finished, customer, log and lead requests
 * start; each one clears its in-flight flag and calls onComplete, which reports an error or marks
 * the screen loaded only when no request is still pending. Dialing and saving both need a lead
 * first: without one, lead assignment opens, and the chosen lead is written into the record before
 * the call tracking number is fetched or the record is posted.
 */
package com.privivel.vinconnect.calls.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.calls.domain.model.CallTrackingPhoneType
import com.privivel.vinconnect.calls.domain.usecases.GetCallTrackingPhoneNumberUseCase
import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.calls.model.CallType
import com.privivel.vinconnect.calls.model.ContactPhoneNumbers
import com.privivel.vinconnect.calls.model.ContactedType
import com.privivel.vinconnect.calls.model.IntervalTypes
import com.privivel.vinconnect.calls.model.ProviderCallInfo
import com.privivel.vinconnect.calls.model.ProviderSettings
import com.privivel.vinconnect.calls.model.VCTCallInfo
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.core.view.utilities.AlertFactory
import com.privivel.vinconnect.core.view.utilities.AlertFactoryActionBuilder
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.databinding.CallDetailsFragmentBinding
import com.privivel.vinconnect.leads.LeadAssignmentActivity
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.util.ArrayUtils
import com.privivel.vinconnect.util.BackStackItem
import com.privivel.vinconnect.util.BackStackManager
import com.privivel.vinconnect.util.ErrorUtils
import com.privivel.vinconnect.util.NavDestination
import com.privivel.vinconnect.util.NavigateEvent
import com.privivel.vinconnect.util.SnackBarUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.onTextChanged
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.util.showNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * The hosting activity must implement Callbacks; onAttach throws a ClassCastException otherwise,
 * so this fragment cannot be attached to any other host.
 */
class CallDetailsFragment : BaseFragment() {

    /**
     * onCallSaved gets the record after a successful save. onPhoneNumbersReceived gets the
     * customer after loadCustomer succeeds with a non-null customer.
     */
    interface Callbacks {
        fun onCallSaved(record: CallRecord)
        fun onPhoneNumbersReceived(record: CustomerRecord)
    }

    @Inject
    lateinit var backStackManager: BackStackManager

    @Inject
    lateinit var getCallTrackingPhoneNumberUseCase: GetCallTrackingPhoneNumberUseCase

    internal lateinit var binding: CallDetailsFragmentBinding
    /**
     * Greater than zero means an already logged call: startRequest then loads its details with
     * loadLog and loads the header's lead item. Zero or less skips the log request.
     */
    private var messageId: Long = 0
    internal var callbacks: Callbacks? = null
    /**
     * The one record that all listeners, result launchers and requests read and write. Many places
     * dereference it with !!, so it has to be non-null from onCreate on, coming from the arguments
     * or the saved bundle.
     */
    internal var call: CallRecord? = null
    /**
     * Set only by onResponse, once every pending request has finished without an error. It is
     * saved in the bundle so a recreated fragment does not reload in onResume.
     */
    private var isLoaded = false
    /**
     * The three in-flight flags are combined by areRequestsInFlight; onComplete does nothing while
     * any of them is true.
     */
    private var isMessageInFlight = false
    private var isCustomerInFlight = false
    private var isLeadInFlight = false
    private var isEditable = false
    /**
     * Not written to the saved bundle, so it starts false again after recreation. While it is
     * false, the next request goes to the system prompt rather than to the settings alert.
     */
    private var isPermissionRequested = false

    /**
     * Each error code is -1 for no error, or holds the errorCode of the failed response;
     * isLoadingError reads all three.
     */
    internal var messageErrorCode = -1
    internal var customerErrorCode = -1
    private var leadErrorCode = -1

    /**
     * Runs after the user picks a lead while dialing. With RESULT_OK, the selection extra is
     * asserted non-null, its leadId goes into the record, and callCustomer runs again with the
     * same number. Now that leadId is set, the lead check passes and the call proceeds to
     * makePhoneCall.
     */
    private val leadCallResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val leadItem =
                    result.data!!.getParcelableExtra<LeadListItem>("key:selection")!!
                call!!.leadId = leadItem.leadId!!
                callCustomer(call!!.phoneCalled!!)
                binding.customerHeader.setLeadInfo(leadItem)
            }
        }

    /**
     * Runs after lead assignment started by saveCall, which passed the record as the payload. The
     * returned record gets the chosen leadId and replaces `call`, then saveCall runs again; with a
     * positive leadId it now posts to the network instead of reopening assignment.
     */
    private val leadSaveResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val leadItem =
                    result.data!!.getParcelableExtra<LeadListItem>("key:selection")!!
                val record =
                    result.data!!.getParcelableExtra<CallRecord>("key:payload")!!
                record.leadId = leadItem.leadId!!
                setCallRecord(record)
                saveCall(record)
                binding.customerHeader.setLeadInfo(leadItem)
            }
        }

    /**
     * Reloads the customer whatever the result code, so phone numbers edited in the customer
     * screen show up in the phone menu.
     */
    private val customerDetailsResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadCustomer()
        }

    override fun getScreenName(): String {
        return "Call_Details"
    }

    override fun getScreenTitle(): String? {
        return null
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    /**
     * True as soon as any of the message, customer or lead error codes differs from -1.
     */
    private val isLoadingError: Boolean
        private get() {
            if (messageErrorCode != -1) {
                return true
            }
            if (customerErrorCode != -1) {
                return true
            }
            return if (leadErrorCode != -1) {
                true
            } else false
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callbacks = context as Callbacks
        } catch (ex: ClassCastException) {
            throw ClassCastException("Must implement CallDetailsFragment Callbacks")
        }
    }

    /**
     * Saved state takes precedence over the arguments, so edits made to `call` and the loaded flag
     * survive recreation. A back stack entry is pushed with the record's taskId, or with -1 when
     * there is no record; onDestroy pops it, giving one push and one pop per instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        if (savedInstanceState != null) {
            messageId = savedInstanceState.getLong(KEY_MESSAGE)
            call = savedInstanceState.getParcelable(KEY_CALL)
            isLoaded = savedInstanceState.getBoolean(KEY_LOADED)
            isEditable = savedInstanceState.getBoolean(KEY_EDITABLE)
        } else {
            messageId = requireArguments().getLong(KEY_MESSAGE)
            call = requireArguments().getParcelable(KEY_CALL)
            isEditable = requireArguments().getBoolean(KEY_EDITABLE)
        }
        val taskId: Long = if (call == null) -1 else call!!.taskId
        backStackManager.push(BackStackItem(getScreenName(), taskId))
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
        binding = CallDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Fills the header from the record's customer, lead status and vehicle. For example, year
     * 2019, make "Ford" and a null model give "2019 Ford", because nulls are filtered out before
     * joining.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the header goes through customerCellSelected, which either returns to an open
        // customer screen or opens a new one.
        binding.customerHeader.setOnClickListener(customerCellSelected)
        binding.customerHeader.setInfo(
            call!!.customerId,
            call!!.customerName,
            call!!.leadStatus,
            sequenceOf(call!!.year, call!!.make, call!!.model).filterNotNull().joinToString(" "),
            call!!.leadCreatedDate
        )
        // Dialing starts automatically only on first creation, so a rotation does not dial again.
        // A record that already carries phoneCalled goes straight into the lead check and the dial
        // flow.
        if (savedInstanceState == null) {
            val phone = call!!.phoneCalled
            if (!TextUtils.isEmpty(phone)) {
                callCustomer(phone!!)
            }
        }

        // Direction
        binding.inbound.setEnabled(isEditable)
        binding.outbound.setEnabled(isEditable)
        binding.inbound.setChecked(call!!.type == CallType.INBOUND)
        binding.outbound.setChecked(call!!.type == CallType.OUTBOUND)
        // Writes the direction into the record; with no button checked, the type becomes null. The
        // options menu is invalidated so it can reflect the new state.
        binding.typeGroup.setOnCheckedChangeListener { rg, checkedId ->
            call!!.type = when (checkedId) {
                R.id.inbound -> CallType.INBOUND
                R.id.outbound -> CallType.OUTBOUND
                else -> null
            }
            requireActivity().invalidateOptionsMenu()
        }

        // Customer disposition
        binding.contacted.setEnabled(isEditable)
        binding.notContacted.setEnabled(isEditable)
        binding.voiceMail.setEnabled(isEditable)
        binding.contacted.setChecked(call!!.contactDisposition == ContactedType.CONTACTED.str)
        binding.notContacted.setChecked(call!!.contactDisposition == ContactedType.NOTCONTACTED.str)
        binding.voiceMail.setChecked(call!!.contactDisposition == ContactedType.VOICEMAIL.str)
        // The disposition is stored as the ContactedType string, not as the enum, and becomes null
        // when nothing is checked.
        binding.contactGroup.setOnCheckedChangeListener { rg2, checkedId2 ->
            call!!.contactDisposition = when (checkedId2) {
                R.id.contacted -> ContactedType.CONTACTED.str
                R.id.notContacted -> ContactedType.NOTCONTACTED.str
                R.id.voiceMail -> ContactedType.VOICEMAIL.str
                else -> null
            }
            requireActivity().invalidateOptionsMenu()
        }

        // Activity interval
        binding.followUpInterval.setAdapter(intervalAdapter)
        binding.followUpInterval.setEnabled(isEditable)
        binding.followUpInterval.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 holds 0 and means no follow-up: it clears both interval fields in the
                // record and moves both spinners back to their first entry.
                if (position == 0) {
                    call?.intervalType = null
                    call?.followupInterval = null
                    binding.intervalType.setSelection(0)
                    binding.followUpInterval.setSelection(0)
                    return
                } else {
                    // Otherwise the chosen integer is stored as text; for example, position 7
                    // holds 7 and stores "7".
                    call?.followupInterval = (parent!!.adapter.getItem(position) as Int).toString()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        binding.intervalType.setAdapter(
            ArrayUtils.createSpinnerArrayAdapter(
                requireContext(),
                IntervalTypes.values()
            )
        )
        binding.intervalType.setEnabled(isEditable)
        // Stores whichever IntervalTypes value is selected, taken straight from the adapter built
        // from IntervalTypes.values().
        binding.intervalType.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                call?.intervalType = parent!!.adapter.getItem(position) as IntervalTypes
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        // Task description
        binding.taskDescription.setText(call!!.taskDescription)
        // The description row is hidden when the text is null or only whitespace.
        val hasTaskDescription =
            call!!.taskDescription != null && !call!!.taskDescription!!.isBlank()
        binding.taskDescription.visibility = if (hasTaskDescription) View.VISIBLE else View.GONE
        // The phone row is shown only for a non-blank phoneCalled, and its text is formatted with
        // StringUtils.formatPhoneNumber.
        val hasPhones = call!!.phoneCalled != null && !call!!.phoneCalled!!.isBlank()
        binding.phoneListLayout.visibility = if (hasPhones) View.VISIBLE else View.GONE
        binding.phoneList.setText(StringUtils.formatPhoneNumber(call!!.phoneCalled))

        // Notes
        binding.notes.setText(call!!.notes)
        binding.notes.setEnabled(isEditable)
        binding.switchComplete.setEnabled(isEditable)
        binding.switchCancel.setEnabled(isEditable)
        binding.notes.setText(call!!.notes)
        // Every edit copies the full notes text into the record and refreshes the options menu;
        // canSave later requires this field to be non-empty.
        binding.notes.onTextChanged { text, start, before ->
            call!!.notes = text.toString()
            requireActivity().invalidateOptionsMenu()
        }
        // completeTask follows the switch only when it is clicked; the value set below is the
        // starting one.
        binding.switchComplete.setOnClickListener {
            call!!.completeTask = binding.switchComplete.isChecked
        }
        // Each label and its fab dial the formatted number shown in that label, and callCustomer
        // stores that text as phoneCalled. The labels are filled by initPhoneMenu.
        binding.cellPhoneFab.setOnClickListener { callCustomer(binding.cellPhoneLabel.getText().toString()) }
        binding.cellPhoneLabel.setOnClickListener { callCustomer(binding.cellPhoneLabel.getText().toString()) }
        binding.homePhoneFab.setOnClickListener { callCustomer(binding.homePhoneLabel.getText().toString()) }
        binding.homePhoneLabel.setOnClickListener { callCustomer(binding.homePhoneLabel.getText().toString()) }
        binding.workPhoneFab.setOnClickListener { callCustomer(binding.workPhoneLabel.getText().toString()) }
        binding.workPhoneLabel.setOnClickListener { callCustomer(binding.workPhoneLabel.getText().toString()) }
        // Complete starts switched on each time the view is created, replacing whatever
        // completeTask the record carried.
        binding.switchComplete.setChecked(true)
        call!!.completeTask = true
        // Only transition completion matters here: while the phone fab is visible, it shows the
        // phone icon in the start state and the clear icon in any other state.
        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, layoutId: Int) {
                if (binding.phoneFab.visibility == View.VISIBLE) {
                    if (layoutId == R.id.start) {
                        binding.phoneFab.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_phone
                            )
                        )
                    } else {
                        binding.phoneFab.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_clear
                            )
                        )
                    }
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
    }

    /**
     * A granted permission acts at once. On the first request, or if a rationale may be shown,
     * the system request is launched; otherwise the user is sent to the app settings screen,
     * since asking again would not prompt.
     */
    override fun requestPermission(permission: String) {
        // Nothing happens when isActivityValid is false, so no prompt or dialog is shown on a
        // detached screen.
        if (!isActivityValid) {
            return
        }
        val isPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
        if (isPermissionGranted) {
            onPermissionGranted(permission)
        } else {
            if (!isPermissionRequested ||
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                isPermissionRequested = true
                requestPermissions.launch(arrayOf(permission))
            } else {
                AlertFactory.showAlertDialog(
                    requireContext(),
                    R.string.insufficient_permission,
                    getString(R.string.allow_permission_requested, getPermissionUserText(permission)),
                    AlertFactoryActionBuilder(R.string.button_settings) {
                        Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // A "package" URI with this app's package name points the settings
                            // screen at this app's own detail page, where the permission can be
                            // granted by hand.
                            data =
                                Uri.fromParts(PACKAGE, requireContext().packageName, null)
                        }.also { intent -> startActivity(intent) }
                    },
                    AlertFactoryActionBuilder(R.string.close, {})
                )
            }
        }
    }

    /**
     * For each of work, home and cell, a non-blank number sets the formatted label text and makes
     * the label and its fab visible in the expanded state; a null or blank number hides both. The
     * main phone fab is shown only if at least one of the three numbers is present.
     */
    internal fun initPhoneMenu(customer: CustomerRecord) {
        var visible = false
        if (!customer.workPhone.isNullOrBlank()) {
            binding.workPhoneLabel.setText(StringUtils.formatPhoneNumber(customer.workPhone))
            setMotionLayoutButtonVisibility(
                R.id.workPhoneLabel,
                R.id.workPhoneFab,
                View.VISIBLE
            )
            visible = true
        } else {
            setMotionLayoutButtonVisibility(R.id.workPhoneLabel, R.id.workPhoneFab, View.GONE)
        }
        if (!customer.homePhone.isNullOrBlank()) {
            binding.homePhoneLabel.setText(StringUtils.formatPhoneNumber(customer.homePhone))
            setMotionLayoutButtonVisibility(
                R.id.homePhoneLabel,
                R.id.homePhoneFab,
                View.VISIBLE
            )
            visible = true
        } else {
            setMotionLayoutButtonVisibility(R.id.homePhoneLabel, R.id.homePhoneFab, View.GONE)
        }
        if (!customer.cellPhone.isNullOrBlank()) {
            binding.cellPhoneLabel.setText(StringUtils.formatPhoneNumber(customer.cellPhone))
            setMotionLayoutButtonVisibility(
                R.id.cellPhoneLabel,
                R.id.cellPhoneFab,
                View.VISIBLE
            )
            visible = true
        } else {
            setMotionLayoutButtonVisibility(R.id.cellPhoneLabel, R.id.cellPhoneFab, View.GONE)
        }
        binding.phoneFab.showIf(visible, true)
    }

    /**
     * Changes only the end ConstraintSet, the expanded menu, and applies it with updateState so
     * the next transition uses the new visibility. The start state is left as it is.
     */
    private fun setMotionLayoutButtonVisibility(labelId: Int, fabId: Int, visibility: Int) {
        val constraintSet = binding.motionLayout.getConstraintSet(R.id.end)
        constraintSet.setVisibility(labelId, visibility)
        constraintSet.setVisibility(fabId, visibility)
        binding.motionLayout.updateState(R.id.end, constraintSet)
    }

    /**
     * Each read builds a new adapter with 32 entries, 0 to 31, using the fragment's context, so it
     * may only be read while the fragment is attached.
     */
    private val intervalAdapter: ArrayAdapter<Int>
        private get() {
            val intervalOptions: MutableList<Int> = ArrayList()
            for (i in 0..31) {
                intervalOptions.add(i)
            }
            return ArrayUtils.createSpinnerArrayAdapter(requireContext(), intervalOptions)
        }

    /**
     * Applies the record to the views again after loadLog replaces `call`, and returns early when
     * there is no record. Disposition buttons are only ever checked here, never unchecked. The
     * cancel switch takes isCancelPendingTask from the record, and every input follows isEditable.
     */
    internal fun updateUIElements() {
        if (call == null) {
            return
        }
        binding.customerHeader.setCustomerInfo(call!!.customerId, call?.customerName)
        binding.customerHeader.setLeadAge(call?.leadCreatedDate)
        binding.taskDescription.setText(call?.taskDescription ?: "")
        binding.taskDescription.visibility =
            if (TextUtils.isEmpty(call?.taskDescription)) View.GONE else View.VISIBLE
        binding.phoneListLayout.visibility =
            if (TextUtils.isEmpty(call?.phoneCalled)) View.GONE else View.VISIBLE
        binding.outbound.isEnabled = isEditable
        binding.outbound.isChecked = call!!.type == CallType.OUTBOUND
        binding.inbound.isEnabled = isEditable
        binding.inbound.isChecked = call!!.type == CallType.INBOUND
        if (call!!.contactDisposition == ContactedType.CONTACTED.str) {
            binding.contacted.isChecked = true
        }
        binding.contacted.isEnabled = isEditable
        if (call!!.contactDisposition == ContactedType.NOTCONTACTED.str) {
            binding.notContacted.isChecked = true
        }
        binding.notContacted.isEnabled = isEditable
        if (call!!.contactDisposition == ContactedType.VOICEMAIL.str) {
            binding.voiceMail.isChecked = true
        }
        binding.voiceMail.isEnabled = isEditable
        binding.notes.setText(call!!.notes)
        binding.notes.isEnabled = isEditable
        binding.followUpInterval.isEnabled = isEditable
        binding.intervalType.isEnabled = isEditable
        binding.switchComplete.isEnabled = isEditable
        binding.switchCancel.isChecked = call!!.isCancelPendingTask
        binding.switchCancel.isEnabled = isEditable
        binding.phoneList.setText(StringUtils.formatPhoneNumber(call!!.phoneCalled))
    }

    /**
     * Loading is triggered from onResume until isLoaded becomes true, so a screen whose loading
     * failed tries again the next time it resumes.
     */
    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            startRequest()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.call_details_menu, menu)
    }

    /**
     * Save acts only when canSave passes; otherwise the item falls through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save && canSave()) {
            saveCall(call)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets the required-notes error on the notes layout when the field is empty, clears it
     * otherwise, and returns whether the notes are non-empty.
     */
    private fun canSave(): Boolean {
        ErrorUtils.setError(
            binding.notesLayout,
            if (TextUtils.isEmpty(binding.notes.getText())) StringUtils.s(R.string.notes_required_error) else null
        )
        return !TextUtils.isEmpty(binding.notes.getText())
    }

    /**
     * Stores the same keys that onCreate reads back, so the current `call`, including unsaved
     * edits, is restored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CALL, call)
        outState.putLong(KEY_MESSAGE, messageId)
        outState.putBoolean(KEY_LOADED, isLoaded)
        outState.putBoolean(KEY_EDITABLE, isEditable)
    }

    /**
     * Does nothing without a record or a customer name. If a customer details screen for this
     * customer is already on the back stack, it posts a navigation event and finishes this
     * activity, returning there instead of opening a second copy. Otherwise it opens customer
     * details, and customerDetailsResult reloads the customer when that screen returns.
     */
    private val customerCellSelected = View.OnClickListener {
        if (call == null || call!!.customerName == null) {
            return@OnClickListener
        }
        if (backStackManager.isItemOnStack(BackStackItem("Customer_Details", call!!.customerId))) {
            EventBus.getDefault().post(NavigateEvent(NavDestination.CustomerLeadDetail))
            activity?.finish()
        } else {
            context?.let {
                customerDetailsResult.launch(
                    CustomerDetailsTabActivity.newIntent(
                        requireContext(),
                        call!!.customerId,
                        call!!.customerName
                    )
                )
            }
        }
    }

    /**
     * Collapses the phone menu and stores the chosen number before the lead check, so
     * leadCallResult can dial the same number after a lead is assigned. A leadId of zero or less
     * always sends the user to lead assignment first.
     */
    private fun callCustomer(phoneNumber: String) {
        binding.motionLayout.transitionToStart()
        call!!.phoneCalled = phoneNumber
        if (call!!.leadId <= 0) {
            leadCallResult.launch(
                LeadAssignmentActivity.newIntent(
                    requireContext(),
                    call!!.customerId
                )
            )
            return
        }
        makePhoneCall()
    }

    /**
     * An empty phoneCalled stops here with a missing-number error; a non-empty one goes on to the
     * call tracking lookup.
     */
    private fun makePhoneCall() {
        if (TextUtils.isEmpty(call!!.phoneCalled)) {
            if (isActivityValid) {
                requireContext().showNetworkError(
                    getScreenName(),
                    getString(R.string.missing_phone_number)
                )
            }
            return
        }
        makeVCTOrProviderCall()
    }

    /**
     * True only when the permissions report a non-empty provider name.
     */
    private fun useCallTracking(): Boolean {
        val settings = settings.getPermissions()
        return settings.getProviderName() != null && settings.getProviderName()!!.length > 0
    }

    /**
     * The call record is captured once at launch; a null record ends the attempt silently. A
     * providerName equal to "PriviVel" in any letter case selects the VCT path, anything else
     * the provider path.
     */
    private fun makeVCTOrProviderCall() {
        lifecycleScope.launch {
            val phone: CallRecord? = this@CallDetailsFragment.call
            if (phone == null) {
                return@launch
            }

            val usePhone = phone
            val customerId = usePhone.customerId
            val permissions = settings.permissions
            val providerName = permissions.providerName
            val vct = providerName.equals("PriviVel", true)

            // The use case is a suspending call that returns a Result of tracking numbers for this
            // customer. A failed Result shows the support error named after the provider.
            val result =
                getCallTrackingPhoneNumberUseCase(customerId)

            if (result.isFailure) {
                showSupportError(providerName)
                return@launch
            }

            val phoneNumbers = result.getOrNull()
            // An empty or null list means no number is set up: VCT users see the not-configured
            // alert, others the missing agent number alert.
            if (phoneNumbers.isNullOrEmpty()) {
                if (vct) {
                    showVctNotConfiguredError()
                } else {
                    showMissingPhoneError()
                }
                return@launch
            }

            // Only the first returned number is used, for both paths.
            val number = phoneNumbers[0]

            if (vct) {
                // The VCT path also requires that first number to be of type VCT; any other type
                // counts as not configured.
                if (number.phoneType != CallTrackingPhoneType.VCT) {
                    showVctNotConfiguredError()
                    return@launch
                }
                logCallEvent(getString(R.string.log_starting_vct_call), providerName, number.number, call?.customerId, call?.leadId)
                val record = VCTCallInfo().apply {
                    caller = ContactPhoneNumbers(number.number, number.extension, number.phoneType.name)
                    // The recipient is the dialed number with its separators removed, so a
                    // formatted label such as "(555) 123-4567" is sent as "5551234567".
                    recipient = ContactPhoneNumbers(PhoneNumberUtils.stripSeparators(call?.phoneCalled.orEmpty()), null)
                    callType = CALL_TYPE
                    // A missing record id falls back to 0 for both leadId and customerId.
                    leadId = call?.leadId ?: 0
                    this.customerId = call?.customerId ?: 0
                }
                makeVCTCall(record)
            } else {
                // Provider calls are logged only when the provider name is not blank; the request
                // itself is sent either way.
                if (!providerName.isNullOrBlank()) {
                    logCallEvent(getString(R.string.log_starting_provider_call), providerName, number.number, call?.customerId, call?.leadId)
                }
                // A null tracking number or provider name becomes an empty string, and dealer and
                // user ids come from the settings.
                val info = ProviderCallInfo(
                    CALL_TYPE,
                    number.number ?: "",
                    call?.customerId ?: 0L,
                    call?.leadId ?: 0L,
                    PhoneNumberUtils.stripSeparators(call?.phoneCalled),
                    settings.dealerId,
                    settings.userId,
                    ProviderSettings(providerName ?: "")
                )
                makeProviderCall(info)
            }
        }
    }

    /**
     * Shows an indefinite "connecting" snackbar and sends the request on the IO dispatcher. The
     * snackbar is dismissed and the result is shown on the main thread. Failure messages always
     * name the fixed "VCT" provider.
     */
    private fun makeVCTCall(callInfo: VCTCallInfo) {
        snackbar = SnackBarUtils.showMessage(
            view, R.string.connecting, Snackbar.LENGTH_INDEFINITE
        )
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val response = networkRepository.makeVCTCallAsync(callInfo)
            isMessageInFlight = false
            when (response.status) {
                Status.SUCCESS -> {
                    withContext(Dispatchers.Main) {
                        SnackBarUtils.dismiss(snackbar)
                        showSuccessMessage()
                    }
                }
                Status.ERROR -> {
                    withContext(Dispatchers.Main) {
                        SnackBarUtils.dismiss(snackbar)
                        showSupportError(PHONE_TYPE)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Works the same way as makeVCTCall, but the failure message names the provider currently in
     * the settings permissions.
     */
    private fun makeProviderCall(callInfo: ProviderCallInfo) {
        snackbar = SnackBarUtils.showMessage(
            view, R.string.connecting, Snackbar.LENGTH_INDEFINITE
        )
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val response = networkRepository.makeProviderCallAsync(callInfo)
            isMessageInFlight = false
            when (response.status) {
                Status.SUCCESS -> {
                    withContext(Dispatchers.Main) {
                        SnackBarUtils.dismiss(snackbar)
                        showSuccessMessage()
                    }
                }
                Status.ERROR -> {
                    withContext(Dispatchers.Main) {
                        SnackBarUtils.dismiss(snackbar)
                        showSupportError(settings.permissions.providerName)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Dialing is gated on CALL_PHONE; the result reaches onPermissionGranted or
     * onPermissionDenied.
     */
    internal fun onCallPhone() {
        requestPermission(Manifest.permission.CALL_PHONE)
    }

    /**
     * Dismisses any connecting snackbar and dials phoneCalled directly with ACTION_CALL, without a
     * transition animation.
     */
    override fun onPermissionGranted(permission: String) {
        if (permission == Manifest.permission.CALL_PHONE && isActivityValid) {
            SnackBarUtils.dismiss(snackbar)
            val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:${call!!.phoneCalled}"))
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(callIntent);
        }
    }

    /**
     * Offers a Retry action that asks for the permission again. Any dismissal other than tapping
     * Retry, such as a timeout or a swipe, clears phoneCalled.
     */
    override fun onPermissionDenied(permission: String) {
        if (permission == Manifest.permission.CALL_PHONE && isActivityValid) {
            val snackbar = SnackBarUtils.make(
                view, R.string.insufficient_permissions, Snackbar.LENGTH_LONG
            )
            snackbar?.setAction(R.string.retry) {
                onCallPhone()
            }?.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar, event: Int) {
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        call!!.phoneCalled = null
                    }
                }
            })?.show()
        }
    }

    private fun showVctNotConfiguredError() {
        if (isActivityValid) {
            requireContext().showAlertWithClose(
                R.string.error,
                getString(R.string.vc_user_not_configured)
            )
        }
    }

    /**
     * Uses the provider-specific message when a name is given and the generic one for a null or
     * blank name. It is shown only while the activity is valid.
     */
    internal fun showSupportError(providerName: String?) {
        val message = if (providerName.isNullOrBlank()) {
            getString(R.string.call_error_generic)
        } else {
            getString(R.string.call_error_generic_with_provider, providerName)
        }
        if (isActivityValid) {
            requireContext().showNetworkError(getScreenName(), message)
        }
    }

    private fun showMissingPhoneError() {
        if (isActivityValid) {
            requireContext().showAlertWithClose(
                R.string.error,
                getString(R.string.missing_agent_number)
            )
        }
    }

    /**
     * Shows a success alert with the phone icon. Unlike the error helpers, it does not check
     * isActivityValid first.
     */
    internal fun showSuccessMessage() {
        requireContext().showAlertWithClose(
            R.string.success,
            getString(R.string.call_placed_successfully),
            R.drawable.ic_phone
        )
    }

    /**
     * Builds one line for the release logger. For example, the message "Start", provider "Acme",
     * customerId 12, a null leadId and a null number give "Start: provider=Acme, customerId=12,
     * leadId=-, agentNumber=". Nothing is logged when the repository or logger is null.
     */
    internal fun logCallEvent(message: String, providerName: String?, agentNumber: String?, customerId: Long?, leadId: Long?) {
        val builder = StringBuilder()
        builder.append("$message: ")
        builder.append("provider=${providerName ?: ""}, ")
        builder.append("customerId=${customerId ?: "-"}, ")
        builder.append("leadId=${leadId ?: "-"}, ")
        builder.append("agentNumber=${agentNumber ?: ""}")

        VinConnect.instance.networkRepository?.releaseLogger?.info(builder.toString())
    }

    /**
     * A null record is ignored. A leadId of zero or less opens lead assignment with the record as
     * payload, and leadSaveResult resumes the save.
     */
    private fun saveCall(record: CallRecord?) {
        if (record == null) {
            return
        }
        if (record.leadId <= 0) {
            leadSaveResult.launch(
                LeadAssignmentActivity.newIntent(
                    requireContext(),
                    record.customerId,
                    record
                )
            )
            return
        }
        // Clears any earlier message error so that a retried save starts clean.
        messageErrorCode = -1
        SnackBarUtils.showMessage(view, R.string.logging_call, Snackbar.LENGTH_INDEFINITE)
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // The save runs on IO. Success hands the record to the host through onCallLogged;
            // failure stores the error code and shows the loading error, both on the main thread.
            val response = networkRepository.saveCallAsync(record)
            isMessageInFlight = false
            when (response.status) {
                Status.SUCCESS -> {
                    withContext(Dispatchers.Main) {
                        onCallLogged(record)
                    }
                }
                Status.ERROR -> {
                    withContext(Dispatchers.Main) {
                        messageErrorCode = response.errorCode
                        onLoadingError()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The host must already be attached, since callbacks is dereferenced with !!.
     */
    internal fun onCallLogged(callRecord: CallRecord) {
        callbacks!!.onCallSaved(callRecord)
    }

    /**
     * The customer is always loaded. A logged call (messageId > 0) also loads its details and the
     * header's lead item; a new call loads the lead only when it has a positive leadId. When the
     * record has no vehicle, the header loads the lead's primary vehicle.
     */
    private fun startRequest() {
        loadCustomer()
        if (messageId > 0) {
            loadLog()
            binding.customerHeader.loadLeadItem(this, call!!.leadId)
        } else {
            if (call!!.leadId > 0) {
                loadLead()
            }
        }
        if (call!!.vehicle == null) {
            binding.customerHeader.loadLeadPrimaryVehicle(this, call!!.leadId)
        }
    }

    /**
     * The LiveData is observed with the view lifecycle, so updates stop when the view is
     * destroyed. Any emission clears the in-flight flag, even a null one, which is ignored.
     * Success copies the lead's created date and status into the record, and both outcomes report
     * to onComplete.
     */
    private fun loadLead() {
        isLeadInFlight = true
        leadErrorCode = -1
        val response = networkRepository.loadLeadInfo(call!!.leadId)
        response.observe(viewLifecycleOwner) { resource ->
            isLeadInFlight = false
            if (resource == null) {
                return@observe
            }
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.customerHeader.setLeadInfo(resource.response)
                    call!!.leadCreatedDate = resource.response!!.leadCreatedDate
                    call!!.leadStatus = resource.response!!.statusType
                    onComplete()
                }
                Status.ERROR -> {
                    leadErrorCode = resource.errorCode
                    onComplete()
                }
                else -> {}
            }
        }
    }

    /**
     * Fetches the customer on IO and handles the result on the main thread. Success fills the
     * phone menu and passes the customer to the host; an error stores its code. onComplete runs
     * for every status, so a loading result still counts as finished here.
     */
    private fun loadCustomer() {
        isCustomerInFlight = true
        customerErrorCode = -1
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val response = networkRepository.getCustomerAsync(call!!.customerId)
            isCustomerInFlight = false
            withContext(Dispatchers.Main) {
                when (response.status) {
                    Status.SUCCESS -> {
                        response.response?.let { customer ->
                            initPhoneMenu(customer)
                            callbacks?.onPhoneNumbersReceived(customer)
                        }
                    }
                    Status.ERROR -> {
                        customerErrorCode = response.errorCode
                    }
                    else -> {}
                }
                onComplete()
            }
        }
    }

    /**
     * On success, a non-null record from the server replaces `call` before the views are
     * refreshed; without data, the current record stays.
     */
    private fun loadLog() {
        isMessageInFlight = true
        messageErrorCode = -1
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val response = networkRepository.callDetailsAsync(messageId)
            isMessageInFlight = false
            when (response.status) {
                Status.SUCCESS -> {
                    withContext(Dispatchers.Main) {
                        response.response?.data?.let { setCallRecord(it) }
                        updateUIElements()
                        onComplete()
                    }
                }
                Status.ERROR ->  {
                    withContext(Dispatchers.Main) {
                        messageErrorCode = response.errorCode
                        onComplete()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Acts only when the last pending request finishes. For example, if the customer returns while
     * the log is still in flight, nothing happens yet; when the log then finishes, any stored
     * error code shows the loading error, and otherwise the screen is marked loaded. In both cases
     * the menu is refreshed.
     */
    internal fun onComplete() {
        if (!areRequestsInFlight) {
            if (isLoadingError) {
                onLoadingError()
            } else {
                onResponse()
            }
            reloadOptionsMenu()
        }
    }

    private val areRequestsInFlight: Boolean
        private get() = isMessageInFlight || isCustomerInFlight || isLeadInFlight

    /**
     * Prefers the cell number, then work, then home. With an empty cell number and a work number
     * present, it returns the work number; when all are empty, it returns homePhone as it is,
     * which may be null or empty.
     */
    internal fun getPhoneNumber(response: CustomerRecord): String? {
        return if (!TextUtils.isEmpty(response.cellPhone)) {
            response.cellPhone
        } else if (!TextUtils.isEmpty(response.workPhone)) {
            response.workPhone
        } else {
            response.homePhone
        }
    }

    private fun onLoadingError() {
        if (isActivityValid) {
            requireContext().showNetworkError(
                getScreenName(),
                "Loading Error"
            )
        }
    }

    /**
     * Marking the screen loaded is what stops onResume from starting the requests again.
     */
    private fun onResponse() {
        isLoaded = true
    }

    private fun setCallRecord(callRecord: CallRecord?) {
        call = callRecord
    }

    /**
     * Invalidates the menu only when an activity is attached and not finishing.
     */
    internal fun reloadOptionsMenu() {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            activity.invalidateOptionsMenu()
        }
    }

    /**
     * Supplies the word used in the settings alert; only CALL_PHONE has a text, and every other
     * permission gets an empty string.
     */
    private fun getPermissionUserText(permission: String): String {
        if (permission == Manifest.permission.CALL_PHONE) {
            return "phone"
        }
        return ""
    }

    /**
     * The KEY constants are shared by newInstance's arguments and by the saved bundle, so onCreate
     * can read either source with the same keys.
     */
    companion object {
        private const val PACKAGE = "package"
        private const val PHONE_TYPE = "VCT"
        private const val CALL_TYPE = "Lead"
        private const val KEY_MESSAGE = "key:message"
        private const val KEY_CALL = "key:call"
        private const val KEY_LOADED = "key:loaded"
        private const val KEY_EDITABLE = "key:editable"

        /**
         * Creates the fragment with the record, message id and editable flag as arguments. Pass a
         * messageId greater than zero only for an already logged call, since that value decides
         * whether loadLog runs.
         */
        fun newInstance(
            record: CallRecord,
            messageId: Long,
            editable: Boolean
        ): CallDetailsFragment {
            val fragment = CallDetailsFragment()
            fragment.arguments = bundleOf(
                KEY_CALL to record,
                KEY_MESSAGE to messageId,
                KEY_EDITABLE to editable
            )
            return fragment
        }
    }
}
