/*
 * Shows only the phone and email sections of a shared customer edit layout and sends every edit to
 * a ModifyCustomerInfoViewModel that is shared with the host activity. The customer comes from the
 * fragment arguments, or from saved state after recreation. Assigning it through its setter writes
 * all five fields into the views, which fires the text watchers and passes the values on to the
 * view model. The next menu item asks the view model to validate the form. Validation events are
 * collected only while the fragment is resumed: an error opens a dialog, and a success reaches the
 * activity through onCreateCustomer together with the co-buyer flag.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.getResourceString
import com.privivel.vinconnect.customers.domain.model.toCustomerListItem
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.databinding.CustomerEditFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.PhoneUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.themedIcon
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CustomerAddPhoneAndEmailFragment: BaseFragment(), MenuProvider {
    private lateinit var binding: CustomerEditFragmentBinding
    private var isAddingCoBuyer = false
    /**
     * The setter calls setFields, which reads the lateinit binding. Assign this only after
     * onCreateView has inflated the view, or Kotlin throws UninitializedPropertyAccessException.
     */
    var customer = CustomerListItem()
        set(value) {
            field = value
            setFields()
        }
    private var listener: CustomerAddPhoneAndEmailCallbacks? = null
    @Inject lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: ModifyCustomerInfoViewModel

    override fun getScreenName() = "Customer_Add_Phone_And_Email"

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the callbacks. A failed cast is rethrown as a
        // ClassCastException with a clearer message, so attaching to any other context fails at
        // once.
        listener = try {
            context as CustomerAddPhoneAndEmailCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Need to implement Callbacks in activity")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity rather than the fragment, so this fragment and
        // any other caller of the activity's provider get the same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ModifyCustomerInfoViewModel::class.java]
        lifecycleScope.launch {
            // Collection starts each time the fragment resumes and is cancelled when it pauses, so
            // validation results only act on a visible screen; collectLatest drops the handling of
            // an older event when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.validationFlow.collectLatest { event ->
                    when (event) {
                        is ValidationEvent.Error -> {
                            showErrorDialog(event.messages)
                        }
                        is ValidationEvent.Success -> {
                            // The validated domain customer is converted back to a
                            // CustomerListItem before it is handed to the activity along with the
                            // co-buyer flag.
                            listener?.onCreateCustomer(event.customer.toCustomerListItem(), isAddingCoBuyer)
                        }
                    }
                }
            }
        }
    }

    private fun showErrorDialog(messages: List<Int>) {
        // The message resource ids are merged into one string; when the result is blank, no dialog
        // is shown at all.
        val resourceErrorMessage =  requireContext().getResourceString(messages)
        if (resourceErrorMessage.isNotBlank()) {
            MaterialDialog(requireContext())
                .icon(
                    drawable = requireContext().themedIcon(R.drawable.ic_warning_black_24dp
                    )
                )
                .title(R.string.attention)
                .message(text = resourceErrorMessage)
                .negativeButton(R.string.close)
                .show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Both values are read back in onViewCreated, where they take precedence over the
        // arguments after recreation.
        outState.putParcelable(KEY_CUSTOMER, customer)
        outState.putBoolean(ARG_IS_ADDING_COBUYER, isAddingCoBuyer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = CustomerEditFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu is tied to the view lifecycle and appears only while resumed, so the next
        // action cannot fire while the view is gone.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Listeners must be registered before customer is assigned. Otherwise the setText calls in
        // setFields would not reach the view model, and unedited fields would never be sent.
        configureListeners()

        // The !! throws if the arguments are missing or hold no CustomerListItem under
        // KEY_CUSTOMER, so the fragment must be created through newInstance.
        customer = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_CUSTOMER, CustomerListItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_CUSTOMER) as? CustomerListItem
            }
        }!!

        // Without saved state this yields false, and the else branch below then reads the real
        // value from the arguments.
        isAddingCoBuyer = savedInstanceState?.getBoolean(ARG_IS_ADDING_COBUYER) ?: false

        if (savedInstanceState != null) {
            // After recreation, the saved customer replaces the argument one, so setFields runs a
            // second time with the user's last values.
            customer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(KEY_CUSTOMER, CustomerListItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable<Parcelable>(KEY_CUSTOMER) as? CustomerListItem
            }!!
        } else {
            val args = requireArguments()
            with(args){
                isAddingCoBuyer = getBoolean(ARG_IS_ADDING_COBUYER)
            }
        }
        // The shared layout also has image, name and address sections; only phone and email stay
        // visible here.
        binding.apply {
            imageLayout.visibility = View.GONE
            nameSection.visibility = View.GONE
            addressSection.visibility = View.GONE
            phoneSection.visibility = View.VISIBLE
            emailSection.visibility = View.VISIBLE
        }
    }

    override fun getScreenTitle(): String? = null

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.add_customer_phone_email, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        // Only the next item is handled; returning false for anything else lets other menu
        // providers or the activity handle it.
        if (itemId == R.id.next) {
            viewModel.onEvent(ModifyCustomerEvent.OnValidateForm)
            return true
        }
        return false
    }

    private fun configureListeners() {
        binding.homePhone.addTextChangedListener(
            object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The raw text is passed through PhoneUtils.stripSeparatorsIfNumberPresent, so
                    // the separators added for display do not reach the view model.
                    viewModel.onEvent(ModifyCustomerEvent.OnHomePhoneChange(PhoneUtils.stripSeparatorsIfNumberPresent(s.toString())))
                }

            }
        )

        binding.workPhone.addTextChangedListener(
            object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.onEvent(ModifyCustomerEvent.OnWorkPhoneChange(PhoneUtils.stripSeparatorsIfNumberPresent(s.toString())))
                }

            }
        )

        binding.mobilePhone.addTextChangedListener(
            object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.onEvent(ModifyCustomerEvent.OnMobilePhoneChange(PhoneUtils.stripSeparatorsIfNumberPresent(s.toString())))
                }

            }
        )

        binding.email.addTextChangedListener(
            object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Email text is sent unchanged, with no formatting watcher on this field.
                    viewModel.onEvent(ModifyCustomerEvent.OnEmailChange(s.toString()))
                }

            }
        )

        binding.altEmail.addTextChangedListener(
            object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.onEvent(ModifyCustomerEvent.OnAlternativeEmailChange(s.toString()))
                }

            }
        )
        // These watchers reformat phone input as it is typed; the separators they add are visual
        // only and are removed again by the event watchers above.
        binding.homePhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.workPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.mobilePhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
    }

    /**
     * Stored phone numbers are formatted for display first, and each setText fires the matching
     * watcher, which pushes the value back to the view model.
     */
    private fun setFields() {
        binding.homePhone.setText(StringUtils.formatPhoneNumber(customer.homePhone))
        binding.workPhone.setText(StringUtils.formatPhoneNumber(customer.workPhone))
        binding.mobilePhone.setText(StringUtils.formatPhoneNumber(customer.cellPhone))
        binding.email.setText(customer.email)
        binding.altEmail.setText(customer.altEmail)
    }

    companion object {
        const val KEY_CUSTOMER = "customer"
        private const val ARG_IS_ADDING_COBUYER = "is_adding_cobuyer"

        /**
         * This is the only shown way to supply the arguments that onViewCreated requires; a
         * fragment built without it fails there on the !!.
         */
        fun newInstance(customer: CustomerListItem, isCoBuyer: Boolean) =
            CustomerAddPhoneAndEmailFragment().apply {
                arguments = bundleOf(
                    KEY_CUSTOMER to customer,
                    ARG_IS_ADDING_COBUYER to isCoBuyer
                )
            }
    }
    /**
     * Implemented by the host activity and called only after the view model reports a successful
     * validation.
     */
    interface CustomerAddPhoneAndEmailCallbacks {
        fun onCreateCustomer(
            customer: CustomerListItem,
            isAddingCoBuyer: Boolean
        )
    }
}
