/*
 * Hosts a calendar strip above one container that shows either a day list or a schedule child, and
 * keeps both children in step with it. Both children are created once and found later by tag.
 * Options-menu items swap them with back-stack transactions and also expand or collapse the app
 * bar. A date picked in the calendar, a network retry event or an OK result from the details
 * activity is forwarded to both children. Lifecycle callbacks, registered in onStart, give each
 * newly attached child the current date and reload each child as it starts. Appointments reported
 * back by a child mark days of the selected month in the calendar.
 */
package com.privivel.vinconnect.appointment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.oblato.core.horizontalcalendar.CalendarFrame
import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.model.AppointmentList
import com.privivel.vinconnect.appointment.model.AppointmentListCallback
import com.privivel.vinconnect.appointment.model.AppointmentListItem
import com.privivel.vinconnect.appointment.model.AppointmentStatus
import com.privivel.vinconnect.appointment.model.RemoteAppointment
import com.privivel.vinconnect.core.interfaces.Reloadable
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.view.DisabledAppBarLayoutBehavior
import com.privivel.vinconnect.view.VinSwipeRefreshLayout

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppointmentListFragment : BaseFragment(),
    CalendarFrame.OnDateSelectedListener, AppointmentListCallback, Reloadable {

    /**
     * Registered in onCreate: the Activity Result API requires registration before the fragment is
     * started, so it cannot happen later, for example in a click handler.
     */
    private lateinit var detailsActivityResult: ActivityResultLauncher<Intent>
    /**
     * The view fields stay null until onViewCreated assigns them, and later code dereferences
     * several of them with !!.
     */
    private var appBarLayout: AppBarLayout?= null
    private var calendar: CalendarFrame? = null
    private var dateTextView: TextView? = null
    private var swipeRefreshLayout: VinSwipeRefreshLayout? = null


    override fun getScreenTitle(): String = StringUtils.s(R.string.nav_appointments)

    override fun getScreenName(): String {
        return "Appointment_List"
    }


    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        detailsActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result other than RESULT_OK, such as a cancelled activity, leaves both lists
            // unchanged.
            if(it.resultCode == Activity.RESULT_OK) {
                val dayFrag = childFragmentManager.findFragmentByTag(FRAG_DAY)
                val scheduleFrag = childFragmentManager.findFragmentByTag(FRAG_SCHEDULE)
                if(dayFrag is AppointmentList) dayFrag.appointmentUpdated()
                if(scheduleFrag is AppointmentList) scheduleFrag.appointmentUpdated()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        detailsActivityResult.unregister()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.appointment_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only on a fresh start, because after recreation the child fragment manager
        // restores both tagged children, and adding them again would duplicate them.
        if(savedInstanceState == null) {
            val dayList = AppointmentDayListFragment()
            val schedule = AppointmentScheduleFragment.newInstance()

            val trans = childFragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out)

            // Both children are tagged in one transaction. The final replace leaves only the day
            // list showing in the container, while the schedule stays reachable by its tag for
            // toggleFragment.
            trans.add(R.id.appointment_list_fragment, dayList, FRAG_DAY)
                    .add(R.id.appointment_list_fragment, schedule, FRAG_SCHEDULE)
                    .replace(R.id.appointment_list_fragment, dayList, FRAG_DAY)
                    .addToBackStack(null)
                    .commit()
        }

        appBarLayout = view.findViewById(R.id.appbar) as AppBarLayout?
        dateTextView = appBarLayout!!.findViewById(R.id.date_text)
        calendar = view.findViewById(R.id.calendar) as CalendarFrame?
        calendar!!.setListener(this)

        // The refresh gesture is switched off here and is not switched back on anywhere in this
        // fragment.
        swipeRefreshLayout = view.findViewById(R.id.appointment_refresh) as VinSwipeRefreshLayout?
        swipeRefreshLayout!!.isEnabled = false

        view
            .findViewById<FloatingActionButton>(R.id.addAppointment)
            .setOnClickListener { addAppointment() }
    }

    override fun onStart() {
        super.onStart()
        // Passing false registers these callbacks for direct children only. They are removed in
        // onStop, so attach and start events are seen only while this fragment is started.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
        // Registration is paired with onStop, so retry events reach this fragment only while it is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        reload()
    }

    /**
     * These callbacks read calendar with !!, so they depend on onViewCreated having set it before
     * any child attaches.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            if(f is AppointmentList) {
                val date = calendar!!.selectedDate
                f.dateSelected(date)
            }
        }

        // Fires each time a child starts, including when toggleFragment brings it back into the
        // container, so the child that is shown always reloads.
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            super.onFragmentStarted(fm, f)

            if(f is Reloadable) {
                f.reload()
            }
        }
    }

    /** Add a new Appointment for the currently selected Date.
     *
     */
    private fun addAppointment() {
        val dayList = childFragmentManager.findFragmentByTag(FRAG_DAY)
        var date: Date? = null

        // A date is preset only from the day view. From the schedule view the details activity
        // receives null.
        if(dayList?.isVisible == true)
            date = calendar?.selectedDate

        onAddAppointmentSelected(date)
    }

    override fun onDateSelected(date: Date) {

        // Both children are told of a new date, since a replaced child kept on the back stack
        // stays attached and is not handed the date again.
        val dayFrag = childFragmentManager.findFragmentByTag(FRAG_DAY)
        val scheduleFrag = childFragmentManager.findFragmentByTag(FRAG_SCHEDULE)
        if(dayFrag is AppointmentList) dayFrag.dateSelected(date = date)
        if(scheduleFrag is AppointmentList) scheduleFrag.dateSelected(date = date)
    }

    /** Change calendar's selected day to today.
     *
     */
    private fun todaySelected() {
        // Assigning a new date is expected to reach onDateSelected through the calendar's
        // listener, which then updates both children.
        calendar!!.selectedDate = Date()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.appointment_list_fragment_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The calendar_view item switches to the schedule and schedule_view switches back to the
        // day list. onPrepareOptionsMenu shows only the item that leads away from the current
        // child.
        when(id) {
            R.id.calendar_view -> showSchedule()
            R.id.schedule_view -> showCalendar()
            R.id.today -> todaySelected()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val schedule = menu.findItem(R.id.schedule_view)
        val calendar = menu.findItem(R.id.calendar_view)

        val dayList = childFragmentManager.findFragmentByTag(FRAG_DAY)
        // If the day list has not been found or is hidden, the menu and app bar are set up for the
        // schedule.
        val visible = dayList?.isVisible == true
        calendar.isVisible = visible
        schedule.isVisible = !visible

        // This keeps the app bar in step with the child being shown: expanded and movable for the
        // day list, collapsed and fixed for the schedule.
        this.appBarLayout?.let { lockToolbar(it, visible) }
    }

    private fun showSchedule() {
        toggleFragment(FRAG_SCHEDULE, false)
    }

    private fun showCalendar() {
        toggleFragment(FRAG_DAY, true)
    }

    /**
     * frg!! requires the tag to be registered, which onViewCreated guarantees on a fresh start.
     * Each toggle pushes another back-stack entry, so Back steps through earlier views.
     */
    private fun toggleFragment(fragTag: String, disabled: Boolean) {
        this.appBarLayout?.let { lockToolbar(it, disabled) }

        val frg = childFragmentManager.findFragmentByTag(fragTag)
        val trans = childFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out)

        trans.replace(R.id.appointment_list_fragment, frg!!)
                .addToBackStack(null)
                .commit()
    }

    /**
     * Passing true expands the bar and enables its behavior; false collapses it and disables the
     * behavior. The casts throw a ClassCastException unless the layout gives the bar
     * CoordinatorLayout params with a DisabledAppBarLayoutBehavior.
     */
    private fun lockToolbar(appBarLayout: AppBarLayout, disable: Boolean) {
        appBarLayout.setExpanded(disable, true)
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as DisabledAppBarLayoutBehavior
        behavior.isEnabled = disable
    }

    /** Callback for when an appointment in the list is selected.
     */
    override fun onAppointmentSelected(listItem: RemoteAppointment) {
        // Items without an id open nothing.
        listItem.id?.let {
            val context = requireContext()
            detailsActivityResult
                .launch(AppointmentDetailsActivity.newIntent(context,
                    listItem))
        }
    }

    /** Callback for when the user initiates adding a new Appointment.
     */
    private fun onAddAppointmentSelected(selectedDate: Date?) {
        val context = requireContext()
        detailsActivityResult
            .launch(AppointmentDetailsActivity.newIntent(context,
                selectedDate))
    }

    override fun onDateChanged(date: Date, formattedDate: String) {
        dateTextView!!.text = formattedDate
    }

    override fun onAppointmentsReceived(appointments: Array<RemoteAppointment>) {
        // Without a set there is nothing to mark, so the calendar is left as it is.
        val set = calendar!!.appointmentSet ?: return

        set.clear()

        // Both Calendar objects use the default time zone, so a UTC start time is counted on the
        // local day it falls on.
        val appointmentStart = Calendar.getInstance()
        val calendarReference = Calendar.getInstance()
        calendarReference.time = calendar!!.selectedDate

        for (appointment in appointments) {
            appointment.startTimeUtc?.let {
                appointmentStart.time = it

                if (DateUtils.isSameMonth(calendarReference, appointmentStart)) {
                    // Days are stored from index zero: an appointment on the 15th of the selected
                    // month sets index 14. Appointments without a start time, or outside that
                    // month, are skipped.
                    set.set(appointmentStart.get(Calendar.DAY_OF_MONTH) - 1)
                }
            }
        }

        // The set is cleared and rebuilt on every call, so days from an earlier response do not
        // carry over.
        calendar!!.refreshAppointments()
    }

    override fun onStatusChange(statusChange: StatusChange) {
    }

    /**
     * Also called by onNetworkRetryEvent, so a connectivity retry refreshes both children,
     * including one that is not showing.
     */
    override fun reload() {
        val dayList = childFragmentManager.findFragmentByTag(FRAG_DAY)
        val schedule = childFragmentManager.findFragmentByTag(FRAG_SCHEDULE)

        if(dayList is Reloadable) {
            dayList.reload()
        }

        if(schedule is Reloadable) {
            schedule.reload()
        }
    }

    companion object {
        /**
         * These tags are the only way the children are found again, both after recreation and when
         * switching between them.
         */
        private const val FRAG_DAY = "day_fragment"
        private const val FRAG_SCHEDULE = "schedule_fragment"
    }

    /**
     * Carries a list item, its status and its position in the list to onStatusChange.
     */
    class StatusChange(var item: AppointmentListItem, var status: AppointmentStatus, var position: Int)
}
