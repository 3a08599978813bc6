/*
 * Edits an existing customer's contact details by keeping an on-screen form and an activity-scoped
 * ModifyCustomerInfoViewModel in step. Each field edit is sent to the view model as an event. The
 * view model's state flow redraws the form, its validation flow either shows an error dialog or
 * starts a save, and its exception flow reports network failures. The customer record comes from
 * saved state or arguments, and is fetched by id when neither has one. The save menu item only
 * acts once a record is loaded, and a finished save is passed to the host activity through
 * Callbacks.
 */
package com.privivel.vinconnect.customers

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.DLScannerHelper
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.addInformation.presentation.ModifyCustomerEvent
import com.privivel.vinconnect.customers.addInformation.presentation.ModifyCustomerInfoViewModel
import com.privivel.vinconnect.customers.addInformation.presentation.ValidationEvent
import com.privivel.vinconnect.customers.addInformation.presentation.model.AddCustomerInfoInput
import com.privivel.vinconnect.customers.addInformation.presentation.model.mapper.toAddCustomerInfoInput
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.model.State
import com.privivel.vinconnect.databinding.CustomerEditFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.CodeThrottle
import com.privivel.vinconnect.util.PhoneUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.readFromAssets
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.util.themedIcon
import com.privivel.vinconnect.view.SearchableListDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * Acts as the menu provider for the save action and as the listener that receives picks from the
 * state dialog it opens.
 */
class CustomerEditFragment : BaseFragment(), MenuProvider, SearchableListDialogFragment.SearchableDialogListener {
    /**
     * This name is also the label passed to showNetworkError when the view model reports an
     * exception.
     */
    override fun getScreenName(): String {
        return "Customer_Edit"
    }

    @Inject
    lateinit var dlScannerHelper: DLScannerHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Obtained with the activity as owner, so other fragments of the same activity share this
     * instance and it outlives a recreation of this fragment.
     */
    private lateinit var viewModel: ModifyCustomerInfoViewModel

    /**
     * The record being edited. It is null until loaded, is replaced by
     * viewModel.getCustomerRecord() on every state emission, and decides whether the save item is
     * enabled.
     */
    private var customer: CustomerRecord? = null
    /**
     * Used to fetch the record when none was passed in; it reads as 0 when the bundle holds no id,
     * because getLong defaults to 0.
     */
    private var customerId: Long = 0

    private var customerInFlight = false

    private lateinit var binding: CustomerEditFragmentBinding

    /**
     * Filled at the end of onCreate, so createStateDialog must not run before onCreate completes.
     */
    private lateinit var states: Array<State>

    private lateinit var codeThrottle: CodeThrottle

