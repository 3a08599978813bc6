/*
 * Shows one customer's details as tabs, with a TabLayout driving a NavController between the info,
 * vehicles, leads, tasks, attachments and history fragments. preSetContentView copies the intent
 * extras into the shared CustomerDetailsViewModel before onCreate runs. onCreate then trims the
 * tab set, ties tab selection to navigation with a slide direction, installs LiveData observers
 * that turn refresh flags into requests, and selects the starting tab after a delay. Requests run
 * on IO coroutines, and their results go back to the view model or to result and error action
 * classes on the main thread. EventBus navigate events can switch tabs from outside, and EventBus
 * registration and the back stack entry are both undone in onDestroy.
 */
package com.privivel.vinconnect.customers.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import androidx.navigation.ui.setupActionBarWithNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.attachments.model.AttachmentListItem
import com.privivel.vinconnect.customers.attachments.model.AttachmentResource
import com.privivel.vinconnect.customers.model.HistoryFilter
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.databinding.CustomerDetailsNavActivityBinding
import com.privivel.vinconnect.leads.models.LeadHistoryMessageType
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.tasks.models.TaskFilter
import com.privivel.vinconnect.tasks.models.TaskListItem
import com.privivel.vinconnect.util.BackStackItem
import com.privivel.vinconnect.util.BackStackManager
import com.privivel.vinconnect.util.NavDestination
import com.privivel.vinconnect.util.NavigateEvent
import com.privivel.vinconnect.util.themedIcon
import com.privivel.vinconnect.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import javax.inject.Inject

class CustomerDetailsTabActivity : BaseActivity() {

    /**
     * Gets one push in onCreate with this customer's id and one pop in onDestroy, so each open
     * screen holds one entry.
     */
    @Inject
    lateinit var backStackManager: BackStackManager

    /**
     * Read in onCreate to decide whether the attachments tab stays.
     */
    @Inject
    lateinit var settings: SharedPreferencesSettings

    @Inject
    lateinit var credentials: SecureCredentialStorage

    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Invoked for each notes or attachments request to choose which networkRepo endpoint variant
     * is called.
     */
    @Inject
    lateinit var groundControlFlagEnabledUseCase: GroundControlFlagEnabledUseCase

    private lateinit var navController: NavController

    private lateinit var binding: CustomerDetailsNavActivityBinding

    /**
     * Label of the most recently selected tab, written at the end of onTabSelected; the next
     * selection looks it up among the current tabs to find the position being left.
     */
    private var lastTabText: String = ""

    override fun getFrameView(): View = binding.root

    /**
     * Activity-scoped view model; customerId, customerName and createContext are set in
     * preSetContentView, so they are filled before any observer or request reads them.
     */
    val viewModel: CustomerDetailsViewModel by viewModels()

    @Inject
    lateinit var networkRepo: NetworkRepository

    /**
     * getFrameView reads binding.root, so the binding must exist before anything calls it, or the
     * lateinit access would throw.
     */
    override fun preSetContentView() {
        super.preSetContentView()
        binding = CustomerDetailsNavActivityBinding.inflate(layoutInflater)
        // Fills the @Inject fields; onCreate uses backStackManager and settings right away, so
        // injection has to happen here first.
        VinConnect.getInstance().networkComponent.inject(this)
        // A missing extra leaves customerId at -1, and that value is then used in every request.
        viewModel.customerId = intent.getLongExtra(KEY_CUSTOMER_ID, -1)
        viewModel.customerName = intent.getStringExtra(KEY_CUSTOMER_NAME) ?: ""
        viewModel.createContext = intent.getParcelableExtra(KEY_CONTEXT)
        // Paired with the unregister in onDestroy; onNavigateEvent only receives events between
        // the two.
        EventBus.getDefault().register(this)
    }

