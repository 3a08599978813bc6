/*
 * Collects a new customer's details in a form and mirrors every edit into a
 * ModifyCustomerInfoViewModel shared with the host activity, as ModifyCustomerEvent calls. On a
 * fresh start it first shows CustomerAddDialog, then, when the DL scanner is enabled, an entry
 * choice of scan, manual or copy from the buyer passed in the arguments. Scan results come back
 * through update(), which refills the form via the customer setter and shows the license images
 * held by DLScannerHelper. The "next" menu item asks the view model to validate, and the answer
 * arrives on validationFlow as either an error dialog or a hand-off to the host's
 * Callbacks.onNext. The customer and the enabled flag are saved across recreation and restored in
 * onViewCreated.
 */
package com.privivel.vinconnect.customers.addInformation.presentation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.DLScannerHelper
import com.privivel.vinconnect.core.Updatable
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.CustomerAddDialog
import com.privivel.vinconnect.customers.getResourceString
import com.privivel.vinconnect.customers.domain.model.toCustomerListItem
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.model.EntrySelectionDialog
import com.privivel.vinconnect.customers.model.State
import com.privivel.vinconnect.databinding.CustomerEditFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.PhoneUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.readFromAssets
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.util.themedIcon
import com.privivel.vinconnect.view.SearchableListDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Updatable receives scanned data through update(), SearchableDialogListener receives the state
 * picker's choice, and MenuProvider supplies the "next" action that starts validation.
 */
class CustomerAddFragment : BaseFragment(), Updatable<CustomerListItem?>, SearchableListDialogFragment.SearchableDialogListener, MenuProvider {

    companion object {
        const val KEY_BUYER = "buyer"
        const val KEY_CUSTOMER = "customer"
        const val KEY_ENABLED = "enabled"
        /**
         * Used as the fragment tag of the state picker, which keeps it apart from the "dialog" tag
         * that showDialog and removeDialog manage.
         */
        private const val KEY_DIALOG_STATE = "key:state"
        /**
         * Passed to the picker as its request code; onSelected ignores the code because this is
         * the only picker.
         */
        private const val TYPE_STATE = 1
        /**
         * The buyer travels in the arguments bundle and is read back in onViewCreated; it may be
         * null, which removes the COPY choice from the entry dialog.
         */
        fun newInstance(buyer: CustomerRecord?) = CustomerAddFragment().apply {
            arguments = bundleOf(KEY_BUYER to buyer)
        }
    }

    override fun getScreenName() = "Customer_Add"
    /**
     * Filled in onCreate from an asset, so createStateDialog must not run before onCreate.
     */
    private lateinit var states: Array<State>
    /**
     * Assigning pushes every value into the views through setFields, so it needs the binding from
     * onCreateView. Because setFields uses setText, the text watchers fire and the view model
     * receives each field as well.
     */
    var customer: CustomerListItem = CustomerListItem()
        set(newCustomer) {
            field = newCustomer
            setFields()
        }
    private var isEnabled = false
    /**
     * Starts true, so the form is in manual mode when scanning is disabled. SCAN sets it false and
     * MANUAL sets it true; it is passed to onNext and decides whether the phone and email sections
     * show.
     */
    internal var isManualEntry = true
    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance and
     * the same field values.
     */
    internal lateinit var viewModel: ModifyCustomerInfoViewModel

    var buyer: CustomerRecord? = null

