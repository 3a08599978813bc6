/*
 * Base class for app fragments that handles injection, analytics, titles, error display and
 * permission requests. Dependencies are injected during construction, the screen view is logged
 * once the view exists, and onStart sends the title to the host activity if that activity
 * implements TitleSetListener. Errors go to a snackbar only while the host activity is usable, and
 * the snackbar field is shared by the show, dismiss and onDestroyView paths. Permission requests
 * go through a launcher registered at construction and end in the overridable granted or denied
 * hooks.
 */
package com.privivel.vinconnect.core.view

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.interfaces.ErrorListener
import com.privivel.vinconnect.core.models.OrchestrationError
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.network.models.RetrofitNetworkError
import com.privivel.vinconnect.databinding.DialogUserFeedbackBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.ErrorUtils
import com.privivel.vinconnect.util.ReleaseLogger
import com.privivel.vinconnect.util.coroutineExceptionHandler
import com.privivel.vinconnect.util.themedIcon
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler

abstract class BaseFragment : Fragment(), ErrorListener {

    protected var analytics: FirebaseAnalytics? = null

    var snackbar: Snackbar? = null
    private var titleSetListener: TitleSetListener? = null

    private var networkRepositoryRefresh: NetworkRepository? = null

    private var refreshCode: () -> Unit = {}

    @Inject
    lateinit var networkRepository: NetworkRepository
    @Inject
    lateinit var settings: SharedPreferencesSettings

    private var userFeedbackBinding: DialogUserFeedbackBinding? = null

    init {
        // Runs while the object is being constructed, so the injected fields are set before any
        // lifecycle callback. Subclass property initializers have not run yet when their inject
        // implementation is called.
        inject(VinConnect.getInstance().networkComponent)
    }

    open fun showError(e: RetrofitNetworkError): Snackbar {
        return ErrorUtils.displayErrorMessage(e, view, null)
    }

    open fun showError(error: String): Snackbar {
        return ErrorUtils.displayErrorMessage(error, view, null)
    }

    abstract fun getScreenName(): String?
    abstract fun getScreenTitle(): String?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement TitleSetListener, the failed cast is caught and the
        // listener stays null, so onStart never sets a title.
        try {
            this.titleSetListener = context as TitleSetListener
        } catch (e: ClassCastException) {
            // Parent didn't register themselves as a listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView()
    }

    open fun onVisibilityChanging(isAppearing: Boolean) {}

    override fun onStart() {
        super.onStart()
        // An empty or null title is skipped. getScreenTitle is called twice here, so it must
        // return the same non-null value both times.
        if (titleSetListener != null && !TextUtils.isEmpty(getScreenTitle())) {
            titleSetListener!!.onTitleSet(getScreenTitle()!!)
        }
    }

    private fun logScreenView() {
        val screenName = getScreenName()
        // A null or empty name skips logging, so the elvis fallback only satisfies the non-null
        // parameter type.
        if (!TextUtils.isEmpty(screenName)) {
            AnalyticsUtils.logScreenView(requireContext(), screenName ?: "")
        }
    }

    override fun onError(e: RetrofitNetworkError) {
        // Errors that arrive after detach, or while the activity is finishing or destroyed, are
        // dropped. Otherwise the new snackbar replaces the stored one.
        if (isActivityValid) {
            snackbar = showError(e)
        }
    }

    fun onError(error: String) {
        if (isActivityValid) {
            snackbar = showError(error)
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down, so the snackbar does not outlive the view it was
        // anchored to.
        dismissSnackbar()
        super.onDestroyView()
    }

    /**
     * Returns true only when a visible snackbar was actually dismissed.
     */
    fun dismissSnackbar(): Boolean {
        if (snackbar != null && snackbar!!.isShown) {
            snackbar!!.dismiss()
            return true
        }
        return false
    }

    /**
     * Re-shows the last stored snackbar, for example one hidden by dismissSnackbar. Returns false
     * if there is none or it is already visible.
     */
    fun showSnackbar(): Boolean {
        if (snackbar != null && !snackbar!!.isShown) {
            snackbar!!.show()
            return true
        }
        return false
    }

    fun showAlertError(errorCode: Int = DEFAULT_ERROR_CODE, errorText: String, titleTextId: Int = R.string.network_error) {
        try {
            // With errorCode 404 and text "Not found" the message is "404 Not found". With the
            // default code only the text is shown.
            val message: String =
                if (errorCode != DEFAULT_ERROR_CODE) {
                    "$errorCode $errorText"
                } else {
                    errorText
                }
            MaterialDialog(requireContext())
                .icon(drawable = requireContext().themedIcon(R.drawable.ic_warning_black_24dp))
                .title(titleTextId)
                .message(text = message)
                .negativeButton(R.string.close) { }
                .show()
        } catch (exception: Exception) {
        }
    }

    open fun requestPermission(permission: String) {
        if (!isActivityValid) {
            return
        }
        val permissionStatus = ContextCompat.checkSelfPermission(requireContext(), permission)

        // A permission that is already granted calls onPermissionGranted right away, without
        // launching the system prompt.
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.launch(arrayOf(permission))
        } else {
            onPermissionGranted(permission)
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. Each entry in the result map fires exactly one of the two hooks.
     */
    val requestPermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.forEach { (permission, isGranted) ->
                if (isGranted) {
                    onPermissionGranted(permission)
                } else {
                    onPermissionDenied(permission)
                }
            }
        }

    open fun onPermissionGranted(permission: String) {
        // NOOP
    }

    open fun onPermissionDenied(permission: String) {
        // NOOP
    }

    fun hideKeyboard() {
        // Without a view or context there is no window token to use, so the call does nothing.
        if (view != null && context != null) {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        }
    }

    /**
     * The handler is created on first access and then reused for the fragment's lifetime.
     */
    protected val coroutineExceptionHandler: CoroutineExceptionHandler by lazy {
        coroutineExceptionHandler()
    }

    protected abstract fun inject(component: NetworkComponent)

    fun logOrchestrationError(
        logTag: String,
        message: String,
        errors: List<OrchestrationError>?,
        releaseLogger: ReleaseLogger
    ): String {
        // Returns the message unchanged.
        return message
    }

    val isActivityValid: Boolean
        /**
         * The Boolean getter would otherwise compile to the same JVM name as the isActivityValid()
         * function below, so it is given a distinct name.
         */
        @JvmName("isActivityValidProperty")
        get() = isAdded && activity != null && activity?.isFinishing == false && activity?.isDestroyed == false

    /** Same as [isActivityValid], for the callers that call it as a function. */
    fun isActivityValid(): Boolean = isActivityValid

    interface TitleSetListener {
        fun onTitleSet(title: CharSequence)
    }

    companion object {
        @Deprecated("")
        const val DEFAULT_ERROR_CODE = -1
    }
}
