/*
 * Boots app-wide services when the process starts: Firebase, the BlinkID recognizer when the
 * device supports it, three notification channels, the Dagger network component, the Scanner,
 * Airship push and a process-level outage observer. The class also registers itself as its own
 * ActivityLifecycleCallbacks, so it can remember the latest resumed AppCompatActivity. That
 * activity hosts a single shared progress dialog. Authorization-change events from AppEventFlow
 * are collected on the main thread and passed to onGlobalProgressEvent, which shows, updates or
 * dismisses that dialog. The Firebase messaging token is fetched asynchronously into
 * firebaseTokenLive, retried after failures and reported with an alert once five failures are
 * counted.
 */
package com.privivel.vinconnect

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.firebase.messaging.FirebaseMessaging
import com.microblink.blinkid.MicroblinkSDK
import com.microblink.blinkid.intent.IntentDataTransferMode
import com.microblink.blinkid.util.RecognizerCompatibility
import com.microblink.blinkid.util.RecognizerCompatibilityStatus
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import com.oblato.vinwrapper.direct.Scanner
import com.privivel.vinconnect.authentication.presentation.AppEvent
import com.privivel.vinconnect.authentication.presentation.AppEventFlow
import com.privivel.vinconnect.core.OutageLifecycleListener
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.net.DaggerNetworkComponent
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.notification.CustomNotificationFactory
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.AuthenticationProgressEvent
import com.privivel.vinconnect.util.ProgressStatusDialog
import com.privivel.vinconnect.util.showAlertWithClose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class VinConnect : MultiDexApplication(), Application.ActivityLifecycleCallbacks  {

    companion object {
        /**
         * The JVM name is changed because the generated getter for instance would otherwise have
         * the same signature as the explicit getInstance() below.
         */
        @get:JvmName("requireInstance")
        lateinit var instance: VinConnect
            private set
        /**
         * Receives the processed token from the completion listener in getFirebaseToken, so
         * observers are notified each time a fetch succeeds.
         */
        val firebaseTokenLive = MutableLiveData<String>("")
        var analyticsDealerId: Long = 0L
        var analyticsUserId: Long = 0L
        private var progressStatusDialog: ProgressStatusDialog? = null
        /**
         * Incremented only by attemptTokenRetry in this class, and it is what decides between
         * another retry and the final alert.
         */
        var tokenFailCount = 0
        /**
         * Held statically so the dialog helpers can reach a host without being given one;
         * onActivityResumed sets it and onActivityDestroyed clears it.
         */
        private var currentActivity: AppCompatActivity? = null
        /**
         * Set once in onCreate, and false whenever the recognizer reports that it is unsupported
         * or the check throws.
         */
        var canScan: Boolean = true

        fun getInstance(): VinConnect {
            return instance
        }
    }

    /**
     * Nothing in this class assigns it, and every log call goes through ?. so log lines are
     * skipped while it is null.
     */
    var networkRepository: NetworkRepository? = null
    lateinit var networkComponent: NetworkComponent
        private set

    override fun onCreate() {
        super.onCreate()

        Firebase.initialize(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        registerActivityLifecycleCallbacks(this)
        getFirebaseToken()
        try {
            // Any exception from the compatibility check or the license setup marks scanning as
            // unavailable instead of failing application startup.
            val status = RecognizerCompatibility.getRecognizerCompatibilityStatus(this)
            if (status == RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED) {
                MicroblinkSDK.setLicenseKey("MICROBLINK_LICENSE_KEY_PLACEHOLDER", this)

                // set intent data transfer mode to persisted optimised
                MicroblinkSDK.setIntentDataTransferMode(IntentDataTransferMode.PERSISTED_OPTIMISED)
                canScan = true
            } else {
                canScan = false
            }
        } catch (e: Exception) {
            canScan = false
        }

        // set default night mode to `follow operating system`
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

        // instance is assigned only here, so any read of it earlier in onCreate would throw
        // because the property is lateinit.
        VinConnect.instance = this
        createTextUploadNotificationChannel()
        createTextUploadErrorNotificationChannel()
        createTextReceivedNotificationChannel()
        // Being lateinit, networkComponent cannot be read before this line runs.
        networkComponent = DaggerNetworkComponent.create()

        Scanner.initialize(this)

        // Options are first read from the properties file, and then the production flag, icon and
        // accent colour are set on top of them.
        val options = AirshipConfigOptions.Builder()
            .applyProperties(this, "airshipconfig.properties")
            .setInProduction(true)
            .setNotificationIcon(R.drawable.ic_notification_logo)
            .setNotificationAccentColor(ContextCompat.getColor(this, R.color.colorAccent))
            .build()

        // The callback runs once takeOff finishes, so user notifications and the custom
        // notification factory are only set up after the Airship instance is ready.
        UAirship.takeOff(this, options) { airship ->
            airship.pushManager.setUserNotificationsEnabled(true)
            airship.pushManager.notificationProvider = CustomNotificationFactory(applicationContext, options)
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(OutageLifecycleListener)
        startCollectingGlobalEvents()
    }

    /**
     * Two catch layers feed the same retry path: the outer one covers a synchronous throw from
     * getInstance or getToken, and the inner one covers exceptions thrown while the completed task
     * is handled.
     */
    internal fun getFirebaseToken() {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->
                try {
                    if (!task.isSuccessful) {
                        networkRepository?.releaseLogger?.error("(Vin) Firebase token failed ${task.result} ${task.exception}")
                        return@addOnCompleteListener
                    }
                    networkRepository?.releaseLogger?.info("(Vin) Firebase alt token is ${task.result}")
                    if (Timber.treeCount != 0) {
                        Timber.d("(Vin) Firebase alt token is ${task.result}")
                    }
                    // keep only the part before the first ':' when the token has one
                    val parts = (task.result).split(":")
                    // For example, "abc:def" splits into two parts and "abc" is stored, while
                    // "abc" alone splits into one part and is stored whole.
                    firebaseTokenLive.value = if(parts.size > 1) parts[0] else task.result
                    networkRepository?.releaseLogger?.info("(Vin) updated token is ${firebaseTokenLive.value}")
                } catch (e: Exception) {
                    networkRepository?.releaseLogger?.info("(Vin) Unable to get firebase token or process it $e")
                    AnalyticsUtils.logScreenError(this, "VinConnect", "Unable to get firebase token or process it", e)
                    attemptTokenRetry()
                }
            }
        } catch (e: Exception) {
            networkRepository?.releaseLogger?.info("(Vin) Unable to get firebase token $e")
            AnalyticsUtils.logScreenError(this, "VinConnect", "Unable to get firebase token", e)
            attemptTokenRetry()
        }
    }

    /**
     * Each failure adds one to the count, so counts 1 to 4 schedule another attempt and count 5
     * gives the alert. That is the first attempt plus at most four retries.
     */
    private fun attemptTokenRetry() {
        tokenFailCount++
        if (tokenFailCount < 5) {
            // Waits 500 ms off the main thread, then calls getFirebaseToken again on Main, the
            // same thread the first call runs on from onCreate.
            GlobalScope.launch(Dispatchers.IO) {
                delay(500)
                withContext(Dispatchers.Main) {
                    getFirebaseToken()
                }
            }
        } else {
            // This is launched on Main because the alert below needs the UI thread.
            GlobalScope.launch(Dispatchers.Main) {
                networkRepository?.releaseLogger?.info("(Vin) Unable to get firebase token after $tokenFailCount attempts")
                AnalyticsUtils.logScreenError(this@VinConnect, "VinConnect", "Unable to get firebase token after $tokenFailCount attempts")
                this@VinConnect.showAlertWithClose(
                    R.string.network_error, getString(R.string.error_firebase_token), finishActivity = true)
            }
        }
    }

    override fun onTerminate() {
        EventBus.getDefault().unregister(this)
        super.onTerminate()
    }

    /**
     * Any exception from building or showing the Toast is swallowed, so callers never have to
     * handle a failure here.
     */
    fun showError(msg: String) {
        try {
            val toast = Toast.makeText(this, msg, Toast.LENGTH_LONG)
            toast.show()
        } catch (e: Exception) {

        }
    }

    private fun startCollectingGlobalEvents() {
        // This scope is not tied to any lifecycle, so collection lasts for the whole process; only
        // AuthorizationChange events do anything.
        CoroutineScope(Dispatchers.Main).launch {
            AppEventFlow.appEvents.collect { event ->
                when (event) {
                    is AppEvent.AuthorizationChange -> { onGlobalProgressEvent(event.progressEvent)}
                    else -> {}
                }
            }
        }
    }

    /**
     * Notification code has to post with this exact channel id string for the channel's name and
     * importance to apply.
     */
    private fun createTextUploadNotificationChannel() {
        val name = getString(R.string.text_upload_notification_channel)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val textUploadChannel = NotificationChannel("id:text_upload_channel", name, importance)

        val combinedNotificationManager = getSystemService(NotificationManager::class.java)
        combinedNotificationManager?.createNotificationChannel(textUploadChannel)
    }

    /**
     * High importance, a badge, and private lock-screen visibility, which keeps the content hidden
     * on a secure lock screen.
     */
    private fun createTextUploadErrorNotificationChannel() {
        val name = getString(R.string.text_upload_error_notification_channel)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val textUploadErrorChannel = NotificationChannel("id:text_upload_error_channel", name, importance).apply {
            setShowBadge(true)
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }

        val combinedNotificationManager = getSystemService(NotificationManager::class.java)
        combinedNotificationManager?.createNotificationChannel(textUploadErrorChannel)
    }

    /**
     * This channel uses the same settings as the upload-error channel, but with its own id and
     * name.
     */
    private fun createTextReceivedNotificationChannel() {
        val name = getString(R.string.notifications_channel)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationsChannel = NotificationChannel("id:customer_notifications_channel", name, importance).apply {
            setShowBadge(true)
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }

        val sendTextManager = getSystemService(NotificationManager::class.java)
        sendTextManager?.createNotificationChannel(notificationsChannel)
    }

    /**
     * progressId -1 means hide the dialog; any other value is taken as a string resource id. For
     * example, -1 dismisses the dialog, while R.string ids show it or update its text.
     */
    internal fun onGlobalProgressEvent(event: AuthenticationProgressEvent) {

        if (Timber.treeCount != 0) {
            Timber.d("(Vin) Got global progress event ${event.progressId}")
        }
        if (event.progressId == -1) {
            hideProgressDialog()
        } else {
            showProgressDialog(event.progressId)
        }
    }

    /**
     * Only one dialog exists at a time: the first call creates it and shows it on currentActivity,
     * and later calls only replace statusText. With no activity nothing is created, so the next
     * event tries again.
     */
    private fun showProgressDialog(stringId: Int) {
        if (currentActivity != null) {
            try {
                if (progressStatusDialog == null) {
                    progressStatusDialog = ProgressStatusDialog()
                    progressStatusDialog?.statusText = getString(stringId)
                    progressStatusDialog?.show(currentActivity!!.supportFragmentManager, "progress")
                } else {
                    progressStatusDialog?.statusText = getString(stringId)
                }
            } catch (e: Exception) {
                if (Timber.treeCount != 0) {
                    Timber.e("(Vin) $e")
                }
                e.printStackTrace()
            }
        } else {
            if (Timber.treeCount != 0) {
                Timber.e("(Vin) Can't show dialog, no activity")
            }
        }
    }

    private fun hideProgressDialog() {
        try {
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state. The field is cleared only if the dismiss does not throw, and once cleared the
            // next show builds a new dialog.
            progressStatusDialog?.dismissAllowingStateLoss()
            progressStatusDialog = null
        } catch (e: Exception) {
            if (Timber.treeCount != 0) {
                Timber.e("(Vin) $e")
            }
            e.printStackTrace()
        }
    }


    /**
     * The empty callbacks are there only because ActivityLifecycleCallbacks requires every method
     * to be implemented.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        if (Timber.treeCount != 0) {
            Timber.d("(Vin) Activity resumed -> $activity")
        }
        // Only AppCompatActivity instances are tracked, because the dialog needs a
        // supportFragmentManager. The reference is cleared when that activity is destroyed.
        if (activity is AppCompatActivity) {
            currentActivity = activity
        }

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check stops an older activity that is destroyed after a newer one resumed
        // from clearing the newer reference.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}
