/*
 * Shows a swipe-to-refresh list of the user's notification alert settings and writes each switch
 * change back through UserDeviceWorker. Settings are fetched in onResume or on refresh, kept in
 * notificationSettings, saved across recreation in the instance state bundle, and handed to
 * NotificationAdapter. A backup map records the last opted-in value known to be stored for each
 * setting: successful uploads update it, and failed ones use it to flip the adapter's switch back.
 * Network failures stop the spinner where one is shown and are posted on EventBus as
 * NetworkConnectivityEvent.
 */
package com.privivel.vinconnect.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.NotificationSettingsFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.notification.model.NotificationInfo
import com.privivel.vinconnect.notification.model.NotificationName
import com.privivel.vinconnect.notification.model.NotificationSetting
import com.privivel.vinconnect.repositories.notifications.PushNotificationChannel
import com.privivel.vinconnect.repositories.user.UserDeviceWorker
import com.privivel.vinconnect.repositories.user.device.AlertSetting
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class NotificationSettingsFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    NotificationAdapter.SwitchToggledListener {

    private lateinit var binding: NotificationSettingsFragmentBinding

    /**
     * Created in onCreate, before any view exists, so the same adapter instance is re-attached
     * each time onViewCreated runs for a new view.
     */
    private var adapter: NotificationAdapter? = null

    /**
     * Null means nothing has been loaded or restored yet, and onResume uses that to trigger the
     * first fetch.
     */
    private var notificationSettings: ArrayList<AlertSetting>? = null

    /**
     * Last opted-in value taken as stored for each setting, keyed by AlertSetting; it stays null
     * until createBackupStates sees a non-empty list.
     */
    private var backupNotificationStates: HashMap<AlertSetting, Boolean>? = null

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun getScreenTitle(): String? {
        return null
    }

    private val worker = UserDeviceWorker()

    override fun getScreenName(): String {
        return "Notifications"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // The restored list is the one written in onSaveInstanceState, and the backups are
            // rebuilt from it so failed toggles can still be reverted after recreation.
            notificationSettings = savedInstanceState.getParcelableArrayList(KEY_SETTINGS)
            createBackupStates()
        }

        adapter = NotificationAdapter(this)
    }

    override fun onResume() {
        super.onResume()

        // Settings are fetched only when none were restored or loaded. A restored list, even an empty one,
        // stops the automatic load, and the user has to swipe to refresh.
        if (notificationSettings == null) {
            loadNotificationSettings()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = NotificationSettingsFragmentBinding.inflate(inflater, container, false);
        binding.swiperefresh.setOnRefreshListener { onRefresh() };

        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.let { actionBar ->
            actionBar.subtitle = settings.dealerName
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Passes null when nothing was restored; the list then arrives later from
        // loadNotificationSettings.
        adapter?.setSettings(notificationSettings)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Written even when null, so a fragment recreated before its first load restores null and
        // still fetches in onResume.
        outState.putParcelableArrayList(KEY_SETTINGS, notificationSettings)
    }

    override fun onSwitchToggled(setting: AlertSetting) {
        // Permission-override toggles go through the AlertSetting-based update; every other alert
        // type is converted to the NotificationSetting model and sent as a one-item
        // NotificationInfo through the older upload call.
        if (setting.alertType == PushNotificationChannel.PERMISSION_OVERRIDE.rawValue) {
            updateNotificationSetting(arrayOf(setting))
        } else {
            val settings: ArrayList<NotificationSetting> = ArrayList(1)

            settings.add(setting.mapToNotificationSetting())

            uploadNotificationSettings(NotificationInfo(settings))
        }
    }

    private fun loadNotificationSettings() {
        binding.swiperefresh.isRefreshing = true

        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {

            // The whole body runs on the main thread; await suspends rather than blocks, so the
            // binding, fields and adapter are only touched on Main.
            withContext(Dispatchers.Main) {
                try {
                    val getNotificationsAsync = worker.getNotificationsAsync()
                    val settings = getNotificationsAsync.await()

                    // toList copies the fetched result into a new list, kept in the server's
                    // order, which is both stored and passed to the adapter.
                    val filteredSettings = settings.toList()

                    binding.swiperefresh.isRefreshing = false

                    notificationSettings = ArrayList(filteredSettings)

                    // This rebuilds the backup map from the notificationSettings field, which now
                    // holds the list just fetched.
                    createBackupStates()

                    adapter?.setSettings(filteredSettings)
                } catch (e: Exception) {
                    binding.swiperefresh.isRefreshing = false

                    // A failure leaves notificationSettings as it was, so a still-null list is
                    // fetched again on the next resume.
                    EventBus.getDefault().post(NetworkConnectivityEvent(e))
                }
            }
        }
    }

    private fun uploadNotificationSettings(notificationSettings: NotificationInfo) {
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            try {
                val uploadNotifications =
                    worker.updateOldNotificationsAsync(notificationSettings)

                uploadNotifications.await()

                // Runs on the IO dispatcher, recording the values just sent as the new backups.
                uploadOldSuccess(notificationSettings)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Reverting the switches touches the adapter, so it happens on Main before the
                    // event is posted.
                    uploadOldFailure(notificationSettings)
                }
                EventBus.getDefault().post(NetworkConnectivityEvent(e))
            }
        }
    }

    private fun updateNotificationSetting(notificationSettings: Array<AlertSetting>) {
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            try {
                worker.updateNotificationsAsync(notificationSettings)

                // Each sent setting's optedIn becomes its backup value.
                notificationSettings.forEach { uploadSuccess(it) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Settings with no backup entry keep showing the value the user chose.
                    notificationSettings.forEach { setting ->
                        backupNotificationStates?.get(setting)?.let {
                            adapter?.updateNotificationSetting(setting, it)
                        }
                    }
                }
                EventBus.getDefault().post(NetworkConnectivityEvent(e))
            }
        }
    }

    private fun uploadOldSuccess(info: NotificationInfo) {
        for (setting in info.settingsList) {
            setting?.mapToAlertSetting()?.let {
                // A null optedIn is stored as false, the same rule createBackupStates uses.
                backupNotificationStates?.put(it, it.optedIn == true)
            }
        }
    }

    private fun uploadSuccess(setting: AlertSetting) {
        backupNotificationStates?.put(setting, setting.optedIn == true)
    }

    private fun uploadOldFailure(notificationSettings: NotificationInfo) {
        if (adapter == null || backupNotificationStates == null) {
            return
        }

        for (setting in notificationSettings.settingsList) {
            setting?.mapToAlertSetting()?.apply {
                // The adapter is first set to the attempted value and then overwritten with the
                // backup when one exists; for example, a switch turned on whose backup is false
                // ends off, while one with no backup stays on.
                adapter?.updateNotificationSetting(this, this.optedIn == true)
                backupNotificationStates?.get(this)?.let {
                    adapter?.updateNotificationSetting(setting.mapToAlertSetting(), it)
                }
            }
        }
    }

    fun createBackupStates() {
        val safeNotificationSettings = notificationSettings ?: return

        // An empty list leaves any earlier backup map in place.
        if (safeNotificationSettings.size <= 0) return

        // The map is rebuilt from scratch, so settings no longer in the list lose their entries;
        // for example, optedIn values true, null and false give backups true, false and false.
        backupNotificationStates = HashMap(safeNotificationSettings.size)
        for (setting in safeNotificationSettings) {
            backupNotificationStates!![setting] = setting.optedIn == true
        }
    }

    override fun onRefresh() {
        loadNotificationSettings()
    }

    /**
     * Returns settings in NotificationName declaration order, keeping for each constant the first
     * setting whose alertName equals its name and setting that setting's formattedName from the
     * constant's toString; settings matching no constant are dropped.
     */
    private fun filterList(settings: List<NotificationSetting>): ArrayList<NotificationSetting> {
        val filteredSettings = ArrayList<NotificationSetting>(settings.size)

        for (name in NotificationName.values()) {
            matchingSetting(name, settings)?.apply {
                this.formattedName = name.toString()
                filteredSettings.add(this)
            }
        }

        return filteredSettings
    }

    private fun matchingSetting(
        name: NotificationName,
        settings: List<NotificationSetting>
    ): NotificationSetting? {
        // Linear scan, so the first match wins when several settings share an alertName, and null
        // is returned when none match.
        for (setting in settings) {
            if (name.name == setting.alertName) {
                return setting
            }
        }

        return null
    }

    companion object {
        /**
         * Bundle key for the settings list written in onSaveInstanceState and read back in
         * onCreate.
         */
        private const val KEY_SETTINGS = "key:settings"

        @JvmStatic
        fun newInstance(): NotificationSettingsFragment {
            return NotificationSettingsFragment()
        }
    }
}
