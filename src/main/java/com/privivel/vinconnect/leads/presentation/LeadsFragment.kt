/*
 * Displays a paged list of leads with pull-to-refresh and opens a detail or claim screen when a
 * row is tapped. onViewCreated wires up the RecyclerView, its divider, its empty view and a
 * near-end scroll listener, then creates the adapter, starts observing and asks for fresh data.
 * The activity-scoped LeadsViewModel emits LeadsViewState values, and setupObservers turns each
 * one into adapter changes plus resets of isRequestInFlight and the refresh spinner.
 * isRequestInFlight is shared between the scroll listener and the observer so that only one page
 * request runs at a time.
 */
package com.privivel.vinconnect.leads.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.interfaces.Reloadable
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.LeadsListFragmentBinding
import com.privivel.vinconnect.leads.ClaimLeadActivity
import com.privivel.vinconnect.leads.domain.LeadListElement
import com.privivel.vinconnect.leads.leaddetail.LeadDetailsActivity
import com.privivel.vinconnect.leads.models.LeadBucketListItem
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.view.SmartDividerItemDecoration

import javax.inject.Inject

import kotlinx.coroutines.launch

class LeadsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, Reloadable, LeadClickedListener {

    private lateinit var binding:LeadsListFragmentBinding
    private lateinit var recyclerLayoutManager: LinearLayoutManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity rather than the fragment, so the view model outlives view recreation.
     * The lazy delegate means viewModelFactory must be injected before the first access.
     */
    private val viewModel: LeadsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory).get(LeadsViewModel::class.java)
    }
    
    private lateinit var adapter: BucketAdapter
    /**
     * Set when a page is requested or Loading arrives. Cleared when results or an error arrive, or
     * when a fresh load starts.
     */
    private var isRequestInFlight : Boolean = false

    companion object {
        fun newInstance(): LeadsFragment {
            return LeadsFragment()
        }
    }

    override fun getScreenName(): String {
        return "Lead_List"
    }

    override fun getScreenTitle(): String {
        return StringUtils.s(R.string.leads)
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LeadsListFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on the layout XML declaring a LinearLayoutManager; any other manager type makes
        // this cast throw.
        recyclerLayoutManager=binding.recyclerView.layoutManager as LinearLayoutManager

        val drawable=ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!
        binding.recyclerView.addItemDecoration(SmartDividerItemDecoration(drawable, 60f))

        binding.recyclerView.setEmpty(binding.emptyContainer)

        binding.recyclerView.setEmptyViewEnabled(true)

        binding.swipeRefresh.setOnRefreshListener(this)

        binding.swipeRefresh.isEnabled = true

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(binding.recyclerView, dx, dy)
                val itemCount = recyclerLayoutManager.getItemCount()
                val lastVisible = recyclerLayoutManager.findLastVisibleItemPosition()

                // A lastVisible of 0 or below covers an empty list, where the position is -1, and
                // a list showing only its first row.
                if (isRequestInFlight || lastVisible <= 0) {
                    return
                }

                // Request the next page once the user scrolls within 7 items of the end
                if (lastVisible >= itemCount - 7) {
                    // For example, with 30 items a lastVisible of 23 or more triggers a request.
                    // The flag is set before the last item is checked, so if no request is sent it
                    // stays set until the next state or a fresh load.
                    isRequestInFlight = true
                    // Paging is keyed on the category of the last row, and only UserLead rows
                    // carry one.
                    val item = adapter.lastItem()
                    if (item != null) {
                        if(item is LeadListElement.UserLead) {
                            val category=item.leadListItem.category
                            category?.let {
                                viewModel.requestMoreUserLeads(category)
                            }
                        }
                    }
                }
            }
        })

        // Built after the scroll listener is added; this is still safe because no scroll happens
        // before the adapter is attached.
        adapter = BucketAdapter(networkRepository,
            this,
            arrayListOf()
        )
        binding.recyclerView.adapter = adapter

        // Must run after the adapter exists, because the first state collected may clear it.
        setupObservers()

        requestFreshData()
    }

    private fun setupObservers() {

        // Collecting in the view lifecycle stops on view destruction, so binding is never touched
        // after the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.leadBucketViewState.collect { state ->
                when (state) {
                    LeadsViewState.InitialState -> adapter.clear()
                    LeadsViewState.Loading -> {
                        isRequestInFlight=true
                    }
                    is LeadsViewState.LoadUserAndBuckedLeads -> {
                        // A full load replaces the list, whereas LoadNextUserLeads below appends a
                        // page to it.
                        adapter.clear()
                        isRequestInFlight=false
                        binding.swipeRefresh.isRefreshing = false
                        adapter.addItems(state.leads)
                    }
                    is LeadsViewState.LoadNextUserLeads -> {
                        isRequestInFlight=false
                        binding.swipeRefresh.isRefreshing = false
                        adapter.addItems(state.leads)
                    }
                    is LeadsViewState.Error -> {
                        // On error, rows already shown are discarded rather than kept.
                        adapter.clear()
                        isRequestInFlight=false
                        binding.swipeRefresh.isRefreshing = false
                        requireContext().showNetworkError(
                            "Login",
                            state.error.message,
                        )
                    }
                }
            }
        }
    }


    private fun requestFreshData() {
        // Clearing first keeps stale rows from mixing with the new first page, and resetting the
        // flag reopens paging.
        adapter.clear()
        isRequestInFlight = false
        viewModel.getLeadsAndBuckets()
    }

    override fun onRefresh() {
        requestFreshData()
    }

    override fun reload() {
        // A programmatic reload does not start the swipe gesture, so the spinner is turned on by
        // hand here.
        binding.swipeRefresh.isRefreshing = true
        requestFreshData()
    }

    override fun onBucketLeadClicked(leadBucketListItem: LeadBucketListItem) {
        startActivity(
            ClaimLeadActivity.newIntent(
                requireContext(),
                leadBucketListItem
            )
        )
    }

    override fun onLeadClicked(leadListItem: LeadListItem) {
        // A null leadId is passed on as 0L.
        startActivity(LeadDetailsActivity.newIntent(requireContext(), leadListItem.contactId, leadListItem.leadId ?: 0L))
    }
}
