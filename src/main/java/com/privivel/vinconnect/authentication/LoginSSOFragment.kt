/*
 * Drives the SSO login screen. When the view is created it tries to resume a session from cached
 * credentials. Otherwise the login button runs an AppAuth authorization in a browser, turns the
 * result into credentials, logs into the app and reports success to the host through
 * LoginCallbacks. The browser list is rebuilt on each resume from installed custom-tab browsers,
 * and the chosen package is kept in default shared preferences under key:login_browser. Between
 * onStart and onStop the fragment listens on EventBus for network retry and login alarm events,
 * and on shared preferences for the debug flag and the base URL.
 */
package com.privivel.vinconnect.authentication

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.vinconnect.R
import com.privivel.vinconnect.authentication.data.toProtectedCredential
import com.privivel.vinconnect.authentication.domain.AuthorizationManager
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase
import com.privivel.vinconnect.authentication.domain.usecases.LoginToAppUseCase
import com.privivel.vinconnect.authentication.domain.usecases.SetUserCredentialsUseCase
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.authentication.presentation.AppEvent
import com.privivel.vinconnect.authentication.presentation.AppEventFlow
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.LoginSsoFragmentBinding
import com.privivel.vinconnect.help.HelpActivity
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.settings.AppSettingsActivity
import com.privivel.vinconnect.util.AuthenticationProgressEvent
import com.privivel.vinconnect.util.CodeThrottle
import com.privivel.vinconnect.util.LoginHelper
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.ReleaseLogger
import com.privivel.vinconnect.util.coroutineExceptionHandler
import com.privivel.vinconnect.util.isNetworkConnected
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.util.viewsVisibility

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserMatcher
import net.openid.appauth.browser.BrowserSelector
import net.openid.appauth.browser.ExactBrowserMatcher

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Delay in milliseconds before onPause hides the progress views.
 */
private const val MILLISECOND_DELAY = 2000L

/**
 * Must be attached to a context that implements LoginCallbacks. onAttach casts without a check and
 * throws ClassCastException otherwise.
 */
