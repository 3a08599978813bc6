/*
 * Chooses the startup splash screen, if any, from three Firebase Remote Config JSON strings parsed
 * by Gson into SplashInfo, in priority order: maintenance, then upgrade, then announcements. Later
 * sources are skipped once a screen is chosen. processScreen fills text placeholders in screen
 * bodies. Announcement dismissals are stored as a comma-joined string in
 * settings.splashMessageStatus. dismissedList is reloaded from that string before each use, and
 * splashScreenToShow finishes by pruning the stored string.
 */
package com.privivel.vinconnect.authentication

import android.content.Context
import android.os.Build
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.isVersionAtOrAbove
import com.privivel.vinconnect.util.isVersionOlderThan
import timber.log.Timber

class SplashRepository(val settings: SharedPreferencesSettings) {
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * In-memory copy of the stored dismissals, refreshed only by updateDismissList.
     */
    private val dismissedList = ArrayList<String>()

    init {
        updateDismissList()
    }

    fun updateDismissList() {
        dismissedList.clear()
        // The guard matters because splitting an empty string yields one empty entry rather than
        // an empty list.
        if (settings.splashMessageStatus.isNotEmpty()) {
            dismissedList.addAll(settings.splashMessageStatus.split(","))
        }
    }

    fun setScreenDismissed(screen: SplashScreen) {
        // Only announcement screens that carry an id can be dismissed.
        if (screen.messageId == null || screen.screenType != SplashScreenType.Announce) {
            return
        }
        // Reloads first so the saved string includes any changes stored since the last read.
        // Example: stored "a,b" plus dismissing "c" saves "a,b,c"; dismissing "b" again still
        // saves "a,b".
        updateDismissList()
        if (!dismissedList.contains(screen.messageId)) {
            dismissedList.add(screen.messageId)
        }
        val dis = dismissedList.joinToString(",")
        settings.splashMessageStatus = dis
    }

    /**
     * Clean up dismissable screens where the current list may be stale.
     */
    private fun cleanupDismissedList(validMessageIds: List<String>) {
        Timber.d("(Splash) Pre clean up $dismissedList")
        Timber.d("(Splash) Valid messages $validMessageIds")

        // Reads the stored string rather than dismissedList. An entry containing "|" is matched by
        // its text before the first "|" but kept whole, so "m1|x" survives when "m1" is valid;
        // other entries must match exactly.
        val newDismissList = arrayListOf<String>()
        if (settings.splashMessageStatus.isNotEmpty()) {
            for (message in settings.splashMessageStatus.split(",")) {
                var id: String? = message
                if (message.contains("|")) {
                    val messageIds = message.split("|")
                    id = try {
                        messageIds[0]
                    } catch (e: Exception) {
                        null
                    }
                }
                if (id != null && validMessageIds.contains(id)) {
                    newDismissList.add(message)
                }
            }
        }

        Timber.d("(Splash) Post clean up $newDismissList")
        // An empty valid-id list stores an empty string, clearing every dismissal.
        settings.splashMessageStatus = newDismissList.joinToString(",")
    }

