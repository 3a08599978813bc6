/*
 * Fragment that lists one day's appointments, which are fetched one calendar month at a time.
 * Selecting a date notifies the callback, then either rebuilds the month range in the shared
 * filters and reloads, or just moves the adapter to the new day when the date is in the month
 * already loaded. Every fetch sends those filters to the repository. The results go to the
 * adapter, which is then re-pointed at the selected date, and the full list is also handed to the
 * callback.
 */
package com.privivel.vinconnect.appointment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.model.AppointmentFilters
import com.privivel.vinconnect.appointment.model.AppointmentList
import com.privivel.vinconnect.appointment.model.AppointmentListCallback
import com.privivel.vinconnect.appointment.model.RemoteAppointment
import com.privivel.vinconnect.core.list.BaseAppointmentListResultFragment
import com.privivel.vinconnect.core.list.BaseListAdapter.OnRowSelectedListener
import com.privivel.vinconnect.core.list.BaseListViewModel
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.DateUtils.isSameMonth
import com.privivel.vinconnect.util.DateUtils.setEndOfDay
import com.privivel.vinconnect.util.DateUtils.setStartOfDay
import com.privivel.vinconnect.util.dpToPx
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.net.model.ListResult
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Date

class AppointmentDayListFragment :
    BaseAppointmentListResultFragment<RemoteAppointment, AppointmentDayAdapter>(), AppointmentList, OnRowSelectedListener<RemoteAppointment> {

    /**
     * Holds the selected date, the month range and the paging values for every fetch. It is
     * written by dateSelected and read by getAdapter, shouldFetchNextMonth, callApiAsync and
     * setItemsOnAdapter.
     */
    private val filters = AppointmentFilters()

    private var baseListViewModel: BaseListViewModel? = null

    private var callback: AppointmentListCallback? = null

    companion object {

        fun newInstance(): AppointmentDayListFragment {
            return AppointmentDayListFragment()
        }
    }

    override fun getScreenName(): String? {
        return "Appointment_Calendar_View"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // Prefers the parent fragment. If neither the parent nor the host activity implements
        // AppointmentListCallback, the cast throws ClassCastException.
        callback = if (parent is AppointmentListCallback) {
            parent
        } else {
            context as AppointmentListCallback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setTopAlignEmptyView(true)
    }

    override fun getAdapter(): AppointmentDayAdapter =
        AppointmentDayAdapter(filters.selectedDate, baseListViewModel).apply {
            setRowSelectedListener(this@AppointmentDayListFragment)
        }

    override fun getLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context, VERTICAL, false)

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun getItemsFromAdapter(adapter: AppointmentDayAdapter): ArrayList<RemoteAppointment> {
        return adapter.getItems()
    }

    override fun statusChanged(statusChange: AppointmentListFragment.StatusChange) {
        // Updates the item in place and redraws only its row at the given position.
        statusChange.item.status = statusChange.status
        (currentAdapter!! as AppointmentDayAdapter).notifyItemChanged(statusChange.position)
    }

    override fun dateSelected(date: Date) {
        val filters = AppointmentFilters()
        this.filters.selectedDate = date
        // The callback gets the date and its comma-separated text on every selection, whether or
        // not a fetch follows.
        callback!!.onDateChanged(date, DateUtils.formatCommaSeparatedDate(date)!!)
        // Example: with March loaded, picking March 20 only calls setDate on the adapter. Picking
        // April 2 sets the range to April 1 start of day through April 30 end of day, then
        // reloads.
        if (shouldFetchNextMonth(date)) {
            Calendar.getInstance().also { calendar ->
                calendar.time = date
                filters.selectedDate = calendar.time

                // Range covers the whole month of the selected date.
                calendar.set(DAY_OF_MONTH, calendar.getActualMinimum(DAY_OF_MONTH))
                // Starting from the first day of the month gives the inclusive lower bound of the
                // range.
                setStartOfDay(calendar)

                this.filters.minDate = calendar.time

                filters.minDate = calendar.time
                // getActualMaximum follows the month's length, for example 29 for February in a
                // leap year.
                calendar.set(DAY_OF_MONTH, calendar.getActualMaximum(DAY_OF_MONTH))
                setEndOfDay(calendar)

                filters.maxDate = calendar.time
                this.filters.maxDate = calendar.time

                // Paging is reset to page 1 with 40 items before the reload, because callApiAsync
                // sends these filter values rather than its own arguments.
                this.filters.pageNumber = 1
                this.filters.pageSize = 40
                reload()
            }
        } else {
            (currentAdapter!! as AppointmentDayAdapter).setDate(date)
        }
    }

    /**
     * Returns true on the first call, when no range exists yet, and for any date outside the month
     * of filters.minDate, whether earlier or later.
     */
    private fun shouldFetchNextMonth(selectedDate: Date): Boolean {
        // Very first time.
        if (filters.minDate == null) {
            return true
        }

        Calendar.getInstance().also { selectedDateCalendar ->
            selectedDateCalendar.time = selectedDate
            Calendar.getInstance().also { minDateCalendar ->
                minDateCalendar.time = filters.minDate
                return !isSameMonth(selectedDateCalendar, minDateCalendar)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.appointment_list_menu, menu)

        // A custom action view consumes its own clicks, so the click is forwarded to the
        // activity's onMenuItemSelected with feature id 0 to act like a normal menu selection.
        menu.findItem(R.id.today).also { item ->
            item.actionView?.setOnClickListener {
                this.requireActivity().onMenuItemSelected(0, item)
            }
        }
    }

    override fun appointmentUpdated() {
        // Refetches the current month range using the existing filters.
        reload()
    }

    override fun setEmptyState(main: TextView, subText: TextView, imageView: ImageView) {
        // Reassigning layoutParams makes the view apply the new 94dp size.
        imageView.layoutParams = imageView.layoutParams.apply {
            width = 94.dpToPx()
            height = 94.dpToPx()
        }
        main.setText(R.string.appointment_main_empty_message)
        subText.setText(R.string.appointment_sub_empty_message)
        imageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dark_grey))
        imageView.setImageResource(R.drawable.ic_calendar_empty_state)
    }

    override suspend fun callApiAsync(page: Int, pageSize: Int): RetrofitStatus<OrchestrationResponse<ListResult<RemoteAppointment>>> {
        // The page and pageSize arguments are not forwarded; the request is built only from
        // filters.
        return networkRepository.getAppointmentListAsync(filters)
    }

    override fun setItemsOnAdapter(adapter: AppointmentDayAdapter, items: List<RemoteAppointment>) {
        adapter.setItems(items)
        // Re-applies the selected day after new items arrive, because a reload replaces the whole
        // month's list.
        filters.selectedDate?.let { adapter.setDate(it) }
        // The callback receives the full fetched list, not only the selected day's entries.
        callback!!.onAppointmentsReceived(items.toTypedArray())
    }

    override fun onRowSelected(item: RemoteAppointment?) {
        // A null selection throws here because of the non-null assertion.
        callback!!.onAppointmentSelected(item!!)
    }

    override fun getScreenTitle(): String? {
        return null
    }
}
