/*
 * Shows a customer's history as a paged list. Pages of 40 are fetched from the view model's
 * network repository and kept in the activity-scoped CustomerDetailsViewModel, which also holds
 * the page counter and end flag, so a recreated view reuses what was already loaded.
 * requestHistory drives every load: the scroll listener asks for the next page near the bottom,
 * refresh and EventBus retry events reload from scratch, and choosing a filter first chains
 * requests until every page is held and then filters locally in filterData. Taps open a detail
 * screen chosen by message type, and a successful email reply reloads the history from page 1.
 */
package com.privivel.vinconnect.leads.leaddetail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsViewModel
import com.privivel.vinconnect.customers.details.CustomerHistoryClickListener
import com.privivel.vinconnect.customers.details.HistoryAdapter
import com.privivel.vinconnect.customers.model.ActivityMessageType
import com.privivel.vinconnect.customers.model.HistoryFilter
import com.privivel.vinconnect.customers.notes.CustomerNoteDetailsActivity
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

/**
 * Acts as the adapter's click listener, so every history row tap arrives in
 * onCustomerHistoryClicked.
 */
class LeadDetailHistoryFragment : BaseFragment(), CustomerHistoryClickListener {
    companion object {
        private const val KEY_CUSTOMER_ID = "key:customer_id"
        private const val KEY_CUSTOMER_NAME = "key:customer_name"
        private const val KEY_TASK_ID = "key:task_id"
        private const val KEY_LEAD_ID = "key:lead_id"

        /**
         * Only the lead variant of the arguments is used here; arguments built by the two-argument
         * buildArguments carry no lead id, so leadId stays -1 in onCreate.
         */
        fun newInstance(
            customerName: String, customerId: Long, leadId: Long,
        ): LeadDetailHistoryFragment {
            return LeadDetailHistoryFragment().apply {
                arguments = buildArguments(customerName, customerId, leadId)
            }
        }

        fun buildArguments(customerName: String, customerId: Long, leadId: Long): Bundle {
            return bundleOf(
                KEY_CUSTOMER_ID to customerId,
                KEY_CUSTOMER_NAME to customerName,
                KEY_LEAD_ID to leadId,
            )
        }

        fun buildArguments(customerId: Long, taskId: Long): Bundle {
            return bundleOf(
                KEY_CUSTOMER_ID to customerId,
                KEY_TASK_ID to taskId,
            )
        }

        /**
         * Passed as the page size on every history request, whichever repository call is chosen.
         */
        private const val ITEM_LIMIT = 40
        /**
         * Compared ignoring case against the message's EMAIL_TYPE detail, so "outbound" also
         * matches.
         */
        private const val EMAIL_OUTBOUND = "Outbound"
    }

    override fun getScreenName() = "Customer_Details_History"

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var groundControlFlagEnabledUseCase: GroundControlFlagEnabledUseCase

    protected override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    /**
     * Holds only the rows currently shown; the full loaded set lives in viewModel.historyItems,
     * which filterData reads to rebuild the adapter.
     */
    val historyAdapter = HistoryAdapter(this)

    lateinit var viewModel: CustomerDetailsViewModel

    lateinit var binding: CustomerDetailsHistoryFragmentBinding

    override fun getScreenTitle(): String? {
        return null
    }

    private lateinit var recyclerLayoutManager: LinearLayoutManager
    /**
     * Keeps scroll, pull-to-refresh and retry events from starting a second request while one
     * runs; it is cleared when the network call returns, whether it succeeded or failed.
     */
    private var requestInFlight = false
    /**
     * While true, each successful page immediately requests the next one until the end is reached,
     * so a filter can be applied to the whole history rather than just the loaded pages.
     */
    var inAllRequest = false