    fun splashScreenToShow(): SplashScreen? {
        val validMessageIds = arrayListOf<String>()

        var activeScreen: SplashScreen? = null
        // Reload so the dismissal checks below see the latest stored ids.
        updateDismissList()

        val maintenance = remoteConfig.getString("splash_maintenance")
        if (!maintenance.isNullOrBlank()) {
            try {
                val info = Gson().fromJson(maintenance, SplashInfo::class.java)
                // Maintenance needs show to be exactly true, and each screen overwrites
                // activeScreen, so the last listed screen wins.
                if (info.show == true) {
                    info.screens?.forEach {
                        processScreen(screen = it, minOs = it.showIfAndroidOSBelow, minVersion = info.minVersionAndroid)
                        it.screenType = SplashScreenType.Maintenance
                        activeScreen = it
                    }
                }
            } catch (e: Exception) {
                // A parse failure is logged and reported, and activeScreen is left unchanged, so
                // the next source is still tried.
                Timber.e("(Firebase) Unable to parse splash maintenance of $maintenance due to $e")
                e.printStackTrace()
                AnalyticsUtils.logScreenError(VinConnect.getInstance() as Context, "Login_Bridge", "Unable to parse splash maintenance of $maintenance", e)
            }
        }

        val upgrade = remoteConfig.getString("splash_upgrade")
        if (activeScreen == null && !upgrade.isNullOrBlank()) {
            try {
                val info = Gson().fromJson(upgrade, SplashInfo::class.java)
                // The upgrade block ignores info.show and only considers screens when
                // minVersionAndroid is set.
                info.screens?.forEach { item ->
                    if (info.minVersionAndroid != null) {
                        processScreen(screen = item, minOs = item.showIfAndroidOSBelow, minVersion = info.minVersionAndroid)
                        item.screenType = SplashScreenType.Upgrade
                        item.versionCheck = true
                        Timber.d("(Firebase) Comparing version 3.80.0 to ${info.minVersionAndroid}")
                        // The running app version is the literal "3.80.0". For example, with a
                        // minimum of "3.81.0" the screen is chosen if isVersionOlderThan reports
                        // the older one. Every matching screen overwrites activeScreen.
                        if ("3.80.0".isVersionOlderThan(info.minVersionAndroid)) {
                            Timber.d("(Firebase) The current version is too old")
                            activeScreen = item
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e("(Firebase) Unable to parse splash upgrade of $upgrade due to $e")
                e.printStackTrace()
                AnalyticsUtils.logScreenError(VinConnect.getInstance() as Context, "Login_Bridge", "Unable to parse splash upgrade of $upgrade", e)
            }
        }

        val announce = remoteConfig.getString("splash_announcements")
        if (activeScreen == null && !announce.isNullOrBlank()) {
            try {
                val info = Gson().fromJson(announce, SplashInfo::class.java)
                info.screens?.forEach { item ->
                    item.screenType = SplashScreenType.Announce
                    var isDismissed = false
                    if (item.messageId != null) {
                        Timber.d("(Splash) looking for message id -> [${item.messageId}] ")
                        Timber.d("(Splash) in list of $dismissedList")
                        // Every announcement id seen is recorded, including dismissed ones and
                        // those under show not true, so cleanup keeps their dismissals.
                        validMessageIds.add(item.messageId)
                        if (dismissedList.contains(item.messageId)) {
                            Timber.d("(Splash) I found it")
                            isDismissed = true
                        } else {
                            Timber.d("(Splash) I did not find it")
                        }
                    }

                    if (info.show == true) {
                        processScreen(screen = item, minOs = item.showIfAndroidOSBelow, minVersion = info.minVersionAndroid)

                        if (!isDismissed) {
                            if (item.showIfAndroidOSBelow != null) {
                                // The two OS checks do not test activeScreen, so a later matching
                                // screen replaces an earlier one. The everyone fallback below
                                // applies only while nothing has been chosen yet.
                                if (Build.VERSION.RELEASE.isVersionOlderThan(item.showIfAndroidOSBelow)) {
                                    Timber.d("(Splash) OS version ${Build.VERSION.RELEASE} is below ${item.showIfAndroidOSBelow}")
                                    activeScreen = item
                                }
                            }

                            if (item.showIfAndroidOSAtOrAbove != null) {
                                if (Build.VERSION.RELEASE.isVersionAtOrAbove(item.showIfAndroidOSAtOrAbove!!)) {
                                    Timber.d("(Splash) OS version ${Build.VERSION.RELEASE} is above or at ${item.showIfAndroidOSAtOrAbove}")
                                    activeScreen = item
                                }
                            }

                            // Show if everyone is set to show
                            if (activeScreen == null && item.shouldShowEveryone()) {
                                Timber.d("(Splash) Announcement screen set for everyone to view")
                                activeScreen = item
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e("(Firebase) Unable to parse splash announcement of $announce due to $e")
                e.printStackTrace()
                AnalyticsUtils.logScreenError(VinConnect.getInstance() as Context, "Login_Bridge", "Unable to parse splash announcement of $announce", e)
            }
        }

        // Runs on every call. If maintenance or upgrade chose a screen, the announcement block was
        // skipped and validMessageIds is empty, so all stored dismissals are cleared.
        cleanupDismissedList(validMessageIds)

        return activeScreen
    }

    /**
     * Substitutes placeholders in the body in place. A null body stays null, and a null minOs or
     * minVersion leaves its placeholder text untouched. Example: "{appVersion}" becomes "3.80.0".
     */
    fun processScreen(screen: SplashScreen, minOs: String?, minVersion: String?) {
        screen.body = screen.body?.replace("{osVersion}", Build.VERSION.RELEASE)
        minOs?.let { screen.body = screen.body?.replace("{minOSVersion}", it) }
        screen.body = screen.body?.replace("{appVersion}", "3.80.0")
        minVersion?.let { screen.body = screen.body?.replace("{minAppVersion}", it) }
    }
}
