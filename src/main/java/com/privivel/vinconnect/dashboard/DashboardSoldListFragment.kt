/*
 * Shows the sold-vehicle list for one dashboard interval and lets the user filter it by sold
 * status from the options menu. The interval comes from the fragment arguments set by newInstance
 * and is read in onCreate. loadSold fetches the items on the IO dispatcher, switches to the main
 * thread, sorts them newest first, flags day headers and footers, applies any active filter and
 * hands the result to the adapter. The filter field is shared by menu selection, the cancel
 * button, onPrepareOptionsMenu and every reload. The fragment listens on the EventBus between
 * onStart and onStop, so a connectivity retry event reloads the list.
 */
package com.privivel.vinconnect.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.AppointmentLayoutManager
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.dashboard.models.DashboardIntervals
import com.privivel.vinconnect.dashboard.models.DashboardSoldListItem
import com.privivel.vinconnect.databinding.RecyclerListFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.colorForStatus
import com.privivel.vinconnect.util.networkErrorToDialogMessage
import com.privivel.vinconnect.util.viewsVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.Date

/**
 * Acts as the swipe-to-refresh listener and as the scroll listener of its
 * AppointmentLayoutManager, which reports the top visible row through onFirstView.
 */
class DashboardSoldListFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    AppointmentLayoutManager.OnScrolledListener {

    lateinit var binding: RecyclerListFragmentBinding

    /**
     * Created in onViewCreated; it must exist before setItemHeadersAndFooters or the sort in
     * loadSold run, because both read item dates through it with a non-null assertion.
     */
    var adapter: BaseMonthListAdapter<DashboardSoldListItem>? = null
    /**
     * Holds the last non-empty response, sorted newest first; every filtered list is built from
     * it.
     */
    var fullList: MutableList<DashboardSoldListItem> = mutableListOf()
    /**
     * An empty value means no filter; otherwise it holds the title of the chosen menu item, which
     * is compared with each item's soldStatus by exact equality.
     */
    var filter: String = ""

