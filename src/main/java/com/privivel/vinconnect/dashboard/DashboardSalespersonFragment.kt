/*
 * Shows a salesperson's dashboard of appointment and task counts for a fixed TODAY interval and
 * refreshes them from the network. A load starts on resume, on reload, on swipe-to-refresh and on
 * a NetworkConnectivityRetryEvent, and the result is written onto the count tiles. Each tile opens
 * DashboardListActivity for its list type. The bottom navigation and the two "all" shortcuts route
 * through NavigationActivity. An activity-scoped SharedDashboardViewModel supplies the flag that
 * shows or hides the deal-list link and the URL that link opens.
 */
package com.privivel.vinconnect.dashboard

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.NavigationActivity.Companion.MenuOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.interfaces.Reloadable
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.dashboard.models.DashboardIntervals
import com.privivel.vinconnect.dashboard.models.DashboardListType
import com.privivel.vinconnect.dashboard.models.UserDashboard
import com.privivel.vinconnect.dashboard.viewmodel.SharedDashboardViewModel
import com.privivel.vinconnect.databinding.DashboardSalespersonFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.hasRemoteFeatureEnabled
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.util.viewsVisibility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * Implements Reloadable so the host can trigger a refresh. This fragment also owns its EventBus
 * subscription between onStart and onStop.
 */
class DashboardSalespersonFragment : BaseFragment(), Reloadable {
    lateinit var binding: DashboardSalespersonFragmentBinding
    lateinit var sharedDashboardViewModel: SharedDashboardViewModel
    /**
     * Stays false until configureListeners reads the remote feature flag for the current dealer.
     * It gates both the bottom navigation's visibility and every analytics button event below.
     */
    private var isNewUi = false
    private lateinit var remoteConfig: FirebaseRemoteConfig

    override fun getScreenName(): String {
            return "Dashboard_Salesperson"
        }

    override fun getScreenTitle(): String = getString(R.string.nav_dashboard)

    override fun inject(component: NetworkComponent) = component.inject(this)

