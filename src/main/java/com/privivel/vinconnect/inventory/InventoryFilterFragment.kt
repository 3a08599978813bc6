/*
 * Shows a paged vehicle inventory list that loads either by structured filters or by a free-text
 * fuzzy search, and hands a tapped item to the host activity. Every load goes through
 * requestInventory, which picks the fuzzy path when fuzzyFilter is set and the filtered path
 * otherwise, and refuses to start while isRequestInFlight is true. Responses append to the adapter
 * and move currentPage and isAtListEnd, which the scroll listener reads to fetch the next page.
 * Search text, menu actions, the advanced filter screen, the VIN scanner, swipe-refresh and bus
 * events all reset or change the query state and then call clearList before requestInventory.
 */
package com.privivel.vinconnect.inventory

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.interfaces.Reloadable
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.InventoryFragmentBinding
import com.privivel.vinconnect.inventory.model.InventoryFilters
import com.privivel.vinconnect.inventory.model.InventoryFuzzyFilter
import com.privivel.vinconnect.inventory.model.InventoryListItem
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.util.AuthenticationProgressEvent
import com.privivel.vinconnect.util.SearchDebounce
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.util.viewsVisibility
import com.privivel.vinconnect.view.SmartDividerItemDecoration
import com.privivel.vinconnect.view.VinCaptureActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response
import timber.log.Timber

