/*
 * Shows the appointments from the start of the current month through the end of today as a
 * vertical list grouped by day, with a month title row added wherever the month changes. Fetched
 * RemoteAppointments pass through createList, which sorts them and wraps each one in an
 * AppointmentAdapterItem that marks same-day runs, section ends and today's rows.
 * getItemsFromAdapter reverses this by dropping the title rows. Row taps, status picks and the
 * topmost visible date go to an AppointmentListCallback found in onAttach, so that lookup must
 * happen before any of those events.
 */
package com.privivel.vinconnect.appointment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.appcompat.widget.TooltipCompat
import androidx.recyclerview.widget.RecyclerView

import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.AppointmentScheduleAdapter.AppointmentAdapterItem
import com.privivel.vinconnect.appointment.model.AppointmentFilters
import com.privivel.vinconnect.appointment.model.AppointmentList
import com.privivel.vinconnect.appointment.model.AppointmentListCallback
import com.privivel.vinconnect.appointment.model.AppointmentListItem
import com.privivel.vinconnect.appointment.model.AppointmentStatus
import com.privivel.vinconnect.appointment.model.RemoteAppointment
import com.privivel.vinconnect.core.list.BaseAppointmentFilteredListFragment
import com.privivel.vinconnect.core.list.BaseListAdapter
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.DateUtils

import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