class LoginSSOFragment : BaseFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var authState: AuthState

    @Inject
    lateinit var authorizationManager: AuthorizationManager

    @Inject
    lateinit var serverUrlRepo: ServerUrlRepo

    @Inject
    lateinit var releaseLogger: ReleaseLogger

    @Inject
    lateinit var loginToAppUseCase: LoginToAppUseCase

    @Inject
    lateinit var setUserCredentialsUseCase: SetUserCredentialsUseCase

    @Inject
    lateinit var getUserCredentialsUseCase: GetUserCredentialsUseCase

    @Inject
    lateinit var secureCredentialStorage: SecureCredentialStorage

    private lateinit var binding: LoginSsoFragmentBinding
    /**
     * Set in onAttach. Calls go through ?., so a null value just skips the callback.
     */
    private var callbacks: LoginCallbacks? = null
    /**
     * Created in onViewCreated, before the click listeners that use it are set.
     */
    private lateinit var codeThrottle: CodeThrottle

    /**
     * Receives the browser authorization result. OK hands the data to authorizationManager; cancel
     * or failure hides the progress views and sets the forced-login flag in settings.
     */
    private val authActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                    if (result.resultCode == RESULT_OK) {
                authorizationManager.processAuthResult(result!!.data)
            } else {
                dismissProgress()
                settings.setLoginForced(true)
                // for some reason, we cancelled or failed to make a login attempt
            }
        }

    /**
     * Spinner data. After each rebuild, index 0 is the default-browser entry with a null
     * descriptor, followed by the custom-tab browsers.
     */
    val browsers: MutableList<BrowserInfo> = ArrayList()
    /**
     * Read from remote config in onViewCreated. When false, the spinner is hidden and
     * browserConfiguration allows any browser.
     */
    private var useBrowserPicker = true

    @Inject
    lateinit var loginHelper: LoginHelper

    override fun getScreenName(): String = "Login_Bridge"

    override fun getScreenTitle(): String? = null

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as LoginCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets onCreateOptionsMenu add the settings and help items.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LoginSsoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        codeThrottle = CodeThrottle(this)
        viewsVisibility(
            View.GONE,
            binding.stagingEnv,
            binding.stagingText,
            binding.qaEnv,
            binding.qaText,
            binding.prodEnv,
            binding.prodText,
        )
        binding.loginButton.isEnabled = true
        binding.loginButton.setOnClickListener { codeThrottle.throttleLong { onLoginButtonClicked() } }
        updateSettingsFab()
        binding.settingsFab.setOnClickListener { codeThrottle.throttleLong { onSettingsClicked() } }
        binding.version.text = getString(R.string.version_format, "3.80.0", "38000055")
        binding.browserSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                try {
                    // Position 0 is the default entry, so the stored browser is cleared. Any other
                    // position stores the selected descriptor's package name, for example the
                    // package of browsers[2] for position 2.
                    if (position <= 0) {
                        // instantly set to null...
                        PreferenceManager.getDefaultSharedPreferences(requireContext())
                            .edit()
                            .putString("key:login_browser", null)
                            .apply()
                    } else {
                        PreferenceManager.getDefaultSharedPreferences(requireContext())
                            .edit()
                            .putString(
                                "key:login_browser",
                                (binding.browserSpinner.selectedItem as BrowserInfo).browserDescriptor?.packageName,
                            )
                            .apply()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // do nothing
            }
        }

        useBrowserPicker = FirebaseRemoteConfig.getInstance().getBoolean("browser_selection_android")
        binding.browserSpinnerLayout.showIf(useBrowserPicker, true)
        // Runs on every view creation, including after recreation.
        checkAndResumeSession()
    }

    /**
     * Shows progress while credentials load on IO. A null or failed read, or a failed login, just
     * hides progress and leaves the button available. On success the login result is stored before
     * onSignInComplete is called.
     */
    private fun checkAndResumeSession() {
        lifecycleScope.launch(Dispatchers.Main) {
            showProgress()
            // First, check if we have cached credentials
            val cachedCredentials = withContext(Dispatchers.IO) {
                getUserCredentialsUseCase()
            }.getOrNull()

            if (cachedCredentials != null) {
                loginToAppUseCase(cachedCredentials)
                    .onSuccess { loginResult ->
                        setUserCredentialsUseCase(loginResult)
                        dismissProgress()
                        callbacks?.onSignInComplete()
                    }.onFailure {
                        dismissProgress()
                    }
            } else {
                dismissProgress()
                // No cached credentials
            }
        }
    }

    /**
     * Reading browserConfiguration both picks the matcher and saves the current spinner selection.
     * An authorization failure or an app login failure hides progress and shows the error message,
     * falling back to error_login when the message is null.
     */
    private fun beginSignInProcess() {
        val configuration =
            AppAuthConfiguration
                .Builder()
                .setBrowserMatcher(browserConfiguration)
                .build()

        // Any exception thrown in this block, such as from the credential cast, goes to
        // coroutineExceptionHandler.
        lifecycleScope.launch(coroutineExceptionHandler()) {
            showProgress()
            // Suspends until authorization finishes, passing authActivityResult so the request is
            // launched through this fragment's registered launcher.
            val authResult = authorizationManager.requestAuthorization(
                authActivityResult,
                configuration,
            )
            authResult.exceptionOrNull()?.let {
                dismissProgress()
                showAlert(R.string.dialog_title_login_error, it.message ?: getString(R.string.error_login))
                return@launch
            }
            // getOrThrow can't throw here because the failure case returned above. The cast throws
            // if toProtectedCredential yields another type.
            val userCredentials = authResult.getOrThrow().toProtectedCredential() as UserCredential

            // Emits a sign-in progress event through AppEventFlow. Both return paths below emit
            // the cleared event with showDialog(false).
            showDialog(true)
            val loginResult = withContext(Dispatchers.IO) { loginToAppUseCase(userCredentials) }
            // A failed app login shows the alert and returns, so onSignInComplete is only called
            // after a successful login.
            loginResult.exceptionOrNull()?.let {
                dismissProgress()
                showDialog(false)
                showAlert(R.string.dialog_title_login_error, it.message ?: getString(R.string.error_login))
                return@launch
            }

            dismissProgress()

            showDialog(false)

            callbacks?.onSignInComplete()
        }
    }

    /**
     * Shows progress before beginSignInProcess, which shows it again inside its coroutine. When
     * offline, only the no-network dialog appears.
     */
    private fun onLoginButtonClicked() {
        when (requireContext().isNetworkConnected()) {
            true -> {
                showProgress()
                beginSignInProcess()
            }
            else -> showNoNetworkDialog()
        }
    }

    /**
     * Switches to Main before showing the alert. It does nothing once context is null.
     */
    private suspend fun showAlert(
        @StringRes titleRes: Int,
        messageText: String,
    ) {
        withContext(Dispatchers.Main) {
            context?.let {
                it.showAlertWithClose(
                    titleRes,
                    messageText,
                )
            }
        }
    }

    /**
     * Progress shown when another screen, such as the browser, covers this one is cleared
     * MILLISECOND_DELAY ms after pausing. The try guards the binding access.
     */
    override fun onPause() {
        super.onPause()
        try {
            binding.loginButton.postDelayed({ dismissProgress() }, MILLISECOND_DELAY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume, so browsers installed or removed in the meantime show up in the
        // spinner.
        retrievePotentialBrowsers()
        updateSettingsFab()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister calls in onStop, so events and preference changes arrive only
        // while the fragment is started.
        EventBus.getDefault().register(this)
        if (isActivityValid()) {
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .registerOnSharedPreferenceChangeListener(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        if (isActivityValid()) {
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .unregisterOnSharedPreferenceChangeListener(this)
        }
    }

    /**
     * On IO it clears the list, adds the default entry, then adds each descriptor that uses custom
     * tabs with its app label and icon. Descriptors whose app info can't be read are skipped. Back
     * on Main it warns when only the default entry remains, then rebuilds the spinner.
     */
    private fun retrievePotentialBrowsers() {
        if (isActivityValid()) {
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler()) {
                browsers.clear()
                browsers.add(BrowserInfo(null, getString(R.string.login_default_browser), null))

                val packageManager = requireContext().packageManager

                BrowserSelector.getAllBrowsers(context).forEach { descriptor ->
                    try {
                        val applicationInfo = packageManager.getApplicationInfo(descriptor.packageName, 0)
                        val appLabel = packageManager.getApplicationLabel(applicationInfo)
                        val drawableIcon = packageManager.getApplicationIcon(applicationInfo)
                        if (descriptor.useCustomTab) {
                            browsers.add(
                                BrowserInfo(
                                    descriptor,
                                    appLabel.toString(),
                                    drawableIcon,
                                ),
                            )
                        }
                    } catch (e: Exception) {
                        // do nothing
                    }
                }
                withContext(Dispatchers.Main) {
                    // only the default entry, no usable browser found
                    if (browsers.size == 1 && context != null) {
                        context!!.showAlertWithClose(
                            R.string.dialog_title_login_error,
                            getString(R.string.error_no_browser),
                        )
                    }
                    createBrowserSpinner()
                }
            }
        }
    }

    /**
     * Restores the saved browser by passing its package name to the adapter's findItem. With no
     * saved value, the default entry at position 0 is selected.
     */
    private fun createBrowserSpinner() {
        if (isActivityValid()) {
            try {
                binding.browserSpinner.adapter = BrowserSpinnerAdapter(requireContext(), browsers)
                // 2. set selection
                val defaultBrowser = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getString("key:login_browser", null)
                if (defaultBrowser != null) {
                    val result = (binding.browserSpinner.adapter as BrowserSpinnerAdapter)
                        .findItem(defaultBrowser)
                    requireActivity().runOnUiThread {
                        binding.browserSpinner.setSelection(result)
                        (binding.browserSpinner.adapter as BrowserSpinnerAdapter).notifyDataSetChanged()
                        requireView().invalidate()
                    }
                } else {
                    binding.browserSpinner.setSelection(0)
                    (binding.browserSpinner.adapter as BrowserSpinnerAdapter).notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * admin:debug toggles the settings fab. A net:base_url change switches serverUrlRepo's
     * environment, and is skipped when the preferences object or the value is null.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "admin:debug") {
            updateSettingsFab()
        } else if (key == "net:base_url") {
            sharedPreferences?.getString(key, "")?.let { serverUrlRepo.updateEnvironment(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        // Re-runs the connectivity check, so while still offline the no-network dialog appears
        // again.
        onLoginButtonClicked() // call the same method
    }

    /**
     * The environment label shows authEnv's name. Both the fab and the label are visible only when
     * admin:debug is true. Any exception here is ignored.
     */
    private fun updateSettingsFab() {
        try {
            binding.environment.text = serverUrlRepo.authEnv.name
            if (isActivityValid()) {
                binding.settingsFab.showIf(
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(
                        "admin:debug",
                        false,
                    ),
                    true,
                )
                binding.environment.visibility = binding.settingsFab.visibility
            }
        } catch (_: Exception) {}
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.login_menu, menu)
    }

    /**
     * Returns true for handled items; other ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.settings -> {
            showSettings()
            true
        }
        R.id.help -> {
            val intent = HelpActivity.newIntent(requireContext())
            startActivity(intent)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Opens the server configuration screen from the debug fab.
     */
    private fun onSettingsClicked() {
        if (isActivityValid()) {
            startActivity(Intent(requireContext(), ServerConfigActivity::class.java))
        }
    }

    private fun showSettings() {
        if (isActivityValid()) {
            startActivity(Intent(requireContext(), AppSettingsActivity::class.java))
        }
    }

    private fun showNoNetworkDialog() {
        if (isActivityValid()) {
            context?.let {
                it.showAlertWithClose(
                    R.string.network_error,
                    getString(R.string.network_not),
                )
            }
        }
    }

    /**
     * Brings AppAuth's management activity forward with CLEAR_TOP and SINGLE_TOP, handing it this
     * cancel URI in place of a browser redirect, which ends the pending browser step.
     */
    private fun killAuthWeb() {
        if (isActivityValid()) {
            val cancelIntent = Intent(requireContext(), AuthorizationManagementActivity::class.java)
            cancelIntent.setData(Uri.parse("com.privivel.com://android-cancel/"))
            cancelIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(cancelIntent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onLoginAlarm(event: AlarmTriggeredEvent) {
        killAuthWeb()
    }

    private fun showProgress() {
        // The button becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        binding.loginStatus.visibility = View.VISIBLE
        binding.loginButton.visibility = View.INVISIBLE
        binding.vinBusy.visibility = View.VISIBLE
    }

    /**
     * Uses its own Main scope, not lifecycleScope, so the emit is not tied to this fragment's
     * lifecycle. An event without a string resource clears the progress message.
     */
    private fun showDialog(show: Boolean) {
        // Launch a new coroutine
        CoroutineScope(Dispatchers.Main).launch {
            // Emit the event using AppEventFlow
            AppEventFlow.emitEvent(
                AppEvent.AuthorizationChange(
                    if (show) {
                        AuthenticationProgressEvent(R.string.progress_sign_in)
                    } else {
                        AuthenticationProgressEvent()
                    },
                ),
            )
        }
    }

    private fun dismissProgress() {
        // loginStatus keeps its space as INVISIBLE, while vinBusy is removed from the layout with
        // GONE.
        binding.loginStatus.visibility = View.INVISIBLE
        binding.loginButton.visibility = View.VISIBLE
        binding.vinBusy.visibility = View.GONE
    }

    /**
     * Picking the matcher also writes the current selection to key:login_browser, just as
     * onItemSelected does. A missing adapter, the default entry or a disabled picker yields
     * AnyBrowserMatcher. Otherwise only the selected browser is allowed; for example, position 2
     * gives ExactBrowserMatcher for the descriptor of browsers[2].
     */
    private val browserConfiguration: BrowserMatcher
        get() {
            val item: BrowserInfo? = if (binding.browserSpinner.adapter == null) {
                null
            } else {
                (binding.browserSpinner.adapter as BrowserSpinnerAdapter)
                    .getItem(binding.browserSpinner.selectedItemPosition)
            }

            val result =
                if (item?.browserDescriptor == null || !useBrowserPicker) {
                    AnyBrowserMatcher.INSTANCE
                } else {
                    ExactBrowserMatcher(item.browserDescriptor)
                }

            if (binding.browserSpinner.selectedItemPosition <= 0) {
                // instantly set to null...
                PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .edit()
                    .putString("key:login_browser", null)
                    .apply()
            } else {
                PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .edit()
                    .putString(
                        "key:login_browser",
                        (binding.browserSpinner.selectedItem as BrowserInfo).browserDescriptor?.packageName,
                    )
                    .apply()
            }

            return result
        }

    companion object {

        const val SERVER_APPLICATION: String = "1"
        const val SERVER_API_VERSION: String = "3.0"
        const val DEVICE_OS: String = "Android"

        /**
         * Same ids as the dynamic shortcuts that LoginActivity creates.
         */
        const val SCAN_VIN_SHORTCUT_ID: String = "id:scan_vin"
        const val ADD_CUSTOMER_SHORTCUT_ID: String = "id:add_customer"

        fun newInstance(): LoginSSOFragment = LoginSSOFragment()
    }
}
