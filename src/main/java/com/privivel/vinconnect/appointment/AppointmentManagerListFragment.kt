/*
 * Shows a paged list of appointments running from midnight today through the end of the sixth day
 * after, and groups the rows into day sections. onViewCreated builds the date window in filter,
 * wires the adapter, scroll listener and refresh, and then calls loadAppointments.
 * loadAppointments fetches the page named by filter.pageNumber on the IO dispatcher and hands the
 * result to the main thread, where it is sorted, marked with day headers and footers, and
 * appended. The fields hasMorePages, isInFlight and lastRequestedPage are shared by the scroll
 * listener, swipe refresh, retry events and the details result, and they decide whether another
 * page may be requested. Refresh and an OK result from the details screen both restart at page 1
 * with an empty list.
 */
package com.privivel.vinconnect.appointment

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.model.AppointmentFilters
import com.privivel.vinconnect.appointment.model.RemoteAppointment
import com.privivel.vinconnect.appointment.model.RemoteSalesAppointmentPurpose
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.AppointmentManagerListFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.colorForStatus
import com.privivel.vinconnect.util.showNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class AppointmentManagerListFragment : BaseFragment() {

    /**
     * Set to the page number of the last successful load; the scroll listener compares it with
     * filter.pageNumber, which is always one higher after a success.
     */
    var lastRequestedPage = 0

    /**
     * Cleared once the response shows no rows remain; loadAppointments does nothing while it is
     * false, so each reset sets it back to true.
     */
    var hasMorePages = true

    internal lateinit var binding: AppointmentManagerListFragmentBinding

    /**
     * Stays null until onViewCreated assigns the result of createAdapter; the recycler view is
     * handed this same instance.
     */
    var adapter: BaseManagerListAdapter<RemoteAppointment>? = null

    /**
     * Carries the page number, page size and date window sent with every list request; pageNumber
     * advances by one only after a successful response.
     */
    var filter = AppointmentFilters()

    /**
     * Keeps requests from overlapping. It is set inside the coroutine and cleared on the main
     * thread on every path out of the response handling.
     */
    var isInFlight = false


    companion object {
        fun newInstance(): AppointmentManagerListFragment {
            return AppointmentManagerListFragment()
        }
    }

    override fun getScreenTitle(): String {
        return getString(R.string.nav_appointments)
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = AppointmentManagerListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setRecyclerViewScrollListener()
        adapter = createAdapter()

        filter.pageNumber = 1
        // Page size also sets how close to the end the scroll listener starts loading the next
        // page.
        filter.pageSize = 40

        // Minimising hour and minute gives the start of today; seconds and milliseconds keep their
        // current values.
        val calendarInstance = Calendar.getInstance()
        calendarInstance.set(Calendar.HOUR_OF_DAY, calendarInstance.getActualMinimum(Calendar.HOUR_OF_DAY))
        calendarInstance.set(Calendar.MINUTE, calendarInstance.getActualMinimum(Calendar.MINUTE))
        filter.minDate = calendarInstance.time

        // Adding six days to today gives seven calendar days, today included; opened on a Monday
        // at 10:15, the window runs from Monday 00:00 to Sunday 23:59.
        calendarInstance.add(Calendar.DAY_OF_MONTH, 6)

        calendarInstance.set(Calendar.HOUR_OF_DAY, calendarInstance.getActualMaximum(Calendar.HOUR_OF_DAY))
        calendarInstance.set(Calendar.MINUTE, calendarInstance.getActualMaximum(Calendar.MINUTE))
        filter.maxDate = calendarInstance.time


        (binding.recyclerView).apply {
            layoutManager = AppointmentLayoutManager(this@AppointmentManagerListFragment.requireContext()).apply {
                listener = (object : AppointmentLayoutManager.OnScrolledListener {
                    // The header text is the same whatever positions are reported.
                    override fun onFirstView(topPosition: Int, topVisiblePosition: Int) {
                        binding.dateHeader.text = getString(R.string.next_7_days)
                    }
                })
            }
            adapter = this@AppointmentManagerListFragment.adapter
            setEmpty(binding.empty)
        }

        binding.swipeRefresh.setOnRefreshListener {
            // Restarts paging: page 1, an empty adapter and hasMorePages set to true, so the guard
            // in loadAppointments lets the request through.
            filter.pageNumber = 1
            adapter?.clearItems()
            hasMorePages = true
            loadAppointments()
        }


        // Goes through detailsActivityResult so that an OK result reloads the list; null is passed
        // for the date of a new appointment.
        binding.addAppointment.setOnClickListener {   detailsActivityResult.launch(AppointmentDetailsActivity.newIntent(requireContext(), null))
        }

        loadAppointments()
    }

    override fun getScreenName(): String {
        return "Manager_Appointment_List"
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so retry events reload the list only while
        // the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {

        loadAppointments()
    }

    private fun createAdapter(): BaseManagerListAdapter<RemoteAppointment> {
        return object : BaseManagerListAdapter<RemoteAppointment>() {
            override fun setViews(holder: ViewHolder, item: RemoteAppointment) {

                // Title shows the customer's joined first and last name and is blanked when there
                // is no customer; the subtitle is hidden when no user is assigned.
                if (item.customer != null) {

                    var customerName = StringUtils.join(" ", item.customer?.firstName, item.customer?.lastName)

                    holder.title.text = customerName
                } else {
                    holder.title.text = ""
                }


                if (item.assignedUser != null) {

                    holder.subTitle.visibility = View.VISIBLE

                    var salespersonName = StringUtils.join(" ", item.assignedUser?.firstName, item.assignedUser?.lastName)

                    holder.subTitle.text = salespersonName
                } else {
                    holder.subTitle.visibility = View.GONE
                }


                // A missing purpose is shown as OTHER. A missing status becomes an empty string,
                // so only "purpose - " is visible.
                val purpose = item.purpose ?: RemoteSalesAppointmentPurpose.OTHER
                


                var status = item.status?.toString() ?: ""

                // Only the status text gets the colour: the span starts where "purpose - " ends
                // and runs to the end of the builder.
                val builder = SpannableStringBuilder("$purpose - ")
                val taskColor = ForegroundColorSpan(ContextCompat.getColor(requireContext(), colorForStatus(status)))
                val start = builder.length
                builder.append(status)
                val end = builder.length
                builder.setSpan(taskColor, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                holder.mainTextOne.text = builder

                if ((item.vehicleString).isEmpty()) {
                    holder.mainTextTwo.visibility = View.GONE
                } else {
                    holder.mainTextTwo.visibility = View.VISIBLE
                    holder.mainTextTwo.text = item.vehicleString
                }

                holder.sideTextOne.text = DateUtils.formatStandardTime(item.startTimeUtc)



                if (item.customer != null && item.customer?.id != null) {
                    // The portrait loads only when a customer id is known; the avatar drawable is
                    // used both while loading and on error.
                    GlideApp.with(requireView())
                        .load(networkRepository.getAuthenticatedPortraitGlideUrl(item.customer!!.id!!))
                        .apply(GlideOptions.circleCropTransform())
                        .placeholder(R.drawable.ic_avatar_person)
                        .error(R.drawable.ic_avatar_person)
                        .into(holder.imageView)
                }
            }

            override fun getItemDate(item: RemoteAppointment): Date? {
                // Start time is the date used for sorting and day grouping in loadAppointments.
                return item.startTimeUtc
            }
        }.apply {
            setRowSelectedListener { item ->
                if (item.customer?.id != null && item.id != null) {
                    startActivity(AppointmentDetailsActivity.newIntent(requireContext(),item.startTimeUtc, item.id!!, item.customer!!.id!!, -1L))
                }
            }
        }
    }

    private fun loadAppointments() {

        if (hasMorePages && !isInFlight) {

            // The spinner is shown only when a request is actually started.
            binding.swipeRefresh.isRefreshing = true

            // The network call runs on IO; every view and adapter change happens inside the
            // withContext(Dispatchers.Main) block.
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {

                isInFlight = true

                val status = networkRepository.getManagerAppointmentListAsync(filter)

                withContext(Dispatchers.Main) {
                    if (status.isSuccess) {

                        // The page advances only on success, so after a failure the next call
                        // requests the same page again.
                        lastRequestedPage = filter.pageNumber
                        filter.pageNumber += 1

                        if (status.response != null) {

                            if (status.response?.data == null || status.response?.data?.items?.size == 0) {

                                // An empty page only shows the empty state when nothing is listed
                                // yet; otherwise an empty item list falls through, while missing
                                // response data returns without changing the list.
                                if (binding.recyclerView.layoutManager!!.itemCount == 0) {
                                    setEmptyState(true)
                                    isInFlight = false
                                    binding.swipeRefresh.isRefreshing = false
                                    return@withContext
                                }
                                if (status.response?.data == null) {
                                    isInFlight = false
                                    binding.swipeRefresh.isRefreshing = false
                                    return@withContext
                                }
                            }

                            // Reached with a non-empty page, or with an empty item list when rows
                            // are already shown.
                            setEmptyState(false)

                            // With pageSize 40: after page 1, pageNumber is 2 and the threshold is
                            // 40. A pageCount of 85 keeps paging until page 3 (threshold 120) ends
                            // it.
                            hasMorePages = status.response!!.data!!.pageCount > filter.pageSize * (filter.pageNumber - 1)

                            var list = status.response!!.data!!.items.toMutableList()

                            // Day headers and footers continue from the last item already in the list
                            val lastElement: RemoteAppointment? = if (adapter != null && adapter!!.itemCount > 0) adapter!!.getItem(adapter!!.itemCount - 1) else null

                            // Items are sorted by start time so that neighbouring items can be
                            // compared for the same day.
                            if (list.size > 1) {
                                list = list.sortedBy { appointment -> adapter!!.getItemDate(appointment) }.toMutableList()
                            }

                            var index = 0
                            // Example: with a last listed Monday row and a page of Mon 9:00, Mon
                            // 11:00 and Tue 8:00, the first item loses its header because it
                            // matches the last listed row, Tuesday gets a header, and Mon 11:00
                            // becomes a footer.
                            list.forEach { entry ->

                                val setHeader = if (index == 0) true else !DateUtils.isSameDay(adapter!!.getItemDate(list[index - 1]), adapter!!.getItemDate(entry))
                                entry.isHeader = setHeader

                                if (lastElement != null && DateUtils.isSameDay(adapter!!.getItemDate(lastElement), adapter!!.getItemDate(entry))) {
                                    entry.isHeader = false
                                }

                                if (entry.isHeader && index > 0) {
                                    list[index - 1].isFooter = true
                                }

                                index++
                            }

                            adapter?.addItems(list)
                        } else {
                            // A successful call with no response body still shows the empty state,
                            // while the page number stays advanced.
                            setEmptyState(true)
                        }


                    } else if (isActivityValid()) {

                        setEmptyState()

                        if (Timber.treeCount != 0) {

                            Timber.e("Appointments request failed " + status.errorMessage)

                        }

                        // An exception is posted as a NetworkConnectivityEvent; without one, the
                        // error message, code and request URL are shown through showNetworkError.
                        if (status.exception != null) {
                            EventBus.getDefault().post(NetworkConnectivityEvent(status.exception!!))
                        } else {
                            requireContext().showNetworkError(
                                getScreenName(),
                                status.errorMessage,
                                status.errorCode,
                                requestUrl = status.requestUrl
                            )
                        }
                    }
                    // Reached after success, a null response and a handled failure alike; only the
                    // early returns above clear these flags themselves.
                    isInFlight = false
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    private fun setRecyclerViewScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                super.onScrolled(recyclerView, dx, dy)

                // Triggers a load when the last visible row is within pageSize rows of the end;
                // with 40 items, seeing row 5 gives 45 > 40 and asks for the next page.
                val totalItemCount = recyclerView!!.layoutManager!!.itemCount
                val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                if (lastVisibleItem + filter.pageSize > totalItemCount) {
                    // isInFlight is not checked here; loadAppointments itself refuses overlapping
                    // calls.
                    if (hasMorePages && lastRequestedPage < filter.pageNumber) {
                        loadAppointments()
                    }
                }
            }
        })
    }


    /**
     * Calling with no argument shows the empty state, as the failure path does.
     */
    internal fun setEmptyState(showEmpty: Boolean = true) {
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
     * Registered as a property initializer, because the Activity Result API needs registration
     * before the fragment reaches STARTED. An OK result resets paging the same way as swipe
     * refresh.
     */
    private val detailsActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {result ->

        if (result.resultCode == Activity.RESULT_OK) {
            filter.pageNumber = 1
            adapter?.clearItems()
            hasMorePages = true
            loadAppointments()
        }

    }


}
