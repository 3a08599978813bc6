/*
 * Shows a customer's activity history as a paged list, loading pages of ITEM_LIMIT items from the
 * network repository and keeping the loaded items, the next page number and the end flag in an
 * activity-scoped view model, so a recreated view can be refilled without a request. Scrolling
 * near the bottom loads the next page. Swipe refresh, a network retry event and a successful note
 * or email result clear the list and load it again. Picking a filter from the options menu sets
 * inAllRequest when pages are still missing, so requestHistory keeps chaining page after page
 * until the end and only then calls filterData, which filters locally. Otherwise the filter is
 * applied at once. requestInFlight keeps scrolling, refresh and filter changes from starting a
 * second chain, and taps on entries open a call, text, email or note screen depending on the
 * message type.
 */
package com.privivel.vinconnect.customers.details

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.model.ActivityMessageType
import com.privivel.vinconnect.customers.model.HistoryFilter
import com.privivel.vinconnect.customers.notes.CustomerNoteDetailsActivity
import com.privivel.vinconnect.customers.notes.NoteEditActivity
import com.privivel.vinconnect.databinding.CustomerDetailsHistoryFragmentBinding
import com.privivel.vinconnect.emails.EmailDetailsActivity
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.leads.models.MessageDetailType
import com.privivel.vinconnect.leads.models.MessageType
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.text.TextDetailActivity
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.CodeThrottle
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.view.SmartDividerItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerDetailsHistoryFragment : BaseFragment(), CustomerHistoryClickListener {
    /**
     * Filled by component.inject(this) in inject, and it must be set before onCreate reads it, or
     * the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: CustomerDetailsHistoryFragmentBinding
    private lateinit var viewModel: CustomerDetailsViewModel

    /**
     * Held by the fragment rather than the view, so the same adapter outlives view recreation and
     * is refilled from the view model in onViewCreated.
     */
    private val historyAdapter = HistoryAdapter(this)
    /**
     * True while a filter waits for every page to load, and requestHistory checks it after each
     * success to decide whether to fetch the next page or finish with filterData.
     */
    private var inAllRequest = false
    private var filterType = HistoryFilter.NONE

    private lateinit var recyclerLayoutManager: LinearLayoutManager
    private lateinit var codeThrottle: CodeThrottle
    /**
     * Set in requestHistory and cleared on the main thread when a result is handled, and checked
     * by swipe refresh, the scroll listener and updateFilter.
     */
    private var requestInFlight = false

    override fun getScreenName(): String {
        return "Customer_Details_History"
    }

    override fun getScreenTitle(): String? {
        return null
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so historyItems, historyPage and historyReachedEnd are shared
        // with the host and survive this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CustomerDetailsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomerDetailsHistoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        codeThrottle = CodeThrottle(this)

        setHasOptionsMenu(true)

        // If add note 403 error, dont show button
        if (!viewModel.hasShown403Error) {
            binding.addNoteFab.visibility = View.VISIBLE
        }

        // The view can be recreated, so we need to look at the previously added dataset and populate

        recyclerLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.adapter = historyAdapter
        binding.recyclerView.addItemDecoration(
            SmartDividerItemDecoration(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!,
                42f
            )
        )

        // A pull while a request is running is ignored, and the spinner stays on until that
        // request finishes.
        binding.swipeRefresh.setOnRefreshListener {
            if (!requestInFlight) {
                refreshData()
            }
        }

        // If this container is being recreated and there's data already available in the viewmodel, skip a request and just populate
        if (viewModel.historyItems.isNotEmpty()) {
            // No request needed. Populate recyclerView with saved data
            historyAdapter.clearItems()
            // Restores the saved items with no network call.
            historyAdapter.addItems(viewModel.historyItems)
        } else {
            // No items, request information if history hasn't reached the end previously
            if (!viewModel.historyReachedEnd) {
                showEmptyState(false)
                binding.swipeRefresh.isRefreshing = true
                // A fresh load always starts from page 1.
                viewModel.historyPage = 1
                requestHistory(viewModel.historyPage)
            } else {
                showEmptyState(true)
            }
        }

        // Check if user is scrolling towards the end of customer history. If so, request an update
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(binding.recyclerView, dx, dy)
                // findLastVisibleItemPosition gives -1 on an empty list, which the lastVisibleItem
                // > 0 check rejects.
                val lastVisibleItem = recyclerLayoutManager.findLastVisibleItemPosition()
                val lastIndex = recyclerLayoutManager.itemCount
                // The next page is requested once the last visible position is within half a page
                // of the end, so with 80 items and ITEM_LIMIT 40 it fires at position 60 or later.
                if (!viewModel.historyReachedEnd && !requestInFlight && lastVisibleItem > 0 && lastVisibleItem >= lastIndex - ITEM_LIMIT / 2) {
                    // historyPage only advances on success, so a failed page is asked for again on
                    // the next scroll.
                    requestHistory(viewModel.historyPage)
                }
            }
        })

        // Reset filter back to normal
        binding.cancelFilter.setOnClickListener {
            // Clearing the filter rebuilds the list from items already loaded, with no new
            // request.
            filterType = HistoryFilter.NONE
            inAllRequest = false
            filterData()
        }


        binding.addNoteFab.setOnClickListener {
            if (isActivityValid()) {
                // Nothing happens until the customer response has loaded, and the launch is
                // wrapped in codeThrottle.throttleLong.
                viewModel.customer.value?.response?.let { response ->
                    codeThrottle.throttleLong {
                        addNoteResult.launch(NoteEditActivity.newIntent(requireContext(), response))
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so ordinary retry events posted while the
        // fragment is stopped never reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * If a retry event is passed from the parent activity (due to no connection), refresh the data from the server
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onNetworkRetryEvent(networkConnectivityRetryEvent: NetworkConnectivityRetryEvent) {
        refreshData()
    }

    private fun refreshData() {
        // With a filter active, the reload must again run through all pages before filtering, so
        // inAllRequest is set back on.
        inAllRequest = filterType != HistoryFilter.NONE
        viewModel.resetHistory()
        historyAdapter.clearItems()
        requestHistory(viewModel.historyPage)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.history_filter_menu, menu)

        // Submenu positions 0 to 10 map to the filters by index, so reordering history_filter_menu
        // means changing both this method and onPrepareOptionsMenu.
        val subMenu = menu.getItem(0).subMenu
        subMenu?.getItem(0)?.setOnMenuItemClickListener {
            updateFilter(HistoryFilter.NONE)
            true
        }

        subMenu?.getItem(1)?.setOnMenuItemClickListener {
            updateFilter(HistoryFilter.NOTE)
            true
        }

        subMenu?.getItem(2)?.setOnMenuItemClickListener {
            updateFilter(HistoryFilter.EMAIL)
            true
        }

        subMenu?.getItem(3)?.setOnMenuItemClickListener {
            updateFilter(HistoryFilter.LEAD_STATUS)
            true
        }

        subMenu?.getItem(4)?.setOnMenuItemClickListener {
            updateFilter(HistoryFilter.LEAD_LOG)
            true
        }

        subMenu?.getItem(5)?.setOnMenuItemClickListener {
            updateFilter(HistoryFilter.LEAD_RECEIVED)
            true
        }

        subMenu?.getItem(6)?.setOnMenuItemClickListener {
            updateFilter(HistoryFilter.SHOWROOM_VISIT)
            true
        }

        subMenu?.getItem(7)?.setOnMenuItemClickListener {
            updateFilter(HistoryFilter.SOLD)
            true
        }

        subMenu?.getItem(8)?.setOnMenuItemClickListener {
            updateFilter(HistoryFilter.CALL)
            true
        }

        subMenu?.getItem(9)?.setOnMenuItemClickListener {
            updateFilter(HistoryFilter.SMS)
            true
        }

        subMenu?.getItem(10)?.setOnMenuItemClickListener {
            updateFilter(HistoryFilter.WEBSITE)
            true
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val subMenu = menu.getItem(0).subMenu
        // Runs again after invalidateOptionsMenu in updateFilter, so the checked item always
        // follows filterType.
        when (filterType) {
            HistoryFilter.NONE -> subMenu?.getItem(0)?.isChecked = true
            HistoryFilter.NOTE -> subMenu?.getItem(1)?.isChecked = true
            HistoryFilter.EMAIL -> subMenu?.getItem(2)?.isChecked = true
            HistoryFilter.LEAD_STATUS -> subMenu?.getItem(3)?.isChecked = true
            HistoryFilter.LEAD_LOG -> subMenu?.getItem(4)?.isChecked = true
            HistoryFilter.LEAD_RECEIVED -> subMenu?.getItem(5)?.isChecked = true
            HistoryFilter.SHOWROOM_VISIT -> subMenu?.getItem(6)?.isChecked = true
            HistoryFilter.SOLD -> subMenu?.getItem(7)?.isChecked = true
            HistoryFilter.CALL -> subMenu?.getItem(8)?.isChecked = true
            HistoryFilter.SMS -> subMenu?.getItem(9)?.isChecked = true
            HistoryFilter.WEBSITE -> subMenu?.getItem(10)?.isChecked = true
        }
    }

    private fun updateFilter(newFilter: HistoryFilter) {
        // Logged on every filter choice, including NONE.
        AnalyticsUtils.logScreenView(requireContext(), "Customer_History_Filter")
        filterType = newFilter
        if (newFilter != HistoryFilter.NONE) {
            // When pages are still missing, the filter can't be applied to the loaded items alone,
            // so loading goes on first.
            if (!viewModel.historyReachedEnd) {
                inAllRequest = true // Must pull all new information before we can filter or we'll have gaps
                // INVISIBLE keeps the list's space in the layout while the remaining pages load.
                binding.recyclerView.visibility = View.INVISIBLE // Hide active items
                historyAdapter.clearItems() // No weirdness, clear adapter
                binding.filterInfo.text = getString(
                    R.string.filtered_by_format,
                    getString(filterType.stringRes)
                )
                binding.filterInfo.showIf(filterType != HistoryFilter.NONE,
                    gone = true
                ) // Show that we're filtering for the user
                binding.cancelFilter.showIf(filterType != HistoryFilter.NONE,
                    gone = true
                ) // Add option to cancel this filter

                // Fetching continues from the next unloaded page, because pages already held in
                // historyItems are kept. A page already in flight continues the full fetch when it returns.
                if (!requestInFlight) {
                    // If a request is already running, its success sees inAllRequest and carries
                    // the chain on, so a second start here is not needed.
                    requestHistory(viewModel.historyPage)
                }
            } else {
                // All pages are already held in the view model, so the filter applies at once.
                filterData()
            }
        } else {
            inAllRequest = false
            filterData()
        }
        // Makes the system call onPrepareOptionsMenu, which moves the check mark.
        requireActivity().invalidateOptionsMenu()
    }

    private fun filterData() {
        binding.filterInfo.showIf(filterType != HistoryFilter.NONE,
            gone = true
        )
        binding.cancelFilter.showIf(filterType != HistoryFilter.NONE,
            gone = true
        )

        // Set even for NONE, where the views were just hidden, so the text is ready for the next
        // filter.
        binding.filterInfo.text = getString(
            R.string.filtered_by_format,
            getString(filterType.stringRes)
        )

        // The adapter is always rebuilt from historyItems, never filtered in place.
        historyAdapter.clearItems()
        if (filterType == HistoryFilter.NONE) {
            historyAdapter.addItems(viewModel.historyItems)
        } else {
            // NOTE is matched by the literal "NOTE" and every other filter by its serverParam,
            // both compared with messageType.toString() ignoring case.
            val filterTypeStr =
                if (filterType == HistoryFilter.NOTE) "NOTE" else filterType.serverParam
            historyAdapter.addItems(viewModel.historyItems.filter {
                it.messageType.toString().equals(filterTypeStr, true)
            })

            // The status text is only written when nothing matches, so it is not cleared here when
            // matches exist.
            if (historyAdapter.itemCount == 0) {
                binding.filterStatus.text = getString(R.string.filtered_no_items)
            }
        }

        // With no filter, empty state means no history at all, while with a filter it means no
        // matches; an unfiltered list with items is always shown.
        if (filterType == HistoryFilter.NONE && viewModel.historyItems.isEmpty()) {
            showEmptyState(true)
        } else {
            showEmptyState(filterType != HistoryFilter.NONE && historyAdapter.itemCount == 0)
        }
    }

    // Listens for user clicking a specific entry (such as a call message). Can lead to various screens
    override fun onCustomerHistoryClicked(messageItem: LeadMessageItem) {
        // Only CALL, SMS and EMAIL have dedicated screens, and every other type goes to the note
        // details screen.
        when (messageItem.messageType) {
            MessageType.CALL -> sendToPhoneScreen(messageItem)
            MessageType.SMS -> sendToTextMessageScreen(messageItem)
            MessageType.EMAIL -> sendToEmailScreen(messageItem)
            // Any other click specifies this is something we cant navigate anywhere from
            else -> sendToGenericScreen(messageItem)
        }
    }

    private val addNoteResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // On success, flag the customer for refresh and reload the history
            if (result.resultCode == Activity.RESULT_OK) {
                // Tells the view model's observers to reload the customer as well, since the
                // history alone is refreshed here.
                viewModel.customerRefreshNeeded.value = true
                refreshData()
            }
        }

    private val emailReplyActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // On success, reload the history from the first page
            if (result.resultCode == Activity.RESULT_OK) {
                inAllRequest = filterType != HistoryFilter.NONE
                // Sets the page back to 1 before resetHistory, then loads again, keeping
                // inAllRequest in line with the current filter just as refreshData does.
                viewModel.historyPage = 1
                viewModel.resetHistory()
                historyAdapter.clearItems()
                requestHistory(viewModel.historyPage)
            }
        }

    private fun sendToPhoneScreen(leadMessageItem: LeadMessageItem) {
        // getMessageId returns -1 when the id is missing or not a number, so id > 0 skips
        // navigation without any message.
        val id = getMessageId(leadMessageItem)
        if (id > 0) {
            // May be -1 when the item has no parsable lead id, and it is passed on as is.
            val leadId = getLeadId(leadMessageItem)
            val customerId = viewModel.customerId
            val callRecord = CallRecord(customerId, leadId)
            startActivity(CallDetailsActivity.newIntent(requireContext(), callRecord, id, false))
        }
    }

    private fun sendToTextMessageScreen(leadMessageItem: LeadMessageItem) {
        val leadId = getLeadId(leadMessageItem)
        // Falls back to a blank name when the customer response has not loaded.
        val fullName = viewModel.customer.value?.response?.fullName ?: ""
        startActivity(
            TextDetailActivity.newIntent(
                requireContext(),
                fullName,
                viewModel.customerId,
                leadId,
                null
            )
        )
    }

    private fun sendToEmailScreen(leadMessageItem: LeadMessageItem) {
        if (isActivityValid()) {
            val id = getMessageId(leadMessageItem)
            if (id > 0) {
                val leadId = getLeadId(leadMessageItem)

                // return@forEach only leaves the current lambda call, so the loop goes on, but
                // each EMAIL_TYPE detail gives the same result from getDetails.
                var outboundEmail = false
                leadMessageItem.details?.forEach {
                    if (it.type == MessageDetailType.EMAIL_TYPE) {
                        outboundEmail =
                            (EMAIL_OUTBOUND == leadMessageItem.getDetails(MessageDetailType.EMAIL_TYPE))
                        return@forEach
                    }
                }

                // The last argument is true unless the email's type detail equals EMAIL_OUTBOUND.
                val intent = EmailDetailsActivity.newIntent(
                    requireContext(),
                    id,
                    leadId,
                    0,
                    !outboundEmail
                )
                // Launched through emailReplyActivityResult, so RESULT_OK from the email screen
                // reloads the history.
                emailReplyActivityResult.launch(intent)
            }
        }
    }

    private fun sendToGenericScreen(leadMessageItem: LeadMessageItem?) {
        if (leadMessageItem != null && isActivityValid()) {
            val fullName = viewModel.customer.value?.response?.fullName ?: ""
            val intent =
                CustomerNoteDetailsActivity.newIntent(requireContext(), leadMessageItem, fullName)
            startActivity(intent)
        }
    }

    /**
     * Parses the MESSAGE_ID detail, so "123" gives 123 while a missing value or "abc" gives -1,
     * with NumberFormatException caught.
     */
    private fun getMessageId(messageItem: LeadMessageItem): Long {
        try {
            messageItem.getDetails(MessageDetailType.MESSAGE_ID)?.let {
                return it.toLong()
            }
        } catch (nfe: NumberFormatException) {
            // Eat
        }
        return -1
    }

    /**
     * Same parsing as getMessageId but for LEAD_ID, with -1 when the detail is missing or not
     * numeric.
     */
    private fun getLeadId(messageItem: LeadMessageItem): Long {
        try {
            messageItem.getDetails(MessageDetailType.LEAD_ID)?.let {
                return it.toLong()
            }
        } catch (nfe: NumberFormatException) {
            // Eat
        }
        return -1
    }

    private fun showEmptyState(show: Boolean) {
        // The positional true is the same gone flag that the other showIf calls pass by name.
        binding.recyclerView.showIf(!show, true)
        binding.emptyLayout.showIf(show, true)
    }

    private fun requestHistory(pageNumber: Int) {
        // The spinner is turned on for every page, including chained filter pages.
        binding.swipeRefresh.isRefreshing = true // Signal a request is pending
        requestInFlight = true

        // Runs in lifecycleScope, so it is cancelled with the fragment, and the result is handed
        // back to Dispatchers.Main before any view or state changes.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // Always asks for ActivityMessageType.ALL, and filtering happens only locally in
            // filterData.
            val status = viewModel.networkRepository.customerHistoryAsync(
                viewModel.customerId,
                pageNumber,
                ITEM_LIMIT,
                ActivityMessageType.ALL
            )

            // This is cleared on the main thread when the result is handled, so a scroll cannot
            // start the same page again before historyPage is incremented.

            if (status.isSuccess) {
                // When isActivityValid is false, a successful result is dropped without touching
                // the view model.
                if (isActivityValid()) {
                    withContext(Dispatchers.Main) {
                        requestInFlight = false
                        // After this, historyPage names the next page to fetch, so after loading
                        // page 1 it is 2.
                        viewModel.historyPage++ // Increment the page we have knowledge of

                        viewModel.historyReachedEnd = status.response!!.pageCount == 0L || status.response!!.pageCount == status.response!!.pageNumber

                        // Every page is kept unfiltered in the view model so filterData can work
                        // across all of them.
                        viewModel.historyItems.addAll(status.response!!.items)

                        // Chain example: a filter picked after page 1 of 3, so success of page 2
                        // shows historyPage 3 of 3 and asks for page 3. Its success then ends
                        // paging and leads to filterData.
                        if (inAllRequest && !viewModel.historyReachedEnd) {
                            binding.filterStatus.text = getString(
                                R.string.filtered_loading_format,
                                viewModel.historyPage,
                                status.response!!.pageCount
                            )
                            // Called on the main thread, so requestInFlight is set to true again
                            // at once and no scroll can slip in between.
                            requestHistory(viewModel.historyPage)
                        } else {
                            if (filterType == HistoryFilter.NONE) {
                                binding.swipeRefresh.isRefreshing = false // Turn off refresher
                                // Only the new page is appended, since earlier pages are already
                                // in the adapter.
                                historyAdapter.addItems(status.response!!.items)

                                showEmptyState(viewModel.historyItems.isEmpty())
                            } else {
                                binding.filterStatus.text = ""
                                binding.swipeRefresh.isRefreshing = false // Turn off refresher
                                inAllRequest = false
                                // Rebuilds the filtered list from every item loaded so far.
                                filterData()
                            }
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    requestInFlight = false
                    // Turn off refresher
                    binding.swipeRefresh.isRefreshing = false
                    (activity as? CustomerDetailsTabActivity)?.let { detailsActivity ->
                        // No snackbar for an authorization error
                        if (status.errorCode != 403) {
                            detailsActivity.showSnackbar(R.string.network_error)
                        }

                        showEmptyState(viewModel.historyItems.isEmpty())
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Page size sent to the server, and half of it is the scroll distance from the end that
         * triggers the next page.
         */
        private const val ITEM_LIMIT = 40
        /**
         * Compared with the item's EMAIL_TYPE detail to decide the last argument for the email
         * screen.
         */
        private const val EMAIL_OUTBOUND = "Outbound"
    }
}