    private var callbacks: Callbacks? = null


    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }


    /**
     * The host must implement Callbacks; otherwise attaching fails with a ClassCastException that
     * names this requirement.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callbacks = context as Callbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling class must implement Callbacks in CustomerEditFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requireActivity = requireActivity()


        viewModel = ViewModelProvider(
            requireActivity,
            viewModelFactory
        )[ModifyCustomerInfoViewModel::class.java]
        codeThrottle = CodeThrottle(this)
        // A saved state takes priority over the arguments. onSaveInstanceState writes both
        // KEY_CUSTOMER and KEY_CUSTOMER_ID, so a restore keeps the id.
        if (savedInstanceState != null) {
            // From Tiramisu on, the typed getParcelable overload is used. Older versions read an
            // untyped Parcelable and safe-cast it, so a value of another type becomes null.
            customer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(KEY_CUSTOMER, CustomerRecord::class.java)
            } else {
                savedInstanceState.getParcelable<Parcelable>(KEY_CUSTOMER) as? CustomerRecord
            }
            customerId = savedInstanceState.getLong(KEY_CUSTOMER_ID)
        } else {
            customer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(KEY_CUSTOMER, CustomerRecord::class.java)
            } else {
                requireArguments().getParcelable<Parcelable>(KEY_CUSTOMER) as? CustomerRecord
            }
            customerId = requireArguments().getLong(KEY_CUSTOMER_ID)
        }
        // With no record the form waits for the fetch; its result arrives later through stateFlow.
        if (customer == null) {
            viewModel.onEvent(ModifyCustomerEvent.OnFetchCustomer(customerId))
        }

        // Observed with the fragment, not its view, as lifecycle owner; null emissions are ignored
        // and each saved record is handed to the host.
        viewModel.isCustomerSaved
            .observe(this) { saved ->
                saved?.let {
                    callbacks?.onSaved(it)
                }
            }


        // Each collector runs only while the fragment is at least STARTED and restarts on the next
        // start. collectLatest cancels a handler still running when a newer value arrives. Since
        // STARTED follows onCreateView, binding is already set when updateData runs.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collectLatest { addCustomerInfoInput: AddCustomerInfoInput ->
                    customer = viewModel.getCustomerRecord()
                    // Makes onPrepareMenu run again so the save icon's dimming follows whether a
                    // record is now present.
                    activity?.invalidateOptionsMenu()
                    customer?.let {
                        updateData(it.toAddCustomerInfoInput())
                    } ?: run {
                        updateData(addCustomerInfoInput)
                    }
                    customerInFlight = false
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.validationFlow.collectLatest {
                    when (it) {
                        is ValidationEvent.Error -> {
                            showErrorDialog(it.messages)
                        }
                        is ValidationEvent.Success -> {
                            // Showing the snackbar touches views, so it runs on the main
                            // dispatcher; LENGTH_INDEFINITE keeps it up until it is dismissed
                            // elsewhere.
                            withContext(Dispatchers.Main) {
                                codeThrottle.throttleLong {
                                    snackbar =
                                        Snackbar.make(
                                            binding.root,
                                            R.string.saving,
                                            Snackbar.LENGTH_INDEFINITE
                                        )
                                    snackbar?.show()
                                }
                            }

                            // Sent only after validation succeeded; the outcome comes back through
                            // isCustomerSaved.
                            viewModel.onEvent(ModifyCustomerEvent.OnSaveCustomer)

                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.exceptionFlow.collectLatest {
                    requireContext().showNetworkError(getScreenName(), it)
                }
            }
        }


        // The state list is parsed once per fragment creation from an asset. The TypeToken keeps
        // the element type, so Gson builds State objects rather than maps.
        val json = requireContext().readFromAssets("reg_state.json")
        val listType = object : TypeToken<ArrayList<State>>() {}.type
        states = (Gson().fromJson<List<State>>(json, listType) as List<State>).toTypedArray()
    }

    /**
     * Turns the message resource ids into text through getResourceString. When that text is blank,
     * for example for an empty list, no dialog is shown.
     */
    private fun showErrorDialog(errors: List<Int>) {
        val messages = requireContext().getResourceString(errors)
        if (messages.isNotBlank()) {
            MaterialDialog(requireContext())
                .icon(
                    drawable =
                    requireContext().themedIcon(R.drawable.ic_warning_black_24dp)
                )
                .title(R.string.attention)
                .message(text = messages)
                .negativeButton(R.string.close)
                .show()
        }
    }

    /**
     * Phone numbers are formatted with StringUtils.formatPhoneNumber before display, and the state
     * goes through dataText rather than setText.
     */
    private fun updateData(addCustomerInfoInput: AddCustomerInfoInput) {
        binding.firstName.setText(addCustomerInfoInput.firstName)
        binding.middleName.setText(addCustomerInfoInput.middleName)
        binding.lastName.setText(addCustomerInfoInput.lastName)
        binding.suffix.setText(addCustomerInfoInput.suffix)
        binding.street.setText(addCustomerInfoInput.street)
        binding.city.setText(addCustomerInfoInput.city)
        binding.state.dataText(addCustomerInfoInput.state)
        binding.zip.setText(addCustomerInfoInput.zipCode)
        binding.mobilePhone.setText(StringUtils.formatPhoneNumber(addCustomerInfoInput.mobile))
        binding.homePhone.setText(StringUtils.formatPhoneNumber(addCustomerInfoInput.homePhone))
        binding.workPhone.setText(StringUtils.formatPhoneNumber(addCustomerInfoInput.workPhone))
        binding.email.setText(addCustomerInfoInput.email)
        binding.altEmail.setText(addCustomerInfoInput.alternativeEmail)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the container only supplies layout parameters.
        binding = CustomerEditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the save menu is removed when the view is destroyed and
        // added again on the next onViewCreated.
        activity?.addMenuProvider(this, viewLifecycleOwner)
        configureListeners()

        // Company and image sections are hidden on this screen, though the company field still
        // forwards its text.
        binding.companyInputLayout.visibility = View.GONE
        binding.imageLayout.visibility = View.GONE

        // This runs after configureListeners and replaces the click listener set there, because a
        // view holds one click listener; both open the same dialog.
        binding.state.setOnClickListener { showStatePicker() }

        binding.homePhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.workPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.mobilePhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
    }

    /**
     * Wires every field to a view model event. First and last names are trimmed before sending;
     * the other text fields are sent as typed.
     */
    private fun configureListeners() {
        binding.firstName.doAfterTextChanged { editable ->
            viewModel.onEvent(
                ModifyCustomerEvent.OnNameChange(
                    editable.toString().trim()
                )
            )
        }
        binding.lastName.doAfterTextChanged { editable ->
            viewModel.onEvent(
                ModifyCustomerEvent.OnLastNameChange(
                    editable.toString().trim()
                )
            )
        }
        binding.middleName.doAfterTextChanged { editable ->
            viewModel.onEvent(
                ModifyCustomerEvent.OnMiddleNameChange(
                    editable.toString()
                )
            )
        }
        binding.suffix.doAfterTextChanged { editable ->
            viewModel.onEvent(
                ModifyCustomerEvent.OnSuffixChange(
                    editable.toString()
                )
            )
        }
        binding.company.doAfterTextChanged { editable ->
            viewModel.onEvent(
                ModifyCustomerEvent.OnCompanyNameChange(
                    editable.toString()
                )
            )
        }
        binding.street.doAfterTextChanged { editable ->
            viewModel.onEvent(
                ModifyCustomerEvent.OnStreetChange(
                    editable.toString()
                )
            )
        }
        binding.city.doAfterTextChanged { editable ->
            viewModel.onEvent(
                ModifyCustomerEvent.OnCityChange(
                    editable.toString()
                )
            )
        }
        binding.zip.doAfterTextChanged { editable ->
            viewModel.onEvent(
                ModifyCustomerEvent.OnZipChange(
                    editable.toString()
                )
            )
        }
        // The formatting watcher inserts separators into the shown number. The value sent to the
        // view model first passes through PhoneUtils.stripSeparatorsIfNumberPresent.
        binding.homePhone.doAfterTextChanged { editable ->
            viewModel.onEvent(
                ModifyCustomerEvent.OnHomePhoneChange(
                    PhoneUtils.stripSeparatorsIfNumberPresent(
                        editable.toString()
                    )
                )
            )
        }
        binding.workPhone.doAfterTextChanged { editable ->
            viewModel.onEvent(
                ModifyCustomerEvent.OnWorkPhoneChange(
                    PhoneUtils.stripSeparatorsIfNumberPresent(
                        editable.toString()
                    )
                )
            )
        }
        binding.mobilePhone.doAfterTextChanged { editable ->
            viewModel.onEvent(
                ModifyCustomerEvent.OnMobilePhoneChange(
                    PhoneUtils.stripSeparatorsIfNumberPresent(
                        editable.toString()
                    )
                )
            )
        }
        binding.email.doAfterTextChanged { editable ->
            viewModel.onEvent(
                ModifyCustomerEvent.OnEmailChange(
                    editable.toString()
                )
            )
        }
        binding.altEmail.doAfterTextChanged { editable ->
            viewModel.onEvent(
                ModifyCustomerEvent.OnAlternativeEmailChange(
                    editable.toString()
                )
            )
        }


        binding.state.setOnClickListener {
            createStateDialog().show(
                childFragmentManager.beginTransaction(),
                KEY_DIALOG_STATE
            )
        }

        binding.homePhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.workPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.mobilePhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())


    }

    /**
     * The record and its id are saved, and the record may be null. If it is null, the restore path
     * falls back to fetching by id.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's current record rather than the customer field, so edits held by
        // the view model survive recreation.
        outState.putParcelable(KEY_CUSTOMER, viewModel.getCustomerRecord())
        outState.putLong(KEY_CUSTOMER_ID, customerId)
    }

    private fun showStatePicker() {
        createStateDialog().show(
            childFragmentManager.beginTransaction(),
            KEY_DIALOG_STATE
        )
    }

    /**
     * Preselects the State whose id equals the customer's state. The preselection is null when
     * there is no customer, when the state is blank (for example an empty string), or when no
     * entry matches.
     */
    private fun createStateDialog(): SearchableListDialogFragment {
        val state = customer?.state?.let {
            if (!it.isNullOrBlank())
                states.firstOrNull { state ->
                    state.id == customer!!.state
                }
            else null
        }

        val searchableListDialogFragment = SearchableListDialogFragment.newInstance(
            StringUtils.s(R.string.state),
            TYPE_STATE,
            state
        )


        // The dialog lists the whole parsed array and reports picks back to onSelected on this
        // fragment.
        searchableListDialogFragment.setItems(states)
        searchableListDialogFragment.setListener(this)
        return searchableListDialogFragment
    }

    /**
     * Only State items are given to the dialog, so the cast holds. The id is written straight into
     * customer, not sent as a view model event; with no customer nothing is stored and the field
     * is set from null.
     */
    override fun onSelected(selected: Parcelable, requestCode: Int) {
        val state = selected as State
        customer?.state = state.id
        binding.state.dataText(customer?.state)
    }

    /**
     * Alpha 255 shows the icon fully when a record is loaded, and 64 dims it otherwise. mutate()
     * gives this drawable its own state, so the alpha change does not reach other users of
     * ic_check.
     */
    override fun onPrepareMenu(menu: Menu) {
        super.onPrepareMenu(menu)
        val item = menu.findItem(R.id.save)
        val enabled = customer != null
        val mutableIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)!!
                .mutate().also {
                    it.alpha = if (enabled) 255 else 64
                }

        item.icon = mutableIcon
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.save_only_menu, menu)
    }

    /**
     * Handles save only when the activity is valid, the item is save and a record is loaded. It
     * then hides the keyboard, refreshes the menu and asks the view model to validate, and returns
     * true to consume the click. Every other case returns false.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (isActivityValid()) {
            if (menuItem.itemId == R.id.save) {
                customer?.let { customer ->
                    codeThrottle.throttleLong {
                        hideKeyboard()
                        activity?.invalidateOptionsMenu()
                        viewModel.onEvent(ModifyCustomerEvent.OnValidateForm)
                    }
                    return true
                }
            }
        }
        return false
    }

    companion object {
        private const val KEY_CUSTOMER = "key:customer"
        private const val KEY_CUSTOMER_ID = "key:customer_id"
        private const val KEY_DIALOG_STATE = "key:state"
        private const val TYPE_STATE = 1

        /**
         * Uses the record's globalCustomerId as the id, so both keys are filled.
         */
        fun newInstance(customerRecord: CustomerRecord): CustomerEditFragment {
            return newInstance(
                customerRecord.globalCustomerId,
                customerRecord
            )
        }

        /**
         * JvmOverloads lets Java callers pass only an id, in which case the fragment fetches the
         * record itself.
         */
        @JvmOverloads
        fun newInstance(
            customerId: Long,
            customerListItem: CustomerRecord? = null
        ): CustomerEditFragment {
            return CustomerEditFragment().apply {
                arguments = bundleOf(
                    KEY_CUSTOMER to customerListItem,
                    KEY_CUSTOMER_ID to customerId
                )
            }
        }
    }

    /**
     * The host receives the record returned by a successful save.
     */
    interface Callbacks {
        fun onSaved(customerRecord: CustomerRecord)
    }

    /**
     * A null title here means this screen supplies no title of its own.
     */
    override fun getScreenTitle(): String? {
        return null
    }

    /**
     * Closing the state dialog needs no handling here.
     */
    override fun onDismiss(requestCode: Int) {

    }

}
