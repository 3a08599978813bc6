package com.privivel.vinconnect.testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivel.stubs.CrmServer
import com.privivel.stubs.StandInServer
import com.privivel.vinconnect.FakeAndroidKeyStore
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.authentication.LoginActivity
import kotlin.coroutines.ContinuationInterceptor
import net.openid.appauth.AuthorizationManagementActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Drives the app's start the way a user does: launcher intent, Login, the browser sign-in, until
 * the app opens NavigationActivity. Call [prepare] first in each test.
 */
object SignIn {
    val server: CrmServer get() = StandInServer.instance

    /** Starts (once) and clears the stand-in server, and gives the device a key store and a browser. */
    fun prepare() {
        val app = RuntimeEnvironment.getApplication()
        // A new process: the WorkManager and the initializers of an earlier test's application are gone,
        // then the manifest's androidx.startup provider runs as at process start (Robolectric runs no providers).
        @Suppress("RestrictedApi")
        WorkManagerImpl.setDelegate(null)
        listOf(WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance")
            .forEach { (type, field) -> type.getDeclaredField(field).apply { isAccessible = true }.set(null, null) }
        ProcessLifecycleOwner::class.java.let { type -> // one per JVM: no activity of this process has started yet
            val owner = ProcessLifecycleOwner.get()
            listOf("startedCounter", "resumedCounter").forEach { type.getDeclaredField(it).apply { isAccessible = true }.setInt(owner, 0) }
            listOf("pauseSent", "stopSent").forEach { type.getDeclaredField(it).apply { isAccessible = true }.setBoolean(owner, true) }
            (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        }
        app.applicationInfo.processName = app.packageName // as the system names the process of a package whose manifest names none
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        playServices(app)
        MessagingToken.install(app)
        FirebaseRemoteConfig.resetForTest()
        server.reset()
        onWifi(app)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS) // the user allows notifications
        FakeAndroidKeyStore.install()
        Browser.install(RuntimeEnvironment.getApplication())
        releaseComposeDispatcher()
    }

    /**
     * Google Play services as a phone has them: the package, enabled, of the version this app's
     * library asks for and signed with the first certificate that library takes for Google's.
     */
    private fun playServices(app: Context) {
        val known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
        val certificate = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf").apply { isAccessible = true }.invoke(known[0]) as ByteArray
        @Suppress("DEPRECATION")
        val info = PackageInfo().apply {
            packageName = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE
            versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply { packageName = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE; enabled = true }
        }
        shadowOf(app.packageManager).installPackage(info)
    }

    /**
     * Compose's AndroidUiDispatcher is one per JVM and posts one callback (a message and a frame) at a
     * time; when Robolectric clears the main looper after a test with that callback pending, the
     * dispatcher waits for it for good and no Compose screen of a later test takes new state. Its
     * callback is run here once, as the dropped message and frame would have.
     */
    private fun releaseComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        (callback as Choreographer.FrameCallback).doFrame(System.nanoTime())
        (callback as Runnable).run()
    }

    /** [prepare], then the salesperson signs in from the launcher and the app opens its home screen. */
    fun intoApp(): ActivityController<NavigationActivity> {
        prepare()
        return start(NavigationActivity::class.java, signIn(launch())).also { settle(1000) }
    }

    /** The device is on Wi-Fi (the app checks the transport before signing in). */
    private fun onWifi(context: Context) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The launcher's intent for LoginActivity. */
    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), LoginActivity::class.java)

    fun launch(intent: Intent = launcherIntent()): ActivityController<LoginActivity> =
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup()

    /** Taps Login, signs in through the browser and returns the intent the app starts next. */
    fun signIn(login: ActivityController<LoginActivity>, user: String = "salesperson",
               password: String = "stand-in"): Intent {
        val activity = login.get()
        val button = waitFor("the Login button") { activity.findViewById<View>(R.id.loginButton)?.takeIf { it.isShown } }
        settle(1100) // the button ignores taps in its first second (CodeThrottle.throttleLong)
        button.performClick()
        val authIntent = waitFor("AppAuth's authorization activity") {
            shadowOf(activity).peekNextStartedActivityForResult()?.intent
                ?.takeIf { it.component?.className == AuthorizationManagementActivity::class.java.name }
        }
        shadowOf(activity).nextStartedActivityForResult
        val result = playBrowser(authIntent, user, password)
        shadowOf(activity).receiveResult(authIntent, result.first, result.second)
        return waitFor("the app to leave the login screen") {
            shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == NavigationActivity::class.java.name }
        }
    }

    /** Runs AppAuth's management activity around the browser: it opens the page, gets the redirect back. */
    fun playBrowser(authIntent: Intent, user: String, password: String): Pair<Int, Intent?> {
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, authIntent).setup()
        val browserIntent = waitFor("the browser to be opened") { shadowOf(management.get()).nextStartedActivity }
        val redirect = Browser.signIn(browserIntent.data!!, user, password)
        management.pause()
            .newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(management.get(), redirect))
            .resume()
        val shadow = shadowOf(management.get())
        return shadow.resultCode to shadow.resultIntent
    }

    /** Runs the main looper (and lets background work finish) until [probe] gives a value. */
    fun <T> waitFor(what: String, timeoutMs: Long = 20_000, probe: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out waiting for $what; server saw ${server.requests}")
    }

    /** Lets queued main-thread and background work run for [ms]. */
    fun settle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Prints and returns the visible texts of [activity], its window laid out as on a 1080x1920 screen. */
    fun texts(activity: Activity, print: Boolean = true): List<String> {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        fun collect(v: View): List<String> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
            v is ViewGroup -> (0 until v.childCount).flatMap { collect(v.getChildAt(it)) }
            else -> emptyList()
        }
        return collect(root).also { if (print) println("=== ${activity.javaClass.simpleName}: $it") }
    }

    /** Starts the activity that [from] started last, as the system does. */
    fun <A : Activity> next(from: Activity, activityClass: Class<A>): ActivityController<A> = start(activityClass,
        waitFor("${activityClass.simpleName} to be started") { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == activityClass.name } })

    fun <A : Activity> start(activityClass: Class<A>, intent: Intent): ActivityController<A> =
        Robolectric.buildActivity(activityClass, intent).setup()
}
