/*
 * Shows the details of a permission-override request in a Compose screen and sends the user on to
 * a top-level menu, a notes screen, customer matches, customer details or lead creation. onCreate
 * reads the customer, request context and notes, then passes the bundle to a ViewModel scoped to
 * the activity. onCreateView wires each Compose callback to a navigation helper. The request
 * context's isManager, workflow and status fields choose each path, and finishing a workflow
 * rebuilds the task back stack through BackStackFactory.
 */
package com.privivel.vinconnect.vinbox.requestDetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.privivel.design_system.theme.VinConnectTheme
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideStatus
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.core.view.utilities.BackStackFactory
import com.privivel.vinconnect.customers.details.CustomerDetailsCreateContext
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.leads.CustomerAddLeadActivity
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext
import com.privivel.vinconnect.vinbox.requestDetails.presentation.RequestDetailsViewModel
import com.privivel.vinconnect.vinbox.requestDetails.presentation.composable.RequestDetailsView
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * Returned by getScreenName as this screen's name.
 */
const val REQUEST_DETAILS = "REQUEST_DETAILS"

class RequestDetailsFragment @Inject constructor() : BaseFragment() {

    /**
     * Key "customer_item" is shared by onCreate, onSaveInstanceState and the bundles sent to the
     * notes and matches destinations; it stays null if no bundle holds it.
     */
    private var customer: CustomerListItem? = null
    private var permissionOverrideRequestContext: PermissionOverrideRequestContext? = null
    /**
     * Read only from arguments and never written to outState; prepareForNotesNavigation may
     * replace it with the request's manager notes.
     */
    private var notes: String = ""
    /**
     * Set only when the user heads to the notes screen, so it stays null until then.
     */
    private var noteStateFlow: StateFlow<String>? = null

    /**
     * Filled by component.inject in inject(); onCreate reads it, so injection has to happen before
     * then.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created with the activity as owner, so every fragment in that activity asking for this class
     * with this factory gets the same instance.
     */
    private lateinit var viewModel: RequestDetailsViewModel

    override fun getScreenName(): String = REQUEST_DETAILS
    override fun getScreenTitle() =
        getString(R.string.manager_override_request_details)

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed so onOptionsItemSelected is called for the home button.
        setHasOptionsMenu(true)
        // Saved state wins over arguments, so a recreated fragment keeps the values it saved
        // rather than the original ones.
        customer = if (savedInstanceState != null) {
            savedInstanceState.getParcelable("customer_item")
        } else {
            arguments?.getParcelable("customer_item")
        }

        permissionOverrideRequestContext = if (savedInstanceState != null) {
            savedInstanceState.getParcelable("requestContext")
        } else {
            arguments?.getParcelable("requestContext")
        }