    /**
     * Fixed at TODAY. It is used for the date label and passed to every list activity, so the
     * dashboard never shows another range.
     */
    private val interval = DashboardIntervals.TODAY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DashboardSalespersonFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        remoteConfig = FirebaseRemoteConfig.getInstance()
    }

    override fun onResume() {
        super.onResume()
        // Skips the load while the spinner is already showing, because loadSalesPerson turns it on
        // before its request starts; this avoids a second concurrent request.
        if (!binding.swipeRefresh.isRefreshing) {
            loadWithFreshToken()
        }
    }

    /**
     * Unlike onResume, also asks the view model to recompute the deal-central flag, which drives
     * the deal-list link.
     */
    override fun reload() {
        if (!binding.swipeRefresh.isRefreshing) {
            loadWithFreshToken()
        }
        getCrwDealCentralValue()
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before updateViewDealListButtonVisibility and any deal-list click, since both
        // read the lateinit view model.
        getSharedDashboardViewModel()
        binding.dateLabel.text = interval.toString()
        binding.swipeRefresh.setOnRefreshListener { this.loadWithFreshToken() }
        configureListeners()
        updateViewDealListButtonVisibility()
    }

    private fun getSharedDashboardViewModel() {
        // Scoped to the activity, so the same instance and its state are shared with other
        // fragments of that activity.
        sharedDashboardViewModel = ViewModelProvider(requireActivity())[SharedDashboardViewModel::class.java]
        getCrwDealCentralValue()
    }

    private fun getCrwDealCentralValue() {
        sharedDashboardViewModel.getCrwDealCentralValue()
    }

    /*
     * Observes isCrwDealCentralEnabled to handle the visibility of viewDealListLabel.
     */
    private fun updateViewDealListButtonVisibility() {
        // Tied to the view lifecycle and repeated at STARTED. Collection stops while the view is
        // stopped and restarts on start, so binding is touched only while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    sharedDashboardViewModel.isCrwDealCentralEnabled.collect { state: Boolean ->
                        binding.viewDealListLabel.visibility = if (state) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    private fun configureListeners() {
        binding.scheduled.setOnClickListener { showListActivity(DashboardListType.SCHEDULED) }
        binding.pastDue.setOnClickListener { showListActivity(DashboardListType.PAST_DUE) }
        binding.service.setOnClickListener { showListActivity(DashboardListType.SERVICE) }
        binding.alerts.setOnClickListener { showListActivity(DashboardListType.ALERTS) }
        binding.newLeads.setOnClickListener { showListActivity(DashboardListType.NEW_LEADS) }
        binding.replies.setOnClickListener { showListActivity(DashboardListType.REPLIES) }
        binding.followUps.setOnClickListener { showListActivity(DashboardListType.FOLLOW_UPS) }
        binding.overdue.setOnClickListener { showListActivity(DashboardListType.OVERDUE) }
        binding.viewDealListLabel.setOnClickListener { showDealList() }

        // Re-read each time the view is created, so a changed remote flag takes effect on the next
        // view creation.
        isNewUi = hasRemoteFeatureEnabled("SalespersonDashboard", settings.dealerId)

        // With the flag off, the bar is hidden but its listener is still attached below.
        if (!isNewUi) {
            viewsVisibility(View.GONE, binding.bottomNav)
        }
        binding.bottomNav.setOnItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.addCustomer -> {
                    if (isNewUi) {
                        AnalyticsUtils.logButtonEvent(requireContext(), "AB_SP_BB_Add_Customer");
                    }
                    (activity as NavigationActivity).showNavigationScreen(MenuOptions.ADD_CUSTOMER.id)
                    return@setOnItemSelectedListener true
                }
                R.id.customers -> {
                    if (isNewUi) {
                        AnalyticsUtils.logButtonEvent(requireContext(), "AB_SP_BB_Customers");
                    }
                    (activity as NavigationActivity).showNavigationScreen(MenuOptions.CUSTOMERS.id)
                    return@setOnItemSelectedListener true
                }
                R.id.leads -> {
                    if (isNewUi) {
                        AnalyticsUtils.logButtonEvent(requireContext(), "AB_SP_BB_Leads");
                    }
                    (activity as NavigationActivity).showNavigationScreen(MenuOptions.LEADS.id)
                    return@setOnItemSelectedListener true
                }
                R.id.nav_inventory -> {
                    if (isNewUi) {
                        AnalyticsUtils.logButtonEvent(requireContext(), "AB_SP_BB_Inventory");
                    }
                    (activity as NavigationActivity).showNavigationScreen(MenuOptions.INVENTORY.id)
                    return@setOnItemSelectedListener true
                }
                R.id.scanVin -> {
                    if (isNewUi) {
                        AnalyticsUtils.logButtonEvent(requireContext(), "AB_SP_BB_Scan_VIN");
                    }
                    (activity as NavigationActivity).showNavigationScreen(MenuOptions.SCAN.id)
                    return@setOnItemSelectedListener true
                }
                else -> return@setOnItemSelectedListener false
            }
        }

        // The shortcuts use the same "AB_SP_BB_" event naming as the bottom bar and log only when
        // isNewUi is true.
        binding.appointmentsAll.setOnClickListener {
            if (isNewUi) {
                AnalyticsUtils.logButtonEvent(requireContext(), "AB_SP_BB_Appointments");
            }
            (activity as NavigationActivity).showNavigationScreen(MenuOptions.APPOINTMENTS.id)
        }
        binding.tasksAll.setOnClickListener {
            if (isNewUi) {
                AnalyticsUtils.logButtonEvent(requireContext(), "AB_SP_BB_Tasks");
            }
            (activity as NavigationActivity).showNavigationScreen(MenuOptions.TASKS.id)
        }
    }

    private fun showListActivity(listType: DashboardListType) {
        // Does nothing when isActivityValid is false, so a tap during teardown starts no activity.
        if (isActivityValid) {
            startActivity(DashboardListActivity.newIntent(requireContext(),
                interval,
                listType))
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps the pair balanced, so retry
        // events arrive only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery matters because loadWithFreshToken touches binding and must run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        loadWithFreshToken()
    }

    /**
     * Each count goes to the tile whose click opens the matching DashboardListType in
     * configureListeners.
     */
    private fun populateControls(dashData: UserDashboard) {
        binding.scheduled.count = dashData.scheduledAppointments
        binding.pastDue.count = dashData.pastdueAppointments
        binding.service.count = dashData.serviceAppointments
        binding.alerts.count = dashData.alertTasks
        binding.newLeads.count = dashData.newLeadTasks
        binding.replies.count = dashData.replyTasks
        binding.followUps.count = dashData.followUpTasks
        binding.overdue.count = dashData.overdueTasks
    }

    private fun loadWithFreshToken() {
        loadSalesPerson()
    }

    private fun loadSalesPerson() {
        if (isActivityValid) {
            // Set before launching; onResume and reload read this flag to avoid overlapping loads.
            binding.swipeRefresh.isRefreshing = true
            // Runs on lifecycleScope, not the view's scope, with the IO dispatcher and the base
            // class's coroutineExceptionHandler for the blocking network call.
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                // do some work, ie network or cpu heavy.
                val status = networkRepository.salesPersonDashboardAsync()
                // UI updates and dialogs must happen on the main thread.
                withContext(Dispatchers.Main) {
                    if (status.isSuccess) {
                        val dashboard = status.response?.data
                        // A successful call with no data shows an alert instead of clearing the
                        // tiles, so the previous counts stay visible.
                        if (dashboard != null) {
                            populateControls(dashboard)
                        } else {
                            // Rechecked after the network wait because the activity may have gone
                            // away while the request was in flight.
                            if (isActivityValid) {
                                requireContext().showAlertWithClose(
                                    R.string.nav_dashboard,
                                    getString(R.string.error_no_data)
                                )
                            }
                        }
                    } else if (isActivityValid) {
                        // Failures that carry an exception are broadcast as a connectivity event.
                        // Failures without one show an error dialog with the server's message,
                        // code and request URL.
                        if (status.exception != null) {
                            EventBus.getDefault().post(
                                NetworkConnectivityEvent(status.exception))
                        } else {
                            requireContext().showNetworkError(getScreenName(),
                                status.errorMessage,
                                status.errorCode,
                                requestUrl = status.requestUrl)
                        }
                    }
                    // Reached on success, empty data and failure alike, so the spinner clears and
                    // the next load is allowed.
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    /*
        Get the deal list URL and open it with a VIEW intent
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun showDealList() {
        // Any exception is caught and only logged, for example when no app can handle the URL. In
        // that case the tap has no visible effect.
        try {
            // Logged before the launch, so the event is recorded even if starting the activity
            // fails.
            AnalyticsUtils.logStandardEvent(requireContext(), "retail360",
                listOf(AnalyticsUtils.AnalyticsKeyValue("retail360_action", "Deal List")))
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse(sharedDashboardViewModel.fetchListUrl())))
        } catch (e: Exception) {
            // Timber logs only when at least one tree is planted; printStackTrace below runs
            // regardless.
            if (Timber.treeCount > 0) {
                Timber.e("Exception in viewing the deal list $e")
            }
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Takes no arguments and sets no bundle, because the interval is fixed and all data is
         * loaded at runtime.
         */
        fun newInstance(): DashboardSalespersonFragment {
            return DashboardSalespersonFragment()
        }
    }
}
