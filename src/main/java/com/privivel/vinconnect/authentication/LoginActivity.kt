/*
 * Hosts the login screen. On a fresh start it waits for remote config to load. It then shows one
 * of three things: a forced-update dialog, a splash or system status screen, or the SSO login
 * fragment. The fragment reports success through onSignInComplete, which opens the dashboard,
 * handles notification permission, publishes launcher shortcuts and tags analytics and crash
 * reports with the user id. The outage listener's on-login-screen flag is set at creation and
 * cleared when leaving for the dashboard, and the outage check work is cancelled while this screen
 * is up. Each resume deletes the plain files found directly in the app's external pictures
 * directory.
 */
package com.privivel.vinconnect.authentication

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.oblato.vinwrapper.direct.Scanner
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.OutageLifecycleListener
import com.privivel.vinconnect.core.VinScannerMiddleManActivity
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.pushnotifications.model.PermissionAlertCategory
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.CustomerAddFromShortcutActivity
import com.privivel.vinconnect.customers.CustomerAddSearchActivity
import com.privivel.vinconnect.help.HelpActivity
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.notification.ChannelUpdateIntent
import com.privivel.vinconnect.settings.AppSettingsActivity
import com.privivel.vinconnect.util.LoginHelper
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.showAlertWithClose
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements LoginCallbacks because the hosted LoginSSOFragment casts its context to that
 * interface in onAttach to report sign-in.
 */
open class LoginActivity : BaseActivity(), LoginCallbacks {

    @Inject lateinit var loginHelper: LoginHelper
    @Inject lateinit var settings: SharedPreferencesSettings
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var secureCredentialStorage: SecureCredentialStorage
    @Inject lateinit var splashRepository: SplashRepository