        // Missing or null notes become an empty string.
        notes = arguments?.getString("request_notes").orEmpty()

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[RequestDetailsViewModel::class.java]
        // The ViewModel gets the arguments whenever they exist and the saved state only when there
        // are none; saved state holds just the customer and request context.
        viewModel.setParams(arguments ?: savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                VinConnectTheme {
                    RequestDetailsView(
                        viewModel = viewModel,
                        onBackPressed = {
                                if (permissionOverrideRequestContext?.workflow == PermissionOverrideWorkflow.DUPLICATE_CUSTOMER
                                    && permissionOverrideRequestContext?.let { !it.isManager } == true){
                                    // Only a non-manager in the duplicate-customer workflow leaves
                                    // by finishing the activity; a manager in that workflow, a
                                    // null context or any other workflow goes through the rebuilt
                                    // back stack instead.
                                    requireActivity().finish()
                                } else {
                                    determineCompletedWorkflowPath()
                                }
                        },
                        goToAddNotes = {
                            prepareForNotesNavigation()
                            this.findNavController().navigate(
                                R.id.action_fragment_request_details_to_addNoteRequestAccessFragment,
                                bundleOf(
                                    "customer_item" to customer,
                                    "request_notes" to notes,
                                    "requestContext" to permissionOverrideRequestContext
                                )
                            )
                        },
                        onCustomerDetails = { customer -> determineCustomerWorkflowPath(customer) },
                        completeOverrideWorkflow = { determineCompletedWorkflowPath() },
                        onGotoCustomerMatches = { isDuplicateReview ->
                            this.findNavController().navigate(
                                R.id.action_fragment_request_details_to_customerMatchesFragment,
                                bundleOf(
                                    "customer_item" to customer,
                                    "customer_duplicate" to isDuplicateReview
                                )
                            )
                        },
                        onGoToAddLead = { startCustomerAddActivity(it) }
                    )
                }
            }
        }
    }

    /**
     * All three must hold; a null context makes the first test null == true, which is false.
     * Example: isManager=false, REASSIGNMENT, APPROVED gives true, while the same request with
     * another status gives false.
     */
    private fun salesPersonReassignmentCompleted(): Boolean {
        return permissionOverrideRequestContext?.let { !it.isManager } == true &&
                permissionOverrideRequestContext?.workflow == PermissionOverrideWorkflow.REASSIGNMENT &&
                permissionOverrideRequestContext?.status == PermissionOverrideStatus.APPROVED
    }

    /**
     * Starts lead creation on top of the current task, prefilled from the given customer.
     */
    private fun startCustomerAddActivity(item: CustomerListItem) {
        (activity as AppCompatActivity).startActivity(
            CustomerAddLeadActivity.newIntent(
                context = requireContext(),
                original = item,
                showComments = true,
                endFlowAfterCreate = true
            )
        )
    }

    private fun determineCompletedWorkflowPath() {
        // A null context counts as non-manager, so it lands on DASHBOARD; only isManager == true
        // picks VIN_BOX.
        val completedMenuOption = if (permissionOverrideRequestContext?.isManager == true){
            NavigationActivity.Companion.MenuOptions.VIN_BOX
        } else {
            NavigationActivity.Companion.MenuOptions.DASHBOARD
        }

        completeWorkflow(completedMenuOption)
    }

    /**
     * With the default empty list, the rebuilt stack holds only the starting menu screen;
     * application context is used for both the factory and the TaskStackBuilder.
     */
    private fun completeWorkflow(
        startingScreen: NavigationActivity.Companion.MenuOptions,
        nextIntents : ArrayList<Intent> = arrayListOf()
    ){
        BackStackFactory.setBackstack(
            requireContext().applicationContext,
            nextIntents,
            TaskStackBuilder.create(requireContext().applicationContext),
            startingScreen,
            false
        )
    }

    private fun determineCustomerWorkflowPath(customer: CustomerListItem) {

        // After an approved reassignment, the user goes to the Customers menu with the customer's
        // details stacked above it; otherwise details open on the current stack, so back returns
        // here.
        if (salesPersonReassignmentCompleted()){
            val customerDetail = createCustomerActivity(customer)
            completeWorkflow(
                startingScreen = NavigationActivity.Companion.MenuOptions.CUSTOMERS,
                nextIntents = arrayListOf(customerDetail)
            )
        } else {
            createAndStartCustomerActivity(customer)
        }
    }

    /**
     * Must run before navigate in goToAddNotes, because that call bundles the notes value set
     * here.
     */
    private fun prepareForNotesNavigation() {
        // A held context replaces notes with its managerNotes unless that yields null, in which
        // case the existing notes stay.
        notes = permissionOverrideRequestContext?.let { requestContext ->
            requestContext.managerNotes
        } ?: notes // otherwise keep the notes already held by this fragment

        // navigate has not run yet, so the current entry is this screen's own; the notes screen
        // can write "request_notes" back into it, and the flow starts with the current notes.
        noteStateFlow = findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getStateFlow("request_notes", notes)

        // Skipped when there is no back stack entry, so the ViewModel then gets no note updates.
        noteStateFlow?.let { viewModel.setNotes(it) }
    }

    private fun createAndStartCustomerActivity(customer: CustomerListItem) {
        startActivity(createCustomerActivity(customer))
    }

    /**
     * Builds the intent without starting it, so callers can either start it directly or put it on
     * a rebuilt back stack.
     */
    private fun createCustomerActivity(customer: CustomerListItem): Intent {
        // isOrphaned and completedReassignment are always false here, even on the
        // approved-reassignment path; salesRepId comes from the inherited settings.
        val detailsContext = CustomerDetailsCreateContext(
            customerId = customer.globalCustomerId,
            customerName = customer.fullName,
            salesRepId = settings.userId,
            isOrphaned = false,
            completedReassignment = false
        )

        return CustomerDetailsTabActivity.newIntent(
            requireContext(),
            customer.globalCustomerId,
            customer.fullName,
            createContext = detailsContext
        )
    }

    /**
     * Notes are left out; onCreate takes them from arguments again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("customer_item", customer)
        outState.putParcelable("requestContext", permissionOverrideRequestContext)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home opens NavigationActivity and closes this activity; every other item returns false
        // so others can handle it.
        if (item.itemId == android.R.id.home) {
            this.startActivity(NavigationActivity.newIntent(requireContext()))
            requireActivity().finish()
            return super.onOptionsItemSelected(item)
        }
        return false
    }
}
