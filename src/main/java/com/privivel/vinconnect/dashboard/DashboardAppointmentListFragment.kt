/*
 * Shows one dashboard list of appointments for a given interval and list type, fetched through
 * networkRepository and shown by a BaseMonthListAdapter grouped into day sections. newInstance
 * stores the interval and type as arguments, and onCreate reads them back. onViewCreated builds
 * the adapter and the scroll-aware layout manager, then loads. Swipe-to-refresh and
 * NetworkConnectivityRetryEvent, which arrives only between onStart and onStop, reload the list.
 * Each load clears the list, fetches on the IO dispatcher, then on Main sorts the items newest
 * first and flags day headers and footers, or shows the empty state or reports the error.
 */
package com.privivel.vinconnect.dashboard

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.AppointmentDetailsActivity
import com.privivel.vinconnect.appointment.AppointmentLayoutManager
import com.privivel.vinconnect.appointment.model.AppointmentListItem
import com.privivel.vinconnect.appointment.model.AppointmentType
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.dashboard.models.DashboardIntervals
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

class DashboardAppointmentListFragment : BaseFragment() {

    /**
     * Overwritten in onCreate from the arguments; its period is sent with every request.
     */
    var interval: DashboardIntervals = DashboardIntervals.TODAY
    /**
     * Set in onCreate; it picks which request loadAppointments makes, and for salesperson lists
     * which part of the response is shown.
     */
    var type: DashboardListType? = null

    /**
     * Created in onViewCreated; the scroll listener, the row binding and both load methods all
     * read it.
     */
    var adapter: BaseMonthListAdapter<AppointmentListItem>? = null

    /**
     * Inflated in onCreateView, so it may only be touched from onViewCreated onward.
     */
    private lateinit var binding: RecyclerListFragmentBinding

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun getScreenName(): String = "Dashboard_Appointment_List"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values come from the Bundle built in newInstance, so the fragment is meant to be
        // created through it.
        interval = arguments?.getSerializable(KEY_INTERVAL) as DashboardIntervals
        type = arguments?.getSerializable(KEY_TYPE) as DashboardListType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built before the layout manager so the scroll listener below can look up
        // item dates.
        adapter = createAdapter()
        binding.recyclerView.layoutManager = AppointmentLayoutManager(requireContext()).apply {
            listener = (object : AppointmentLayoutManager.OnScrolledListener {
                // A topPosition of -1 means there is no item to read, so the date header keeps its
                // current text; otherwise it shows the top item's start date.
                override fun onFirstView(topPosition: Int, topVisiblePosition: Int) {
                    if (topPosition != -1) {
                        val date = adapter?.getItemDate(topPosition)
                        if (date != null) {
                            binding.dateHeader.text = DateUtils.formatScheduledDate(date)
                        }
                    }
                }
            })
        }
        binding.recyclerView.adapter = adapter
        // Ties the empty-state view to the RecyclerView.
        binding.recyclerView.setEmpty(binding.empty)
        binding.swipeRefresh.setOnRefreshListener {
            loadAppointments()
        }

