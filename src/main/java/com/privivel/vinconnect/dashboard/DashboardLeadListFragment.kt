/*
 * Shows a list of leads for one dashboard interval and list type, both read from the arguments
 * that newInstance sets. onCreate reads those arguments, and onViewCreated builds the adapter and
 * a scroll listener that keeps the date header in step with the top row. loadLeads then fetches on
 * the IO dispatcher and switches to Main to sort the rows, mark header and footer rows, and hand
 * them to the adapter. Pull to refresh and a retry event from the EventBus both rerun loadLeads,
 * and the subscription is live only between onStart and onStop.
 */
package com.privivel.vinconnect.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.AppointmentLayoutManager
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.dashboard.models.DashboardIntervals
import com.privivel.vinconnect.dashboard.models.DashboardLeadListItem
import com.privivel.vinconnect.dashboard.models.DashboardListType
import com.privivel.vinconnect.databinding.RecyclerListFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.colorForStatus
import com.privivel.vinconnect.util.showNetworkError
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class DashboardLeadListFragment: BaseFragment() {

    private lateinit var binding: RecyclerListFragmentBinding
    /**
     * Placeholder default; onCreate overwrites it from the arguments before any load runs.
     */
    var interval = DashboardIntervals.TODAY
    var type: DashboardListType? = null
    /**
     * Null until onViewCreated assigns it, yet the sort and grouping code in loadLeads
     * force-unwraps it.
     */
    var adapter: BaseMonthListAdapter<DashboardLeadListItem>? = null

    override fun getScreenTitle(): String? = null

    override fun getScreenName() = "Dashboard_Lead_List"

    override fun inject(component: NetworkComponent) = component.inject ( this )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = createAdapter()
        binding.recyclerView.layoutManager = AppointmentLayoutManager(requireContext())
            .apply { listener = (object: AppointmentLayoutManager.OnScrolledListener {
                override fun onFirstView( topPosition: Int, topVisiblePosition: Int ) {
                    // A position of -1 is skipped, so the header keeps its last text rather than
                    // being cleared.
                    if( topPosition != -1 ) {
                        adapter?.getItemDate(topPosition)?.let {
                            binding.dateHeader.text = DateUtils.formatScheduledDate(it)
                        }
                    }
                }
                })
            }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setEmpty( binding.empty )

        binding.swipeRefresh.setOnRefreshListener { loadLeads() }
        loadLeads()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These casts are to non-null types, so a fragment built without these arguments, rather
        // than through newInstance, throws here.
        interval = arguments?.getSerializable(KEY_INTERVAL) as DashboardIntervals
        type = arguments?.getSerializable(KEY_TYPE) as DashboardListType
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so retry events arriving while the
        // fragment is stopped are not delivered.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(@Suppress("UNUSED_PARAMETER") event: NetworkConnectivityRetryEvent) = loadLeads()

    private fun loadLeads() {
        binding.swipeRefresh.isRefreshing = true
        // Clearing first means the list is empty while the request is in flight, not showing stale
        // rows.
        adapter?.clearItems()

        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // Depends on onCreate having set type; a null type throws here.
            val status = networkRepository.leadsDashboardAsync(type!!, interval.period)

            withContext(Dispatchers.Main) {
                if(status.isSuccess) {
                    val response = status.response
                    // Only a null response shows the empty state; a response with an empty item
                    // list hides it and sets no rows.
                    if(response == null) {
                        setEmptyState(true)
                    } else {
                        setEmptyState(false)

                        val newList = response.items.toMutableList()
                        //sort the list by date, newest first
                        if(newList.size > 1) {
                            // Descending by createdDate puts the newest first; rows with a null
                            // date compare as smallest and end up last.
                            newList.sortByDescending { adapter!!.getItemDate(it) }
                        }
                        // Rows are grouped by day: for dates day A, day A, day B the flags are
                        // header at 0 and 2, footer at 1 and 2.
                        newList.forEachIndexed { index, item ->
                            item.isHeader = if (index == 0) true else {
                                val currentDate = adapter!!.getItemDate(newList[index - 1])
                                val itemDate = adapter!!.getItemDate(item)
                                !DateUtils.isSameDay(currentDate, itemDate)
                            }
                            // Starting a new day closes the previous group; this runs after the
                            // previous row's own footer assignment, so it is not overwritten.
                            if (item.isHeader && index > 0) newList[index - 1].isFooter = true
                            // Clears the footer flag on every row except the last; a later row may
                            // set it back to true through the line above.
                            item.isFooter = index == newList.size - 1
                        }
                        adapter?.setItems(newList)
                    }
                } else if (isActivityValid()) {
                    setEmptyState()

                    // Skips building the message when no Timber tree is planted.
                    if (Timber.treeCount != 0) Timber.e("Dashboard Lead request failed ${status.errorMessage}")
                    // An exception means the request never completed, so a connectivity event is
                    // posted; otherwise the server's error message, code and URL are shown.
                    if (status.exception != null) {
                        EventBus.getDefault().post(NetworkConnectivityEvent(status.exception))
                    } else {
                        requireContext().showNetworkError(getScreenName(), status.errorMessage, status.errorCode, requestUrl = status.requestUrl)
                    }
                }

                // Runs on every path, including when the activity check fails, so the spinner
                // always stops.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun createAdapter(): BaseMonthListAdapter<DashboardLeadListItem> {
         val baseMonthListAdapter = object : BaseMonthListAdapter<DashboardLeadListItem>() {
                override fun setViews( holder: ViewHolder, item: DashboardLeadListItem ) {
                    holder.title.text = item.fullName
                    holder.subTitle.text = item.salesPersonFullName
                    holder.mainTextOne.text = item.status
                    holder.mainTextOne.setTextColor(
                        ContextCompat.getColor(requireContext(), colorForStatus(item.status.toString())))
                    holder.mainTextTwo.text = item.vehicle
                    holder.sideTextOne.text = DateUtils.formatStandardTime(item.createdDate)

                    // Loads the customer's portrait by id, cropped to a circle, with the default
                    // avatar both while loading and on failure.
                    GlideApp.with(view!!)
                        .load(networkRepository.getAuthenticatedPortraitGlideUrl(item.customerId))
                        .apply(GlideOptions.circleCropTransform())
                        .placeholder(R.drawable.ic_avatar_person)
                        .error(R.drawable.ic_avatar_person)
                        .into( holder.imageView )
                }

                // This date drives the sort, the day grouping and the scrolling date header.
                override fun getItemDate(item: DashboardLeadListItem): Date? = item.createdDate
            }
        baseMonthListAdapter.setRowSelectedListener { item ->
            context?.let { startActivity(CustomerDetailsTabActivity.newIntent(it, item.customerId, item.fullName ?: "")) }
        }
        return baseMonthListAdapter
    }

    /**
     * Called with no argument, it shows the empty view.
     */
    fun setEmptyState( showEmpty: Boolean = true ) {
        if(showEmpty) {
            binding.empty.visibility = View.VISIBLE
            binding.emptyText.setText(R.string.lead_main_dashboard_empty_message)
            binding.emptyTextDescription.setText(R.string.lead_sub_dashboard_empty_message)
            binding.emptyImage.setImageResource(R.drawable.ic_lead_large)
        } else {
            binding.empty.visibility = View.GONE
        }
    }

    companion object {
        private const val KEY_INTERVAL = "dashboard_interval"
        private const val KEY_TYPE = "key:dashboard_type"

        /**
         * Puts both values into the arguments bundle, where onCreate reads them back.
         */
        fun newInstance(dashboardInterval: DashboardIntervals, dashboardLeadListType: DashboardListType) =
                DashboardLeadListFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putSerializable( KEY_INTERVAL, dashboardInterval)
                                putSerializable( KEY_TYPE, dashboardLeadListType )
                            }
                        }
    }
}
