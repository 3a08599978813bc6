/*
 * Hosts a Compose screen that lists the customers matching a searched customer, and turns the
 * screen's callbacks into navigation. On first creation it reads the customer and flags from the
 * fragment arguments, builds filters from the customer's fields, and hands all of them to an
 * activity-scoped view model through setArgs. After recreation it reads the same keys back from
 * the saved state instead. The view callbacks can open customer details, rebuild the back stack
 * after a finished reassignment, start a permission override request in the inbox activity, or ask
 * the host activity to create a customer.
 */
package com.privivel.vinconnect.customers.matches.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.privivel.design_system.theme.VinConnectTheme
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.core.view.utilities.BackStackFactory
import com.privivel.vinconnect.customers.CustomerMatchesActivity
import com.privivel.vinconnect.customers.details.CustomerDetailsCreateContext
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.matches.presentation.composable.CustomerMatchesView
import com.privivel.vinconnect.customers.model.CustomerFilters
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.vinbox.VinBoxActivity
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext
import javax.inject.Inject

/**
 *
 * A fragment that displays list of customers that match the input search criteria
 */

const val CUSTOMER_MATCHES = "CUSTOMER_MATCHES"

class CustomerMatchesFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model is taken from the activity's view model store, so fragments of the same
     * activity share it. It is assigned in onCreate, and reading it before then throws.
     */
    private lateinit var viewModel: CustomerMatchesListViewModel
    /**
     * The customer and filters stay null until onCreate fills them. They are kept here so that
     * onSaveInstanceState can write them back under the same keys.
     */
    private var customer: CustomerListItem? = null
    private var customerFilters: CustomerFilters? = null
    private var isCustomerDuplicate: Boolean = false
    private var isCoBuyer: Boolean = false

    override fun getScreenName() = CUSTOMER_MATCHES

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    /**
     * Silences the deprecated untyped getParcelable calls that are used below on devices older
     * than Android 13.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ViewModel is scoped to the hosting activity
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(CustomerMatchesListViewModel::class.java)

        // A null bundle means a fresh start, so values come from the arguments. Otherwise the
        // state written by onSaveInstanceState is used, which carries the same keys.
        if (savedInstanceState == null) {
            val isAddingCoBuyer = requireArguments().getBoolean("is_adding_cobuyer")
            customer = requireArguments().run {
                // The typed getParcelable exists only from Android 13 on. Older versions use the
                // untyped call with a safe cast, which yields null when the key is missing or
                // holds another type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(
                        KEY_CUSTOMER_ITEM,
                        CustomerListItem::class.java
                    )
                } else {
                    getParcelable<Parcelable>(
                        KEY_CUSTOMER_ITEM
                    ) as? CustomerListItem
                }
            }
            // This must run after customer is assigned, because getSearchString reads that field.
            customerFilters = CustomerFilters(getSearchString())
            isCustomerDuplicate = requireArguments().getBoolean("customer_duplicate")

            // The view model reads these values under the same keys. Its setArgs force-unwraps the
            // customer and the filter, so a missing customer argument makes it throw.
            viewModel.setArgs(
                bundleOf(
                    KEY_CUSTOMER_ITEM to customer,
                    KEY_CUSTOMER_FILTER to customerFilters,
                    "customer_duplicate" to isCustomerDuplicate,
                    "is_adding_cobuyer" to isAddingCoBuyer,
                )
            )
        } else {

            customer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                    KEY_CUSTOMER_ITEM,
                    CustomerListItem::class.java
                )
            } else {
                savedInstanceState.getParcelable<Parcelable>(KEY_CUSTOMER_ITEM) as? CustomerListItem
            }

            // On restore, the customer's dealer and current sales rep are overwritten with the
            // signed-in values from settings.
            customer?.dealerId = settings.dealerId
            customer?.currentSalesRepUserId = settings.userId

            customerFilters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                    KEY_CUSTOMER_FILTER,
                    CustomerFilters::class.java
                )
            } else {
                savedInstanceState.getParcelable<Parcelable>(KEY_CUSTOMER_FILTER) as? CustomerFilters
            }

            isCustomerDuplicate = savedInstanceState.getBoolean("customer_duplicate")

            isCoBuyer = savedInstanceState.getBoolean("is_adding_cobuyer")

            // The saved bundle already holds all four keys that setArgs reads, so it is passed
            // through unchanged.
            viewModel.setArgs(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CUSTOMER_ITEM, customer)
        outState.putParcelable(KEY_CUSTOMER_FILTER, customerFilters)
        outState.putBoolean("customer_duplicate", isCustomerDuplicate)
        // The co-buyer flag is re-read from the fragment arguments, which survive recreation, and
        // not from a field.
        outState.putBoolean("is_adding_cobuyer", requireArguments().getBoolean("is_adding_cobuyer"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is Compose. Each callback below maps a view action to a navigation method
        // in this fragment.
        return ComposeView(requireContext()).apply {
            setContent {
                VinConnectTheme {
                    CustomerMatchesView(
                        viewModel = viewModel,
                        onCreateCustomer = { customer -> (requireActivity() as CustomerMatchesActivity).onCreateNew(customer) },
                        onCustomerSuccessfullyReasigned = { endReassignmentFlow(it, true) },
                        onRequestCustomerReasign = ::startRequestAccessFlow,
                        onRequestCustomerDuplicate = { startRequestAccessFlow(it, true) },
                        onCustomerDetails = ::createAndStartCustomerActivity
                    )
                }
            }
        }
    }

    /**
     * Starts the details screen on top of the current task, with the reassignment flag false by
     * default.
     */
    private fun createAndStartCustomerActivity(
        customer: CustomerListItem,
        completedReassignment: Boolean = false
    ) {
        val createCustomerActivity = createCustomerActivity(customer, completedReassignment)
        startActivity(createCustomerActivity)
    }

    @VisibleForTesting
    internal fun endReassignmentFlow(customer: CustomerListItem, completedReassignment: Boolean = false) {
        val createCustomerActivity = createCustomerActivity(customer, completedReassignment)

        val returnIntents = arrayListOf<Intent>().apply {
            add(createCustomerActivity)
        }
        BackStackFactory.setBackstack(
            requireActivity() as Context,
            returnIntents,
            TaskStackBuilder.create(requireContext()),
            NavigationActivity.Companion.MenuOptions.CUSTOMERS
        )
    }

    private fun createCustomerActivity(
        customer: CustomerListItem,
        completedReassignment: Boolean
    ): Intent {
        // Details always open as the signed-in user from settings and with isOrphaned false. The
        // customer id and name are passed both inside the create context and as separate intent
        // arguments.
        val createContext = CustomerDetailsCreateContext(
            customerId = customer.globalCustomerId,
            customerName = customer.fullName,
            salesRepId = settings.userId,
            isOrphaned = false,
            completedReassignment = completedReassignment,
        )
        return CustomerDetailsTabActivity.newIntent(
            context = requireContext(),
            customerId = customer.globalCustomerId,
            customerName = customer.fullName,
            createContext = createContext
        )
    }

    @VisibleForTesting
    internal fun startRequestAccessFlow(
        customer: CustomerListItem,
        isCustomerDuplicate: Boolean = false,
    ) {
        val requestId = 0L
        startActivity(
            VinBoxActivity.newIntent(
                requireActivity(),
                PermissionOverrideRequestContext(
                    requestId,
                    settings.dealerId,
                    customer.getSearchString(),
                    settings.userId,
                    workflow = if (isCustomerDuplicate) {
                        PermissionOverrideWorkflow.DUPLICATE_CUSTOMER
                    } else {
                        PermissionOverrideWorkflow.REASSIGNMENT
                    },
                    bundle = bundleOf(KEY_CUSTOMER_ITEM to customer)
                )
            )
        )
    }

    /**
     * Joins the non-null name, phone, address and email fields with single spaces, in the order
     * listed. For example, first name "A", last name "B" and everything else null give "A B". A
     * null customer gives an empty string.
     */
    private fun getSearchString(): String =
        listOfNotNull(
            customer?.firstName,
            customer?.lastName,
            customer?.middleName,
            customer?.companyName,
            customer?.cellPhone,
            customer?.homePhone,
            customer?.workPhone,
            customer?.address,
            customer?.email,
            customer?.altEmail,
        ).joinToString(" ")

    /**
     * The title comes from the manager override request-access string resource and does not change
     * with the flags.
     */
    override fun getScreenTitle(): String = getString(R.string.manager_override_request_access)
}
