/*
 * Shows a search-only customer list for adding a customer. The list starts empty with the add
 * button hidden; results are filled in only when items are set, and each item first gets an action
 * from the view model and an authenticated portrait URL. Tapping an item's action button opens the
 * customer's details, asks the view model to reassign the customer, or asks it to start an access
 * request. The fragment collects the view model's state stream: a completed reassignment rebuilds
 * the back stack ending at the customer's details, a reassignment request opens the access-request
 * screen, and an error stops loading.
 */
package com.privivel.vinconnect.customers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.core.list.BaseListAdapter
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow
import com.privivel.vinconnect.core.view.utilities.BackStackFactory
import com.privivel.vinconnect.customers.add.CustomerAddSearchViewModel
import com.privivel.vinconnect.customers.details.CustomerDetailsCreateContext
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.matches.presentation.composable.CustomerListAdapter
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.views.model.CustomerItemAction
import com.privivel.vinconnect.databinding.CustomerListFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.vinbox.VinBoxActivity
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext
import kotlinx.coroutines.launch

/**
 * A list of customers that can be searched for add
 */
open class CustomerAddSearchFragment : CustomerListFragment() {

    override fun getScreenName(): String = "Customer_Add_Search_List"

    override fun getScreenTitle(): String = StringUtils.s(com.privivel.vinconnect.R.string.add_customer)

    override fun inject(component: NetworkComponent) {
        // The cast makes the call resolve to the component's overload that takes a
        // CustomerListFragment.
        component.inject(this as CustomerListFragment)
    }

    private lateinit var viewModel: CustomerAddSearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is stored against the activity, so it outlives a recreated fragment and
        // is shared with any other fragment of that activity that uses the same owner;
        // viewModelFactory must already be set when this runs.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(CustomerAddSearchViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated without attaching to the container, because the fragment manager
        // attaches the returned root itself.
        binding = CustomerListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchHeader.visibility = View.VISIBLE

