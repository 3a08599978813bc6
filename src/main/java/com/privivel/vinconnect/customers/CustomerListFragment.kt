/*
 * Shows a customer list that switches between a recent-customers batch and a server-side search
 * typed into the toolbar SearchView. onResume, reload, onRefresh and network retry events all pick
 * a mode from searchTerm: blank goes to requestRecent, anything else to requestSearch, which
 * debounces into requestSearchBounced. Both paths fetch on Dispatchers.IO inside lifecycleScope,
 * then switch to Main to fill the adapter, add a header and turn off the swipe refresh indicator.
 * searchTerm is the shared state; it is saved across recreation and reapplied to the menu. The
 * host activity must implement Callbacks, which receives the selected rows.
 */
package com.privivel.vinconnect.customers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.interfaces.Reloadable
import com.privivel.vinconnect.core.list.BaseListAdapter
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddActivity
import com.privivel.vinconnect.customers.model.CustomerData
import com.privivel.vinconnect.customers.model.CustomerFilters
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker
import com.privivel.vinconnect.databinding.CustomerListFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.SearchDebounce
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.showNetworkError
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response

open class CustomerListFragment : BaseFragment(), Reloadable, SwipeRefreshLayout.OnRefreshListener,
        BaseListAdapter.OnRowSelectedListener<CustomerListItem>, SearchView.OnQueryTextListener {

    /**
     * Null until onViewCreated assigns getAdapter(); every use goes through ?. so calls made
     * before then do nothing.
     */
    internal var adapter: BaseListAdapter<CustomerListItem, *>? = null
    protected lateinit var binding: CustomerListFragmentBinding
    protected lateinit var callbacks: CustomerListFragment.Callbacks
    /**
     * The search request still in flight, kept so a newer search or a cleared query can cancel it;
     * it is set back to null once a response is handled.
     */
    internal var searchJob: Deferred<Response<OrchestrationResponse<CustomerData>>>? = null

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var permissionManager: PermissionManager
    /**
     * Blank means recent-list mode and anything else means search mode; it is saved under
     * KEY_SEARCH and read by reload and onRefresh.
     */
    protected var searchTerm: String = ""
    protected var newCustomer: CustomerListItem? = null
    /**
     * When false, the add button stays hidden even after a successful search.
     */
    protected var isNewCobuyerEnabled: Boolean = true

    private var worker = CustomerWorker()

    override fun getScreenTitle(): String = StringUtils.s(R.string.title_customers)

    override fun getScreenName(): String = "Customer_List"

    protected override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with ClassCastException if the host lacks Callbacks, so the
        // lateinit field is always set before onRowSelected uses it.
        callbacks = context as? CustomerListFragment.Callbacks
                ?: throw ClassCastException(
                        "Need to implement CustomerListFragment Callbacks")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the search item does not appear.
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so onViewCreated can rerun the search after the fragment is recreated.
        outState.putString(KEY_SEARCH, searchTerm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CustomerListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = getAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setEmpty(binding.emptyContainer)
        binding.recyclerView.setEmptyViewEnabled(true)
        binding.addFab.setOnClickListener{
            context?.let {
                startActivity(CustomerAddActivity.newIntent(it))
            }
        }

        binding.swiperefresh.apply {
            setOnRefreshListener(this@CustomerListFragment)
            isEnabled = true
        }

        // Only a saved term starts a search here; otherwise onResume's reload loads the recent
        // list.
        savedInstanceState?.getString(KEY_SEARCH)?.let {
            searchTerm = it
            requestSearch(searchTerm)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to the matching unregister in onStop, so retry
        // events reach the fragment only while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        // Reruns whichever mode searchTerm currently selects.
        reload()
    }

    protected fun clearItems() {
        adapter?.clearItems()
    }

    /**
     * forced is passed on to the worker; onRefresh passes true, while reload and an empty query
     * use false. Nothing happens and no loading indicator shows if the activity check fails.
     */
    protected open fun requestRecent(forced: Boolean = false) {
        if (isActivityValid().not()) return

        setLoading(true)
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            try {
                val customerListDeferred = worker.getCustomerLeadBatchAsync(
                        settings.dealerId,
                        forced
                )
                // Any exception thrown while starting or awaiting the batch goes to
                // processFailure, which shows an error and empties the list.
                processCustomerItems(customerListDeferred.await())
            } catch (e: Exception) {
                processFailure(e)
            }
        }
    }

    private suspend fun processCustomerItems(customers: List<CustomerListItem>) {
        withContext(Dispatchers.Main) {
            // The add button is hidden in recent mode and is shown only after a successful search.
            binding.addFab.hide()
            setLoading(false)

            adapter?.let {
                // The header is added after the items are set, and only for a non-empty list, so
                // an empty result leaves just the empty view.
                setItemsIntoList(customers)
                if (customers.isNotEmpty()) {
                    it.addHeader(context, R.string.recently_viewed)
                }
            }
        }
    }

    /**
     * Open so subclasses can change how a fetched list is put into the adapter.
     */
    protected open fun setItemsIntoList(customers: List<CustomerListItem>) {
        adapter?.setItems(customers)
    }

    private suspend fun processFailure(ex: Exception) {
        withContext(Dispatchers.Main) {
            // Notifies other EventBus subscribers of the failure, then clears the list so rows
            // from an earlier load do not stay visible under the error.
            EventBus.getDefault().post(NetworkConnectivityEvent(ex))
            requireContext().showNetworkError(
                "Customer_List",
                getString(R.string.error_request_message)
            )
            setItemsIntoList(listOf())
            setLoading(false)
        }
    }

    protected open fun requestSearch(searchString: String) {
        // The debounced block may run later, so it switches back to the UI thread and checks the
        // activity again before searching.
        searchDebounce.debounce {
            activity?.runOnUiThread {
                if (isActivityValid()) {
                    requestSearchBounced(searchString)
                }
            }
        }
    }

    private val searchDebounce = SearchDebounce()
    private fun requestSearchBounced(searchString: String) {
        if (isActivityValid().not()) return

        setLoading(true)
        // Cancelling the previous deferred makes that coroutine's await throw
        // CancellationException, so an older response never overwrites newer results.
        searchJob?.cancel()
        val newFilter = CustomerFilters(searchString)
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // This method has no try/catch, so exceptions thrown here go to
            // coroutineExceptionHandler instead of processFailure.
            val job = networkRepository.searchCustomersAsync(newFilter)
            searchJob = job
            val response = job.await()
            withContext(Dispatchers.Main) {
                setLoading(false)
                if (response.isSuccessful) {
                    if (isNewCobuyerEnabled) {
                        binding.addFab.show()
                    }
                    searchJob = null
                    adapter?.let {
                        // Each raw item becomes a CustomerListItem, and rep names come from the
                        // settings.salesReps entry whose userId equals currentSalesRepUserId. For
                        // example, a customer whose rep id is 7 gets the names of the rep with
                        // userId 7. With no match, both names are set to empty strings.
                        val customerItems = response.body()?.data?.items?.map {
                            val customer = CustomerListItem.CREATOR.fromJson(it)

                            val salesRep = settings.salesReps.find { salesRep ->
                                salesRep.userId == customer.currentSalesRepUserId
                            }
                            customer.salesRepFirstName = salesRep?.firstName ?: ""
                            customer.salesRepLastName = salesRep?.lastName ?: ""
                            customer
                        } ?: listOf()
                        // A null items field leaves the current list as it is. An empty list
                        // replaces it with no rows and adds no header.
                        if (response.body()?.data?.items != null) {
                            setItemsIntoList(customerItems)
                        }
                        if (!response.body()?.data?.items.isNullOrEmpty()) {
                            it.addHeader(context, R.string.search_results)
                        }
                    }

                } else if (searchJob?.isCancelled == false && isActivityValid()) {
                    requireContext().showNetworkError(
                        "Customer_List",
                        response.message(),
                        response.code()
                    )
                    setItemsIntoList(listOf())
                    setLoading(false)
                }
                // Cleared for every outcome, so a finished search is never cancelled later.
                searchJob = null
            }
        }
    }

    /**
     * Lets a caller supply a list and term directly. A null list leaves the adapter's items
     * unchanged. The header is chosen by whether the term is blank.
     */
    open fun onCustomersLoaded(list: List<CustomerListItem>?, searchTermLoad: String?) {
        this.searchTerm = searchTermLoad ?: ""
        adapter?.let {
            list?.let { list -> setItemsIntoList(list) }
            if (!list.isNullOrEmpty()) {
                val title = if (searchTerm.isBlank()) R.string.recently_viewed else R.string.search_results
                it.addHeader(context, title)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.searchable_list_menu, menu)

        val searchItem = menu.findItem(R.id.search)
        val searchView = searchItem.actionView as SearchView
        // Restores an active search in the expanded view. The listener is attached after setQuery,
        // so this restore does not call onQueryTextChange.
        if (this.searchTerm.isNotEmpty()) {
            searchItem.expandActionView()
            searchView.setQuery(this.searchTerm, true)
        }
        searchView.setOnQueryTextListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list also refreshes when returning from
        // CustomerAddActivity.
        reload()
    }

    /**
     * Open factory; it passes the manager/admin flag and showAdditionalCustomerInfo() to the
     * adapter and registers this fragment for row clicks.
     */
    open fun getAdapter(): BaseListAdapter<CustomerListItem, *> {
        val customerAdapter = CustomerAdapter(
                requireContext(),
                permissionManager.isManagerOrAdmin,
                showAdditionalCustomerInfo()
        )
        customerAdapter.setRowSelectedListener(this)

        return customerAdapter
    }

    /**
     * Empty text cancels any pending or running search and shows the recent list. A single
     * character does nothing. Two or more characters start a debounced search.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        // Stored before branching, so even a one-character entry counts as search mode for reload
        // and onRefresh.
        searchTerm = newText
        if (newText.isEmpty()) {
            searchDebounce.cancel()
            searchJob?.cancel()
            requestRecent()
            return true
        } else if (newText.length == 1) {
            return false
        } else {
            requestSearch(newText)
            return true
        }
    }

    /**
     * Subclasses return true to make the adapter show extra customer details.
     */
    open fun showAdditionalCustomerInfo(): Boolean {
        return false
    }

    /**
     * Returning true marks the submit as handled; searches are driven only by text changes.
     */
    override fun onQueryTextSubmit(query: String?) = true
    override fun onRefresh() {
        // Pull-to-refresh forces a fresh recent batch, while search mode simply reruns the
        // debounced search.
        if (searchTerm.isBlank()) requestRecent(true) else requestSearch(searchTerm)
    }

    override fun reload() {
        if (searchTerm.isBlank()) requestRecent() else requestSearch(searchTerm)
    }

    override fun onRowSelected(item: CustomerListItem?) {
        // Null selections are ignored.
        item?.let { callbacks.onCustomerSelected(item) }
    }

    protected fun setLoading(isLoading: Boolean) {
        with(binding.swiperefresh) {
            // Update the refresh indicator through the view's message queue
            post {
                // Posted updates run in the order they were posted, so the last setLoading call
                // decides the final indicator state.
                binding.swiperefresh.isRefreshing = isLoading
            }
        }
    }

    interface Callbacks {
        fun onCustomerSelected(customer: CustomerListItem)
    }

    companion object {
        /**
         * Takes no arguments; the search term comes back from saved state and the dependencies
         * from injection.
         */
        fun newInstance() = CustomerListFragment()

        /**
         * Bundle key under which searchTerm is saved and restored.
         */
        private const val KEY_SEARCH = "key:search"
    }
}
