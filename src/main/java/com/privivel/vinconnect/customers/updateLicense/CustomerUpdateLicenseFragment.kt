/*
 * Lets the user review and edit a customer's name, address and state before moving on, starting
 * from the customer passed in and optionally replacing it with a fresh licence scan. Two
 * CustomerListItem references, original and updated, are read from arguments or saved state in
 * onCreate and written back in onSaveInstanceState. Text watchers forward every field edit to an
 * activity-scoped ModifyCustomerInfoViewModel. Pressing Next copies the boxes into updatedCustomer
 * and asks the view model to validate. A collector started in onCreate then calls the host's
 * onNextSelected or shows an error dialog. The host activity must implement Callbacks, and the
 * state list comes from a JSON file in assets.
 */
package com.privivel.vinconnect.customers.updateLicense

import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Build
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.DLScannerActivity
import com.privivel.vinconnect.core.DLScannerHelper
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.addInformation.presentation.ModifyCustomerEvent
import com.privivel.vinconnect.customers.addInformation.presentation.ModifyCustomerInfoViewModel
import com.privivel.vinconnect.customers.addInformation.presentation.ValidationEvent
import com.privivel.vinconnect.customers.getResourceString
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.State
import com.privivel.vinconnect.databinding.CustomerInfoInputFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.readFromAssets
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.util.themedIcon
import com.privivel.vinconnect.view.SearchableListDialogFragment
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CustomerUpdateLicenseFragment : BaseFragment(),
    SearchableListDialogFragment.SearchableDialogListener {
    /**
     * The copy the form edits, mutated in place by the name watchers, onSelected, updateValues and
     * a new scan. While null, the form is not prefilled, the image and rescan listeners are never
     * set, and Next stays disabled.
     */
    private var updatedCustomer: CustomerListItem? = null
    /**
     * Never edited here; only restored, saved and handed to onNextSelected alongside
     * updatedCustomer.
     */
    private var originalCustomer: CustomerListItem? = null

    /**
     * Holds the front, back and face bitmaps shown in the image strip; the fragment only reads
     * them.
     */
    @Inject
    lateinit var dlScannerHelper: DLScannerHelper

    /**
     * Set in onAttach from the host context and read when validation succeeds.
     */
    private var callbacks: Callbacks? = null
    private lateinit var binding: CustomerInfoInputFragmentBinding
    private lateinit var viewModel: ModifyCustomerInfoViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Filled in onCreate from assets; both the state dialog and its preselection search this
     * array.
     */
    private lateinit var states: Array<State>

    /**
     * Registered as a property initializer so it exists before the fragment is created. Result
     * codes other than RESULT_OK and 101, such as a cancelled scan, are ignored and leave the form
     * unchanged.
     */
    private val scanDLResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    processScanResult(result)
                }
                // scan finished, but the barcode warning has to be shown first
                101 -> {
                    // The warning dialog does not block, so the scan is applied to the form
                    // straight away while the warning is showing.
                    DLScannerActivity.showBarcodeDialogWarning(
                        requireContext()
                    )
                    processScanResult(result)
                }
            }
        }

    /**
     * A scanned customer replaces updatedCustomer (originalCustomer is kept), then images and
     * fields are refreshed. Filling the fields fires the watchers, so the view model also receives
     * the scanned values. A missing intent or extra shows the scanning error instead, but only
     * while the activity is valid.
     */
    private fun processScanResult(result: ActivityResult) {
        AnalyticsUtils.logScreenView(
            requireContext(),
            "DLScanner_Finish_ExistingCustomer"
        )
        result.data?.getParcelableExtra<CustomerListItem>(
            "key: dl_customer"
        )?.let {
            updatedCustomer = it
            updateImages()
            updateUI()
        } ?: run {
            if(isActivityValid()) {
                requireContext().showNetworkError(
                    getScreenName(),
                    getString(R.string.error_scanning_drivers_licence)
                )
            }
        }
    }

    companion object {
        /**
         * Used as the transaction tag for the state picker dialog.
         */
        private const val KEY_DIALOG_STATE = "key:state"
        /**
         * Passed to the dialog as its request code; onSelected does not check it.
         */
        private const val TYPE_STATE = 1
        private const val KEY_CUSTOMER_UPDATED = "key:customer_updated"
        private const val KEY_CUSTOMER_ORIGINAL = "key:customer_original"


        /**
         * Both customers travel in the arguments bundle under the same keys that onCreate and
         * onSaveInstanceState use.
         */
        fun newInstance(updatedCustomer: CustomerListItem, originalCustomer: CustomerListItem) =
            CustomerUpdateLicenseFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CUSTOMER_ORIGINAL, originalCustomer)
                    putParcelable(KEY_CUSTOMER_UPDATED, updatedCustomer)
                }
            }

    }

    /**
     * Also passed to showNetworkError when a scan yields no customer.
     */
    override fun getScreenName(): String {
        return "Customer_Update"
    }

    override fun getScreenTitle(): String? = null

    override fun inject(component: NetworkComponent) = component.inject(this)

    /**
     * A host that does not implement Callbacks fails here with a descriptive ClassCastException
     * instead of failing later when Next succeeds.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callbacks = context as Callbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Must implement Callbacks in UpdateCustomerInfoFragment from $context")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Scoped to the activity, not the fragment, so the same instance is returned to anything
        // else in this activity that requests this class through the factory.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(ModifyCustomerInfoViewModel::class.java)
        // Collection runs only while the fragment is at least STARTED and restarts on each return
        // to that state. collectLatest cancels an unfinished handler if a newer event arrives.
        // Success passes whatever the two customer fields hold at that moment.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.validationFlow.collectLatest { event ->
                    when (event) {
                        is ValidationEvent.Success ->
                            callbacks?.onNextSelected(originalCustomer, updatedCustomer)
                        is ValidationEvent.Error -> showErrorDialog(event.messages)
                    }
                }
            }
        }

        // The TypeToken keeps the generic element type that Gson needs, since
        // ArrayList<State>::class alone would lose it.
        val states = requireContext().readFromAssets("reg_state.json")
        val listType: Type = object : TypeToken<ArrayList<State>>() {}.type

        this.states = Gson().fromJson<List<State>>(states, listType).toTypedArray()

        (savedInstanceState ?: arguments)?.also { bundle ->
            val customerUpdated = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Saved state wins over arguments, so edits kept by onSaveInstanceState survive
                // recreation. Below Tiramisu, the deprecated untyped read plus a safe cast turns a
                // wrong type or a missing key into null.
                bundle.getParcelable(KEY_CUSTOMER_UPDATED, CustomerListItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_CUSTOMER_UPDATED) as? CustomerListItem
            }
            updatedCustomer = customerUpdated
            val customerOriginal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_CUSTOMER_ORIGINAL, CustomerListItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_CUSTOMER_ORIGINAL) as? CustomerListItem
            }
            originalCustomer = customerOriginal
        }
    }

    /**
     * Messages are string resource ids turned into text by getResourceString. A blank result shows
     * no dialog at all.
     */
    private fun showErrorDialog(messages: List<Int>) {
        val message = requireContext().getResourceString(messages)
        if (!message.isBlank()) {
            MaterialDialog(requireContext()).show {
                icon(drawable = requireContext().themedIcon(R.drawable.ic_warning_black_24dp))
                title(R.string.attention)
                message(text = message)
                negativeButton(R.string.close)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Re-inflated for every new view; all later binding access assumes this has run.
        binding =
            CustomerInfoInputFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners are attached before updateUI on purpose. The setText calls then fire the watchers,
     * which pushes the prefilled values into the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureListeners()
        updatedCustomer?.let {
            updateUI()

            binding.imageLayout.showIf(dlScannerHelper.hasImage(), true)
            updateImages()
            // Tapping a thumbnail shows that bitmap in the large licenseImage.
            binding.frontImage.setOnClickListener {
                binding.licenseImage.setImageBitmap(dlScannerHelper.frontImage)
            }
            binding.backImage.setOnClickListener {
                binding.licenseImage.setImageBitmap(dlScannerHelper.backImage)
            }
            binding.faceImage.setOnClickListener {
                binding.licenseImage.setImageBitmap(dlScannerHelper.faceImage)
            }
            // Logs three analytics events before launching the scanner; the result arrives in
            // scanDLResult.
            binding.rescan.setOnClickListener {
                if (isActivityValid()) {
                    AnalyticsUtils.logButtonEvent(
                        requireContext(),
                        "DLScanner_Rescan"
                    )
                    AnalyticsUtils.logScreenView(
                        requireContext(), "Customer_Scan_License"
                    )
                    AnalyticsUtils.logScreenView(
                        requireContext(), "DLScanner_Start_ExistingCustomer"
                    )
                    scanDLResult.launch(
                            DLScannerActivity.newIntent(requireContext())
                        )
                }
            }
        }
    }

    /**
     * Only the first and last name watchers also write to updatedCustomer and refresh the menu,
     * because Next's enabled state depends on those two names. The other fields reach
     * updatedCustomer only through updateValues when Next is pressed.
     */
    private fun configureListeners() {
        with(binding) {
            firstName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // The view model gets the trimmed text, while updatedCustomer keeps the raw
                    // text. For example, typing " Ann " sends "Ann" but stores " Ann ".
                    viewModel.onEvent(ModifyCustomerEvent.OnNameChange(s.toString().trim()))
                    updatedCustomer?.firstName = s.toString()
                    activity?.invalidateOptionsMenu()
                }
            })
            lastName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onEvent(ModifyCustomerEvent.OnLastNameChange(s.toString().trim()))
                    updatedCustomer?.lastName = s.toString()
                    activity?.invalidateOptionsMenu()
                }
            })
            middleName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onEvent(ModifyCustomerEvent.OnMiddleNameChange(s.toString()))
                }
            })
            suffix.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onEvent(ModifyCustomerEvent.OnSuffixChange(s.toString()))
                }
            })
            street.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onEvent(ModifyCustomerEvent.OnStreetChange(s.toString()))
                }
            })
            city.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onEvent(ModifyCustomerEvent.OnCityChange(s.toString()))
                }
            })
            zip.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onEvent(ModifyCustomerEvent.OnZipChange(s.toString()))
                }
            })
            // The state field is not typed into; it opens a picker, and the choice comes back
            // through onSelected.
            state.setOnClickListener {
                createStateDialog().show(childFragmentManager.beginTransaction(), KEY_DIALOG_STATE)
            }
        }
    }

    /**
     * Null fields become empty strings. Each setText triggers the matching watcher, including the
     * ones that write back into updatedCustomer.
     */
    private fun updateUI() {
        updatedCustomer?.also {
            with(binding) {
                firstName.setText(it.firstName ?: "")
                middleName.setText(it.middleName ?: "")
                lastName.setText(it.lastName ?: "")
                suffix.setText(it.suffix ?: "")
                street.setText(it.address ?: "")
                city.setText(it.city ?: "")
                zip.setText(it.postalCode ?: "")
                state.dataText(it.state ?: "")
            }
        }
    }

    /**
     * Reads every box back into updatedCustomer. If the state field still shows the placeholder
     * label from R.string.state, an empty state is stored rather than the label text.
     */
    private fun updateValues() {
        updatedCustomer?.also {
            it.firstName = binding.firstName.text.toString()
            it.middleName = binding.middleName.text.toString()
            it.lastName = binding.lastName.text.toString()
            it.suffix = binding.suffix.text.toString()
            it.address = binding.street.text.toString()
            it.city = binding.city.text.toString()
            it.state = if (binding.state.dataText() == StringUtils.s(R.string.state)) {
                ""
            } else {
                binding.state.dataText()
            }
            it.postalCode = binding.zip.text.toString()
        }
    }

    /**
     * Sets all three thumbnails and defaults the large image to the front of the licence.
     */
    private fun updateImages() {
        binding.backImage.setImageBitmap(dlScannerHelper.backImage)
        binding.frontImage.setImageBitmap(dlScannerHelper.frontImage)
        binding.faceImage.setImageBitmap(dlScannerHelper.faceImage)
        binding.licenseImage.setImageBitmap(dlScannerHelper.frontImage)
    }

    /**
     * These are the keys onCreate reads first, ahead of arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putParcelable(KEY_CUSTOMER_ORIGINAL, originalCustomer)
            putParcelable(KEY_CUSTOMER_UPDATED, updatedCustomer)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_customer_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.next)?.run {
            // Next is enabled only when both first and last name are non-empty, judged on
            // updatedCustomer rather than on the text boxes; the name watchers copy the names
            // back and refresh the menu as the user types.
            val enabled =
                updatedCustomer?.firstName.isNullOrEmpty().not() && updatedCustomer?.lastName.isNullOrEmpty().not()
            isEnabled = enabled
            // mutate() gives this item its own drawable state, so changing alpha does not affect
            // other users of the same resource. Alpha 64 dims the disabled arrow to about a
            // quarter of full opacity (255).
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_forward)!!.mutate()
            drawable.alpha = if (isEnabled) 255 else 64
            icon = drawable
        }
    }

    /**
     * updateValues must run before validation so that a Success event forwards the current text,
     * not stale values.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.next -> {
                updateValues()
                viewModel.onEvent(ModifyCustomerEvent.OnValidateForm)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Preselects the State whose id equals the customer's state. A blank state, or an id not in
     * the array, opens the dialog with nothing selected.
     */
    private fun createStateDialog(): SearchableListDialogFragment {
        val state = if (updatedCustomer?.state.isNullOrBlank()) {
            null
        } else {
            states.firstOrNull { it.id == updatedCustomer?.state }
        }
        return SearchableListDialogFragment.newInstance(
            getString(R.string.state), TYPE_STATE, state
        ).apply {
            this.setItems(states)
            this.setListener(this@CustomerUpdateLicenseFragment)
        }
    }

    /**
     * The selection is cast straight to State, so any other Parcelable would throw. The label,
     * updatedCustomer and the view model all receive the same id.
     */
    override fun onSelected(selected: Parcelable, requestCode: Int) {
        (selected as State).run {
            binding.state.dataText(id)
            updatedCustomer?.state = id
            viewModel.onEvent(ModifyCustomerEvent.OnStateChange(id))
        }
    }

    /**
     * Dismissing the picker without a choice changes nothing.
     */
    override fun onDismiss(requestCode: Int) {

    }

    /**
     * Only swaps the reference. The fields are not refreshed here, but onSaveInstanceState will
     * save the new value.
     */
    fun setUpdateCustomer(customer: CustomerListItem) {
        updatedCustomer = customer
    }

    /**
     * Must be implemented by the hosting activity. onNextSelected receives both customers after
     * the form validates.
     */
    interface Callbacks {
        fun onScanSelected(
            original: CustomerListItem?,
            updated: CustomerListItem?
        )

        fun onNextSelected(original: CustomerListItem?, updated: CustomerListItem?)
    }
}