    companion object {
        /**
         * requestNotes asks for page 1 with PAGE_LIMIT items per page; requestTasks also starts at
         * FIRST_PAGE but uses its own page size.
         */
        private const val FIRST_PAGE = 1
        private const val PAGE_LIMIT = 3
        /**
         * Marks an error without a numeric code: showNetworkError then shows the text alone and
         * offers only a close button.
         */
        private const val DEFAULT_ERROR_CODE = -1
        private const val KEY_CUSTOMER_ID = "key:customer_id"
        private const val KEY_TAB = "key:tab"
        private const val KEY_CUSTOMER_NAME = "key:customer_name"
        private const val KEY_CONTEXT = "key:customer_context"

        @JvmOverloads
        fun newIntent(
            context: Context,
            customerId: Long,
            customerName: String?,
            startingTab: Tabs = Tabs.INFO,
            createContext: CustomerDetailsCreateContext? = null,
        ): Intent {
            val intent = Intent(context, CustomerDetailsTabActivity::class.java)
            intent.putExtra(KEY_CUSTOMER_ID, customerId)
            intent.putExtra(KEY_CUSTOMER_NAME, customerName)
            intent.putExtra(KEY_TAB, startingTab.index)
            createContext?.let {
                intent.putExtra(KEY_CONTEXT, it)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Balanced by the pop in onDestroy.
        backStackManager.push(BackStackItem("Customer_Details", viewModel.customerId))
        navController = Navigation.findNavController(this, R.id.navTabFragment)
        setupActionBarWithNavController(navController)
        supportActionBar?.setTitle(getString(R.string.nav_customer_details))

        // Tabs are removed by their visible label. The vehicles tab is removed unconditionally,
        // and addTabIfMissing is the way to put a label back.
        if (!settings.permissions.isAttachmentsEnabled) {
            hideTab(getString(R.string.tab_attachments))
        }
        hideTab(getString(R.string.tab_vehicles))

        // Forces the Up arrow on for every destination, including the start destination, where
        // setupActionBarWithNavController would otherwise leave it off.
        navController.addOnDestinationChangedListener { _, _, _ ->
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        tabLayout.visibility = View.VISIBLE

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabCount = tabLayout.tabCount
                var tabIndex = 0
                var newTabIndex = 0

                // Finds the old position by matching lastTabText and the new one by tab identity.
                // For example, moving from Info at 0 to Tasks at 2 gives 2 > 0, so the content
                // slides in from the right. Equal indexes give null options and the default
                // transition.
                if (tabCount >= 0) {
                    for (i in 0..tabCount) {
                        val currentTab = tabLayout.getTabAt(i)

                        if (currentTab != null && "${currentTab.text}" == lastTabText) {
                            tabIndex = i
                        }
                        if (currentTab == tab) {
                            newTabIndex = i
                        }
                    }
                }

                // Slide direction follows the position of the new tab relative to the previous one
                val navOptions: NavOptions? = if (newTabIndex > tabIndex) {
                    navOptions {
                        anim {
                            enter = R.anim.slide_in_right
                            exit = R.anim.slide_out_left
                        }
                    }
                } else if (newTabIndex < tabIndex) {
                    navOptions {
                        anim {
                            enter = R.anim.slide_in_left
                            exit = R.anim.slide_out_right
                        }
                    }
                } else {
                    null
                }

                // Branches compare against the localized labels. A label with no branch navigates
                // nowhere, but lastTabText is still updated.
                when (tab.text) {
                    getString(R.string.tab_info) -> {
                        navController.navigate(R.id.infoFragment, null, navOptions)
                    }
                    getString(R.string.tab_vehicles) -> {
                        navController.navigate(R.id.vehicleFragment, null, navOptions)
                    }
                    getString(R.string.tab_leads) -> {
                        navController.navigate(R.id.leadsFragment, null, navOptions)
                    }
                    getString(R.string.tab_tasks) -> {
                        navController.navigate(R.id.taskFragment, null, navOptions)
                    }
                    getString(R.string.tab_attachments) -> {
                        navController.navigate(R.id.attachmentFragment, null, navOptions)
                    }
                    getString(R.string.tab_history) -> {
                        navController.navigate(R.id.historyFragment, null, navOptions)
                    }
                }
                lastTabText = "${tab.text}"
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Begin observing view model updates
        configureObservers()

        loadCustomerDashboard()

        // The index stored by newIntent is compared against each Tabs ordinal, and any unmatched
        // value falls back to the info tab.
        val startingTabIndex = intent?.getIntExtra(KEY_TAB, Tabs.INFO.index) ?: Tabs.INFO.index
        val startingTab = when (startingTabIndex) {
            Tabs.INFO.ordinal -> R.string.tab_info
            Tabs.VEHICLES.ordinal -> R.string.tab_vehicles
            Tabs.LEADS.ordinal -> R.string.tab_leads
            Tabs.TASKS.ordinal -> R.string.tab_tasks
            Tabs.ATTACHMENTS.ordinal -> R.string.tab_attachments
            Tabs.HISTORY.ordinal -> R.string.tab_history
            else -> R.string.tab_info
        }

        val startingTabText = getString(startingTab)
        Timber.d("(Tab) Select tab being called from onCreate -> $startingTabText")

        // The selection is posted 500 ms later on tabLayout. If the label is no longer present,
        // for example the always-removed vehicles tab, selectTab finds nothing and no tab is
        // selected.
        val time = 500L
        tabLayout.postDelayed({
            selectTab(startingTabText)
        }, time)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Reverses the EventBus registration from preSetContentView and the back stack push from
     * onCreate.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        backStackManager.pop()
        super.onDestroy()
    }

    /**
     * Acts only when a create context was passed. A completed reassignment shows a snackbar and
     * skips the customer refresh; otherwise it raises customerRefreshNeeded, which its observer
     * turns into requestCustomer plus the buying signal check.
     */
    private fun loadCustomerDashboard() {
        if (viewModel.createContext != null) {
            if (viewModel.createContext?.completedReassignment == true) {
                showSnackbar(R.string.customer_reassignment_success)
                return
            }
            viewModel.customerRefreshNeeded.value = true
        }
    }

    /**
     * Triggers a notes load indirectly through the leadNoteRefreshNeeded observer, which runs
     * requestNotes.
     */
    private fun loadCustomerNotes() {
        viewModel.leadNoteRefreshNeeded.value = true
    }

    /**
     * Each observer treats true as a one-shot request: it fetches unless the matching LiveData is
     * already loading, then resets the flag to false. The reset calls the observer again with
     * false, which does nothing. A true that arrives while loading is consumed without a new
     * request.
     */
    private fun configureObservers() {
        viewModel.customerRefreshNeeded.observe(
            this,
            Observer<Boolean> { needsRefresh ->
                if (needsRefresh) {
                    if (viewModel.customer.value?.isLoading != true) {
                        requestCustomer()
                        checkAndFetchBuyingSignals()
                    }
                }
                if (needsRefresh) {
                    viewModel.customerRefreshNeeded.value = false
                }
            },
        )

        viewModel.leadNoteRefreshNeeded.observe(
            this,
            Observer<Boolean> { needsRefresh ->
                if (needsRefresh) {
                    if (viewModel.leadNoteList.value?.isLoading != true) {
                        requestNotes()
                    }
                }
                if (needsRefresh) {
                    viewModel.leadNoteRefreshNeeded.value = false
                }
            },
        )

        // Unlike the other flags, this one has no loading check, so every true starts a fresh
        // attachments request.
        viewModel.attachmentsRefreshNeeded.observe(
            this,
            Observer<Boolean> { needsRefresh ->
                if (needsRefresh) {
                    requestAttachments()
                }
                if (needsRefresh) {
                    viewModel.attachmentsRefreshNeeded.value = false
                }
            },
        )

        viewModel.tasksRefreshNeeded.observe(
            this,
            Observer<Boolean> { needsRefresh ->
                if (needsRefresh) {
                    if (viewModel.tasks.value?.isLoading != true) {
                        requestTasks()
                    }
                }
                if (needsRefresh) {
                    viewModel.tasksRefreshNeeded.value = false
                }
            },
        )

        viewModel.vehiclesRefreshNeeded.observe(
            this,
            Observer<Boolean> { needsRefresh ->
                if (needsRefresh) {
                    if (viewModel.leadVehicles.value?.isLoading != true) {
                        requestLeadVehicles()
                    }
                }
                if (needsRefresh) {
                    viewModel.vehiclesRefreshNeeded.value = false
                }
            },
        )

        // ----------------------------------------------------------------------------
        // View state handling
        // ----------------------------------------------------------------------------
        configureViewState()
    }

    /**
     * Collection runs in lifecycleScope until the activity is destroyed, and each emitted state
     * goes to CustomerDetailsStateCollector.
     */
    private fun configureViewState() {
        lifecycleScope.launch {
            viewModel.customerDetailsViewState
                .collect(CustomerDetailsStateCollector(this@CustomerDetailsTabActivity))
        }
    }

    /**
     * Returns false only for the first Success that carries an accessError, and that is also the
     * one time the dialog is shown. hasShown403Error then stays set, so later Successes with an
     * error return true. requestNotes also stops issuing requests once the flag is set.
     */
    internal fun checkAccess(success: CustomerDetailsViewState.Success): Boolean {
        if (success.accessError != null) {
            if (!viewModel.hasShown403Error) {
                viewModel.hasShown403Error = true
                val errorMessage = getString(R.string.customer_assigned_to_another_salesperson)
                showNetworkError(DEFAULT_ERROR_CODE, errorMessage, R.string.error)
                return false
            }
        }
        return true
    }

    // ----------------------------------------------------------------------------
    // View model call outs
    // ----------------------------------------------------------------------------
    private fun requestCustomer(forceRefresh: Boolean = false) {
        viewModel.requestCustomer(forceRefresh)
        viewModel.checkLeadStatus()
    }

    /**
     * Does nothing once the access error has been shown. The two endpoint variants take different
     * argument lists but both ask for the first page of PAGE_LIMIT note items, and the result is
     * handled by NotesResultAction on the main thread.
     */
    internal fun requestNotes() {
        if (viewModel.hasShown403Error) return
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val notesStatus: RetrofitStatus<ListResult<LeadMessageItem>> = if (!groundControlFlagEnabledUseCase()) {
                networkRepo.customerHistoryAsync(viewModel.customerId, FIRST_PAGE, PAGE_LIMIT, HistoryFilter.NOTE.serverParam)
            } else {
                networkRepo.customerHistoryAsync(viewModel.customerId, null, FIRST_PAGE, PAGE_LIMIT, LeadHistoryMessageType.NOTE.leadMessageTypeId)
            }
            withContext(Dispatchers.Main) {
                NotesResultAction(notesStatus, this@CustomerDetailsTabActivity).execute()
            }
        }
    }

    private fun requestLeadVehicles() {
        viewModel.requestAllLeadVehicles()
    }

    /**
     * Flattens each resource's nested resources into one list item each. For example, two
     * resources holding 3 and 1 entries give 4 items. response!! relies on a successful status
     * carrying a response.
     */
    private fun requestAttachments() {
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val attachmentsStatus: RetrofitStatus<List<AttachmentResource>> = if (!groundControlFlagEnabledUseCase()) {
                networkRepo.attachmentsAsync(viewModel.customerId)
            } else {
                networkRepo.attachmentListAsync(viewModel.customerId)
            }

            if (attachmentsStatus.isSuccess) {
                val attachments: MutableList<AttachmentListItem> = mutableListOf()
                attachmentsStatus.response!!.forEach { resource ->
                    resource.resources.forEach { item ->
                        val listItem = AttachmentListItem()
                        listItem.fromResourceAndListItem(resource, item)
                        attachments.add(listItem)
                    }
                }
                withContext(Dispatchers.Main) {
                    // The view model LiveData is assigned on the main thread, because setting
                    // value from the IO dispatcher would throw.
                    viewModel.attachments.value = attachments
                }
            } else {
                withContext(Dispatchers.Main) {
                    AttachmentsErrorAction(this@CustomerDetailsTabActivity, attachmentsStatus).execute()
                }
            }
        }
    }

    /**
     * Always asks for page 1 with 40 tasks. Statuses other than SUCCESS and ERROR are dropped
     * without any update.
     */
    private fun requestTasks() {
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val taskFilter = TaskFilter(0L, customerId = viewModel.customerId)
            taskFilter.setPagingInfo(FIRST_PAGE, 40)
            val tasksStatus: RetrofitStatus<OrchestrationResponse<ListResult<TaskListItem>>> =
                networkRepo.customerTasksAsync(taskFilter)
            when (tasksStatus.status) {
                Status.SUCCESS -> {
                    withContext(Dispatchers.Main) {
                        viewModel.tasks.value = tasksStatus
                    }
                }
                Status.ERROR -> {
                    withContext(Dispatchers.Main) {
                        TasksResultAction(this@CustomerDetailsTabActivity, tasksStatus).execute()
                    }
                }
                else -> Unit
            }
        }
    }

