/*
 * Shows a customer's or lead's activity history as a paged list and opens a detail screen for
 * whichever entry is tapped. Arguments from buildArguments are read in onViewCreated, and the
 * first page is requested there. Each successful response is appended to historyAdapter and
 * immediately triggers the next page, until the server reports the last page. requestInFlight is
 * shared by the swipe-refresh, scroll and network paths, so that only one request runs at a time.
 * Call, SMS and email screens are started for a result, while every other message type opens note
 * details without one.
 */
package com.privivel.vinconnect.customers

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.details.CustomerHistoryClickListener
import com.privivel.vinconnect.customers.details.HistoryAdapter
import com.privivel.vinconnect.customers.model.ActivityMessageType
import com.privivel.vinconnect.customers.notes.CustomerNoteDetailsActivity
import com.privivel.vinconnect.databinding.CustomerDetailsHistoryFragmentBinding
import com.privivel.vinconnect.emails.EmailDetailsActivity
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.leads.models.MessageDetailType
import com.privivel.vinconnect.leads.models.MessageType
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.text.TextDetailActivity
import com.privivel.vinconnect.util.showIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class CustomerHistoryFragment : BaseFragment(), CustomerHistoryClickListener {
    enum class CrmSection {
        CUSTOMER, LEAD, EMAIL
    }

    private var customerName = ""
    private lateinit var binding: CustomerDetailsHistoryFragmentBinding
    private lateinit var recyclerLayoutManager: LinearLayoutManager
    /**
     * Built with this fragment as its click listener, so taps on rows come back to
     * onCustomerHistoryClicked.
     */
    val historyAdapter = HistoryAdapter(this)
    /**
     * Holds the next page to request: it is reset to 0 by onRefresh and incremented after each
     * successful response.
     */
    private var historyPage = 0
    private var customerId = 0L
    private var taskId = 0L
    private var historyReachedEnd = false
    private var section: CrmSection? = null
    private var requestInFlight = false

    /**
     * The three launchers are registered as fields, because registration has to happen before the
     * fragment is started.
     */
    private val emailActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            checkFeedback()
        }
    }

    private val callCreateActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            checkFeedback()
        }
    }
    private val textActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Unlike the call and email launchers, an OK result here also needs a non-null result
            // Intent.
            if (result.data != null) {
                checkFeedback()
            }
        }
    }

    override fun getScreenName(): String? {
        // EMAIL has no screen name, so it falls through to null.
        return when (section) {
            CrmSection.CUSTOMER -> "Customer_Details_History"
            CrmSection.LEAD -> "Lead_Details_History"
            else -> null
        }
    }

    override fun getScreenTitle(): String? = null

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CustomerDetailsHistoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the layout gives the RecyclerView a LinearLayoutManager, and it throws
        // ClassCastException otherwise.
        recyclerLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        customerId = requireArguments().getLong(KEY_CUSTOMER_ID)
        taskId = requireArguments().getLong(KEY_TASK_ID)
        // The section travels as an enum ordinal, and a missing key gives 0, which is CUSTOMER.
        // Reordering CrmSection changes how stored ordinals decode, and an ordinal out of range
        // throws.
        section = CrmSection.values()[requireArguments().getInt(KEY_SECTION, 0)]
        customerName = requireArguments().getString(KEY_CUSTOMER_NAME, "")
        binding.swipeRefresh.setOnRefreshListener { if (!requestInFlight) onRefresh() }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(binding.recyclerView, dx, dy)
                val totalItemCount = recyclerLayoutManager.itemCount
                val lastVisibleItem = recyclerLayoutManager.findLastVisibleItemPosition()
                // Loads ahead once the last visible row is within ITEM_LIMIT / 2 = 20 of the end;
                // with 80 items, row 60 triggers it. Requiring a position above 0 skips the -1
                // reported for an empty list.
                if (!historyReachedEnd && !requestInFlight && lastVisibleItem > 0 && lastVisibleItem >= totalItemCount - ITEM_LIMIT / 2
                ) {
                    requestHistory(historyPage)
                }
            }
        })
        binding.recyclerView.adapter = historyAdapter
        // Starts the first load only after the arguments, listeners and adapter are in place,
        // because requestHistory reads customerId and section.
        onRefresh()
    }

    /**
     * Clears the list and restarts from page 0. historyReachedEnd is left as it is.
     */
    fun onRefresh() {
        historyPage = 0
        historyAdapter.clearItems()
        requestHistory(historyPage)
    }

    /**
     * Marks the list as refreshing and blocks other requests, then fetches one page of up to
     * ITEM_LIMIT items off the main thread. The result is handled on the main thread.
     */
    fun requestHistory(pageNumber: Int) {
        binding.swipeRefresh.isRefreshing = true
        requestInFlight = true
        // The exception handler is added to the IO dispatcher, so an exception thrown in the
        // coroutine goes to that handler.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // The EMAIL section asks only for email activity, and the other sections ask for all
            // types.
            val messageType = if (section == CrmSection.EMAIL) ActivityMessageType.EMAILS else ActivityMessageType.ALL
            val status = networkRepository.customerHistoryAsync(customerId, pageNumber, ITEM_LIMIT, messageType)
            // The in-flight flag is cleared on the main thread as the result is handled, so the
            // scroll and swipe-refresh guards see it set until the next page is requested.
            if (status.isSuccess) {
                // If the activity is no longer valid, a successful response is dropped without
                // touching the views.
                if (isActivityValid) {
                    withContext(Dispatchers.Main) {
                        requestInFlight = false
                        val response = checkNotNull(status.response)
                        // Reports the end when the server reports no pages or the returned page
                        // number equals the page count. For example, pageCount 3 with pageNumber 3
                        // stops the chain.
                        historyPage++
                        historyReachedEnd = response.pageCount == 0L
                                || response.pageCount == response.pageNumber
                        if (!historyReachedEnd) {
                            // historyPage has already been incremented here, so the text gets the
                            // number of pages loaded so far together with the total.
                            binding.filterStatus.text = getString(
                                R.string.filtered_loading_format, historyPage, response.pageCount
                            )
                            historyAdapter.addItems(response.items)
                            // Chains straight to the next page, so the whole history loads without
                            // scrolling. The refresh spinner stays on until the last page arrives.
                            requestHistory(historyPage)
                        } else {
                            binding.swipeRefresh.isRefreshing = false
                            historyAdapter.addItems(response.items)
                            // The empty state is evaluated only after the final page has been
                            // added.
                            showEmptyState(historyAdapter.itemCount == 0)
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    binding.swipeRefresh.isRefreshing = false
                    requestInFlight = false

                    // The snackbar and the empty state are applied only when the host is a
                    // CustomerDetailsTabActivity.
                    if (activity != null && activity is CustomerDetailsTabActivity) {
                        // 403 responses are not reported as network errors
                        if (status.errorCode != 403) (activity as CustomerDetailsTabActivity).showSnackbar(R.string.network_error)
                        showEmptyState(historyAdapter.itemCount == 0)
                    }
                }
            }
        }
    }

    private fun showEmptyState(isEmpty: Boolean) {
        // Exactly one of the list and the empty layout is shown.
        binding.recyclerView.showIf(!isEmpty, true)
        binding.emptyLayout.showIf(isEmpty, true)
    }

    override fun onCustomerHistoryClicked(messageItem: LeadMessageItem) {
        if (messageItem.messageType == null) return

        // Every non-null type other than CALL, SMS and EMAIL opens the note details screen.
        when (messageItem.messageType) {
            MessageType.CALL -> sendToPhoneScreen(messageItem)
            MessageType.SMS -> sendToSmsScreen(messageItem)
            MessageType.EMAIL -> sendToEmailScreen(messageItem)
            else -> sendToGenericScreen(messageItem)
        }
    }

    private fun sendToSmsScreen(message: LeadMessageItem) {
        val leadId = getLeadId(message)
        // leadId may be -1 when the item has no usable lead id, and it is passed on as-is.
        if (customerId != -1L) textActivityResult.launch(TextDetailActivity.newIntent(requireContext(), customerName, customerId, leadId, null))
    }

    private fun sendToPhoneScreen(messageItem: LeadMessageItem) {
        if (!isActivityValid) return
        val messageId = getMessageId(messageItem)
        val leadId = getLeadId(messageItem)
        // A missing or non-numeric message id gives -1, so no screen opens.
        if (messageId > 0) callCreateActivityResult.launch(
            CallDetailsActivity.newIntent(
                requireContext(), CallRecord(customerId, leadId), messageId, false
            )
        )
    }

    private fun sendToEmailScreen(messageItem: LeadMessageItem) {
        if (!isActivityValid) return
        val messageId = getMessageId(messageItem)
        val leadId = getLeadId(messageItem)
        var isOutbound = false
        // Only the first detail of type EMAIL_TYPE decides the direction. Its value must equal
        // "Outbound" exactly for the email to count as outbound.
        for ((type) in messageItem.details ?: emptyArray()) {
            if (type == MessageDetailType.EMAIL_TYPE) {
                isOutbound = EMAIL_OUTBOUND == messageItem.getDetails(MessageDetailType.EMAIL_TYPE)
                break
            }
        }
        // The flag passed is the inverse of isOutbound, so it is true both for inbound emails and
        // for emails without a type detail.
        if (messageId > 0) emailActivityResult.launch(
            EmailDetailsActivity.newIntent(
                requireContext(), messageId, leadId, taskId, !isOutbound
            )
        )
    }

    private fun sendToGenericScreen(messageItem: LeadMessageItem) {
        if (isActivityValid) startActivity(CustomerNoteDetailsActivity.newIntent(requireContext(), messageItem, customerName))
    }

    /**
     * A missing detail becomes an empty string, which makes toLong throw, so a missing id and a
     * non-numeric id both give -1.
     */
    private fun getMessageId(messageItem: LeadMessageItem): Long {
        return try {
            (messageItem.getDetails(MessageDetailType.MESSAGE_ID) ?: "").toLong()
        } catch (e: NumberFormatException) {
            -1
        }
    }

    /**
     * Follows the same rule as getMessageId, returning -1 when the lead id is missing or not a
     * number.
     */
    private fun getLeadId(messageItem: LeadMessageItem): Long {
        return try {
            (messageItem.getDetails(MessageDetailType.LEAD_ID) ?: "").toLong()
        } catch (e: NumberFormatException) {
            -1
        }
    }

    private fun checkFeedback() {
    }

    companion object {
        private const val KEY_CUSTOMER_ID = "key:customer_id"
        private const val KEY_TASK_ID = "key:task_id"
        private const val KEY_SECTION = "key:section"
        private const val KEY_CUSTOMER_NAME = "key:customer_name"
        private const val ITEM_LIMIT = 40
        private const val EMAIL_OUTBOUND = "Outbound"
        /**
         * Uses the overload with the name, so no task id is stored and onViewCreated reads taskId
         * as 0.
         */
        fun newInstance(customerName: String, customerId: Long, section: CrmSection): CustomerHistoryFragment {
            val fragment = CustomerHistoryFragment()
            fragment.arguments = buildArguments(customerName, customerId, section)
            return fragment
        }

        fun buildArguments(customerName: String, customerId: Long, section: CrmSection): Bundle {
            return bundleOf(
                KEY_CUSTOMER_ID to customerId,
                KEY_SECTION to section.ordinal,
                KEY_CUSTOMER_NAME to customerName
            )
        }

        /**
         * This overload stores no name, so customerName reads back as the empty string.
         */
        fun buildArguments(customerId: Long, taskId: Long, section: CrmSection) = bundleOf(
            KEY_CUSTOMER_ID to customerId, KEY_TASK_ID to taskId, KEY_SECTION to section.ordinal
        )
    }
}
