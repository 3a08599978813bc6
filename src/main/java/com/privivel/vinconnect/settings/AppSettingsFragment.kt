/*
 * Builds the app's settings screen from an XML preference resource, fills the info rows (version,
 * notification environment, device, signed-in user) and routes clicks on the row keys to other
 * activities. Dependencies are injected from the application's network component during
 * construction, so they are ready before any lifecycle callback. After inflation,
 * onCreatePreferences sets up the dealer override category and the developer options. For admin
 * users with a remote flag on, the dealer category loads the dealer configuration off the main
 * thread and then binds a checkbox that writes changes back. Clicking Version six times flips the
 * stored "admin:debug" flag, which shows or hides the debug preference.
 */
package com.privivel.vinconnect.settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.urbanairship.UAirship
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager
import com.privivel.vinconnect.repositories.dealer.DealerConfiguration
import com.privivel.vinconnect.util.DebugSettingsActivity
import com.privivel.vinconnect.util.LoginHelper
import com.privivel.vinconnect.util.ReleaseLogger
import com.privivel.vinconnect.util.ReleaseLoggerActivity
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.UserSettingsActivity
import com.privivel.vinconnect.util.coroutineExceptionHandler
import com.privivel.vinconnect.view.VinPreference
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppSettingsFragment :
    PreferenceFragmentCompat(),
    Preference.OnPreferenceClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Keys must match those in the preferences XML, since every lookup below uses them with a
     * non-null assertion.
     */
    companion object {
        private const val KEY_VERSION = "admin:version"
        private const val KEY_ANDROID_VERSION = "admin:androidVersion"
        private const val KEY_USER = "admin:user"
        private const val KEY_NOTIFICATION = "admin:notifications"
        private const val KEY_DEALER_SETTINGS = "admin:dealer_settings"
        private const val KEY_DEBUG_SETTINGS = "debug:settings"
        private const val KEY_USER_SETTINGS = "debug:user_settings"
        private const val KEY_NOTIFICATION_ENV = "debug:notification_environment"
        private const val KEY_RELEASE_LOGGER = "debug:release_logger"
        private const val KEY_DEALER_SETTINGS_SECTION = "key:settings_section"

        fun newInstance() = AppSettingsFragment()

        /**
         * With no settings object the "not signed in" text is returned; otherwise only null names
         * are dropped and the rest are joined with a space, so a first name with a null last name
         * yields just the first name.
         */
        private fun produceUserName(settings: SharedPreferencesSettings?): String {
            if (settings == null) {
                return StringUtils.s(R.string.not_signed_in)!!
            }

            val names =
                listOf(
                    settings.firstName,
                    settings.lastName,
                ).asSequence()
                    .filterNotNull()
                    .joinToString(" ")
            return String.format(
                Locale.getDefault(),
                StringUtils.s(R.string.signed_in_as),
                names,
            )
        }
    }

    @Inject
    lateinit var settings: SharedPreferencesSettings

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var releaseLogger: ReleaseLogger

    @Inject
    lateinit var serverUrlRepo: ServerUrlRepo

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    /**
     * Starts true, so on the first setDebugVisibility call an enabled flag adds nothing and a
     * disabled flag removes the preference.
     */
    private var debugVisible = true
    private var debugPreference: Preference? = null

    private var dealerConfigurationPreference: CheckBoxPreference? = null
    private var dealerConfigurationCategory: PreferenceCategory? = null
    /**
     * Filled by the background load in setupDealerConfiguration; its first toggle is read by the
     * checkbox and changed in place by updateOverrideSetting.
     */
    private var dealerConfiguration: DealerConfiguration? = null

    /**
     * Counts Version clicks; it lives only in this instance and is reset each time the debug flag
     * flips.
     */
    private var clickCount = 0
    private var titleSetListener: BaseFragment.TitleSetListener? = null

    /* Lifecycle Methods */

    init {
        // Runs during construction, so the injected fields below are set before onAttach or
        // onCreatePreferences can read them.
        VinConnect.instance.networkComponent.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // We'll attempt to cast the Fragment's Activity to be a TitleSetListener
        // so we can update the title
        try {
            // If the activity does not implement TitleSetListener, the listener stays null and
            // onStart simply skips setting the title.
            titleSetListener = context as BaseFragment.TitleSetListener
        } catch (e: ClassCastException) {
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.view_background),
        )
    }

    override fun onStart() {
        super.onStart()
        titleSetListener?.onTitleSet(StringUtils.s(R.string.nav_settings))
        // Registered in onStart and removed in onStop, so preference changes are handled only
        // while the fragment is started.
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .registerOnSharedPreferenceChangeListener(this)
    }

    override fun onStop() {
        super.onStop()
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?,
    ) {
        // Inflates the screen first; each findPreference below throws if the XML lacks that key.
        addPreferencesFromResource(R.xml.preferences)

        findPreference<VinPreference>(KEY_VERSION)!!.apply {
            // The summary is built from literals in "%s (%d)" form; this row's click listener
            // drives the developer-options counter.
            summary = String.format(Locale.getDefault(), "%s (%d)", "3.80.0", 38000055)
            setContentNames("Version_Title", "Version_Summary")
            onPreferenceClickListener = this@AppSettingsFragment
        }
        findPreference<VinPreference>(KEY_NOTIFICATION_ENV)!!.apply {
            setContentNames("Notification_Env_Title", "Notification_Env_Summary")

            // Reads the Airship config to tell which notification environment this build uses.
            if (UAirship.shared().airshipConfigOptions.inProduction) {
                summary = StringUtils.s(R.string.production)
            } else {
                summary = StringUtils.s(R.string.development)
            }
        }

        findPreference<VinPreference>(KEY_ANDROID_VERSION)!!.apply {
            val displayMetrics = DisplayMetrics()
            // Fills displayMetrics with the display's pixel size, which goes into the summary
            // along with the OS release, brand and model.
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            setContentNames("Android_Title", "Android_Summary")
            summary = getString(
                R.string.android_info_format,
                Build.VERSION.RELEASE,
                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
                Build.BRAND,
                Build.MODEL,
            )
        }
        findPreference<VinPreference>(KEY_USER)!!.apply {
            summary = produceUserName(settings)
            setContentNames("User_Title", "User_Summary")
        }

        findPreference<Preference>(KEY_DEBUG_SETTINGS)!!.apply {
            onPreferenceClickListener = this@AppSettingsFragment
        }

        findPreference<Preference>(KEY_RELEASE_LOGGER)!!.apply {
            onPreferenceClickListener = this@AppSettingsFragment
        }

        findPreference<Preference>(KEY_USER_SETTINGS)!!.apply {
            onPreferenceClickListener = this@AppSettingsFragment
        }

        findPreference<VinPreference>(KEY_NOTIFICATION)!!.apply {
            setContentNames("Notification_Title", "Notification_Summary")
            // When notifications are available the row opens NotificationSettingsActivity and
            // names the dealer; otherwise it is logged, given a fixed summary and disabled.
            if (settings.isNotificationsAvailable) {
                onPreferenceClickListener = this@AppSettingsFragment
                summary = VinConnect.instance.getString(R.string.prefs_notification_summary, settings.dealerName)
            } else {
                releaseLogger.info("(ASF) Are Notifications Available? ${settings.isNotificationsAvailable}")
                setSummary(R.string.disable_notification_settings)
                isEnabled = false
            }
        }
        // Kept in a field so setDebugVisibility can remove it and later add the same object back.
        debugPreference = findPreference<Preference>("admin:debug")
        dealerConfigurationCategory = findPreference(KEY_DEALER_SETTINGS_SECTION)
        dealerConfigurationPreference = findPreference(KEY_DEALER_SETTINGS)
        // Both visibility passes run only after all preferences are looked up, as each reads the
        // fields set just above.
        setDealershipConfigurationVisibility()
        setDebugVisibility()
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?,
    ) {
        // Only the "net:base_url" key is acted on; a null SharedPreferences ends the call without
        // updating the environment.
        if (key == "net:base_url") {
            serverUrlRepo.updateEnvironment(sharedPreferences?.getString(key, "") ?: return)
        }
    }

    /* Preference click listener (implemented via the interface). */

    /**
     * Handles preference clicks, opening the settings screens and toggling the
     * developer options from the Version preference.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference.key) {
            KEY_USER_SETTINGS -> {
                startActivity(Intent(context, UserSettingsActivity::class.java))
                return true
            }
            KEY_DEBUG_SETTINGS -> {
                startActivity(Intent(context, DebugSettingsActivity::class.java))
                return true
            }
            KEY_NOTIFICATION -> {
                startActivity(NotificationSettingsActivity.newIntent(requireContext()))
                return true
            }
            KEY_RELEASE_LOGGER -> {
                startActivity(
                    Intent(
                        context,
                        ReleaseLoggerActivity::class.java,
                    ),
                )
                return true
            }
            KEY_VERSION -> {
                // Toggle Developer Options at runtime once KEY_VERSION is clicked more than 5 times
                if (++clickCount > 5) {
                    // The count is tested after incrementing, so clicks one to five only raise it
                    // to 5 and the sixth makes it 6, which resets it and flips the flag.
                    clickCount = 0
                    // Without backing SharedPreferences the click is still reported as handled,
                    // but nothing changes.
                    val sharedPreferences = preferenceManager.sharedPreferences ?: return true

                    // Invert the current value of the debug flag
                    val newValue = !sharedPreferences.getBoolean("admin:debug", false)
                    sharedPreferences.edit()
                        .putBoolean("admin:debug", newValue)
                        .apply()

                    // Apply the debug visibility
                    setDebugVisibility()
                }
                return true
            }
        }

        // Keys not listed above return false so the click is left to default handling.
        return false
    }

    private fun setDealershipConfigurationVisibility() {
        // The category is always removed first, so repeated calls never add it twice; it returns
        // only for admins with "manager_override_enabled" on, and a missing category skips the
        // whole step.
        dealerConfigurationCategory?.let { category ->
            preferenceScreen.removePreference(category)
            if (settings.isAdminRole && remoteConfigManager.isFeatureEnabled("manager_override_enabled")) {
                preferenceScreen.addPreference(category)
                setupDealerConfiguration()
            }
        }
    }

    // Loads the current dealer's configuration and then updates the override preference
    private fun setupDealerConfiguration() {
        // The dealer lookup runs on the IO dispatcher with the shared exception handler;
        // setDealerPreference then moves to the main thread to touch the preference.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler()) {
            // Fetch the dealer configuration for the current dealer
            dealerConfiguration = DealerWorker().getDealerConfigurationByIdAsync(settings.dealerId)
            setDealerPreference()
        }
    }

    private fun setDealerPreference() {
        this.lifecycleScope.launch(Dispatchers.Main) {
            // Only the first toggle is used; no configuration, no toggles or an empty list all
            // leave the box unchecked.
            val isEnabled = dealerConfiguration?.toggles?.firstOrNull()?.enabled ?: false
            dealerConfigurationPreference?.isChecked = isEnabled

            dealerConfigurationPreference?.setOnPreferenceClickListener {
                // CheckBoxPreference flips its checked state before calling this listener, so
                // isChecked is already the new value being sent.
                updateOverrideSetting((it as CheckBoxPreference).isChecked)
                true
            }
        }
    }

    private fun updateOverrideSetting(enabled: Boolean) {
        // Launched with no dispatcher, so it runs on the lifecycle scope's main dispatcher and can
        // update the checkbox directly after the call returns.
        lifecycleScope.launch {
            // The first toggle object is changed in place; a failed update puts the old value
            // back in it and in the box.
            val settingToggle = dealerConfiguration?.toggles?.firstOrNull()
            settingToggle?.let {
                settingToggle.enabled = enabled
                // Sends only that single toggle with the dealer and user ids; a false result
                // triggers the rollback below.
                if (!DealerWorker().updateDealerConfig(settings.dealerId, listOf(it), settings.userId)) {
                    settingToggle.enabled = !enabled
                    dealerConfigurationPreference?.isChecked = !enabled
                }
            }
        }
    }

    private fun setDebugVisibility() {
        // The debug preference is added only when the flag is on and it is hidden, and removed
        // whenever the flag is off; debugVisible tracks which state the screen is in.
        val sharedPref = preferenceManager.sharedPreferences!!
        val debugEnabled = sharedPref.getBoolean("admin:debug", false)
        if (debugEnabled && !debugVisible) {
            preferenceScreen.addPreference(debugPreference!!)
            debugVisible = true
        } else if (!debugEnabled) {
            preferenceScreen.removePreference(debugPreference!!)
            debugVisible = false
        }
    }
}