    /**
     * Built on first access with LazyThreadSafetyMode.NONE, so it must only be touched from the
     * main thread. It needs viewModelFactory, which is injected in onCreate before the first use
     * at loadRemoteConfigs.
     */
    private val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    /**
     * Result of the POST_NOTIFICATIONS request. A grant goes on to registerDevice, which also
     * finishes, so this activity ends up finished either way.
     */
    private val requestNotificationLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            registerDevice()
        } else {
            finish()
        }
    }

    /**
     * Shared by the system status screen and the store intent from the forced-update dialog.
     * RESULT_OK opens the dashboard directly, without the login form; any other result, including
     * back, finishes the login screen.
     */
    private val loginMessageActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                showDashboard()
            } else {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already in place during base class setup.
        OutageLifecycleListener.setOnLoginScreen(true)
        super.onCreate(savedInstanceState)

        // Started from the launcher on top of an existing task: close this instance
        if (!isTaskRoot) {
            val intent = this.intent
            val action = intent.action
            // Only a launcher MAIN intent on a task that already has a root closes this instance.
            // Intents with another action, such as deep links, continue normally.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        // Cancels pending outage check work by its unique name while the user is on the login
        // screen.
        WorkManager.getInstance(this).cancelUniqueWork("key:outage_check")
        // Fills the @Inject fields. It must run before viewModel or any injected field is used.
        VinConnect.getInstance().networkComponent.inject(this)
        // The initial screen is chosen only on a fresh create. After recreation the fragment
        // manager restores the existing fragment instead of adding a new one.
        if (savedInstanceState == null) {
            viewModel.loadRemoteConfigs().observe(this, { status ->
                when (status.status) {
                    // Both success and error lead on, so a failed config load never blocks login.
                    // Other states are ignored until a final one arrives.
                    Status.SUCCESS, Status.ERROR -> showInitialScreen()
                    else -> {}
                }
            })
        }
        findViewById<ImageView>(R.id.help)?.setOnClickListener {
            startActivity(HelpActivity.newIntent(this))
        }
        findViewById<ImageView>(R.id.settings)?.setOnClickListener {
            startActivity(Intent(this, AppSettingsActivity::class.java))
        }
        activityToolbar.visibility = View.GONE
    }

    /**
     * Keeps a second pass from starting while one runs. It is reset in finally, so a failed pass
     * does not block later ones.
     */
    private var doingTempCleanup = false

    override fun onResume() {
        super.onResume()
        tempFileCleanup()
    }

    /**
     * Runs on the IO dispatcher and deletes only regular files directly inside the directory,
     * leaving subdirectories alone. Exceptions raised while deleting are caught and ignored.
     */
    private fun tempFileCleanup() {
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (!doingTempCleanup && dir != null) {
                // list() returns null when the path can't be listed. Both null and an empty
                // listing end the coroutine before the flag is touched.
                if (dir.list().isNullOrEmpty()) return@launch
                doingTempCleanup = true
                try {
                    val children: Array<String> = dir.list() ?: arrayOf()
                    for (child in children) {
                        File("${dir.absolutePath}/$child").also {
                            if (it.isFile) it.delete()
                        }
                    }
                } catch (exception: Exception) {
                } finally {
                    doingTempCleanup = false
                }
            }
        }
    }

    override fun requireStatusBarBackground(): Boolean {
        return false
    }

    private fun showInitialScreen() {
        // The version check comes first: an invalid version shows only the forced-update dialog,
        // with no splash or login form.
        if (loginHelper.isApplicationVersionValid()) {
            // A splash screen from the repository takes priority over the login form. Its result
            // is then handled by loginMessageActivityResult.
            when (val splashScreen = splashRepository.splashScreenToShow()) {
                null -> {
                    showLoginScreenIfNeeded()
                }
                else -> {
                    showLoginMessageScreen(splashScreen)
                }
            }
        } else {
            showForcedUpdate()
        }
    }

    private fun showLoginMessageScreen(splashScreen: SplashScreen) {
        // SplashScreen must be a type that putExtra accepts, such as Parcelable or Serializable,
        // for this to compile.
        loginMessageActivityResult.launch(Intent(this, SystemStatusActivity::class.java).apply {
            putExtra("key:splashScreen", splashScreen)
        })
    }

    private fun showLoginScreenIfNeeded() {
        startLoginScreen()
    }

    private fun startLoginScreen() {
        // The !! assumes the layout always has this container. Any fragment already in it is
        // removed in the same transaction before a new LoginSSOFragment is added, so repeated
        // calls leave exactly one.
        findViewById<View>(R.id.login_sso_fragment)!!.apply {
            visibility = View.VISIBLE
            supportFragmentManager.beginTransaction().also {
                val fragment =
                    supportFragmentManager.findFragmentById(R.id.login_sso_fragment)
                fragment?.let { fragmentToRemove ->
                    it.remove(fragmentToRemove)
                }
                it.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                it.add(R.id.login_sso_fragment, LoginSSOFragment.newInstance()).commit()
            }
        }
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.login_activity
    }

    /**
     * Called by LoginSSOFragment after a successful app login. showDashboard starts
     * NavigationActivity first. registerForNotifications then finishes this activity, either
     * directly or through the permission result.
     */
    override fun onSignInComplete() {
        showDashboard()
        registerForNotifications()
        createShortcuts()
        Scanner.queryAndUpdatePrefixes(this, "")
        FirebaseAnalytics.getInstance(this).setUserId(settings.userId.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("user_id", settings.userId.toString())
    }

    /**
     * The channel update starts only when Google Play services report SUCCESS. Any other code
     * skips it, but the activity finishes in every case.
     */
    private fun registerDevice() {
        val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode: Int = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (resultCode == ConnectionResult.SUCCESS) {
            ChannelUpdateIntent.startIntent()
        }
        finish()
    }

    private fun showNotificationPermission() {
        // When the user denies the permission, registerDevice is not called and the result
        // callback finishes this activity instead.
        requestNotificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun registerForNotifications() {
        // Below API 33 there is no runtime permission for posting notifications, so the device is
        // registered right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                registerDevice()
            } else {
                showNotificationPermission()
            }
        } else {
            registerDevice()
        }
    }

    /**
     * Returns the launching intent's extras only when its action is a permission alert category;
     * otherwise it returns null.
     */
    private fun checkAndHandleDeepLink(): Bundle? {
        if (PermissionAlertCategory.isAlertCategory(intent.action)) {
            return intent.extras
        }
        return null
    }

    private fun showDashboard() {
        OutageLifecycleListener.setOnLoginScreen(false) //We are going to the Dashboard now!
        createAndStartNavigationActivity()
        val data: Uri? = intent.data
        // A launching URI whose host equals ADD_CUSTOMER also opens customer search on top of the
        // dashboard. Null intent data skips this step.
        if (data?.host == ADD_CUSTOMER) {
            startActivity(CustomerAddSearchActivity.newIntent(this@LoginActivity))
        }
    }

    private fun createAndStartNavigationActivity() {
        // With a deep-link bundle the dashboard receives it and the early return skips the plain
        // start, so exactly one NavigationActivity is started.
        checkAndHandleDeepLink()?.also {
            startActivity(NavigationActivity.newIntent(this, bundle = it))
            return
        }
        startActivity(NavigationActivity.newIntent(this))
    }

    private fun showForcedUpdate() {
        // The dialog is non-cancelable and ignores outside touches, so the update button is the
        // only way out.
        AlertDialog.Builder(ContextThemeWrapper(this, R.style.Theme_VinMobile))
            .setCancelable(false)
            .setTitle(R.string.update_title)
            .setMessage(getString(R.string.update_message, "3.80.0"))
            .setPositiveButton(R.string.update) { _: DialogInterface?, _: Int ->
                try {
                    // The intent is pinned to one store package. If that app is missing, launch
                    // throws, and the catch shows an error alert instead.
                    val i = Intent(Intent.ACTION_VIEW).apply {
                        setPackage("com.android.vending")
                        data = Uri.parse(resources.getString(R.string.play_store_uri))
                    }
                    // Launched through loginMessageActivityResult, so any result other than
                    // RESULT_OK finishes the login screen.
                    loginMessageActivityResult.launch(i)
                } catch (e: Exception) {
                    val message = getString(R.string.error_play_store)
                    this@LoginActivity.showAlertWithClose(R.string.update_title, message)
                }
            }.create().apply {
                setCanceledOnTouchOutside(false)
                show()
            }
    }

    /**
     * Publishes two dynamic shortcuts, replacing any existing dynamic set. Each one launches a
     * stack of login, dashboard and then the target screen, so the target opens with the dashboard
     * beneath it.
     */
    private fun createShortcuts() {
        // The treeCount check skips building the log call when no tree is planted.
        if (Timber.treeCount != 0) Timber.d("(Login) Creating shortcuts")
        val context = this
        val loginActivityIntent = Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, LoginActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK makes login the task root, so the isTaskRoot check in
            // onCreate does not close it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val dashboardIntent = Intent(Intent.ACTION_VIEW, Uri.EMPTY, context, NavigationActivity::class.java)
        val vinScanIntent = Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, VinScannerMiddleManActivity::class.java)
        val addCustomerIntent = Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, CustomerAddFromShortcutActivity::class.java)
        // getSystemService can return null; in that case no shortcuts are set.
        getSystemService(ShortcutManager::class.java)?.apply {
            // These ids match SCAN_VIN_SHORTCUT_ID and ADD_CUSTOMER_SHORTCUT_ID in
            // LoginSSOFragment.
            val scanVinShortcut = ShortcutInfo.Builder(context, "id:scan_vin")
                .setShortLabel(StringUtils.s(R.string.scan_vin))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_scan_shortcut))
                .setIntents(arrayOf(loginActivityIntent, dashboardIntent, vinScanIntent))
                .build()
            val addCustomerShortcut = ShortcutInfo.Builder(context, "id:add_customer")
                .setShortLabel(StringUtils.s(R.string.add_customer))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_add_shortcut))
                .setIntents(arrayOf(loginActivityIntent, dashboardIntent, addCustomerIntent))
                .build()
            setDynamicShortcuts(listOf(scanVinShortcut, addCustomerShortcut))
        }
    }

    companion object {

        /**
         * Compared with the host of the launching URI in showDashboard.
         */
        private const val ADD_CUSTOMER = "addCustomer"

        fun newIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                // Clears the existing task so login becomes its root; SINGLE_TOP reuses a login
                // instance already on top.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }
    }
}
