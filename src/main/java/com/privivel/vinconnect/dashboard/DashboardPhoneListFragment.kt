/*
 * Loads a list of dashboard phone messages for one list type and time interval, and shows them
 * grouped by day in a scrolling list. newInstance stores the interval and type in the fragment
 * arguments, and onCreate reads them back. onViewCreated then builds the adapter, wires the layout
 * manager's scroll callback to a date header, and starts loadCalls. loadCalls fetches on the IO
 * dispatcher, sorts the items and flags where each day starts and ends before handing them to the
 * adapter. Tapping a row opens call details for that customer and lead.
 */
package com.privivel.vinconnect.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.privivel.design_system.glide.GlideApp
import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.AppointmentLayoutManager
import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.dashboard.models.DashboardEmailPhoneListItem
import com.privivel.vinconnect.dashboard.models.DashboardIntervals
import com.privivel.vinconnect.dashboard.models.DashboardListType
import com.privivel.vinconnect.databinding.RecyclerListFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.showNetworkError
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class DashboardPhoneListFragment : BaseFragment() {

    var interval: DashboardIntervals = DashboardIntervals.TODAY

    var type: DashboardListType? = null

    /**
     * Stays null until onViewCreated, so loadCalls and the scroll callback must not run before the
     * view exists.
     */
    var adapter: BaseMonthListAdapter<DashboardEmailPhoneListItem>? = null

    lateinit var binding: RecyclerListFragmentBinding

    companion object {
        /**
         * The values go into the arguments Bundle instead of the properties, so they survive when
         * Android recreates the fragment; onCreate restores them.
         */
        fun newInstance(dashboardInterval: DashboardIntervals, dashboardPhoneListType: DashboardListType): DashboardPhoneListFragment {
            val dashboardPhoneList = DashboardPhoneListFragment()
            val args = Bundle()
            args.putSerializable(KEY_INTERVAL, dashboardInterval)
            args.putSerializable(KEY_TYPE, dashboardPhoneListType)
            dashboardPhoneList.arguments = args
            return dashboardPhoneList
        }

        private const val KEY_INTERVAL: String = "dashboard_interval"
        private const val KEY_TYPE: String = "key:dashboard_type"
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun getScreenTitle(): String? {
        return null
    }

    override fun getScreenName(): String {
        return "Dashboard_Phone_List"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are read in onCreate, before onViewCreated calls loadCalls, which dereferences
        // type with !!.
        interval = arguments?.getSerializable(KEY_INTERVAL) as DashboardIntervals
        type = arguments?.getSerializable(KEY_TYPE) as DashboardListType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = createAdapter()

        binding.recyclerView.layoutManager = AppointmentLayoutManager(requireContext()).apply {
            listener = (object : AppointmentLayoutManager.OnScrolledListener {
                // Fires as the list scrolls, and the header shows the day of the topmost item;
                // NO_POSITION means no row is laid out, so the header is left as it is.
                override fun onFirstView(topPosition: Int, topVisiblePosition: Int) {
                    if (topPosition != RecyclerView.NO_POSITION) {
                        adapter?.getItemDate(topPosition)?.apply {
                            binding.dateHeader.text = DateUtils.formatScheduledDate(this@apply)
                        }
                    }
                }
            })
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setEmpty(binding.empty)

        // A pull-to-refresh runs the same full reload as the first load.
        binding.swipeRefresh.setOnRefreshListener { loadCalls() }
        loadCalls()
    }


    private fun createAdapter(): BaseMonthListAdapter<DashboardEmailPhoneListItem> {
        return object : BaseMonthListAdapter<DashboardEmailPhoneListItem>() {

            override fun setViews(holder: ViewHolder, item: DashboardEmailPhoneListItem) {
                holder.title.text = item.customerFullName
                holder.subTitle.text = item.salesPersonFullName
                holder.mainTextOne.text = item.vehicle
                holder.mainTextTwo.text = item.messageContentFirst300
                holder.sideTextOne.text = DateUtils.formatStandardTime(item.messageTimeUTC)
                // Every row gets the same phone icon, whatever the item holds.
                GlideApp.with(view!!).load(R.drawable.ic_phone_black).into(holder.imageView)
            }

            /**
             * This date drives the sort order, the day grouping and the scrolling date header.
             */
            override fun getItemDate(item: DashboardEmailPhoneListItem): Date? {
                return item.messageTimeUTC
            }
        }.apply {
            setRowSelectedListener {
                // Rows without a customer or lead ID are ignored, because CallRecord needs both as
                // longs.
                if (!isActivityValid() || it.globalCustomerID == null || it.autoLeadID == null) {
                    return@setRowSelectedListener
                }
                startActivity(CallDetailsActivity.newIntent(requireContext(),
                        CallRecord(customerId = it.globalCustomerID!!.toLong(),
                                leadId = it.autoLeadID!!.toLong()),
                        it.autoLeadMessageID,
                        false))
            }
        }
    }

    private fun loadCalls() {
        binding.swipeRefresh.isRefreshing = true
        // The old rows are cleared first, so stale data is not shown while the request runs.
        adapter?.clearItems()
        // The request runs on IO, and any thrown exception goes to coroutineExceptionHandler; all
        // view changes switch back to Main below.
        lifecycleScope.launch (Dispatchers.IO + coroutineExceptionHandler) {
            val networkResponse = networkRepository.callsDashboardAsync(type!!, interval.period)
            withContext(Dispatchers.Main) {
                if (networkResponse.isSuccess) {
                    val items = networkResponse.response?.items
                    if (items != null && items.isNotEmpty()) {
                        setEmptyState(false)
                        val mutableItems = items.toMutableList()
                        if (mutableItems.size > 1) {
                            // Newest items come first. Kotlin compares null as smallest, so items
                            // without a date sort to the end.
                            mutableItems.sortByDescending { adapter!!.getItemDate(it) }
                        }
                        // Flag day boundaries so the adapter can draw date headers and footers
                        for (i in mutableItems.indices) {
                            val item = mutableItems[i]
                            // Example with dates dayA 10:00, dayA 08:00, dayB 18:00: item 0 is a
                            // header, item 1 is not, and item 2 is a header because its day
                            // differs.
                            item.isHeader = if (i != 0) {
                                val previousDate = adapter!!.getItemDate(mutableItems[i - 1])
                                val currentDate = adapter!!.getItemDate(item)
                                !DateUtils.isSameDay(previousDate, currentDate)
                            } else {
                                true
                            }
                            // A new day closes the previous one. In the example, item 1 becomes a
                            // footer once item 2 is seen as a header.
                            if (item.isHeader && i > 0) {
                                mutableItems[i - 1].isFooter = true
                            }
                            // This assignment has to come after the earlier item's own pass: if
                            // the footer flag were set later, this line would overwrite it. The
                            // last item is always a footer.
                            item.isFooter = i == mutableItems.size - 1
                        }

                        adapter?.setItems(mutableItems)
                    } else {

                        setEmptyState(true)
                    }
                } else {
                    // Errors are handled only while the activity is valid. A thrown exception is
                    // posted as a connectivity event; otherwise the server's message, code and URL
                    // are shown.
                    if (isActivityValid()) {
                        setEmptyState()
                        if (Timber.treeCount != 0) {
                            Timber.e("Dashboard Phone request failed " + networkResponse.errorMessage)
                        }
                        if (networkResponse.exception != null) {
                            EventBus.getDefault().post(NetworkConnectivityEvent(networkResponse.exception!!))
                        } else {
                            requireContext().showNetworkError(
                                    getScreenName(),
                                    networkResponse.errorMessage,
                                    networkResponse.errorCode,
                                    requestUrl = networkResponse.requestUrl)
                        }
                    }
                }
                // Runs after both the success branch and the error branch, so the spinner stops
                // either way.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * The default of true lets the error path show the empty view with a plain call.
     */
    fun setEmptyState(showEmpty: Boolean = true) {
        if (showEmpty) {
            binding.empty.visibility = View.VISIBLE
            binding.emptyText.setText(R.string.activity_main_dashboard_empty_message)
            binding.emptyTextDescription.setText(R.string.activity_main_dashboard_empty_message)
            binding.emptyImage.setImageResource(R.drawable.ic_phone_large)
        } else {
            binding.empty.visibility = View.GONE
        }
    }
}