    /**
     * TODAY is only a default; onCreate replaces it from the arguments, and its period is sent
     * with the request.
     */
    var interval = DashboardIntervals.TODAY

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        interval =
            arguments?.getSerializable(KEY_INTERVAL) as DashboardIntervals
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.showroom_sold_filter_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delivered,
            R.id.on_order,
            R.id.pending_finance -> {
                // Matching uses the menu title text, so an item is kept only when its soldStatus
                // equals the displayed title exactly.
                filter = item.title.toString()
                viewsVisibility(View.VISIBLE, binding.filterInfo, binding.cancelFilter)
                binding.filterInfo.text = item.title
                if (filter.isNotEmpty()) {
                    val filteredList: MutableList<DashboardSoldListItem> = ArrayList()
                    for (items in fullList) {

                        if (items.soldStatus != null && items.soldStatus == filter) {
                            filteredList.add(items)

                        }
                    }
                    // The filtered list holds the same item objects as fullList, so this
                    // overwrites their header and footer flags. That is why the none branch and
                    // the cancel button recompute the flags on fullList before showing it again.
                    setItemHeadersAndFooters(filteredList)

                    adapter?.clearItems()
                    adapter?.setItems(filteredList)
                }
            }
            R.id.none -> {
                filter = ""
                viewsVisibility(View.GONE, binding.filterInfo, binding.cancelFilter)
                setItemHeadersAndFooters(this.fullList)
                adapter?.clearItems()
                adapter?.setItems(this.fullList)

            }
        }
        // Triggers onPrepareOptionsMenu so the checked submenu item follows the new filter.
        requireActivity().invalidateOptionsMenu()
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Maps each filter string to a fixed submenu position (0 none, 1 on order, 2 pending
        // finance, 3 delivered); any other value, including no filter, checks position 0.
        val subMenu: SubMenu? = menu.getItem(0).subMenu
        when (filter) {
            getString(R.string.history_filter_none) -> {
                subMenu?.getItem(0)?.let { it.isChecked = true }
            }
            getString(R.string.on_order) -> {
                subMenu?.getItem(1)?.let { it.isChecked = true }
            }
            getString(R.string.pending_finance) -> {
                subMenu?.getItem(2)?.let { it.isChecked = true }
            }
            getString(R.string.delivered) -> {
                subMenu?.getItem(3)?.let { it.isChecked = true }
            }
            else -> {
                subMenu?.getItem(0)?.let { it.isChecked = true }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before loadSold so that the sort and the header computation in the response
        // handler can read dates.
        adapter = createAdapter()
        binding.recyclerView.layoutManager = AppointmentLayoutManager(requireContext()).apply {
            listener = this@DashboardSoldListFragment
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setEmpty(binding.empty)
        binding.dateHeader.visibility = View.VISIBLE
        binding.swipeRefresh.setOnRefreshListener(this)
        loadSold()
        // Does the same as the none menu item: hide the filter label, restore the full list and
        // update the menu checks.
        binding.cancelFilter.setOnClickListener {
            viewsVisibility(View.GONE, binding.filterInfo, binding.cancelFilter)
            setItemHeadersAndFooters(this.fullList)
            adapter?.clearItems()
            adapter?.setItems(this.fullList)
            filter = ""
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun createAdapter(): BaseMonthListAdapter<DashboardSoldListItem> {
        return object : BaseMonthListAdapter<DashboardSoldListItem>() {
            override fun setViews(holder: ViewHolder, item: DashboardSoldListItem) {
                holder.title.text = item.customerFullName
                // Builds the salesperson line from whichever name parts are present: both give
                // "first last", one gives that part alone, and none gives an empty subtitle.
                if (item.salesPerson1FirstName == null && item.salesPerson1LastName == null) {
                    holder.subTitle.text = ""
                } else if (item.salesPerson1FirstName != null && item.salesPerson1LastName != null) {
                    holder.subTitle.text = String.format(
                        "%s %s",
                        item.salesPerson1FirstName,
                        item.salesPerson1LastName
                    )
                } else if (item.salesPerson1FirstName == null) {
                    holder.subTitle.text = item.salesPerson1LastName
                } else {
                    holder.subTitle.text = item.salesPerson1FirstName
                }

                // The status text always pairs the literal SOLD with the item's soldStatus, and
                // its colour comes from the SOLD status only.
                holder.mainTextOne.text =
                    holder.mainTextOne.context.getString(
                        R.string.lead_status_format,
                        "SOLD",
                        item.soldStatus
                    )
                holder.mainTextOne.setTextColor(
                    ContextCompat.getColor(holder.mainTextOne.context, colorForStatus("SOLD"))
                )
                holder.mainTextTwo.text = item.vehicle
                holder.sideTextOne.text = DateUtils.formatStandardTime(item.soldDateUTC)
                // Loads the customer portrait through an authenticated URL, cropped to a circle,
                // and shows the default avatar while loading and on error.
                GlideApp.with(
                    view!!
                ).load(networkRepository.getAuthenticatedPortraitGlideUrl(item.globalCustomerID))
                    .apply(GlideOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_avatar_person)
                    .error(R.drawable.ic_avatar_person)
                    .into(holder.imageView)
            }

            override fun getItemDate(item: DashboardSoldListItem): Date {
                return item.soldDateUTC
            }
        }.apply {
            // A row tap opens the sold details screen for that item.
            setRowSelectedListener { item ->

                startActivity(
                    SoldDetailsActivity.newIntent(context, item!!)
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering only while started means retry events posted while the fragment is stopped
        // do not trigger a reload.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        loadSold()
    }

    /**
     * Expects the list to be sorted by date. For days A, A, B: item 0 is a header; item 1 is
     * neither, since it is on the same day as item 0; item 2 is a header, so item 1 becomes a
     * footer; item 2 is a footer as the last item.
     */
    fun setItemHeadersAndFooters(list: MutableList<DashboardSoldListItem>) {
        for (i in list.indices) {
            // Check if previous day, if so we need to set a header
            val thisItem = list[i]
            var isNewDay = i == 0
            if (!isNewDay) {
                val previousItem = list[i - 1]
                val previousDate = adapter!!.getItemDate(previousItem)
                val thisDate = adapter!!.getItemDate(thisItem)
                isNewDay = !DateUtils.isSameDay(previousDate, thisDate)
            }
            thisItem.isHeader = isNewDay

            // If this item starts a new day, the previous item ends one
            if (thisItem.isHeader && i > 0) {
                val previousItem = list[i - 1]
                previousItem.isFooter = true
            }

            // Last item is always a footer
            thisItem.isFooter = i == list.size - 1
        }
    }

    private fun loadSold() {

        // Shows the spinner and clears the adapter at once, so old rows are not shown while the
        // request runs.
        binding.swipeRefresh.isRefreshing = true
        adapter?.clearItems()

        // The request runs on the IO dispatcher with the base fragment's exception handler; all
        // view work goes back to the main thread.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val status = networkRepository.soldDashboardAsync(interval.period)
            withContext(Dispatchers.Main) {
                if (status.isSuccess) {
                    val items = status.response?.items
                    if (!items.isNullOrEmpty()) {
                        setEmptyState(false)
                        fullList = items.toMutableList()
                        // Sorting newest first is needed because the header and footer logic only
                        // compares adjacent items.
                        fullList.sortByDescending { adapter!!.getItemDate(it) }
                        setItemHeadersAndFooters(fullList)
                        // Reapplies the current filter so that a selection survives a refresh or a
                        // retry.
                        if (filter.isNotEmpty()) {
                            val filteredList: MutableList<DashboardSoldListItem> = ArrayList()
                            for (items in fullList) {

                                if (items.soldStatus != null && items.soldStatus == filter) {
                                    filteredList.add(items)
                                }
                            }
                            setItemHeadersAndFooters(filteredList)
                            adapter?.setItems(filteredList)
                        } else {
                            adapter?.setItems(this@DashboardSoldListFragment.fullList)
                        }
                    } else {
                        // A null or empty item list shows the empty state; the adapter was already
                        // cleared when loading began.
                        setEmptyState(true)
                    }
                } else {

                    // The error is shown only while the hosting activity is still valid.
                    if (isActivityValid()) {
                        setEmptyState()
                        // Logs only when a Timber tree is planted.
                        if (Timber.treeCount != 0) {
                            Timber.e("Dashboard Sold list request failed ${status.errorMessage}")
                        }
                        showAlertError(
                            status.errorCode,
                            networkErrorToDialogMessage(status.errorMessage)
                        )
                    }
                }

                // Runs for success, empty and failure results alike, so the spinner always stops
                // once the main-thread block is reached.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Called with no argument on failure, which shows the same empty message as an empty result.
     */
    private fun setEmptyState(showEmpty: Boolean = true) {
        if (showEmpty) {
            binding.empty.visibility = View.VISIBLE
            binding.emptyText.setText(R.string.showroom_sold_main_dashboard_empty_message)
            binding.emptyTextDescription.setText(R.string.showroom_sold_sub_dashboard_empty_message)
            binding.emptyImage.setImageResource(
                R.drawable.ic_showroom_large
            )
        } else {
            binding.empty.visibility = View.GONE
        }
    }

    override fun onRefresh() {
        loadSold()
    }

    /**
     * Updates the floating date header with the date of the top row; NO_POSITION, as when the list
     * is empty, leaves the header unchanged.
     */
    override fun onFirstView(topPosition: Int, topVisiblePosition: Int) {
        if (topPosition != RecyclerView.NO_POSITION) {
            adapter?.getItemDate(topPosition)?.run {
                binding.dateHeader.text = DateUtils.formatScheduledDate(this)
            }
        }
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun getScreenName(): String {
        return "Dashboard_Sold_List"
    }

    override fun getScreenTitle(): String? {
        return null
    }

    companion object {
        private const val KEY_INTERVAL = "dashboard_interval"
        /**
         * The interval travels as a Serializable argument under KEY_INTERVAL, which onCreate casts
         * back without a null check.
         */
        fun newInstance(dashboardInterval: DashboardIntervals): DashboardSoldListFragment {
            val args = Bundle()
            args.putSerializable(KEY_INTERVAL, dashboardInterval)
            val fragment = DashboardSoldListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