        loadAppointments()
    }

    override fun onStart() {
        super.onStart()
        // Registering only while started means retry events are handled only while the fragment is
        // visible; onStop unregisters to match.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because loading writes to views straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        loadAppointments()
    }

    private fun createAdapter(): BaseMonthListAdapter<AppointmentListItem> {
        return object : BaseMonthListAdapter<AppointmentListItem>() {
            override fun setViews(holder: ViewHolder, item: AppointmentListItem) {

                holder.title.text = item.name
                holder.subTitle.text = item.getSalesPersonName()

                // A missing type shows as OTHER and a missing status as an empty string, giving
                // "<type> - <status>".
                val aptType = item.type ?: AppointmentType.OTHER
                val aptStatus = item.status?.toString() ?: ""
                SpannableStringBuilder("$aptType - ").apply {
                    // The offset where the status text begins, so the colour span covers only the
                    // status; with an empty status the span has zero length.
                    val firstLength = length
                    append(aptStatus)
                    setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(requireContext(), colorForStatus(aptStatus))),
                            firstLength,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.let { holder.mainTextOne.text = it }

                holder.mainTextTwo.text = item.getVehicleString()

                holder.sideTextOne.text = DateUtils.formatStandardTime(item.startDate)

                // Loads the customer's portrait by globalCustomerId, circle-cropped, with the
                // person avatar shown while loading and on error.
                GlideApp.with(view!!)
                        .load(networkRepository.getAuthenticatedPortraitGlideUrl(item.globalCustomerId))
                        .apply(GlideOptions.circleCropTransform())
                        .placeholder(R.drawable.ic_avatar_person)
                        .error(R.drawable.ic_avatar_person)
                        .into(holder.imageView)
            }

            /**
             * This date drives the sort order, the day grouping and the date header shown while
             * scrolling.
             */
            override fun getItemDate(item: AppointmentListItem): Date? {
                return item.startDate
            }
        }.apply {
            // A tapped row opens its details with its start date and ids, passing -1L as the last
            // argument.
            setRowSelectedListener {
                startActivity(
                        AppointmentDetailsActivity.newIntent(requireContext(),
                                it.startDate, it.appointmentId, it.globalCustomerId, -1L))
            }
        }
    }

    private fun loadAppointments() {
        // Salesperson lists use a request that returns the scheduled, past-due and service lists
        // in one response; other types request a single list by the type's string.
        if (type?.isSalespersonAppointment == true) {
            loadUntypedAppointments()
        } else {
            loadTypedAppointments()
        }
    }

    private fun loadUntypedAppointments() {
        // The spinner is shown and old rows are cleared before the request, so stale items are not
        // shown while it runs.
        binding.swipeRefresh.isRefreshing = true

        adapter?.clearItems()

        // Runs on IO with the coroutineExceptionHandler; lifecycleScope cancels the request when
        // the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {

            val responseContainer = networkRepository.appointmentsNoTypeDashboardAsync(interval.period)

            withContext(Dispatchers.Main) {
                if (responseContainer.isSuccess) {

                    // Only the three salesperson list types map to a list; any other type yields
                    // null and falls to the empty state.
                    val items = when (type) {
                        DashboardListType.SCHEDULED -> responseContainer.response?.item?.scheduledAppointments
                        DashboardListType.PAST_DUE -> responseContainer.response?.item?.pastDueAppointments
                        DashboardListType.SERVICE -> responseContainer.response?.item?.serviceAppointments
                        else -> null
                    }
                    if (items.isNullOrEmpty()) {
                        setEmptyState()
                    } else {
                        setEmptyState(false)

                        // A mutable copy, so it can be sorted in place and its header and footer
                        // flags set.
                        val appointmentListItems = items.toMutableList()

                        // Sort the list if there are at least two items to sort
                        if (appointmentListItems.size > 1) {
                            // Descending order puts the newest first; items with a null date
                            // compare as smallest and end up last.
                            appointmentListItems.sortByDescending {
                                adapter!!.getItemDate(it)
                            }
                        }

                        // For sorted dates [Mon 10:00, Mon 9:00, Sun 15:00], index 0 is a header,
                        // index 1 is the same day so neither flag is set, and index 2 starts a new
                        // day, so it becomes a header and index 1 becomes a footer. Index 2 is
                        // last, so it is also a footer.
                        appointmentListItems.forEachIndexed { index, appointmentListItem ->
                            appointmentListItem.apply {
                                isHeader = if (index == 0) {
                                    true
                                } else {
                                    !DateUtils.isSameDay(adapter!!.getItemDate(appointmentListItems[index - 1]),
                                            adapter!!.getItemDate(appointmentListItem))
                                }
                                // A new day closes the previous section. This runs after the
                                // earlier item wrote its own isFooter, so the true set here is not
                                // overwritten.
                                if (isHeader && index > 0) {
                                    appointmentListItems[index - 1].isFooter = true
                                }
                                // Every item gets isFooter written, so flags left from an earlier
                                // load are reset; only the last item is marked here.
                                isFooter = index == appointmentListItems.size - 1
                            }
                        }

                        adapter?.setItems(appointmentListItems)
                    }
                } else if (isActivityValid()) {
                    setEmptyState()

                    Timber.e("Appointments request failed ${responseContainer.errorMessage}")

                    responseContainer.exception?.let {
                        EventBus.getDefault().post(NetworkConnectivityEvent(it))
                    } ?: run {
                        requireContext().showNetworkError(getScreenName(), responseContainer.errorMessage,
                                responseContainer.errorCode, requestUrl = responseContainer.requestUrl)
                    }
                }

                // Runs whatever the outcome, including a failure while the activity is invalid, so
                // the spinner never stays on.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Does the same steps as loadUntypedAppointments, but sends the type's string with the period
     * and reads the single items list from the response.
     */
    private fun loadTypedAppointments() {
        binding.swipeRefresh.isRefreshing = true

        adapter?.clearItems()

        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {

            val responseContainer = networkRepository.appointmentsDashboardAsync(type!!.toString(), interval.period)

            withContext(Dispatchers.Main) {
                if (responseContainer.isSuccess) {
                    if (responseContainer.response?.items.isNullOrEmpty()) {
                        setEmptyState()
                    } else {
                        setEmptyState(false)

                        // The non-null assertion relies on the isNullOrEmpty check just above
                        // having passed.
                        val appointmentListItems = responseContainer.response!!.items.toMutableList()

                        // Sort the list if there are at least two items to sort
                        if (appointmentListItems.size > 1) {
                            appointmentListItems.sortByDescending {
                                adapter!!.getItemDate(it)
                            }
                        }

                        appointmentListItems.forEachIndexed { index, appointmentListItem ->
                            appointmentListItem.apply {
                                isHeader = if (index == 0) {
                                    true
                                } else {
                                    !DateUtils.isSameDay(adapter!!.getItemDate(appointmentListItems[index - 1]),
                                            adapter!!.getItemDate(appointmentListItem))
                                }
                                // Marks the previous item as the footer of its day when a new day
                                // starts, as in the untyped path.
                                if (isHeader && index > 0) {
                                    appointmentListItems[index - 1].isFooter = true
                                }
                                isFooter = index == appointmentListItems.size - 1
                            }
                        }

                        adapter?.setItems(appointmentListItems)
                    }
                } else if (isActivityValid()) {
                    setEmptyState()

                    Timber.e("Appointments request failed ${responseContainer.errorMessage}")

                    responseContainer.exception?.let {
                        EventBus.getDefault().post(NetworkConnectivityEvent(it))
                    } ?: run {
                        requireContext().showNetworkError(getScreenName(), responseContainer.errorMessage,
                                responseContainer.errorCode, requestUrl = responseContainer.requestUrl)
                    }
                }

                // Stops the spinner on every outcome.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * The default of true shows the calendar empty message and image; false hides the empty view
     * while items are shown.
     */
    private fun setEmptyState(showEmpty: Boolean = true) {
        if (showEmpty) {
            binding.empty.visibility = View.VISIBLE
            binding.emptyText.setText(R.string.appointment_main_dashboard_empty_message)
            binding.emptyTextDescription.setText(R.string.appointment_sub_dashboard_empty_message)
            binding.emptyImage.setImageResource(R.drawable.ic_calendar_empty_state)
        } else {
            binding.empty.visibility = View.GONE
        }
    }

    /**
     * Returns no title for this list.
     */
    override fun getScreenTitle(): String? = null

    companion object {
        /**
         * Bundle keys shared by newInstance and onCreate, so changing one needs both sides to
         * match.
         */
        private const val KEY_TYPE = "key:dashboard_type"
        private const val KEY_INTERVAL = "dashboard_interval"

        /**
         * Both values go into the fragment's arguments, so onCreate can read them again when the
         * fragment is recreated.
         */
        fun newInstance(dashboardInterval: DashboardIntervals, dashboardListType: DashboardListType) =
                DashboardAppointmentListFragment().apply {
                    arguments = Bundle().apply {
                        this.putSerializable(KEY_INTERVAL, dashboardInterval)
                        this.putSerializable(KEY_TYPE, dashboardListType)
                    }
                }
    }
}