class InventoryFilterFragment : BaseFragment(),
        Reloadable,
        SwipeRefreshLayout.OnRefreshListener,
        InventoryClickListener,
        SearchView.OnQueryTextListener {

    override fun getScreenName() = "Inventory_List"
    override fun getScreenTitle(): String = getString(R.string.title_inventory)

    /**
     * Both launchers are registered in onCreate, before the fragment is started, and unregistered
     * in onDestroy.
     */
    private lateinit var scanVinActivityResult: ActivityResultLauncher<Intent>
    private lateinit var filterActivityResult: ActivityResultLauncher<Intent>

    //Interface for callback from host activity
    interface Callbacks {
        fun showInventoryDetail(vehicle: InventoryListItem)
    }

    /**
     * Pending fuzzy search call, kept so the next fuzzy request can cancel a slower earlier one.
     */
    var searchJob: Deferred<Response<ListResult<InventoryListItem>>>? = null
    lateinit var binding: InventoryFragmentBinding
    /**
     * Set only through setLoading, together with the refresh spinner; it blocks new requests and
     * scroll paging.
     */
    private var isRequestInFlight: Boolean = false
    /**
     * Filtered-path coroutine, kept so clearList can cancel it when the query changes.
     */
    private var filteredJob: Job? = null
    /**
     * True once the server reports its last page or returns no items; the scroll listener then
     * stops paging.
     */
    var isAtListEnd: Boolean = false
    lateinit var adapter: InventoryAdapter
    private lateinit var recyclerLayoutManager: LinearLayoutManager
    private var callbacks: Callbacks? = null
    /**
     * When non-null, loads use the fuzzy search instead of filters; it is set to null whenever
     * filters are applied or search is cancelled.
     */
    private var fuzzyFilter: InventoryFuzzyFilter? = null
    var filters: InventoryFilters = InventoryFilters()
    /**
     * Trimmed last search text, used to restore the expanded search box when the menu is rebuilt.
     */
    private var searchTerm: String = ""

    private val searchDebounce = SearchDebounce(1500L)
    /**
     * Page to request next, starting at 1; after each successful load it becomes the server's page
     * number plus one.
     */
    var currentPage: Int = 1

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed to be able to get options menu
        setHasOptionsMenu(true)

        // Filters passed through newInstance replace the default empty InventoryFilters.
        arguments?.getParcelable<InventoryFilters>(KEY_FILTERS)?.let { filters = it }

        currentPage = 1
        isAtListEnd = false

        // A result from the advanced filter screen replaces the whole filter set and drops any
        // fuzzy search, then reloads from page 1.
        filterActivityResult = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                fuzzyFilter = null
                filters = it.data?.getParcelableExtra("filter") as InventoryFilters
                clearList()
                requestInventory()
            }
        }

        scanVinActivityResult = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                // The scanner returns the VIN under this extra key; an empty or missing VIN leaves
                // the list as it is.
                val vin: String? = it.data?.getStringExtra("com.oblato.vinwrapper.CAPTURE_ACTIVITY_VIN")
                if (!TextUtils.isEmpty(vin)) {
                    fuzzyFilter = null
                    // Other filter criteria are cleared with clearCount before the VIN is set, so
                    // the scanned VIN drives the next load.
                    filters.clearCount()
                    filters.vin = vin
                    clearList()
                    requestInventory()
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        filterActivityResult.unregister()
        scanVinActivityResult.unregister()
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = InventoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        adapter = InventoryAdapter(this)
        binding.recyclerView.adapter = adapter

        val self = this
        // The scanner starts only after the camera permission is granted, in onPermissionGranted.
        view.findViewById<FloatingActionButton>(R.id.scanVinFab).setOnClickListener {
            self.requestPermission(Manifest.permission.CAMERA)
        }

        binding.recyclerView.addItemDecoration(SmartDividerItemDecoration(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!,
                72f))

        binding.swipeRefresh.setOnRefreshListener {
            self.clearList()
            self.requestInventory()
        }

        // Pagination
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(binding.recyclerView, dx, dy)

                // Worked example: with 40 items loaded, seeing item 20 meets 20 >= 40 - 20 and
                // requests currentPage; lastVisibleItem > 0 keeps an empty list from paging.
                val totalItemCount = recyclerLayoutManager.itemCount
                val lastVisibleItem = recyclerLayoutManager.findLastVisibleItemPosition()

                // if list is not at end, i.e. no more inventory requests required, and no current
                // request in flight and the current visible list content is at the end of the list,
                // then request the next page of inventory content (paging)
                if (!isAtListEnd && !isRequestInFlight &&
                        lastVisibleItem > 0 && lastVisibleItem >= totalItemCount - 20) {
                    requestInventory(currentPage)
                }
            }
        })

        // Drops both fuzzy search and filter criteria and reloads the unfiltered list.
        binding.cancelFilter.setOnClickListener {
            self.clearList()
            self.fuzzyFilter = null
            self.filters.clearCount()
            self.requestInventory()
        }

        // First load of the list once the views and adapter exist.
        requestInventory()
    }

    /**
     * Resets paging to page 1 and empties the adapter before a new query. A running filtered job
     * is cancelled and the loading flag cleared, since otherwise requestInventory would refuse the
     * new load.
     */
    private fun clearList() {
        if (filteredJob?.isActive == true) {
            filteredJob?.cancel()
            setLoading(false)
        }
        currentPage = 1
        isAtListEnd = false
        adapter.clearItems()
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed and unregistered in onPause, so bus events reach the list
        // only while it is visible.
        EventBus.getDefault().register(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement Callbacks; onInventoryClicked relies on it with a
            // non-null assertion.
            callbacks = context as Callbacks?
        } catch (e: ClassCastException) {
            throw ClassCastException("Need to implement FilteredInventoryCallbacks")
        }
    }


    @Override
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.search_filter_list_menu, menu)

        val searchItem = menu.findItem(R.id.search)

        val searchView = searchItem.actionView as SearchView
        // When the menu is rebuilt with a stored search term, the search box is expanded again and
        // the term is restored.
        if (this.searchTerm.isNotEmpty()) {
            searchItem.expandActionView()
            searchView.setQuery(this.searchTerm, true)
        }
        searchView.setOnQueryTextListener(this)
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            // Closing the search box drops the fuzzy filter and the filter criteria and reloads
            // the unfiltered list.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                clearList()
                fuzzyFilter = null
                filters.clearCount()
                requestInventory()

                return true
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.filter -> {
                // Opens the advanced filter screen with the current filters; its result arrives in
                // filterActivityResult.
                filterActivityResult.launch(InventoryFilterAdvancedActivity.newIntent(context, filters))
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Keeps isRequestInFlight and the swipe-refresh spinner in step; nothing changes when
     * isActivityValid is false.
     */
    fun setLoading(show: Boolean) {
        if (isActivityValid()) {
            try {
                isRequestInFlight = show
                binding.swipeRefresh.isRefreshing = show
            } catch (e: Exception) {
                // Logs through Timber only when a tree is planted.
                if (Timber.treeCount != 0) {
                    Timber.e("Inventory could not set loading -> $e")
                }
                e.printStackTrace()

            }
        }
    }

    /**
     * Single entry point for loads; a call made while a request is in flight is ignored rather
     * than queued. Defaults ask for 40 items of the current page.
     */
    private fun requestInventory(page: Int = currentPage, limit: Int = 40) {
        if (!isRequestInFlight && isActivityValid()) {
            if (fuzzyFilter != null) requestFuzzyInventory(page, limit)
            else requestFilteredInventory(page, limit)
        }
    }

    private fun requestFuzzyInventory(page: Int = currentPage, limit: Int = 40) {
        if (!isActivityValid()) return
        // Loading is set right away, before the debounced block runs, so scrolling cannot start
        // another request meanwhile.
        setLoading(true)

        val self = this
        searchDebounce.debounce {
            // The debounced block hops to the UI thread, because the bounced request touches the
            // binding and the adapter.
            self.activity?.runOnUiThread {
                if (self.isActivityValid())
                    self.requestFuzzyInventoryBounced(page, limit)
            }
        }

    }

    /**
     * Runs the fuzzy search once debounced; if the search was cleared in the meantime it only
     * resets loading.
     */
    private fun requestFuzzyInventoryBounced(page: Int = currentPage, limit: Int = 40) {
        if (fuzzyFilter == null) {
            setLoading(false)
            return
        }

        binding.run {
            // A fuzzy search always counts as one applied filter in the info bar.
            viewsVisibility(View.VISIBLE, filterInfo, cancelFilter)
            filterInfo.text = getString(R.string.applied_filters, 1)
        }

        // Cancels any earlier search so its result cannot append to the list after the new one.
        searchJob?.cancel()
        val self = this
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            searchJob = self.networkRepository.inventoryFuzzyAsync(limit, page, fuzzyFilter!!)
            val response = searchJob?.await()
            searchJob = null
            withContext(Dispatchers.Main) {
            if (response != null && response.isSuccessful) {
                    // An empty fuzzy result shows the filter status view instead of touching the
                    // list and empty views.
                    if (response.body()?.items == null || (response.body()!!.items!!.size == 0)) {
                        binding.filterStatus.visibility = View.VISIBLE
                    } else {
                        binding.run {
                            emptyLayout.showIf(response.body() != null &&
                                            response.body()!!.items != null &&
                                            response.body()!!.items!!.size == 0)
                            recyclerView.showIf(response.body() != null &&
                                            response.body()!!.items != null &&
                                            response.body()!!.items!!.size != 0)
                        }
                    }

                if (response.body() != null) {
                    // The next page number comes from the server's pageNumber plus one, not from
                    // the page that was asked for.
                    currentPage = response.body()!!.pageNumber!!.toInt() + 1
                    isAtListEnd = response.body()!!.pageCount == response.body()!!.pageNumber
                    response.body()!!.items?.let { adapter.addItems(it) }
                } else {
                    // A successful response with no body ends paging.
                    isAtListEnd = true
                }
                self.setLoading(false)
            } else {
                self.setLoading(false)
                searchJob?.run {
                    if (!isCancelled && self.isActivityValid()) {
                        requireContext().showNetworkError(
                            self.getScreenName(),
                            response?.message(),
                            response?.code() ?: 400
                        )

                        adapter.clearItems()
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                    }
                }
            }
            }
        }
    }

    /**
     * Loads by structured filters; the job is stored in filteredJob so clearList can cancel it.
     */
    private fun requestFilteredInventory(page: Int = currentPage, limit: Int = 40) {
        setLoading(true)

        binding.run {
            // Shows the applied-filter count and cancel button only when some filter is set,
            // otherwise hides them and the filter status.
            if (filters.count != 0) {
                viewsVisibility(View.VISIBLE, filterInfo, cancelFilter)
                filterInfo.text = getString(R.string.applied_filters, filters.count)
            } else {
                viewsVisibility(View.GONE, filterInfo, cancelFilter, filterStatus)
            }
        }

        val self = this
        filteredJob = this.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // The repository call runs on the IO dispatcher; all view updates follow on Main.
            val status = networkRepository.inventoryAsync(limit, page, filters)

            withContext(Dispatchers.Main) {
                if (status.isSuccess) {
                    if (!self.isActivityValid()) return@withContext

                    // Empty means no response, no item list, or zero items.
                    val empty = status.response == null || status.response!!.items == null ||
                            status.response!!.items!!.size == 0
                    // With filters set, an empty result shows the filter status view; without
                    // filters it shows the empty layout.
                    if (filters.count != 0 && empty) {
                        binding.filterStatus.visibility = View.VISIBLE
                    } else {
                        binding.emptyLayout.showIf(empty)
                        binding.recyclerView.showIf(!empty)
                    }

                    // Any empty page ends paging, but only an empty first page also clears items
                    // already shown.
                    if (empty) {
                        isAtListEnd = true

                        // An empty first page clears any previous results
                        if (page <= 1) {
                            adapter.clearItems()
                        }
                    } else {
                        // Worked example: server pageNumber 1 makes currentPage 2; a missing
                        // response would give page 1.
                        currentPage = (if (status.response == null) 0
                            else status.response!!.pageNumber.toInt()) + 1
                        isAtListEnd = status.response?.pageCount == status.response?.pageNumber
                        status.response?.items?.let {
                            adapter.addItems(it)
                        }
                    }

                    setLoading(false)
                } else {
                    if (self.isActivityValid()) {
                        setLoading(false)
                        if (self.isActivityValid()) {
                            requireContext().showNetworkError(
                                self.getScreenName(),
                                status.errorMessage,
                                status.errorCode,
                                requestUrl = status.requestUrl
                            )
                            // On a failed request the list is cleared and the empty layout shown,
                            // after the network error is reported.
                            adapter.clearItems()
                            binding.emptyLayout.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    @Override
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    @Override
    override fun reload() {
        // Reloads the current page without clearing the list or paging state.
        requestInventory()
    }

    @Override
    override fun onRefresh() {
        // Swipe-refresh listener for the interface; onViewCreated installs its own listener that
        // also clears the list first.
        reload()
    }

    override fun onPermissionGranted(permission: String) {
        when (permission) {
            // Only the camera permission is handled; granting it opens the VIN scanner.
            Manifest.permission.CAMERA -> { showScanner() }
        }
    }

    private fun showScanner() {
        val launchIntent = Intent(context, VinCaptureActivity::class.java)
        // The scanner server goes in as an extra; the VIN comes back under the key read in
        // scanVinActivityResult.
        launchIntent.putExtra("com.oblato.vinwrapper.CAPTURE_ACTIVITY_SERVER",
                "api.vinscan.example")
        scanVinActivityResult.launch(launchIntent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGlobalProgressEvent(progressEvent: AuthenticationProgressEvent) {
        // A progress event with id -1 triggers a reload; other ids are ignored.
        when (progressEvent.progressId) {
            -1 -> reload()
        }
    }

    override fun onInventoryClicked(inventoryItem: InventoryListItem) {
        // Passes the tapped item to the host activity bound in onAttach.
        callbacks!!.showInventoryDetail(inventoryItem)
    }

    /**
     * Called each time the text in the search box changes
     */
    override fun onQueryTextChange(newText: String): Boolean {
        // Every change in the text builds a fresh fuzzy filter and restarts the list at page 1.
        searchTerm = newText.trim()
        val fuzzyFilter = if (searchTerm.length > 0) {
            val newFuzzyFilter = InventoryFuzzyFilter()
            clearList()
            newFuzzyFilter.clearTerms()
            // Words are split on single spaces and blank pieces skipped, so "ford  f150" gives the
            // terms "ford" and "f150".
            for (newSearchTerm in newText.split(" ")) {
                if (newSearchTerm.isNotBlank()) {
                    newFuzzyFilter.addTerm(newSearchTerm)
                }
            }
            newFuzzyFilter
        } else {
            // Cleared text still yields an empty, non-null fuzzy filter, so the next load stays on
            // the fuzzy path.
            val newFuzzyFilter = InventoryFuzzyFilter()
            clearList()
            newFuzzyFilter.clearTerms()
            newFuzzyFilter
        }
        this.fuzzyFilter = fuzzyFilter

        requestInventory()
        return true
    }

    /**
     * Fired when the user submits the query; searching already happens on text change
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        // Returns true so the search view does not handle the submit itself; the search already
        // ran as the text changed.
        return true
    }

    companion object {
        /**
         * Bundle key for the filters passed to newInstance and read back in onCreate.
         */
        private const val KEY_FILTERS = "key: filters"

        @JvmStatic
        fun newInstance(filters: InventoryFilters): InventoryFilterFragment {
            return InventoryFilterFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_FILTERS, filters)
                }
            }
        }
    }
}
