/*
 * Shows a customer's notes as a list that loads page by page, with swipe-to-refresh, an empty
 * state and a button to add a note. Loaded items, the next page number and the end-of-list flag
 * are kept in the activity-scoped view model, so a recreated view can show them again without a
 * new request. Scrolling near the end, swiping, a network retry event and a successful return from
 * note editing all lead to requestNotes, and requestInFlight stops a second request from starting
 * while one is pending. A remote flag decides which form of the history request is sent, and
 * tapping a note opens its detail screen.
 */
package com.privivel.vinconnect.customers.notes

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.ActivityMessageType
import com.privivel.vinconnect.customers.notes.viewmodels.CustomerNotesListViewModel
import com.privivel.vinconnect.databinding.CustomerNotesListFragmentBinding
import com.privivel.vinconnect.leads.models.LeadHistoryMessageType
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.view.SmartDividerItemDecoration
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerNotesListFragment : BaseFragment(), CustomerNotesClickListener {

    companion object {
        /**
         * Page size sent with each request, and also the scroll threshold: half of it, 20 items
         * from the end, starts the next page.
         */
        private const val ITEM_LIMIT = 40

        fun newInstance(): CustomerNotesListFragment = CustomerNotesListFragment()
    }

    override fun getScreenName(): String = "Notes_List"

    lateinit var binding: CustomerNotesListFragmentBinding

    @Inject
    lateinit var groundControlFlagEnabledUseCase: GroundControlFlagEnabledUseCase

    override fun getScreenTitle(): String? = null

    /**
     * Shared with the host activity, so it outlives this view; its customer must be set before any
     * request or add-note click, since both use !!.
     */
    private val viewModel: CustomerNotesListViewModel by activityViewModels()

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomerNotesListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private lateinit var recyclerLayoutManager: LinearLayoutManager
    internal val notesAdapter: CustomerNotesListAdapter = CustomerNotesListAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assumes the layout gives the RecyclerView a LinearLayoutManager; the scroll listener
        // needs it for findLastVisibleItemPosition.
        recyclerLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.adapter = notesAdapter
        binding.recyclerView.addItemDecoration(
            SmartDividerItemDecoration(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider
                )!!, 42f
            )
        )

        // A swipe during a pending request starts nothing new; the spinner is hidden when that
        // pending request completes.
        binding.swipeRefresh.setOnRefreshListener {
            if (!requestInFlight) {
                refreshData()
            }
        }

        // Cached items are shown again with no network call; with nothing cached, page 1 is
        // fetched unless the end was already reached, in which case only the empty state shows.
        if (viewModel.notesItems.isNotEmpty()) {
            notesAdapter.clearItems()
            notesAdapter.addItems(viewModel.notesItems)
        } else if (!viewModel.notesReachedEnd) {
            showEmptyState(false)
            binding.swipeRefresh.isRefreshing = true
            viewModel.notesPage = 1
            requestNotes(viewModel.notesPage)
        } else {
            showEmptyState(true)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(binding.recyclerView, dx, dy)

                val totalItemCount = recyclerLayoutManager.itemCount
                val lastVisibleItem = recyclerLayoutManager.findLastVisibleItemPosition()
                // Fetch the next page once the user is within half a page of the end
                val loadMore = lastVisibleItem >= totalItemCount - ITEM_LIMIT / 2

                // Example: after a first page of 40 items, the next page is requested once the
                // last visible position reaches 20. The lastVisibleItem > 0 check excludes an
                // empty list and a list scrolled only to its first row.
                if (!viewModel.notesReachedEnd) {
                    if (!requestInFlight && lastVisibleItem > 0 && loadMore) {
                        requestNotes(viewModel.notesPage)
                    }
                }
            }
        })

        binding.addNote.setOnClickListener {
            if (isActivityValid()) {
                notesResult.launch(
                    NoteEditActivity.newIntent(
                        requireContext(),
                        viewModel.customer!!
                    )
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so retry events are handled only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        // Reloads from the start without checking requestInFlight.
        refreshData()
    }

    private fun showEmptyState(empty: Boolean) {
        binding.recyclerView.showIf(!empty, true)
        binding.emptyLayout.showIf(empty, true)
    }

    /**
     * The view model's paging state is reset first, so the page requested next is the one
     * resetNotes leaves in place.
     */
    private fun refreshData() {
        viewModel.resetNotes()
        notesAdapter.clearItems()
        requestNotes(viewModel.notesPage)
    }

    /**
     * Set when a request starts, and cleared on the main thread when a response is handled.
     */
    private var requestInFlight = false

    private fun requestNotes(pageNumber: Int) {
        binding.swipeRefresh.isRefreshing = true
        requestInFlight = true

        // Runs the request on the IO dispatcher and switches to Main before touching views or
        // paging state.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // With the flag off, the request is typed by ActivityMessageType.NOTES; with it on, it
            // passes null plus the note message type id from LeadHistoryMessageType.
            val status = if (!groundControlFlagEnabledUseCase.invoke()) {
                networkRepository.customerHistoryAsync(
                    viewModel.customer!!.globalCustomerId,
                    pageNumber,
                    ITEM_LIMIT,
                    ActivityMessageType.NOTES
                )
            } else {
                networkRepository.customerHistoryAsync(
                    viewModel.customer!!.globalCustomerId,
                    null,
                    pageNumber,
                    ITEM_LIMIT,
                    LeadHistoryMessageType.NOTE.leadMessageTypeId
                )
            }

            // The flag is cleared on the main thread as the result is handled, so both success and
            // failure allow the next swipe or scroll to request again, and not before.
            if (status.isSuccess) {
                if (!isActivityValid()) {
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    requestInFlight = false
                    val response = status.response
                    if (response != null) {
                        // The page counter advances only when a response body arrived, so a null
                        // response leads to the same page being requested again.
                        viewModel.notesPage++
                        viewModel.notesReachedEnd =
                            response.pageCount == 0L || response.pageCount == response.pageNumber
                        // Only items whose type matches the note filter are kept, so a page can
                        // add fewer than 40 rows, or none.
                        val notes =
                            response.items.filter { it.messageType == LeadHistoryMessageType.NOTE.filter }
                        viewModel.notesItems.addAll(notes)
                        notesAdapter.addItems(notes)
                        // The empty state follows every item loaded so far, not only this page.
                        showEmptyState(viewModel.notesItems.isEmpty())
                    }

                    // The spinner is hidden even when the response is null.
                    binding.swipeRefresh.isRefreshing = false
                }
            } else {
                withContext(Dispatchers.Main) {
                    binding.swipeRefresh.isRefreshing = false
                    requestInFlight = false

                    if (activity != null && activity is CustomerNotesListActivity) {
                        // A forbidden response shows no network-error snackbar; other failures do.
                        if (status.errorCode != HttpURLConnection.HTTP_FORBIDDEN) {
                            (activity as CustomerDetailsTabActivity).showSnackbar(R.string.network_error)
                        }

                        // Items loaded earlier stay visible after a failed page.
                        showEmptyState(viewModel.notesItems.isEmpty())
                    }
                }
            }
        }
    }

    /**
     * An empty name is passed when the customer is not set.
     */
    override fun onCustomerNotesClicked(messageItem: LeadMessageItem) {
        if (isActivityValid()) {
            startActivity(
                CustomerNoteDetailsActivity.newIntent(
                    requireContext(),
                    messageItem,
                    viewModel.customer?.fullName ?: ""
                )
            )
        }
    }

    /**
     * Registered as a property initializer because the result API requires registration before the
     * fragment is started.
     */
    private val notesResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Passes the OK result on to the host activity, then reloads the list so the new
                // note appears.
                activity?.setResult(Activity.RESULT_OK)
                refreshData()
            }
        }
}