    var filterType: HistoryFilter = HistoryFilter.NONE
    private var codeThrottle: CodeThrottle? = null
    /**
     * Stays -1 when the arguments carry no lead id, and that value is then passed to both
     * getLeadCreationDate and the lead-scoped request.
     */
    private var leadId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            leadId = it.getLong(KEY_LEAD_ID, -1L)
        }

        // Scoped to the activity, so loaded items, page number and customer id outlive this
        // fragment's view and are shared with anything else using the same activity-scoped view
        // model.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CustomerDetailsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CustomerDetailsHistoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        codeThrottle = CodeThrottle(this)

        setHasOptionsMenu(true)
        if (arguments != null) {
            // An id already set on the shared view model wins over the fragment arguments.
            if (viewModel.customerId == -1L) {
                viewModel.customerId = requireArguments().getLong(KEY_CUSTOMER_ID, -1L)
            }
        }

        // The cast depends on the layout giving the RecyclerView a LinearLayoutManager; any other
        // manager throws here.
        recyclerLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.adapter = historyAdapter
        binding.recyclerView.addItemDecoration(
            SmartDividerItemDecoration(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!,
                42.0f, 0f,
            ),
        )
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
        // Three start-up cases: cached items are shown as is, nothing loaded and not at the end
        // starts a fresh load from page 1, and a finished history with no items goes straight to
        // the empty state.
        if (viewModel.historyItems.isNotEmpty()) {
            historyAdapter.clearItems()
            historyAdapter.addItems(viewModel.historyItems)
        } else if (!viewModel.historyReachedEnd) {
            showEmptyState(false)
            binding.swipeRefresh.isRefreshing = true
            viewModel.historyPage = 1
            requestHistory(viewModel.historyPage)
        } else {
            showEmptyState(true)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(binding.recyclerView, dx, dy)
                val totalItemCount = recyclerLayoutManager.itemCount
                val lastVisibleItemPosition = recyclerLayoutManager.findLastVisibleItemPosition()
                // finished loading through all the history items
                if (viewModel.historyReachedEnd ||
                    requestInFlight
                ) return
                // Prefetches once the last visible row is within 20 of the end: with 40 rows
                // loaded, seeing row 20 requests the next page. Requiring a position above 0 also
                // skips the -1 returned when no row is visible.
                if (lastVisibleItemPosition > 0 &&
                    lastVisibleItemPosition >= totalItemCount - 20
                ) {
                    this@LeadDetailHistoryFragment.requestHistory(viewModel.historyPage)
                }
            }
        })

        // Cancelling only re-filters the items already held; no request is made.
        binding.cancelFilter.setOnClickListener {
            filterType = HistoryFilter.NONE
            inAllRequest = false
            filterData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so retry events are handled only while the fragment
        // is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        // A retry during a running request is ignored; that request will update the list itself.
        if (requestInFlight) return
        refreshData()
    }

    private fun refreshData() {
        // When a filter is active the reload runs as a load-all chain, so the filter is applied to
        // the complete history again; the page requested is whatever page the view model holds
        // after resetHistory.
        inAllRequest = filterType != HistoryFilter.NONE
        viewModel.resetHistory()
        historyAdapter.clearItems()
        requestHistory(viewModel.historyPage)
    }

    fun onRefresh() {
        if (requestInFlight) return
        refreshData()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.history_filter_menu, menu)

        // Submenu indexes 0 to 10 map to filters in the same order as in onPrepareOptionsMenu;
        // reordering the menu resource needs both methods changed together.
        val subMenu = menu.getItem(1).subMenu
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

    /**
     * Re-run after invalidateOptionsMenu in updateFilter, so the check mark follows the current
     * filterType.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val subMenu = menu.getItem(1).subMenu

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
        // Logged as a screen view each time any filter entry, including NONE, is chosen.
        AnalyticsUtils.logScreenView(requireContext(), "Customer_History_Filter")
        filterType = newFilter

        // A real filter with pages still unloaded hides the list, shows the filter banner and
        // loads the remaining pages before filtering; if every page is already held, it filters at
        // once.
        if (filterType != HistoryFilter.NONE) {
            // server side filtering
            if (!viewModel.historyReachedEnd) {
                inAllRequest = true
                binding.recyclerView.visibility = View.INVISIBLE
                historyAdapter.clearItems()

                binding.filterInfo.text = getString(R.string.filtered_by_format, getString(filterType.stringRes))
                binding.filterInfo.showIf(filterType != HistoryFilter.NONE, true)
                binding.cancelFilter.showIf(filterType != HistoryFilter.NONE, true)
                // A request already running continues the load-all loop when it completes.
                if (!requestInFlight) requestHistory(viewModel.historyPage)
            } else {
                filterData()
            }
        } else {
            inAllRequest = false
            filterData()
        }
        // Forces onPrepareOptionsMenu to run so the newly chosen entry is checked.
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Rebuilds the adapter from every loaded item. For a filter it keeps items whose messageType
     * name equals the filter string ignoring case, e.g. a CALL item matches a serverParam of
     * "call". Nothing is requested from the server.
     */
    fun filterData() {
        binding.filterInfo.showIf(filterType != HistoryFilter.NONE, true)
        binding.cancelFilter.showIf(filterType != HistoryFilter.NONE, true)

        binding.filterInfo.text = getString(R.string.filtered_by_format, getString(filterType.stringRes))
        historyAdapter.clearItems()

        if (filterType == HistoryFilter.NONE) {
            historyAdapter.addItems(viewModel.historyItems)
        } else {
            // notes are matched by the "NOTE" type name instead of the server parameter
            val filterString = if (filterType == HistoryFilter.NOTE) "NOTE" else filterType.serverParam

            historyAdapter.addItems(
                viewModel.historyItems.filter { it.messageType.toString().equals(filterString, true) },
            )
            // The no-items message is only set here; a filter that does match leaves filterStatus
            // unchanged.
            if (historyAdapter.itemCount == 0) {
                binding.filterStatus.text = getString(R.string.filtered_no_items)
            }
        }
        // Without a filter, an empty loaded history shows the empty layout; with a filter, it
        // shows only when nothing matched. Otherwise the list is shown.
        if (filterType == HistoryFilter.NONE &&
            viewModel.historyItems.isEmpty()
        ) {
            showEmptyState(true)
            return
        }
        showEmptyState(filterType != HistoryFilter.NONE && historyAdapter.itemCount == 0)
    }

    /**
     * Calls, texts and emails have their own screens; every other type opens the generic note
     * details screen.
     */
    override fun onCustomerHistoryClicked(messageItem: LeadMessageItem) {
        when (messageItem.messageType) {
            MessageType.CALL -> sendToPhoneScreen(messageItem)
            MessageType.SMS -> sendToTextMessageScreen(messageItem)
            MessageType.EMAIL -> sendToEmailScreen(messageItem)
            else -> sendToGenericScreen(messageItem)
        }
    }

    private fun sendToPhoneScreen(messageItem: LeadMessageItem) {
        // A missing or non-numeric message id yields -1, so the tap does nothing.
        val callId = getMessageId(messageItem)
        if (callId > 0) {
            val leadId = getLeadId(messageItem)
            startActivity(CallDetailsActivity.newIntent(requireContext(), CallRecord(viewModel.customerId, leadId), callId, false))
        }
    }

    private fun sendToTextMessageScreen(message: LeadMessageItem) {
        val leadId = getLeadId(message)
        // Falls back to an empty name when the customer has not loaded yet.
        val customer = viewModel.customer.value
        val customerName = customer?.response?.fullName ?: ""
        val customerId = viewModel.customerId
        startActivity(TextDetailActivity.newIntent(requireContext(), customerName, customerId, leadId, null))
    }

    private fun sendToEmailScreen(messageItem: LeadMessageItem) {
        if (!isActivityValid()) return
        val emailId = getMessageId(messageItem)
        if (emailId > 0) {
            val leadId = getLeadId(messageItem)
            // Always 0 here; only the numeric lead id from the message details is passed.
            val leadStringId = 0L
            // only an email-type detail can mark the message as outbound
            val outbound = messageItem.details?.any { it.type == MessageDetailType.EMAIL_TYPE } == true &&
                EMAIL_OUTBOUND.equals(messageItem.getDetails(MessageDetailType.EMAIL_TYPE), true)
            // The flag passed is the negation of outbound, so it is true for inbound emails and
            // for messages with no email-type detail.
            val intent = EmailDetailsActivity.newIntent(requireContext(), emailId, leadId, leadStringId, !outbound)
            emailReplyActivityResult.launch(intent)
        }
    }

    /**
     * Registered as a property initializer, during construction, because activity result launchers
     * must be registered before the fragment reaches STARTED.
     */
    private val emailReplyActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // An OK result from the email screen reloads everything from page 1; any other result
            // leaves the list unchanged.
            viewModel.historyPage = 1
            viewModel.resetHistory()
            historyAdapter.clearItems()
            requestHistory(viewModel.historyPage)
        }
    }

    private fun sendToGenericScreen(messageItem: LeadMessageItem?) {
        if (messageItem == null) return
        if (!isActivityValid()) return
        val customer = viewModel.customer.value
        val customerName = customer?.response?.fullName ?: ""
        startActivity(CustomerNoteDetailsActivity.newIntent(requireContext(), messageItem, customerName))
    }

    /**
     * Returns -1 when the detail is absent or not a whole number, e.g. "123" gives 123 and "abc"
     * gives -1; callers treat values of 0 or below as invalid.
     */
    private fun getMessageId(messageItem: LeadMessageItem): Long {
        try {
            return messageItem.getDetails(MessageDetailType.MESSAGE_ID)?.toLong() ?: -1
        } catch (nfe: NumberFormatException) {
            return -1
        }
    }

    private fun getLeadId(messageItem: LeadMessageItem): Long {
        try {
            return messageItem.getDetails(MessageDetailType.LEAD_ID)?.toLong() ?: -1
        } catch (nfe: NumberFormatException) {
            return -1
        }
    }

    /**
     * The list and the empty layout are always toggled opposite to each other.
     */
    fun showEmptyState(show: Boolean) {
        binding.recyclerView.showIf(!show, true)
        binding.emptyLayout.showIf(show, true)
    }

    /**
     * Marks a request as running and shows the refresh spinner before the network call starts on
     * the IO dispatcher; every UI update afterwards is switched back to Main.
     */
    fun requestHistory(page: Int) {
        binding.swipeRefresh.isRefreshing = true
        requestInFlight = true
        viewModel.getLeadCreationDate(leadId)

        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val result = when {
                // With the flag off, the customer-wide history is fetched for all message types;
                // with it on, the request is scoped to leadId, passes no type and adds the lead
                // creation date.
                !groundControlFlagEnabledUseCase.invoke() -> {
                    viewModel.networkRepository.customerHistoryAsync(
                        viewModel.customerId,
                        page,
                        ITEM_LIMIT,
                        ActivityMessageType.ALL,
                    )
                }
                else -> {
                    viewModel.networkRepository.customerHistoryAsync(
                        viewModel.customerId,
                        leadId,
                        page,
                        ITEM_LIMIT,
                        null,
                        viewModel.getLeadCreationDate(leadId),
                    )
                }
            }
            requestInFlight = false

            if (result.isSuccess) {
                // If the activity is no longer valid, a successful page is dropped: the page
                // number is not advanced, no items are stored and the spinner is not stopped.
                if (isActivityValid()) {
                    withContext(Dispatchers.Main) {
                        // Advanced before anything else, so the next request or the progress text
                        // uses the following page number.
                        viewModel.historyPage++
                        val pageHistory = result.response!!
                        // The end is reached when the server reports no pages or the returned page
                        // is the last one, e.g. pageNumber 3 of pageCount 3.
                        viewModel.historyReachedEnd = pageHistory.pageCount == 0L || pageHistory.pageCount == pageHistory.pageNumber
                        viewModel.historyItems.addAll(pageHistory.items)
                        if (inAllRequest && !viewModel.historyReachedEnd) {
                            // Shows the page about to be fetched out of the total, e.g. "2" and
                            // "5" after page 1 of 5 has arrived.
                            binding.filterStatus.text = getString(
                                R.string.filtered_loading_format,
                                viewModel.historyPage,
                                pageHistory.pageCount,
                            )
                            requestHistory(viewModel.historyPage)
                        } else {
                            // Unfiltered loads append only the new page to the adapter; a finished
                            // load-all clears the progress text and rebuilds the filtered list
                            // from every loaded item.
                            if (filterType == HistoryFilter.NONE) {
                                binding.swipeRefresh.isRefreshing = false
                                historyAdapter.addItems(pageHistory.items)
                                showEmptyState(viewModel.historyItems.isEmpty())
                            } else {
                                binding.filterStatus.text = ""
                                binding.swipeRefresh.isRefreshing = false
                                inAllRequest = false
                                filterData()
                            }
                        }
                    }
                }
            } else {
                // Failures are reported on Main even if the activity is gone, unlike the success
                // path.
                withContext(Dispatchers.Main) {
                    binding.swipeRefresh.isRefreshing = false
                    // A failed load-all falls back to filtering the pages already held.
                    val allRequestFailed = inAllRequest
                    inAllRequest = false
                    if (allRequestFailed) {
                        binding.filterStatus.text = ""
                        filterData()
                    }
                    if (activity != null && activity is LeadDetailsActivity) {
                        // A 403 error shows no snackbar; every other failure shows the network
                        // error message.
                        if (result.errorCode != 403) {
                            (activity as LeadDetailsActivity).showSnackbar(R.string.network_error)
                        }
                        // Skipped after a failed load-all, because filterData has already set the
                        // empty state for the filtered list.
                        if (!allRequestFailed) showEmptyState(viewModel.historyItems.isEmpty())
                    }
                }
            }
        }
    }
}