    // ----------------------------------------------------------------------------
    // Buying signal summary
    // ----------------------------------------------------------------------------
    private fun checkAndFetchBuyingSignals() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (viewModel.getBuyingSignalsEnabled()) {
                requestBuyingSignalSummary()
            }
        }
    }

    /**
     * Counts as success only when both the transport status and the body's success flag are true;
     * failures are only logged, and the previous summary stays in the view model.
     */
    private fun requestBuyingSignalSummary() {
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val result = networkRepo.getBuyingSignalsSummaryAsync(viewModel.customerId)
            if (result.isSuccess && result.response?.success == true) {
                withContext(Dispatchers.Main) {
                    viewModel.buyingSignalsSummary.value = result.response?.data
                }
            } else {
                withContext(Dispatchers.Main) {
                    Timber.e("Buying signal summary request failed -> ${result.status}")
                }
            }
        }
    }

    // ----------------------------------------------------------------------------
    // Tab utilities
    // ----------------------------------------------------------------------------
    internal fun hideTab(tabName: String) {
        val selectedTab = tabLayout.getTabAt(tabLayout.selectedTabPosition)
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            if (tabLayout.getTabAt(i)?.text == tabName) {
                tabLayout.removeTabAt(i)
                Timber.d("(Tab) We had to remove tab -> $tabName")
                // If the removed tab was not the selected one, reselect the previously selected tab
                if (tabName != "${selectedTab?.text}" && selectedTab != null) {
                    val postDelay: Long = 100
                    tabLayout.postDelayed({
                        selectTab("${selectedTab.text}")
                    }, postDelay)
                }
            }
        }
    }

    /**
     * Inserts the label just after afterTabResId's tab, or at position 0 if that tab is absent.
     * For example, with tabs Info, Leads and Tasks, adding after Tasks gives afterPosition 3, so
     * the tab is appended at the end. An existing label is left as is.
     */
    internal fun addTabIfMissing(
        tabResId: Int,
        afterTabResId: Int,
    ) {
        val tabLabel = getString(tabResId)
        val afterTabLabel = getString(afterTabResId)

        var tabExists = false
        var afterPosition = 0

        for (i in 0 until tabLayout.tabCount) {
            if (tabLayout.getTabAt(i)?.text == tabLabel) {
                tabExists = true
            }
            if (tabLayout.getTabAt(i)?.text == afterTabLabel) {
                afterPosition = i + 1
            }
        }

        if (!tabExists) {
            Timber.d("(Tab) We had to add tab -> $tabLabel")
            tabLayout.addTab(
                tabLayout.newTab().setText(tabLabel),
                afterPosition,
            )
        }
    }

    /**
     * Selects the first tab whose text equals the label and reports whether one was found.
     * select() fires onTabSelected, which navigates; on an already selected tab it fires
     * onTabReselected, which is empty.
     */
    private fun selectTab(text: String): Boolean {
        Timber.d("(Tab) Selecting tab -> $text")
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            if (tabLayout.getTabAt(i)?.text == text) {
                tabLayout.getTabAt(i)!!.select()
                return true
            }
        }
        return false
    }

    /**
     * The extra navigate, posted 250 ms after selecting, still reaches the fragment when the tab
     * was already selected and select() triggered no navigation. If the tab is absent, nothing
     * happens; destinations without a branch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavigateEvent(navigateEvent: NavigateEvent) {
        val navDestination = navigateEvent.navDestination
        when (navDestination) {
            NavDestination.CustomerInfo -> {
                val infoTab = getString(R.string.tab_info)
                if (selectTab(infoTab)) {
                    Timber.d("(Tab) On Navigate event -> Info")
                    tabLayout.postDelayed(
                        {
                            navController.navigate(R.id.infoFragment)
                        },
                        250L,
                    )
                    return
                }
            }
            NavDestination.CustomerLeadDetail -> {
                val leadsTab = getString(R.string.tab_leads)
                if (selectTab(leadsTab)) {
                    Timber.d("(Tab) On Navigate event -> Leads")
                    tabLayout.postDelayed(
                        {
                            navController.navigate(R.id.leadsFragment)
                        },
                        250L,
                    )
                    return
                }
            }
            NavDestination.CustomerHistory -> {
                val historyTab = getString(R.string.tab_history)
                if (selectTab(historyTab)) {
                    Timber.d("(Tab) On Navigate event -> History")
                    tabLayout.postDelayed(
                        {
                            navController.navigate(R.id.historyFragment)
                        },
                        250L,
                    )
                    return
                }
            }
        }
    }

    // ----------------------------------------------------------------------------
    // Snackbars and alerts
    // ----------------------------------------------------------------------------
    fun showSnackbar(textId: Int) {
        // Anchored to the coordinatorLayout view of the current layout.
        Snackbar.make(findViewById<View>(R.id.coordinatorLayout), textId, Snackbar.LENGTH_SHORT)
            .show()
    }

    /**
     * With a real code the message is prefixed, so code 500 and text "Server" become "500 Server".
     * Every message is logged through releaseLogger before the dialog is shown. Any exception
     * while logging or building the dialog is caught and dropped.
     */
    internal fun showNetworkError(
        errorCode: Int,
        errorText: String,
        titleTextId: Int = R.string.network_error,
    ) {
        try {
            var message: String
            if (errorCode == DEFAULT_ERROR_CODE) {
                message = errorText
            } else {
                message = "$errorCode $errorText"
            }

            // Log for all errors
            networkRepo.releaseLogger.error(message)

            // The default error code only offers a close button; other codes can also be copied to the clipboard.
            if (errorCode == DEFAULT_ERROR_CODE) {
                MaterialDialog(this)
                    .icon(
                        drawable =
                            this.themedIcon(R.drawable.ic_warning_black_24dp,
                            ),
                    )
                    .title(titleTextId).show {
                        message(text = message)
                        positiveButton(R.string.close) { }
                    }
            } else {
                MaterialDialog(this)
                    .icon(
                        drawable =
                            this.themedIcon(R.drawable.ic_warning_black_24dp,
                            ),
                    )
                    .title(titleTextId).show {
                        message(text = message)
                        // Copies the composed message to the clipboard under the app name as its
                        // label, then confirms with a long toast.
                        negativeButton(R.string.release_logger_copy_clipboard) {
                            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText(getString(R.string.app_name), message)
                            clipboard.setPrimaryClip(clip)
                            this@CustomerDetailsTabActivity.toast(getString(R.string.error_copied), Toast.LENGTH_LONG)
                        }
                        positiveButton(R.string.close) { }
                    }
            }
        } catch (ignored: Exception) {
        }
    }
}