        // Hide keyboard on RecyclerView scroll so that's it not in the way
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the start of a user drag hides the keyboard; flings settling or the list
                // going idle leave it as it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }
            }
        })

        // Collection of the view model's state starts once the list is set up.
        observeViewState()
    }

    /**
     * The forced flag is ignored: every request for recent customers just empties the list.
     */
    override fun requestRecent(forced: Boolean) {
        // clear the list instead of loading recent customers
        clearItems()

        // don't let the user add customers right from the get go
        binding.addFab.hide()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(com.privivel.vinconnect.R.menu.searchable_list_menu, menu)

        // region Search Bar
        val searchItem = menu.findItem(com.privivel.vinconnect.R.id.search)
        val searchView = searchItem.actionView as SearchView
        // Expanding the action view opens the search box as soon as the menu is built, without a
        // tap.
        searchItem.expandActionView()
        if (searchTerm.isNotEmpty()) {
            // Passing true submits the restored term, so the listener runs the search again and
            // the results come back.
            searchView.setQuery(searchTerm, true)
        }
        // Assign the listener to use in the app (user input in the search box)
        searchView.setOnQueryTextListener(this)
        // Setup the query click feature
        searchView.setIconifiedByDefault(true)
        searchView.isFocusable = true
        searchView.isIconified = false
        // Focusing the now non-iconified field lets the keyboard appear at once.
        searchView.requestFocusFromTouch()
    }


    override fun getAdapter(): BaseListAdapter<CustomerListItem, *> {
        // Every action button tap on a row goes to handleCustomerListItemActionButtonClick with
        // that row's customer.
        return CustomerListAdapter {customer, action -> handleCustomerListItemActionButtonClick(customer,action)}
    }

    override fun setItemsIntoList(customers: List<CustomerListItem>) {
        // set customer actions and profile image urls before the items are shown
        customers.forEach {customerItem ->
            customerItem.itemAction =
                viewModel.getCustomerAction(customerItem.currentSalesRepUserId)
            // The items are changed in place before the parent gets them, so the adapter already
            // sees the action and image URL when it binds each row.
            customerItem.profileImageUrl =
                networkRepository.getAuthenticatedPortraitGlideUrl(customerItem.globalCustomerId).toStringUrl()
        }
        super.setItemsIntoList(customers)
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            viewModel.viewState.collect {
                when (it) {
                    is CustomerAddSearchViewModel.ViewState.CustomerSuccessfullyReassigned  -> {
                        endReassignmentFlow(it.customer, true)
                    }
                    is CustomerAddSearchViewModel.ViewState.OnRequestReassignCustomer -> {
                        startRequestAccessFlow(it.customer)
                    }
                    is CustomerAddSearchViewModel.ViewState.Error -> {
                        // This clears the loading state that a reassign tap turned on; exceptions
                        // that are not NetworkException only stop loading and show nothing.
                        setLoading(false)
                        (it.exception as? NetworkException)?.let { networkException ->
                            requireContext().showNetworkError(
                                "Customer_Add_Search_List",
                                networkException.message,
                                networkException.errorCode,
                                requestUrl = networkException.networkUrl
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    internal fun handleCustomerListItemActionButtonClick(customer: CustomerListItem, customerItemAction: CustomerItemAction) {
        when (customerItemAction) {
            CustomerItemAction.REQUEST_REASSIGNMENT_CUSTOMER -> {
                // The request goes through the view model, which answers with
                // OnRequestReassignCustomer on the state stream rather than opening the screen
                // directly.
                AnalyticsUtils.logStandardEvent(requireContext(), "Salesperson_Request_Access_Customer", listOf(AnalyticsUtils.AnalyticsKeyValue("request_access_action", "Request access initiated")))
                viewModel.requestReassignCustomer(customer)
            }
            CustomerItemAction.REASSIGN_CUSTOMER -> {
                // Loading stays on until the state stream reports either a completed reassignment
                // or an error.
                setLoading(true)
                viewModel.reassignCustomer(customer)
            }
            CustomerItemAction.DETAILS -> {
                launchCustomerDetails(customer)
            }
            else -> {}
        }
    }

    /*
        Replaces the back stack with the customers screen followed by the customer's details.
     */
    private fun endReassignmentFlow(customer: CustomerListItem, completedReassignment: Boolean = false) {
        // Despite its name, this value is the details Intent, built with completedReassignment
        // set.
        val customerDetailsCreateContext = createCustomerActivity(customer, completedReassignment)
        // The details intent is the only entry passed, together with a fresh task stack builder
        // and the customers menu option.
        BackStackFactory.setBackstack(
            requireActivity(),
            arrayListOf(customerDetailsCreateContext),
            TaskStackBuilder.create(requireContext()),
            NavigationActivity.Companion.MenuOptions.CUSTOMERS
        )
    }

    private fun createCustomerActivity(customer: CustomerListItem, completedReassignment: Boolean): Intent {
        // The fifth argument is the only one that differs between the reassignment path (true) and
        // a plain details tap (false).
        val customerDetailsCreateContext = CustomerDetailsCreateContext(
            customer.globalCustomerId,
            customer.fullName,
            settings.userId,
            false,
            completedReassignment
        )

        return CustomerDetailsTabActivity.newIntent(
            requireContext(),
            customerId = customer.globalCustomerId,
            customerName = customer.fullName, createContext = customerDetailsCreateContext
        )
    }

    private fun launchCustomerDetails(customer: CustomerListItem) {
        // Details open on top of this screen, leaving the back stack as it is.
        startActivity(createCustomerActivity(customer, false))
    }

    internal fun startRequestAccessFlow(customer: CustomerListItem) {
        // The customer is put into the bundle under "customer_item", so CustomerListItem must be a
        // type a Bundle can hold, or bundleOf throws IllegalArgumentException.
        val permissionOverrideRequestContext = PermissionOverrideRequestContext(
            0L,
            dealerId = settings.dealerId,
            searchString = customer.getSearchString(),
            bundle = bundleOf("customer_item" to customer),
            currentUserId = settings.userId,
            workflow = PermissionOverrideWorkflow.REASSIGNMENT
        )
        startActivity(VinBoxActivity.newIntent(requireActivity(), permissionOverrideRequestContext))
    }

    override fun showAdditionalCustomerInfo(): Boolean {
        // Rows in this list always show the extra customer information.
        return true
    }

    companion object {
        fun newInstance(): CustomerAddSearchFragment {
            return CustomerAddSearchFragment()
        }
    }

}
