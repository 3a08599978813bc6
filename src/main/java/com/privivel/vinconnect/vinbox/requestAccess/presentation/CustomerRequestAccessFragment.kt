/*
 * Hosts the Compose request-access screen for one customer, built from a
 * PermissionOverrideRequestContext taken from saved state or the fragment arguments. onCreate
 * resolves that context and its customer, gets an activity-scoped view model, passes it the
 * arguments, then collects "request_notes" from the back stack entry's saved state handle and
 * passes the arguments to the view model again on each emission. The composable's callbacks do the
 * navigation: to the add-note screen after the view model gets the notes flow, back, to request
 * details with the same context, or to a customer details activity.
 */
package com.privivel.vinconnect.vinbox.requestAccess.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.privivel.design_system.theme.VinConnectTheme
import com.privivel.design_system.views.statusCard.model.CardStatus
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsCreateContext
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext
import com.privivel.vinconnect.vinbox.requestAccess.presentation.composable.CustomerRequestAccessView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class CustomerRequestAccessFragment @Inject constructor() : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: CustomerRequestAccessViewModel

    private var onBackPressedCallback: OnBackPressedCallback? = null
    private var requestContext: PermissionOverrideRequestContext? = null
    private var customer: CustomerListItem? = null
    private var cardStatus: CardStatus? = null
    private var noteStateFlow: StateFlow<String>? = null
    /**
     * Holds the latest collected note; it is sent to the add-note screen as "request_notes" so
     * that screen opens with the current text.
     */
    var notes: String = ""

    override fun getScreenName(): String = CUSTOMER_REQUEST_ACCESS
    override fun getScreenTitle(): String = getString(R.string.manager_override_request_access)

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is read first; when it has no "requestContext" entry, the context comes from
        // the navigation arguments.
        requestContext =
            savedInstanceState?.getParcelable("requestContext") ?: arguments?.getParcelable(
                "requestContext"
            )

        // Stays null when there is no context, the context has no bundle, or the bundle has no
        // "customer_item".
        customer = requestContext?.bundle?.getParcelable("customer_item")

        // Scoped to the activity rather than the fragment, so the view model and its state last as
        // long as the activity, not just this fragment.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[CustomerRequestAccessViewModel::class.java]
        viewModel.setParams(arguments)

        // Keep the notes returned from the note screen in sync with the view model
        lifecycleScope.launch {
            // getStateFlow emits the current value at once, or "" if the key is unset, so
            // setParams runs a second time right after the call above.
            findNavController().currentBackStackEntry?.savedStateHandle?.getStateFlow(
                "request_notes",
                ""
            )?.collect { note ->
                notes = note
                // apply changes the arguments bundle in place, so the note stays in the arguments;
                // with no arguments, setParams gets null.
                val modifiedBundle = arguments?.apply {
                    putString("request_notes", notes)
                }
                viewModel.setParams(modifiedBundle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Ties disposal of the composition to the fragment's view lifecycle, not to the
                // ComposeView being detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                VinConnectTheme {
                    CustomerRequestAccessView(viewModel, goToAddNotes = { _ ->
                        prepareForNavigation()
                        findNavController().navigate(
                            R.id.action_customer_request_access_fragment_to_addNoteRequestAccessFragment,
                            bundleOf("request_notes" to this@CustomerRequestAccessFragment.notes)
                        )
                    }, onBackPressed = {
                        if (!findNavController().popBackStack()) {
                            // When nothing can be popped, such as when this is the first
                            // destination, the whole activity is closed.
                            requireActivity().finish()
                        }
                    }, onRequestSuccessfullyCompleted = { _ ->
                        findNavController().navigate(
                            R.id.action_customer_request_access_fragment_to_fragment_request_details,
                            bundleOf("requestContext" to requestContext)
                        )
                    }, goToCustomerDetails = { customer ->
                        createAndStartCustomerActivity(customer)
                    })
                }
            }
        }
    }

    private fun prepareForNavigation() {
        // The current notes value only matters if "request_notes" is not yet set on this entry; an
        // existing value takes priority.
        noteStateFlow =
            findNavController().currentBackStackEntry?.savedStateHandle?.getStateFlow<String>(
                "request_notes",
                notes
            )
        noteStateFlow?.let { viewModel.setNotes(it) }
    }

    private fun createAndStartCustomerActivity(customer: CustomerListItem) {
        // The sales rep id is the signed-in user from settings, and the customer is always marked
        // as not orphaned.
        val detailsContext = CustomerDetailsCreateContext(
            customerId = customer.globalCustomerId,
            customerName = customer.fullName,
            salesRepId = settings.userId,
            isOrphaned = false
        )
        startActivity(
            CustomerDetailsTabActivity.newIntent(
                requireContext(),
                customer.globalCustomerId, customer.fullName, Tabs.INFO, detailsContext
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the customer is saved here, under "customer_item".
        outState.putParcelable("customer_item", customer)
    }
}
