package com.privivel.vinconnect.core.view

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.OutageCheckWorker
import com.privivel.vinconnect.core.OutageLifecycleListener
import com.privivel.vinconnect.core.models.OrchestrationError
import com.privivel.vinconnect.core.pushnotifications.PushNotificationCoordinator
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.coroutineExceptionHandler
import com.privivel.vinconnect.util.ReleaseLogger

import kotlin.math.max

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Base activity for the VC application.
 * Extend this class when you need a basic activity.
 * Currently this Activity handles toolbar, window insets and permission setup
 * as well as other business specific Activity requirements.
 */
abstract class BaseActivity : AppCompatActivity() {
    // Inflated views
    protected lateinit var activityToolbar: Toolbar
    lateinit var tabLayout: TabLayout
        protected set


    /**
     * Lazy so the handler is built only when a subclass first launches a coroutine.
     */
    protected val coroutineExceptionHandler: CoroutineExceptionHandler by lazy {
        coroutineExceptionHandler()
    }

    /**
     * using this activity result contract, handle logic for permission responses
     */
    private val requestPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Each requested permission is reported on its own, so one request can give both
        // callbacks.
        it.forEach { map ->
            if (map.value) {
                onPermissionGranted(map.key)
            } else {
                onPermissionDenied(map.key)
            }
        }
    }

    /**
     * logs orchestration errors to the release logger and analytics
     *
     * @param errors optional orchestration errors
     * @param message detail regarding the error that occurred
     * @return concatinated string of the message and all reported errors
     */
    fun logOrchestrationError(
        logTag: String,
        message: String,
        errors: List<OrchestrationError>?,
        releaseLogger: ReleaseLogger
    ): String {
        // The returned message leaves out correlation ids; only the logged message carries them.
        var errorMessage = message
        var loggerErrorMessage = "$logTag $message"
        // A null list is reported as "no errors reported", while an empty list adds nothing to the
        // message.
        if (errors == null) {
            errorMessage += " - no errors reported"
            releaseLogger.error(loggerErrorMessage)
            AnalyticsUtils.logScreenError(this, "Screen", loggerErrorMessage)
            return errorMessage
        } else {
            errors.forEach {
                errorMessage += "\n" + it.code + " " + it.message
                loggerErrorMessage += "\n" + it.code + " " + it.correlationId + " " + it.message
            }
            releaseLogger.error(loggerErrorMessage)
            AnalyticsUtils.logScreenError(this, "Screen", loggerErrorMessage)
            return errorMessage
        }
    }

    /**
     * Used to configure orientation of the activity
     */
    private fun setOrientation() {
        // The landscape flag comes from resources, so it can differ by device configuration.
        requestedOrientation = if (resources.getBoolean(R.bool.landscape)) {
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Setting up an inset listener to set the height of the status bar background view. It's currently on a `FrameLayout`
     * at the top of the activity
     */
    private fun setupStatusBarInsets() {
        // Top inset goes to both the app bar padding and the background view height, e.g. a 24px
        // status bar gives 24px each.
        if (requireStatusBarBackground()) {
            val appBarLayout: AppBarLayout = findViewById(R.id.appbar)

            val statusBarBackground: View = findViewById(R.id.statusBarBackgroundView)
            ViewCompat.setOnApplyWindowInsetsListener(appBarLayout) { view, windowInsets ->
                val statusBar = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                // Apply top padding to the AppBarLayout
                view.setPadding(view.paddingLeft, statusBar.top, view.paddingRight, view.paddingBottom)

                // Adjust the height of the status bar background view
                val params = statusBarBackground.layoutParams
                params.height = statusBar.top
                statusBarBackground.layoutParams = params
                windowInsets
            }
            // Light status bar appearance off means light icons on the dark background.
            WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightStatusBars(false)
        }
    }

    /**
     * Setting up an inset listener to apply the navigation bar height as bottom padding
     * of the content frame
     */
    private fun setupNavigationBarInsets() {
        // Sets a contentFrame listener that setupImeAndNavInsets later replaces, since a view
        // holds only one listener; the light navigation bar setting still stays.
        if (requireStatusBarBackground()) {
            val contentFrame: View = findViewById(R.id.contentFrame)
            ViewCompat.setOnApplyWindowInsetsListener(contentFrame) { view, windowInsets ->
                val navigationBar = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // Apply bottom padding to the contentFrame
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, navigationBar.bottom)
                windowInsets
            }
            WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightNavigationBars(false)
        }
    }

    // Set up padding to the contentFrame based on navigation and IME insets
    private fun setupImeAndNavInsets() {
        // Runs last in onCreate, so this listener is the one left on contentFrame.
        val contentFrame: View = findViewById(R.id.contentFrame)
        ViewCompat.setOnApplyWindowInsetsListener(contentFrame) { view, windowInsets ->
            val navigationBarBottom = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            // Bottom padding is the larger inset, e.g. nav 48 and keyboard 300 give 300, and with
            // the keyboard closed it gives 48.
            val paddingBottom = max(navigationBarBottom, imeInsets.bottom)

            // Apply the calculated padding to contentFrame
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom)
            windowInsets
        }

        // Optional: Handle IME animations smoothly with WindowInsetsAnimationCompat
        ViewCompat.setWindowInsetsAnimationCallback(
            contentFrame,
            object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                // Use correct dispatch mode here
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    // Repeats the listener's calculation every animation frame so padding follows
                    // the keyboard as it moves.
                    val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                    val paddingBottom = max(navigationBarBottom, imeInsets.bottom)

                    contentFrame.setPadding(
                        contentFrame.paddingLeft,
                        contentFrame.paddingTop,
                        contentFrame.paddingRight,
                        paddingBottom
                    )
                    return insets
                }
            }
        )
    }

    /**
     * Set the content view of this activity.
     * Override [.getCustomLayoutId] if you don't want the default layout
     *
     * @param layoutResID The id of the layout you want to set
     */
    override fun setContentView(layoutResID: Int) {
        // R.layout.activity_base must contain contentFrame and tabLayout, or the lookups here
        // fail.
        super.setContentView(layoutResID)

        val contentLayout: FrameLayout = this.findViewById(R.id.contentFrame)

        tabLayout = findViewById(R.id.tabLayout)
        // A custom layout id takes precedence, and frameView is then ignored.
        if (getCustomLayoutId() > 0) {
            val customView = layoutInflater.inflate(
                getCustomLayoutId(),
                null,
                false
            )
            contentLayout.addView(customView)
        } else if (getFrameView() != null) {
            contentLayout.addView(getFrameView())
        }

        // The layout must contain toolbar when this is true, since activityToolbar is otherwise
        // left uninitialized.
        if (useBaseToolbar()) {
            activityToolbar = findViewById(R.id.toolbar)
            setSupportActionBar(activityToolbar)
            // Show the navigation back button
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Use a custom layout for this activity
     * Sometimes the [.getFrameView] can make the layout messy.
     * If this is the case, override this method instead.
     *
     * @return The Id of the layout you want set as the content of your activity
     */
    protected open fun getCustomLayoutId(): Int = 0

    /**
     * Use custom view that will go in the body of the main layout
     *
     * @return A view to go in the main layout
     */
    protected open fun getFrameView(): View? = null

    /**
     * Does this activity use the Base Toolbar
     * Default is true, but you can override it to false if you wish
     * to not have the action bar for this activity
     *
     * @return true if the base toolbar is to be shown
     */
    protected open fun useBaseToolbar(): Boolean {
        return true
    }

    /**
     * If a custom layout is required and added to the base screen, this method
     * will be the initial call when activity is created to be able to inflate
     * a different layout before setContentView is called
     */
    protected open fun preSetContentView() {
        // intentionally left blank - child view to override if needed
    }

    /**
     * Order matters: edge-to-edge is enabled before the layout is set, and the inset listeners
     * need views from the base layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Set landscape or portrait based on the landscape resource flag
        setOrientation()

        //Any unique layout should be inflated before the method below is called
        preSetContentView()

        // Setting base layout
        setContentView(R.layout.activity_base)

        // Observing with this activity as owner stops updates once it is destroyed.
        listenForForegroundChanges()
        setupStatusBarInsets()
        setupNavigationBarInsets()
        setupImeAndNavInsets()
    }

    /**
     * Not every activity will require the Status bar background
     */
    protected open fun requireStatusBarBackground(): Boolean {
        return true
    }

    private fun listenForForegroundChanges() {
        // Outage check is enqueued only when returning to foreground with stale push state.
        OutageLifecycleListener.isAppInForeground().observe(this) { isInForeground ->
            // App has come into foreground
            if (isInForeground && PushNotificationCoordinator.getStaleState(this)) {
                // Check for outages and if none, initiate a datasync
                val workRequest = OneTimeWorkRequest.Builder(OutageCheckWorker::class.java)
                    .build()
                // KEEP leaves an already pending check in place, so several activities observing
                // at once enqueue only one check.
                WorkManager.getInstance(VinConnect.instance)
                    .enqueueUniqueWork(
                        "key:outage_check",
                        ExistingWorkPolicy.KEEP, workRequest
                    )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> onHomeSelected()
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Home (up) closes this activity by default; return true marks the event handled.
     */
    protected open fun onHomeSelected(): Boolean {
        finish()
        return true
    }

    /**
     * An already granted permission calls onPermissionGranted at once with no dialog.
     */
    fun requestPermission(permission: String) = if (ContextCompat.checkSelfPermission(
            this,
            permission
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        requestPermissions.launch(arrayOf(permission))
    } else {
        onPermissionGranted(permission)
    }

    open fun onPermissionGranted(permission: String) {
        // intentionally blank - child can override
    }

    open fun onPermissionDenied(permission: String) {
        // intentionally blank - child can override
    }
}