class AppointmentScheduleFragment : BaseAppointmentFilteredListFragment<RemoteAppointment, AppointmentScheduleAdapter, AppointmentFilters>(), AppointmentLayoutManager.OnScrolledListener,
    AppointmentScheduleAdapter.AppointmentAdapterListener, AppointmentList,
    BaseListAdapter.OnRowSelectedListener<AppointmentScheduleAdapter.AppointmentAdapterItem> {

    /**
     * Set by getAdapter each time it builds an adapter; onFirstView and the today action read this
     * field and do nothing while it is null.
     */
    private var adapter: AppointmentScheduleAdapter? = null
    private var callback: AppointmentListCallback? = null
    private var layoutManager: AppointmentLayoutManager? = null

    override fun getScreenName(): String? = "Appointment_Schedule_View"
    override fun getScreenTitle(): String? = null

    override fun inject(component: NetworkComponent) = component.inject(this)

    /**
     * Only forwards the choice; the row itself changes later, when statusChanged is called back
     * with the same StatusChange.
     */
    override fun onStatusSelected(listItem: AppointmentListItem, status: AppointmentStatus, position: Int) {
        callback!!.onStatusChange(AppointmentListFragment.StatusChange(listItem, status, position))
    }

    /**
     * Updates the item in place and redraws just that row, relying on position still pointing at
     * the same item.
     */
    override fun statusChanged(statusChange: AppointmentListFragment.StatusChange) {
        statusChange.item.status = statusChange.status
        currentAdapter!!.notifyItemChanged(statusChange.position)
    }

    override fun dateSelected(date: Date) {
        // not needed for this fragment
    }

    /**
     * Builds a fresh adapter on every call and keeps it in the field, so later reads see the most
     * recently created one.
     */
    override fun getAdapter(): AppointmentScheduleAdapter {
        adapter = AppointmentScheduleAdapter(context)
        adapter!!.setRowSelectedListener(this)
        return adapter!!
    }

    /**
     * Registers this fragment as the scroll listener so that onFirstView receives the top
     * positions.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        layoutManager = AppointmentLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        layoutManager!!.listener = this
        return layoutManager!!
    }

    /**
     * Tells the callback which appointment date is at the top of the list, together with its
     * formatted text; -1 means there is no top position to report.
     */
    override fun onFirstView(topPosition: Int, topVisiblePosition: Int) {
        if (topPosition == -1 || adapter == null) return

        // try to find the current item, and if unable because we're in a header view,
        // use the next item in the list, which will be the top of the next section
        var current = isDateAvailable(adapter!!.getItem(topPosition))
        if (current == null) {
            current = isDateAvailable(adapter!!.getItem(topPosition + 1))
        }

        // update the callback if we got a result
        if (current != null) {
            callback!!.onDateChanged(current, DateUtils.formatScheduledDate(current)!!)
        }
    }

    /**
     * Month title rows carry no appointment, so they yield null here.
     */
    private fun isDateAvailable(item: AppointmentScheduleAdapter.AppointmentAdapterItem?): Date? {
        return if (item != null && item.appointment != null) {
            item.appointment!!.startTimeUtc
        } else null
    }

    // region Menu & fragment lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        // Prefers a parent fragment that implements the callback; otherwise the host context must
        // implement it, or the cast throws ClassCastException.
        callback = if (parentFragment is AppointmentListCallback) {
            parentFragment
        } else context as AppointmentListCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.appointment_list_menu, menu)
        // set up the today menu item
        val item = menu.findItem(R.id.today)
        // route clicks on the action view to the menu item and show its title as a tooltip
        item.actionView?.setOnClickListener { requireActivity().onMenuItemSelected(0, item) }
        item.actionView?.let { TooltipCompat.setTooltipText(it, item.title) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.today) {
            // Scroll to the first appointment of today, or to the end of the range when today has none.
            val items = adapter?.items
            val todayPosition = items?.indexOfFirst { it.isToday } ?: -1
            // Example: with 5 rows and none today, position = max(4, 0) = 4, the last row; with no
            // rows it becomes 0.
            val position = if (todayPosition >= 0) todayPosition else maxOf((items?.size ?: 0) - 1, 0)
            layoutManager?.scrollToPositionWithOffset(position, 0)
        }
        return super.onOptionsItemSelected(item)
    }
    // endregion

    override fun appointmentUpdated() {
        reload()
    }

    /**
     * page and pageSize are not passed on; the request is built only from the filter, whose date
     * range newInstance sets, and filter!! throws if the filter is unset.
     */
    override suspend fun callApiAsync(page: Int, pageSize: Int) =
        networkRepository.getAppointmentListAsync(filter!! as AppointmentFilters)

    override fun onRowSelected(item: AppointmentScheduleAdapter.AppointmentAdapterItem?) {
        callback!!.onAppointmentSelected(item!!.appointment)
    }

    /**
     * Replaces the rows rather than appending, because createList must see all appointments
     * together to work out day grouping and month titles.
     */
    override fun setItemsOnAdapter(adapter: AppointmentScheduleAdapter, items: List<RemoteAppointment>) {
        adapter.clearItems()
        adapter.setItems(createList(items))
    }

    /**
     * Month title rows have no appointment and are skipped, so the result holds only real
     * appointments.
     */
    override fun getItemsFromAdapter(adapter: AppointmentScheduleAdapter): ArrayList<RemoteAppointment> {
        val list = ArrayList<RemoteAppointment>()
        for (item in adapter.items) {
            item.appointment?.let { list.add(it) }
        }
        return list
    }

    companion object {

        @JvmStatic
        fun newInstance(): AppointmentScheduleFragment {
            // maxDate becomes the last hour and minute of today, while seconds and milliseconds
            // keep their current values; for example, 10:30:45 on the 15th gives 23:59:45 on the
            // 15th.
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMaximum(Calendar.HOUR_OF_DAY)
            calendar[Calendar.MINUTE] = calendar.getActualMaximum(Calendar.MINUTE)
            val filters = AppointmentFilters()
            filters.maxDate = calendar.time

            // Reuses the same calendar, so minDate falls on the 1st of the current month at 00:00
            // with the same leftover seconds, for example 00:00:45 on the 1st.
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMinimum(Calendar.HOUR_OF_DAY)
            calendar[Calendar.MINUTE] = calendar.getActualMinimum(Calendar.MINUTE)
            filters.minDate = calendar.time
            val fragment = AppointmentScheduleFragment()
            fragment.arguments = BaseAppointmentFilteredListFragment.buildArguments(filters)
            return fragment
        }

        /**
         * Produces the long month name in the default locale followed by the year number, used as
         * the text of a month title row.
         */
        private fun formatMonthTitle(calendar: Calendar): String {
            return String.format(
                Locale.getDefault(),
                "%s %d",
                calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()),
                calendar[Calendar.YEAR]
            )
        }

        /**
         * Builds the display rows from appointments in any order. Example: appointments at 09:00
         * and 14:00 on the 30th of one month and at 10:00 on the 2nd of the next give four rows.
         * The first is the 09:00 row with its date, then the 14:00 row with its date cleared and
         * isSectionEnd set. A title row for the new month follows, then the 10:00 row with its
         * date.
         */
        fun createList(items: List<RemoteAppointment>): ArrayList<AppointmentAdapterItem> {
            val newList = ArrayList<AppointmentAdapterItem>()

            // Order comes from RemoteAppointment's natural ordering; the grouping below only
            // compares each appointment with the one before it, so that ordering must keep
            // same-day appointments next to each other.
            val sortedItems = items.sorted()
            val now = Calendar.getInstance()
            val previousDate = Calendar.getInstance()
            val currentDate = Calendar.getInstance()
            for (i in sortedItems.indices) {
                val item = sortedItems[i]
                val newItem = AppointmentAdapterItem(item, item.startTimeUtc, null)
                // startTimeUtc must be non-null for every appointment, or this throws.
                currentDate.time = item.startTimeUtc!!
                newItem.isToday = DateUtils.isSameDay(now, currentDate)
                val firstItem = i == 0
                var showNewMonth = firstItem
                var isSameDay = false
                if (!firstItem) {
                    val lastItem = newList[newList.size - 1]
                    // The last row added is the previous appointment, since a title row is added
                    // before its appointment, never after it.
                    if (lastItem.appointment != null) {
                        previousDate.time = lastItem.appointment!!.startTimeUtc!!
                        isSameDay = DateUtils.isSameDay(previousDate, currentDate)
                        if (isSameDay) {
                            // Only the first appointment of a day keeps its date, so the date
                            // shows once per day group.
                            newItem.date = null
                        }
                        // Compares only the month field, so a title row is added whenever the
                        // month value differs from that of the previous appointment.
                        showNewMonth = previousDate[Calendar.MONTH] != currentDate[Calendar.MONTH]
                        // The previous row closes its section exactly when this appointment starts
                        // a new day.
                        lastItem.isSectionEnd = !isSameDay
                    }
                }
                // No title row is added before the first appointment.
                if (showNewMonth && !firstItem) {
                    newList.add(AppointmentAdapterItem(null, null, formatMonthTitle(currentDate)))
                }
                newList.add(newItem)
            }

            return newList
        }
    }
}