    private lateinit var binding: CustomerEditFragmentBinding
    /**
     * Set in onAttach; the later !! uses assume the fragment is still attached.
     */
    internal var listener: Callbacks? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var dlScannerHelper: DLScannerHelper

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host activity that does not implement Callbacks fails here, at attach time,
            // instead of at the first callback.
            listener = context as Callbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Need to implement Callbacks in activity")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity() as the owner makes the view model outlive this fragment's view and
        // shares it across the activity.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(ModifyCustomerInfoViewModel::class.java)
        lifecycleScope.launch {
            // Collection starts each time the fragment reaches RESUMED and is cancelled when it
            // drops below RESUMED, so validation results are handled only while this screen is in
            // front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Checked once, when each resumed block starts: if another fragment is current at
                // that moment, nothing is collected until the next resume.
                if (isCurrentFragmentVisible()) {
                    // collectLatest cancels handling of an earlier event when a newer one arrives.
                    viewModel.validationFlow.collectLatest { action ->
                        when (action) {
                            is ValidationEvent.Error -> showErrorDialog(action.messages)
                            is ValidationEvent.Success -> listener?.onNext(action.customer.toCustomerListItem(), isManualEntry)
                        }
                    }
                }
            }
        }
        val json = requireContext().readFromAssets("reg_state.json")
        // TypeToken keeps the generic ArrayList<State> type at runtime so Gson builds State
        // objects rather than maps.
        val token = object : TypeToken<ArrayList<State>>() {}.type
        states =  Gson().fromJson<List<State>>(json, token).toTypedArray()
    }

    internal fun isCurrentFragmentVisible(): Boolean {
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        return (activity as CustomerAddActivity).isOnAddFragment
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always written, which is what makes the !! in onViewCreated hold when a saved state
        // exists.
        outState.putParcelable(KEY_CUSTOMER, customer)
        outState.putBoolean(KEY_ENABLED, isEnabled)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomerEditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the provider to viewLifecycleOwner with RESUMED adds the menu only while the view
        // is resumed and removes it when the view is destroyed.
        requireActivity().addMenuProvider(
            this,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        // Must run before customer is assigned below, so the setText calls made by setFields
        // already reach the view model through the watchers.
        configureListeners()
        buyer = arguments?.run {
            // From API 33 the typed getParcelable is used; older versions fall back to the untyped
            // call plus a safe cast, which yields null on a mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(KEY_BUYER, CustomerRecord::class.java)
            } else {
                getParcelable<Parcelable>(KEY_BUYER) as? CustomerRecord
            }
        }
        // A recreated fragment gets back its form contents; a fresh one gets an empty item, which
        // clears the fields and sends empty values through the watchers.
        if (savedInstanceState != null) {
            customer =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getParcelable(
                        KEY_CUSTOMER,
                        CustomerListItem::class.java
                    )
                } else {
                    savedInstanceState.getParcelable<Parcelable>(KEY_CUSTOMER) as? CustomerListItem
                }!!
            isEnabled = savedInstanceState.getBoolean(KEY_ENABLED)
        } else {
            customer = CustomerListItem()
        }
        // Images stay hidden until update() delivers scan data.
        binding.imageLayout.visibility = View.GONE
        // The add check and entry choice run only on first creation, so recreation does not
        // restart that flow.
        if (savedInstanceState == null) {
            checkCanAdd()
        }
        // The three thumbnails swap the large license image between front, back and face.
        binding.frontImage.setOnClickListener {
            binding.licenseImage.setImageBitmap(
                dlScannerHelper.frontImage
            )
        }
        binding.backImage.setOnClickListener {
            binding.licenseImage.setImageBitmap(
                dlScannerHelper.backImage
            )
        }
        binding.faceImage.setOnClickListener {
            binding.licenseImage.setImageBitmap(
                dlScannerHelper.faceImage
            )
        }
        // Rescanning is delegated to the host; new data comes back through update().
        binding.rescan.setOnClickListener {
            AnalyticsUtils.logButtonEvent(requireContext(), "DLScanner_Rescan")
            listener!!.onScan()
        }
    }

    /**
     * CustomerAddDialog decides the next step: viewTasks closes it and opens tasks, dismiss
     * finishes the whole activity, and success moves on to the entry choice.
     */
    private fun checkCanAdd() {
        val dialog = CustomerAddDialog.newInstance()
        dialog.callbacks = object : CustomerAddDialog.Callbacks {
            override fun viewTasks() {
                removeDialog()
                listener!!.showTasks()
            }

            override fun dismiss() { activity!!.finish() }
            override fun success() { showEntrySelectionDialog() }
        }
        showDialog(dialog)
    }

    private fun showEntrySelectionDialog() {
        // Without scanner permission no choice is shown: the dialog is removed and the form stays
        // in manual mode.
        if (!canScan()) {
            removeDialog()
        } else {
            val entryTypes: MutableList<EntrySelectionDialog.EntryType> =
                mutableListOf(
                    EntrySelectionDialog.EntryType.SCAN,
                    EntrySelectionDialog.EntryType.MANUAL
                )
            // COPY is offered only when a buyer exists, which is what makes the buyer!! calls in
            // copyFromBuyer hold.
            if (buyer != null) {
                entryTypes.add(EntrySelectionDialog.EntryType.COPY)
            }
            val dialog =
                EntrySelectionDialog.newInstance(
                    entryTypes.toTypedArray()
                )
            dialog.listener = object : EntrySelectionDialog.Listener {
                override fun onSelected(
                    dialog: EntrySelectionDialog,
                    selectedType: EntrySelectionDialog.EntryType
                ) {
                    when (selectedType) {
                        // SCAN hides phone and email and asks the host to scan; this branch does
                        // not dismiss the dialog itself.
                        EntrySelectionDialog.EntryType.SCAN -> {
                            isManualEntry = false
                            updateTypeLayout()
                            listener!!.onScan()
                        }

                        EntrySelectionDialog.EntryType.MANUAL -> {
                            isManualEntry = true
                            updateTypeLayout()
                            dialog.dismiss()
                        }

                        // COPY leaves isManualEntry and the section layout as they were.
                        EntrySelectionDialog.EntryType.COPY -> {
                            dialog.dismiss()
                            copyFromBuyer()
                        }
                    }
                }

                override fun onDismiss(dialog: EntrySelectionDialog) { dialog.dismiss() }
            }
            showDialog(dialog)
        }
    }

    /**
     * Only last name and address parts are copied. The text fields report to the view model
     * through their watchers; state is set with dataText, which has no watcher here, so its value
     * is sent to the view model explicitly.
     */
    private fun copyFromBuyer() {
        binding.lastName.setText(buyer!!.lastName)
        binding.street.setText(buyer!!.address)
        binding.city.setText(buyer!!.city)
        binding.state.dataText(buyer!!.state)
        viewModel.onEvent(ModifyCustomerEvent.OnStateChange(buyer!!.state))
        binding.zip.setText(buyer!!.postalCode)
    }

    private fun showDialog(fragment: DialogFragment) {
        // Nothing is shown unless isActivityValid() passes.
        if (isActivityValid()) {
            try {
                val transaction = childFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                // Any fragment already under the "dialog" tag is removed in the same transaction,
                // so at most one such dialog is shown at a time.
                val prev = childFragmentManager.findFragmentByTag("dialog")
                if (prev != null) {
                    transaction.remove(prev)
                }
                fragment.show(transaction, "dialog")
            } catch (e: Exception) {
                // Logs through Timber only when a tree is planted; the stack trace is printed
                // either way.
                if (Timber.treeCount != 0) {
                    Timber.e("Unable to show dialog due to $e")
                }
                e.printStackTrace()
            }
        }
    }

    private fun removeDialog() {
        val fragment = childFragmentManager.findFragmentByTag("dialog")
        if (fragment != null) {
            // commit() is asynchronous, so the dialog may still be found by tag until the
            // transaction runs.
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    private fun canScan()= settings.permissions.isDlScannerEnabled

    private fun updateTypeLayout() {
        // Scan entry hides the phone and email sections; manual entry shows them.
        if (isManualEntry) {
            binding.phoneSection.visibility = View.VISIBLE
            binding.emailSection.visibility = View.VISIBLE
        } else {
            binding.phoneSection.visibility = View.GONE
            binding.emailSection.visibility = View.GONE
        }
    }

    override fun update(data: CustomerListItem?) {
        // A null result only hides the images and leaves the form untouched.
        binding.imageLayout.visibility = View.GONE
        if (data != null) {
            // Goes through the setter, so every field is refilled and reported through the
            // watchers.
            customer = data
            // The state is sent separately because it is not among the watched fields.
            viewModel.onEvent(ModifyCustomerEvent.OnStateChange(data.state))
            // The image panel shows only when the helper reports an image, and the large view
            // starts on the front image.
            binding.imageLayout.showIf(dlScannerHelper.hasImage(), true)
            binding.backImage.setImageBitmap(dlScannerHelper.backImage)
            binding.frontImage.setImageBitmap(dlScannerHelper.frontImage)
            binding.faceImage.setImageBitmap(dlScannerHelper.faceImage)
            binding.licenseImage.setImageBitmap(dlScannerHelper.frontImage)
        }
    }

    /**
     * A null title is returned for this screen.
     */
    override fun getScreenTitle() = null

    override fun onCreateMenu(menuItem: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.add_customer_menu, menuItem)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.next -> {
                // Validation runs in the view model; the result is handled later by the
                // validationFlow collector from onCreate, not here.
                viewModel.onEvent(ModifyCustomerEvent.OnValidateForm)
                true
            }
            else -> false
        }
    }

    /**
     * Messages are string resource ids combined into one text; if that text is blank, no dialog is
     * shown.
     */
    internal fun showErrorDialog(messages: List<Int>) {
        val messageString = requireContext().getResourceString(messages)
        if (messageString.isNotBlank()) {
            MaterialDialog(requireContext())
                .icon(drawable = requireContext().themedIcon(R.drawable.ic_warning_black_24dp))
                .title(res = R.string.attention)
                .message(text = messageString)
                .negativeButton(res = R.string.close)
                .show()
        }
    }

    private fun configureListeners() {
        binding.firstName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // First and last names are trimmed before reaching the view model; middle name,
                // suffix, company, address and email values are sent as typed.
                viewModel.onEvent(ModifyCustomerEvent.OnNameChange(s.toString().trim()))
            }

        })
        binding.lastName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(ModifyCustomerEvent.OnLastNameChange(s.toString().trim()))
            }

        })
        binding.middleName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(ModifyCustomerEvent.OnMiddleNameChange(s.toString()))
            }

        })
        binding.suffix.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(ModifyCustomerEvent.OnSuffixChange(s.toString()))
            }

        })
        binding.company.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(ModifyCustomerEvent.OnCompanyNameChange(s.toString()))
            }

        })
        binding.street.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(ModifyCustomerEvent.OnStreetChange(s.toString()))
            }

        })
        binding.city.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(ModifyCustomerEvent.OnCityChange(s.toString()))
            }

        })
        binding.zip.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(ModifyCustomerEvent.OnZipChange(s.toString()))
            }
        })
        binding.homePhone.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each phone value passes through PhoneUtils.stripSeparatorsIfNumberPresent before
                // it reaches the view model, so formatting in the field does not have to match the
                // stored value.
                viewModel.onEvent(ModifyCustomerEvent.OnHomePhoneChange(PhoneUtils.stripSeparatorsIfNumberPresent(s.toString())))
            }
        })
        binding.workPhone.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(ModifyCustomerEvent.OnWorkPhoneChange(PhoneUtils.stripSeparatorsIfNumberPresent(s.toString())))
            }
        })
        binding.mobilePhone.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(ModifyCustomerEvent.OnMobilePhoneChange(PhoneUtils.stripSeparatorsIfNumberPresent(s.toString())))
            }
        })
        binding.email.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(ModifyCustomerEvent.OnEmailChange(s.toString()))
            }

        })
        binding.altEmail.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(ModifyCustomerEvent.OnAlternativeEmailChange(s.toString()))
            }

        })
        // The state field opens a searchable picker instead of taking typed text; the choice comes
        // back in onSelected.
        binding.state.setOnClickListener {
            createStateDialog().show(childFragmentManager.beginTransaction(), KEY_DIALOG_STATE)
        }

        // Added after the event watchers, so each edit reaches the view model first; when the
        // formatter rewrites the text, the event watcher fires again with the formatted text and
        // sends it through the same PhoneUtils call.
        binding.homePhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.workPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.mobilePhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
    }

    private fun createStateDialog(): SearchableListDialogFragment {
        // Preselection prefers the customer's non-blank state, then the last state chosen on any
        // form, then none. With a blank customer state and a non-empty lastState, the entry whose
        // id equals lastState is selected; an id missing from the list yields null.
        val selected = when {
            customer.state?.isNotBlank() == true -> states.find { it.id ==  customer.state}
            settings.lastState.isNotEmpty() -> states.find { it.id ==  settings.lastState}
            else -> null
        }
        return SearchableListDialogFragment.newInstance(
            StringUtils.s(R.string.state),
            TYPE_STATE,
            selected
        ).apply {
            setItems(states)
            setListener(this@CustomerAddFragment)
        }
    }

    override fun onSelected(selected: Parcelable, requestCode: Int) {
        // The picker was given only State items, so the cast matches what setItems supplied.
        val state = selected as State
        binding.state.dataText(state.id)
        viewModel.onEvent(ModifyCustomerEvent.OnStateChange(state.id))
        // Written to the field directly, not through the setter, so the form is not refilled;
        // lastState makes this choice the default next time.
        customer.state = state.id
        settings.lastState = state.id
    }

    override fun onDismiss(requestCode: Int) {}

    /**
     * Each setText fires that field's watcher, so the view model receives every value; phones are
     * formatted first with StringUtils.formatPhoneNumber, and the state goes through dataText,
     * which is not watched.
     */
    private fun setFields() {
        binding.firstName.setText(customer.firstName)
        binding.middleName.setText(customer.middleName)
        binding.lastName.setText(customer.lastName)
        binding.suffix.setText(customer.suffix)
        binding.company.setText(customer.companyName)
        binding.street.setText(customer.address)
        binding.city.setText(customer.city)
        binding.state.dataText(customer.state)
        binding.zip.setText(customer.postalCode)
        binding.homePhone.setText(StringUtils.formatPhoneNumber(customer.homePhone))
        binding.workPhone.setText(StringUtils.formatPhoneNumber(customer.workPhone))
        binding.mobilePhone.setText(StringUtils.formatPhoneNumber(customer.cellPhone))
        binding.email.setText(customer.email)
        binding.altEmail.setText(customer.altEmail)
    }

    /**
     * Implemented by the host activity and checked in onAttach. onNext receives a validated
     * customer and the entry mode, onScan starts a scan or rescan, and showTasks opens tasks from
     * CustomerAddDialog.
     */
    interface Callbacks {
        fun onNext(customer: CustomerListItem, manualEntry: Boolean)
        fun onScan()
        fun showTasks()
    }
}
