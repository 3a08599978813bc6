/*
 * Shows a manager dashboard of lead, email, call, sale, appointment and task counts for one
 * selected time interval, fetched from the network repository. The selected interval is the
 * central state. It is restored in onCreate, changed by the filter panel, saved in
 * onSaveInstanceState, and passed to every load and to each list screen opened from a count. Loads
 * go loadDashboardData, then loadWithFreshToken, then loadManager, which runs the request on the
 * IO dispatcher and returns to Main to fill the views or report errors. The swipe refresh spinner
 * marks a load in flight, and the activity-scoped shared view model drives the deal list label and
 * URL.
 */
package com.privivel.vinconnect.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.interfaces.Reloadable
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.dashboard.models.DashboardIntervals
import com.privivel.vinconnect.dashboard.models.DashboardListType
import com.privivel.vinconnect.dashboard.models.ManagerDashboard
import com.privivel.vinconnect.dashboard.viewmodel.SharedDashboardViewModel
import com.privivel.vinconnect.databinding.DashboardManagerFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.showNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class DashboardManagerFragment : BaseFragment(), Reloadable {

    private lateinit var binding: DashboardManagerFragmentBinding

    /**
     * Starts at TODAY and is reassigned only by the restore in onCreate and by updateInterval.
     */
    private var interval = DashboardIntervals.TODAY
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Comes from the activity's ViewModelProvider, so it lives with the hosting activity rather
     * than this fragment. It is assigned in onViewCreated before the collector and click listeners
     * that read it are set up.
     */
    lateinit var  sharedDashboardViewModel: SharedDashboardViewModel


    companion object {
        /**
         * Bundle key under which the interval's period int is saved and restored.
         */
        private const val KEY_INTERVAL = "key:interval"
        /**
         * Takes no arguments, so a new instance shows TODAY until a saved state restores another
         * interval.
         */
        fun newInstance() =
            DashboardManagerFragment()

    }

    override fun getScreenName(): String {
        return "Dashboard"
    }

    override fun getScreenTitle() = getString(R.string.nav_dashboard)

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit and is only valid from here on; every later method that touches
        // views depends on this assignment.
        binding = DashboardManagerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // The saved period is matched against each enum value's period. A bundle without the key
        // reads as 0 and goes through the same lookup. If no value matches, the default TODAY
        // stays.
        savedInstanceState?.getInt(KEY_INTERVAL)?.let { period ->
            DashboardIntervals.values().firstOrNull { it.period == period }?.let { interval = it }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before updateViewDealListButtonVisibility below, which collects a flow from the
        // view model assigned here.
        getSharedDashboardViewModel()
        // The label shows the interval's toString, so it reflects a restored interval as well as
        // the default.
        binding.dateLabel.text = interval.toString()
        configureListeners()

        // setup pull to refresh
        binding.swipeRefresh.setOnRefreshListener { loadWithFreshToken(interval) }
        // Starts the collector that shows or hides the deal list label.
        updateViewDealListButtonVisibility()
    }

    private fun getSharedDashboardViewModel(){
        sharedDashboardViewModel =
            ViewModelProvider(requireActivity()).get(SharedDashboardViewModel::class.java)
        // Asks the shared view model for the deal central value; reload calls this again so the
        // label can change without recreating the view.
        getCrwDealCentralValue()

    }


    private fun getCrwDealCentralValue(){
        sharedDashboardViewModel.getCrwDealCentralValue()
    }

    private fun updateViewDealListButtonVisibility() {
        // Scoped to the view lifecycle so collection never outlives the binding it writes to.
        // repeatOnLifecycle starts the collector on each STARTED and cancels it when the view
        // drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // true shows the deal list label and false removes it from layout with GONE.
                    sharedDashboardViewModel.isCrwDealCentralEnabled.collect { value ->
                        binding.viewDealListLabel.visibility =
                            if (value) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so retry events only reach this
        // fragment while it is started.
        EventBus.getDefault().register(this)
    }
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery is needed because the load immediately sets the refresh spinner on a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        loadDashboardData(interval)
    }

     override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the period int is saved; onCreate maps it back to an enum value.
        outState.putInt(KEY_INTERVAL, interval.period)
    }

    override fun onResume() {
        super.onResume()
        // isRefreshing doubles as an in-flight flag. Each resume reloads unless a pull-to-refresh
        // or earlier load is still running, which avoids a second concurrent request.
        if(!binding.swipeRefresh.isRefreshing) {
            loadDashboardData(interval)
        }
    }

    private fun updateInterval(newInterval:DashboardIntervals) {
        AnalyticsUtils.logScreenView(requireContext(), "Dashboard_Interval")
        interval = newInterval
        // Resets the toggle label because every caller hides the filter panel right after this
        // call.
        binding.filter.text = getString(R.string.filter)
        binding.dateLabel.text = interval.toString()
        loadDashboardData(interval)
        // Rebuilds the options menu for the new interval.
        requireActivity().invalidateOptionsMenu()
        // Each comparison is true for only the matching value, so exactly one of the six filter
        // buttons ends up checked.
        binding.filterToday.isChecked = newInterval == DashboardIntervals.TODAY
        binding.filterYesterday.isChecked = newInterval == DashboardIntervals.YESTERDAY
        binding.filterWeek.isChecked = newInterval == DashboardIntervals.WEEK_TO_DATE
        binding.filterLastSeven.isChecked = newInterval == DashboardIntervals.LAST_SEVEN_DAYS
        binding.filterLastMonth.isChecked = newInterval == DashboardIntervals.LAST_MONTH
        binding.filterMonthToDate.isChecked = newInterval == DashboardIntervals.MONTH_TO_DATE
    }

    /**
     * The dashboard load is skipped while one is running, but the deal central value is refreshed
     * either way.
     */
    override fun reload() {
        if (!binding.swipeRefresh.isRefreshing) {
            loadDashboardData(interval)
        }
        getCrwDealCentralValue()
    }

    private fun loadDashboardData(intervals: DashboardIntervals?) {
        // The non-null assertion throws on null. Every caller shown passes the non-null interval
        // field.
        loadWithFreshToken(intervals!!)
    }

    private fun loadManager(intervals: DashboardIntervals) {
        // Set before launching so the guards in onResume and reload see the load as in flight.
        binding.swipeRefresh.isRefreshing = true
        // The request runs on IO; exceptions thrown inside the coroutine go to
        // coroutineExceptionHandler instead of reaching the Main block below.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val status = networkRepository.managerDashboardAsync(intervals.period)
            withContext(Dispatchers.Main) {
                if (status.isSuccess) {
                    // A successful status with no response or no data is still reported as a
                    // network error, using the status's message, code and URL.
                    status.response?.data?.let { populateControls(it) } ?: run {
                        requireContext().showNetworkError(
                                getScreenName(),
                                status.errorMessage,
                                status.errorCode,
                                requestUrl = status.requestUrl)
                    }
                } else {
                    // Errors are only surfaced while the activity is valid.
                    if (isActivityValid()) {
                        // A status carrying an exception posts a NetworkConnectivityEvent instead
                        // of an error message; a later NetworkConnectivityRetryEvent comes back
                        // through onNetworkRetryEvent and repeats the load with the current
                        // interval.
                        if (status.exception != null) {
                            EventBus.getDefault().post(NetworkConnectivityEvent(status.exception))
                        } else {
                            requireContext().showNetworkError(
                                getScreenName(),
                                status.errorMessage,
                                status.errorCode,
                                requestUrl = status.requestUrl)
                        }
                    }
                }
                // Clears the spinner on both the success and the failure path, which lets onResume
                // and reload start the next load.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun loadWithFreshToken(intervals: DashboardIntervals) {
        // Pass-through used by both pull-to-refresh and loadDashboardData.
        loadManager(intervals)
    }

     /**
      * Copies each model field into its count view. The task counts come from the nullable
      * userDashboard and fall back to 0 when it is absent.
      */
     fun populateControls(dashData: ManagerDashboard) {
        binding.internet.count = dashData.internetLeads
        binding.phone.count = dashData.phoneLeads
        binding.walkIn.count = dashData.walkinLeads
        binding.emailIn.count = dashData.inboundEmails
        binding.emailOut.count = dashData.outboundEmails
        binding.emailRead.count = dashData.readEmails
        binding.phoneIn.count = dashData.inboundCalls
        binding.phoneOut.count = dashData.outboundCalls
        binding.sold.count = dashData.sold
        binding.desked.count = dashData.pencilCount
        binding.demos.count = dashData.demos
        binding.managerTo.count = dashData.mgrtOs
        binding.writeUp.count = dashData.writeups
        binding.visits.count = dashData.visits
        binding.appointmentsSet.count = dashData.setAppointments
        binding.appointmentsConfirmed.count = dashData.confirmedAppointments
        binding.appointmentsCompleted.count = dashData.completedAppointments
        binding.appointmentsCancelled.count = dashData.cancelledAppointments
        binding.appointmentsMissed.count = dashData.missedAppointments
        binding.alerts.count = dashData.userDashboard?.alertTasks ?: 0
        binding.newLeads.count = dashData.userDashboard?.newLeadTasks ?: 0
        binding.replies.count = dashData.userDashboard?.replyTasks ?: 0
        binding.followUps.count = dashData.userDashboard?.followUpTasks ?: 0
        binding.overdue.count = dashData.userDashboard?.overdueTasks ?: 0
    }

    private fun configureListeners() {
        // Assumes the host is NavigationActivity; the as-cast throws ClassCastException under any
        // other activity.
        binding.appointmentsAll.setOnClickListener {
           (activity as NavigationActivity).showNavigationScreen(NavigationActivity.Companion.MenuOptions.APPOINTMENTS.id) }
        binding.tasksAll.setOnClickListener {
            (activity as NavigationActivity).showNavigationScreen(NavigationActivity.Companion.MenuOptions.TASKS.id) }
        binding.leadsAll.setOnClickListener {
            (activity as NavigationActivity).showNavigationScreen(NavigationActivity.Companion.MenuOptions.LEADS.id) }

        // Each count opens the list for its own type, paired with the interval at tap time.
        binding.internet.setOnClickListener { showListActivity(DashboardListType.INTERNET) }
        binding.phone.setOnClickListener { showListActivity(DashboardListType.PHONE) }
        binding.walkIn.setOnClickListener { showListActivity(DashboardListType.WALK_IN) }
        binding.emailIn.setOnClickListener { showListActivity(DashboardListType.EMAIL_IN) }
        binding.emailOut.setOnClickListener { showListActivity(DashboardListType.EMAIL_OUT) }
        binding.emailRead.setOnClickListener { showListActivity(DashboardListType.EMAIL_READ) }
        binding.phoneIn.setOnClickListener { showListActivity(DashboardListType.PHONE_IN) }
        binding.phoneOut.setOnClickListener { showListActivity(DashboardListType.PHONE_OUT) }
        binding.sold.setOnClickListener { showListActivity(DashboardListType.SOLD) }
        binding.desked.setOnClickListener { showListActivity(DashboardListType.DESKED) }
        binding.demos.setOnClickListener { showListActivity(DashboardListType.DEMOS) }
        binding.managerTo.setOnClickListener { showListActivity(DashboardListType.TURNOVERS) }
        binding.writeUp.setOnClickListener { showListActivity(DashboardListType.WRITEUPS) }
        binding.visits.setOnClickListener { showListActivity(DashboardListType.VISITS) }
        binding.appointmentsSet.setOnClickListener { showListActivity(DashboardListType.SET) }
        binding.appointmentsConfirmed.setOnClickListener { showListActivity(DashboardListType.CONFIRMED) }
        binding.appointmentsCompleted.setOnClickListener { showListActivity(DashboardListType.COMPLETED) }
        binding.appointmentsCancelled.setOnClickListener { showListActivity(DashboardListType.CANCELLED) }
        binding.appointmentsMissed.setOnClickListener { showListActivity(DashboardListType.MISSED) }
        binding.alerts.setOnClickListener { showListActivity(DashboardListType.ALERTS) }
        binding.newLeads.setOnClickListener { showListActivity(DashboardListType.NEW_LEADS) }
        binding.replies.setOnClickListener { showListActivity(DashboardListType.REPLIES) }
        binding.followUps.setOnClickListener { showListActivity(DashboardListType.FOLLOW_UPS) }
        binding.overdue.setOnClickListener { showListActivity(DashboardListType.OVERDUE) }

        // Toggles the panel and switches the button text between filter and close to match.
        binding.filter.setOnClickListener {
            if (binding.filterPanel.visibility == View.VISIBLE) {
                binding.filterPanel.visibility = View.GONE
                binding.filter.text = getString(R.string.filter)
            } else {
                binding.filterPanel.visibility = View.VISIBLE
                binding.filter.text = getString(R.string.close)
            }
        }

        binding.viewDealListLabel.setOnClickListener {
            showDealList()
        }

        // updateInterval sets the label back to filter before the panel is hidden, keeping label
        // and panel state consistent.
        binding.filterToday.setOnClickListener {
            updateInterval(DashboardIntervals.TODAY)
            binding.filterPanel.visibility = View.GONE
        }

        binding.filterYesterday.setOnClickListener {
            updateInterval(DashboardIntervals.YESTERDAY)
            binding.filterPanel.visibility = View.GONE
        }

        binding.filterWeek.setOnClickListener {
            updateInterval(DashboardIntervals.WEEK_TO_DATE)
            binding.filterPanel.visibility = View.GONE
        }

        binding.filterLastSeven.setOnClickListener {
            updateInterval(DashboardIntervals.LAST_SEVEN_DAYS)
            binding.filterPanel.visibility = View.GONE
        }

        binding.filterLastMonth.setOnClickListener {
            updateInterval(DashboardIntervals.LAST_MONTH)
            binding.filterPanel.visibility = View.GONE
        }

        binding.filterMonthToDate.setOnClickListener {
            updateInterval(DashboardIntervals.MONTH_TO_DATE)
            binding.filterPanel.visibility = View.GONE
        }
    }

    private fun showListActivity(listType: DashboardListType) {
        if (isActivityValid()) {
            // interval is read at click time, so the list matches the interval currently shown.
            startActivity(DashboardListActivity.newIntent(requireContext(), interval, listType))
        }
    }

    private fun showDealList() {
        // Any exception, such as ActivityNotFoundException when no app handles ACTION_VIEW for the
        // URL, is caught and logged, so a failed open leaves the dashboard as it was.
        try {
            AnalyticsUtils.logStandardEvent(requireContext(), "retail360",
                listOf(AnalyticsUtils.AnalyticsKeyValue("retail360_action", "Deal List")))
            val dealListUrl = sharedDashboardViewModel.fetchListUrl()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(dealListUrl))
            startActivity(intent)
        }catch (e:Exception){
            // Logs through Timber only when a tree is planted; the stack trace is printed in
            // either case.
            if (Timber.treeCount != 0) {
                Timber.e("Exception in viewing the deal list $e")}
            e.printStackTrace()

        }
    }
}
