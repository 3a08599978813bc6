/*
 * Hosts the signed-in app around a navigation drawer. MenuOptions maps drawer items either to
 * fragments placed in contentFrame or to activities started on top. The drawer also covers dealer
 * switching, settings, help and sign-out. onCreate injects dependencies, builds the drawer, and on
 * first creation only picks the starting screen from the launch intent and starts device
 * registration, session initialization and configuration checks. Fragment screens pass through
 * showNavigationScreen and showFragment, which check the drawer item and set the title; fragments
 * may later replace the title through onTitleSet.
 */
package com.privivel.vinconnect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.material.navigation.NavigationView
import com.privivel.vinconnect.appointment.AppointmentListFragment
import com.privivel.vinconnect.appointment.AppointmentManagerListFragment
import com.privivel.vinconnect.authentication.domain.SessionManager
import com.privivel.vinconnect.core.Constants
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.VehicleSourceData
import com.privivel.vinconnect.core.VinScannerMiddleManActivity
import com.privivel.vinconnect.core.announcements.AnnouncementsWorker
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.pushnotifications.model.PermissionAlertCategory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.CustomerAddSearchActivity
import com.privivel.vinconnect.customers.CustomerListFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.dashboard.DashboardManagerFragment
import com.privivel.vinconnect.dashboard.DashboardSalespersonFragment
import com.privivel.vinconnect.databinding.DrawerHeaderBinding
import com.privivel.vinconnect.databinding.NavigationActivityBinding
import com.privivel.vinconnect.help.HelpActivity
import com.privivel.vinconnect.inventory.InventoryDetailsActivity
import com.privivel.vinconnect.inventory.InventoryFilterFragment
import com.privivel.vinconnect.inventory.model.InventoryFilters
import com.privivel.vinconnect.inventory.model.InventoryListItem
import com.privivel.vinconnect.leads.presentation.LeadsFragment
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.notification.ChannelUpdateIntent
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager
import com.privivel.vinconnect.settings.AppSettingsActivity
import com.privivel.vinconnect.tasks.TaskUserListFragment
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.LoginHelper
import com.privivel.vinconnect.util.ReleaseLogger
import com.privivel.vinconnect.vinbox.VinBoxFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The main screen after sign-in: a drawer whose [MenuOptions] open the dashboard, customers,
 * leads, inventory, appointments, tasks and VinBox in [NavigationActivityBinding.contentFrame],
 * plus dealer switch, settings, help and sign out.
 */
class NavigationActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    BaseFragment.TitleSetListener,
    CustomerListFragment.Callbacks,
    InventoryFilterFragment.Callbacks {

    /**
     * Supplies the dealer list, the current dealer id and the names shown in the toolbar and
     * header.
     */
    @Inject
    lateinit var settings: SharedPreferencesSettings

    @Inject
    lateinit var login: LoginHelper

    @Inject
    lateinit var networkRepo: NetworkRepository

    @Inject
    lateinit var secureCredentialStorage: SecureCredentialStorage

    @Inject
    lateinit var loginHelper: LoginHelper

    /**
     * isSalespersonRole chooses between the salesperson and manager versions of the dashboard and
     * the appointment list.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var releaseLogger: ReleaseLogger

    @Inject
    lateinit var vehicleSourceData: VehicleSourceData

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    /**
     * initialize runs once on first creation. switchDealer returns a Result, whose success and
     * failure branches are handled in switchDealer.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Exposed as defaultViewModelProviderFactory, so view models scoped to this activity are built
     * by this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: NavigationActivityBinding

    /**
     * Bound to header view 0 in onCreate; setSubtitleDealer needs it, so it must not be called
     * before that binding.
     */
    private lateinit var headerBinding: DrawerHeaderBinding

    companion object {
        /**
         * Stores MenuOptions.name. onCreate matches it back by name and falls back to DASHBOARD
         * when the name is missing or unknown.
         */
        private const val KEY_STARTING_SCREEN = "key:starting_screen"
        /**
         * onCreate reads this with a default of false, so an intent built without newIntent skips
         * registration; newIntent itself defaults to true.
         */
        private const val KEY_REGISTER_DEVICE = "key:register_device"

        /**
         * The screens of the drawer; [id] is the drawer menu item that opens each one.
         */
        enum class MenuOptions(val id: Int) {
            DASHBOARD(R.id.nav_dashboard),
            CUSTOMERS(R.id.nav_customers),
            ADD_CUSTOMER(R.id.nav_add_customer),
            LEADS(R.id.nav_leads),
            INVENTORY(R.id.nav_inventory),
            SCAN(R.id.nav_scan_vin),
            APPOINTMENTS(R.id.nav_appointments),
            TASKS(R.id.nav_tasks),
            VIN_BOX(R.id.nav_vin_box);

            companion object {
                /**
                 * Scans the nine entries in order and returns null for ids outside the enum, such
                 * as switch dealer, settings, help and logout.
                 */
                fun fromId(id: Int): MenuOptions? = entries.firstOrNull { it.id == id }
            }
        }

        /**
         * @param startingScreen the screen shown first
         * @param bundle launch extras passed on (e.g. a permission alert from a notification)
         * @param registerDevice whether to register the device for push notifications on start
         */
        fun newIntent(
            context: Context,
            startingScreen: MenuOptions = MenuOptions.DASHBOARD,
            bundle: Bundle? = null,
            registerDevice: Boolean = true
        ): Intent = Intent(context, NavigationActivity::class.java).apply {
            // Caller extras go in first, so the starting-screen and register keys written after
            // them win if the bundle holds the same keys.
            bundle?.let { putExtras(it) }
            putExtra(KEY_STARTING_SCREEN, startingScreen.name)
            putExtra(KEY_REGISTER_DEVICE, registerDevice)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate because restored fragments can request view
        // models during it, and that reads the injected viewModelFactory.
        VinConnect.getInstance().networkComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = NavigationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        // syncState matches the toolbar's drawer icon to the drawer's current open or closed
        // state.
        toggle.syncState()
        binding.navView.setNavigationItemSelectedListener(this)
        headerBinding = DrawerHeaderBinding.bind(binding.navView.getHeaderView(0))
        // The switch-dealer item appears only with two or more dealers. The safe call skips it if
        // the menu lacks that item.
        binding.navView.menu.findItem(R.id.nav_switch_dealer)?.isVisible = settings.getDealers().size > 1
        setSubtitleDealer()

        // On a configuration change or a restore, the fragment manager brings back contentFrame's
        // fragment, and the one-off tasks below are not repeated.
        if (savedInstanceState == null) {
            if (intent.getBooleanExtra(KEY_REGISTER_DEVICE, false)) {
                ChannelUpdateIntent.startIntent()
            }
            // A permission-alert extra overrides the requested screen. For example, newIntent with
            // TASKS and a bundle carrying CATEGORY_KEY still opens VIN_BOX.
            val startingScreen = when {
                intent.hasExtra(PermissionAlertCategory.CATEGORY_KEY) -> MenuOptions.VIN_BOX
                else -> intent.getStringExtra(KEY_STARTING_SCREEN)
                    ?.let { name -> MenuOptions.entries.firstOrNull { it.name == name } }
                    ?: MenuOptions.DASHBOARD
            }
            showNavigationScreen(startingScreen.id)
            // the session's dealer context and its deal-exchange configuration, into the settings
            lifecycleScope.launch { sessionManager.initialize() }
            // Both coroutines belong to lifecycleScope and are cancelled if the activity is
            // destroyed; this one runs on the IO dispatcher.
            lifecycleScope.launch(Dispatchers.IO) {
                checkWhatsNewAndDealerConfiguration(AnnouncementsWorker(), this@NavigationActivity)
            }
        }
    }

    /** View models scoped to this activity (the dashboards' shared one) come from the injected factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The drawer closes for every item, including items that open a dialog or another
        // activity.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.nav_switch_dealer -> showDealerPicker()
            R.id.nav_app_settings -> startActivity(AppSettingsActivity.newIntent(this))
            R.id.nav_help -> startActivity(HelpActivity.newIntent(this))
            // Logs the tap, then signs out only after the messaging-token task completes; a failed
            // fetch passes null as the token.
            R.id.nav_logout -> {
                AnalyticsUtils.logButtonEvent(this, Constants.AB_SP_NAV_LOGOUT)
                // the device is registered under the whole messaging token (ChannelUpdateIntent)
                FirebaseMessaging.getInstance().token.addOnCompleteListener { loginHelper.signOut(if (it.isSuccessful) it.result else null, this) }
            }
            else -> return showNavigationScreen(item.itemId)
        }
        // Returning true marks the tapped item as selected in the drawer.
        return true
    }

    /**
     * Opens the screen of a [MenuOptions.id]; the add-customer and scan screens are activities
     * started on top, the others replace the content. Returns false for an unknown id.
     */
    fun showNavigationScreen(id: Int): Boolean {
        // Ids outside MenuOptions return false, which onNavigationItemSelected passes back, so the
        // drawer leaves its selection unchanged.
        val option = MenuOptions.fromId(id) ?: return false
        val fragment: Fragment = when (option) {
            MenuOptions.DASHBOARD -> {
                // The dashboard takes its own path so that a dashboard already on screen is kept
                // rather than rebuilt.
                showDashboard(false)
                return true
            }
            MenuOptions.ADD_CUSTOMER -> {
                // The activity screens return early without touching the checked item or the
                // title, so the current fragment stays underneath.
                startActivity(CustomerAddSearchActivity.newIntent(this))
                return true
            }
            MenuOptions.SCAN -> {
                startActivity(Intent(this, VinScannerMiddleManActivity::class.java))
                return true
            }
            MenuOptions.CUSTOMERS -> CustomerListFragment.newInstance()
            MenuOptions.LEADS -> LeadsFragment.newInstance()
            MenuOptions.INVENTORY -> InventoryFilterFragment.newInstance(InventoryFilters())
            MenuOptions.APPOINTMENTS ->
                if (permissionManager.isSalespersonRole) AppointmentListFragment() else AppointmentManagerListFragment.newInstance()
            MenuOptions.TASKS -> TaskUserListFragment.newInstance()
            MenuOptions.VIN_BOX -> VinBoxFragment.newInstance(this)
        }
        // Only options that produce a fragment reach this point.
        showFragment(option, fragment)
        return true
    }

    /**
     * Shows the dashboard of the user's role; [reload] replaces it even when it is already shown
     * (after a dealer switch).
     */
    fun showDashboard(reload: Boolean) {
        val current = supportFragmentManager.findFragmentById(R.id.contentFrame)
        // Either dashboard type counts as already shown. For example, with
        // DashboardManagerFragment in contentFrame, reload false returns here and reload true
        // replaces it.
        if (!reload && (current is DashboardSalespersonFragment || current is DashboardManagerFragment)) return
        val fragment = if (permissionManager.isSalespersonRole) {
            DashboardSalespersonFragment.newInstance()
        } else {
            DashboardManagerFragment.newInstance()
        }
        showFragment(MenuOptions.DASHBOARD, fragment)
    }

    private fun showFragment(option: MenuOptions, fragment: Fragment) {
        binding.navView.setCheckedItem(option.id)
        // The title is copied from the drawer item and is null when the menu has no item with that
        // id.
        supportActionBar?.title = binding.navView.menu.findItem(option.id)?.title
        // replace uses no back stack, so Back leaves the activity instead of returning to the
        // previous screen. The option name is the fragment's tag.
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentFrame, fragment, option.name)
            .commit()
    }

    /**
     * Shows the current dealer under the title and in the drawer header.
     */
    fun setSubtitleDealer() {
        supportActionBar?.subtitle = settings.getDealerName()
        headerBinding.headerDealerName.text = settings.getDealerName()
        headerBinding.headerUsername.text = settings.getFullName()
    }

    /**
     * Loads the configuration of the current dealer (cached in settings until it expires).
     */
    suspend fun getDealerConfiguration() {
        try {
            // Failures are logged and not rethrown, so the caller continues whether or not the
            // configuration loaded.
            DealerWorker().getDealerConfigurationByIdAsync(settings.getDealerId())
        } catch (e: Exception) {
            releaseLogger.error("(Nav) Dealer configuration failed $e")
        }
    }

    private fun showDealerPicker() {
        val dealers = settings.getDealers()
        // Each dealer's label is its name, or its id when the name is null. If the current dealer
        // id is not in the list, indexOfFirst gives -1 and no row starts checked.
        AlertDialog.Builder(this)
            .setTitle(R.string.nav_switch_dealer)
            .setSingleChoiceItems(
                dealers.map { it.name ?: it.id.toString() }.toTypedArray(),
                dealers.indexOfFirst { it.id == settings.getDealerId() }
            ) { dialog, which ->
                dialog.dismiss()
                val dealer = dealers[which]
                // Picking the dealer already in use only closes the dialog.
                if (dealer.id != settings.getDealerId()) switchDealer(dealer.id)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun switchDealer(dealerId: Long) {
        lifecycleScope.launch {
            // Progress is emitted before the switch and reset to its default on failure; on
            // success, finishDealerSwitch takes over.
            emitDealerSwitchProgress()
            sessionManager.switchDealer(dealerId)
                .onSuccess { finishDealerSwitch() }
                .onFailure {
                    emitDealerSwitchProgressDefault()
                    releaseLogger.error("(Nav) Dealer switch failed $it")
                    AlertDialog.Builder(this@NavigationActivity)
                        .setMessage(R.string.error_dealer_switch)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
        }
    }

    override fun onTitleSet(title: CharSequence) {
        // Lets a fragment replace the title that showFragment set from the drawer item.
        supportActionBar?.title = title
    }

    override fun onCustomerSelected(customer: CustomerListItem) {
        startActivity(CustomerDetailsTabActivity.newIntent(this, customer.globalCustomerId, customer.fullName))
    }

    override fun showInventoryDetail(vehicle: InventoryListItem) {
        startActivity(InventoryDetailsActivity.newIntent(this, vehicle))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes an open drawer first; only a second Back reaches the default handling.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
