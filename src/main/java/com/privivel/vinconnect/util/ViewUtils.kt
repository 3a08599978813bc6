/*
 * Top-level Android helpers for showing and hiding views, building spannable text, watching text
 * edits, converting dp to pixels, looking up colors and tinted icons, checking connectivity,
 * reading assets, comparing dotted version strings, reading remote-config feature flags and
 * showing error dialogs. The functions keep no state of their own and mostly stand alone. Both
 * showNetworkError overloads use DEFAULT_ERROR_CODE to decide whether a numeric code is shown, and
 * showAlertWithClose gets its icon from themedIcon. The network-error path builds a short message
 * for the dialog and a longer one, with the URL, exception, cause chain and stack trace, for the
 * release logger, analytics and Timber.
 */
package com.privivel.vinconnect.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.model.RemoteFeature
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.net.model.RequestErrorAlt

import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.ceil

import net.openid.appauth.AuthState

import timber.log.Timber

/**
 * Sentinel for "no code known": when errorCode equals it, the dialog message has no numeric
 * prefix. The adapter overload falls back to it when there is no NetworkException or it carries no
 * code.
 */
private const val DEFAULT_ERROR_CODE = -1

/**
 * Fades in a new view and fades out an old view on the same parent layout
 */
fun crossFade(oldView: View, newView: View) {
    // The new view starts fully transparent before it is made visible, so it does not flash at
    // full opacity before the fade begins.
    newView.alpha = 0f
    newView.visibility = View.VISIBLE

    // Animate the content view to 100% opacity, and clear any animation
    // listener set on the view.
    newView.animate()
            .alpha(1f)
            .setDuration(500)
            .setListener(null)

    // Animate the loading view to 0% opacity. After the animation ends,
    // set its visibility to GONE as an optimization step (it won't
    // participate in layout passes, etc.)
    oldView.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    oldView.visibility = View.GONE
                }
            })

}

/**
 * Parses the "features_android" remote-config string as a JSON array of RemoteFeature and checks
 * each entry whose name matches. "All" enables the feature, "Dealers" enables it only when the
 * list holds this dealer, and any other visibility leaves the result as it was. forEach does not
 * stop early, so a later matching entry can overwrite an earlier one. Example:
 * [{"name":"chat","visibility":"Dealers","dealers":[12]}] with ("chat", 12) gives true, and with
 * 13 gives false.
 */
fun hasRemoteFeatureEnabled(featureName: String, dealerId: Long): Boolean {
    var isEnabled = false
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    val featureRaw = remoteConfig.getString("features_android")
    Timber.d("(Feature) Value is $featureRaw")
    if (featureRaw.isNotBlank()) {
        try {
            val parsed = Gson().fromJson(featureRaw, Array<RemoteFeature>::class.java)
            parsed.forEach {
                Timber.d("(Feature) Found feature named ${it.name} with visibility ${it.visibility}")
                if (it.name == featureName) {
                    when (it.visibility) {
                        "All" -> {
                            Timber.d("Feature) Visibility was All")
                            isEnabled = true
                        }
                        "Dealers" -> {
                            val dealers = it.dealers
                            if (dealers != null) {
                                Timber.d("(Feature) checking array $dealers")
                                // The Long id is narrowed to Int so it can be compared with the
                                // Int entries of the dealers list.
                                isEnabled = dealers.contains(dealerId.toInt())
                            } else {
                                Timber.d("(Feature) Visibility was ${it.visibility}")
                            }
                        }
                        else -> {
                            Timber.d("(Feature) Visibility was ${it.visibility}")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A blank or malformed config string leaves the flag false, so a bad config turns the
            // feature off rather than crashing.
            Timber.e("Unable to parse $featureRaw from remote config")
            e.printStackTrace()
        }
    }
    Timber.d("(Feature) $featureName is $isEnabled")
    return isEnabled
}

/**
 * Formats the token's expiry, given in epoch milliseconds, in the device's default time zone as a
 * month abbreviation, day, year and 24-hour time. The !! throws when the AuthState has no expiry
 * time.
 */
fun formatAuthExpireDate(authState: AuthState): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = authState.accessTokenExpirationTime!!
    val dateFormat = SimpleDateFormat("MMM-dd-yyyy HH:mm:ss", Locale.US)
    return dateFormat.format(calendar.time)
}

/**
 * Records the length before the append and spans exactly the text that action appended. Example:
 * with "ab" already in the builder and action appending "cd", the span covers 2 to 4.
 * EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the span.
 */
inline fun SpannableStringBuilder.withSpan(span: Any, action: SpannableStringBuilder.() -> Unit) = apply {
    val from = length
    action()
    setSpan(span, from, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Same range logic as withSpan, but every span in the array is attached to the one appended range.
 */
inline fun SpannableStringBuilder.withSpans(spans: Array<Any>, action: SpannableStringBuilder.() -> Unit) = apply {
    val from = length
    action()
    for (timingSpan in spans) {
        setSpan(timingSpan, from, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Only onTextChanged is forwarded. The callback's "start" gets the platform's before count, and
 * its "count" gets the full text length. Example: typing one character after "abc" gives the
 * platform values start=3, before=0 and count=1, and the callback receives (text, 0, 4). A null
 * text arrives as an empty string.
 */
inline fun EditText.onTextChanged(crossinline onTextChanged: (text: CharSequence, start: Int, count: Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // nop
        }
        override fun beforeTextChanged(string: CharSequence?, start: Int, count: Int, after: Int) {
            // nop
        }
        override fun onTextChanged(string: CharSequence?, start: Int, before: Int, count: Int) {
            return onTextChanged.invoke(string ?: "", before, string?.length ?: 0)
        }
    })
}

/**
 * Compares numeric parts one by one up to the larger part count, treating a missing or non-numeric
 * part as 0. It returns true only when this version is lower at the first part that differs, so
 * equal versions give false. Example: "1.2" against "1.10" compares 2 with 10 and gives true, and
 * "1.2.0" against "1.2" is equal and gives false.
 */
fun String.isVersionOlderThan(currentVersion: String):Boolean {
    var finalResult = false
    val currentParts = currentVersion.split(".")
    val thisParts = this.split(".")
    val minLength = Math.max(currentParts.size, thisParts.size)
    for(i in 0.until(minLength)) {
        val number1 = try { thisParts[i].trim().toInt() } catch(e: Exception) { 0 }
        val number2 = try { currentParts[i].trim().toInt() } catch(e: Exception) { 0 }
        if(number1 > number2) {
            finalResult = false
            break
        } else if(number1 < number2) {
            finalResult = true
            break
        }
    }
    return finalResult
}

/**
 * Uses the same parsing as isVersionOlderThan but starts at true, so equal versions count as at or
 * above. Example: "2.0.1" against "2.0" compares 1 with 0 and gives true, and "1.9" against "1.10"
 * gives false.
 */
fun String.isVersionAtOrAbove(currentVersion: String):Boolean {
    var finalResult = true
    val currentParts = currentVersion.split(".")
    val thisParts = this.split(".")
    val minLength = Math.max(currentParts.size, thisParts.size)
    for(i in 0.until(minLength)) {
        val number1 = try { thisParts[i].trim().toInt() } catch(e: Exception) { 0 }
        val number2 = try { currentParts[i].trim().toInt() } catch(e: Exception) { 0 }
        if(number1 > number2) {
            finalResult = true
            break
        } else if(number1 < number2) {
            finalResult = false
            break
        }
    }
    return finalResult
}

fun String.fixVehicleImage():String {
   // "akimage-qa" is replaced first, then "akimage-staging", and both become "akimage".
   return replace("akimage-qa", "akimage").replace("akimage-staging", "akimage")
}

fun Context.isNetworkConnected(skipCheck: Boolean = false):Boolean {
    // With skipCheck set, the system is never queried. Otherwise only Wi-Fi or cellular transport
    // counts as connected.
    return if(skipCheck) true else getConnectionType() > 0
}

fun Context.getConnectionType():Int {
    var result = 0 // Returns connection type. 0: none, 1: mobile data, 2: wifi
    val cm = getSystemService(AppCompatActivity.CONNECTIVITY_SERVICE) as ConnectivityManager?
    if (cm != null) {
        // Only the active network is inspected, and no active network yields result 0. Wi-Fi is
        // checked first, so a network reporting both transports gives 2.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                result = 2
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                result = 1
            }
        }
    }
    return result
}

/**
 * Lines are joined with no separators, so "a\nb" reads as "ab". Any failure, such as a missing
 * file, is printed and returns "", which looks the same as an empty file.
 */
fun Context.readFromAssets(filename: String): String {
    try {
        val assetsIs = this.assets.open(filename)
        val br = BufferedReader(InputStreamReader(assetsIs))
        val sb = StringBuilder()
        var line: String? = br.readLine()
        while (line != null) {
            sb.append(line)
            line = br.readLine()
        }
        br.close()
        return sb.toString()
    } catch (e: Exception) {
        println("Failed reading line from $filename -> ${e.message}")
    }
    return ""
}

fun Context.showAlertWithClose(
    titleRes: Int,
    messageText: String,
    iconRes: Int = -1,
    finishActivity: Boolean = false
) {
    // An iconRes of -1 selects the tinted warning icon. Close finishes the screen only when
    // finishActivity is set and this Context is an AppCompatActivity. Any exception while building
    // or showing the dialog is discarded without logging.
    try {
        MaterialDialog(this).show {
            icon(drawable = themedIcon(if(iconRes == -1) R.drawable.ic_warning_black_24dp else iconRes))
            title(titleRes)
            message(text = messageText)
            negativeButton(R.string.close) {
                if (finishActivity && this@showAlertWithClose is AppCompatActivity) finish()
            }
        }
    } catch (e: Exception) {
    }
}

fun Context.showNetworkError(
    screenName: String,
    networkException: NetworkException?,
    throwable: Throwable?,
    completionBlock: () -> Unit = {}
) {
    // Prefers the NetworkException's message and falls back to the throwable's message. A bare
    // throwable therefore gets DEFAULT_ERROR_CODE and a dialog with no code prefix.
    showNetworkError(
        screenName = screenName,
        error = networkException?.errorMessage ?: throwable?.message,
        errorCode = networkException?.errorCode ?: DEFAULT_ERROR_CODE,
        exp = networkException,
        requestUrl = null,
        titleTextId = R.string.network_error,
        completionBlock = completionBlock
    )
}

fun Context.showNetworkError(
    screenName: String,
    error: String?,
    errorCode: Int = DEFAULT_ERROR_CODE,
    exp: Exception?  = null,
    requestUrl: String? = null,
    titleTextId: Int = R.string.network_error,
    completionBlock: () -> Unit = {}
) {

    // The dialog only shows the short message; the logs also get the URL and exception details
    val dialogMessage = if (errorCode == DEFAULT_ERROR_CODE)  error ?: "<Unknown>" else "$errorCode ${error ?: "<Unknown>"}"
    // Example: code 404 with "Not Found" shows "404 Not Found", and code -1 with a null error
    // shows "<Unknown>". Everything appended below goes only to the log copy.
    var errorMessage = dialogMessage
    if (requestUrl != null) errorMessage += "\n$requestUrl"

    exp?.let {
        errorMessage += "\n$it"
        // Appends each cause's message down the chain, then the full stack trace, which follows
        // the last message with no newline.
        var throwable:Throwable? = it.cause
        while(throwable != null) {
            errorMessage += "\n${throwable.message}"
            throwable = throwable.cause
        }
        errorMessage += Log.getStackTraceString(it)
    }

    // The safe calls skip remote logging when there is no repository or release logger.
    VinConnect.instance.networkRepository?.releaseLogger?.error(errorMessage)

    AnalyticsUtils.logScreenError(this, screenName, errorMessage, exp)

    Timber.e("(Network Error) $errorMessage")
    exp?.let {
        Timber.e("(Error) $it")
        it.printStackTrace()
    }
    try {
        // Uses the untinted warning drawable, unlike showAlertWithClose. Pressing Close runs
        // completionBlock, and a failure to show the dialog is logged and swallowed.
        MaterialDialog(this).show {
            icon(drawable = ContextCompat.getDrawable(this@showNetworkError, R.drawable.ic_warning_black_24dp))
            title(titleTextId)
            message(text = dialogMessage)
            negativeButton(R.string.close) {
                completionBlock()
            }
        }
    } catch (e: Exception) {
        Timber.e("(Error) $e")
        e.printStackTrace()
    }
}

fun View.showIf(visibleCondition: Boolean, gone:Boolean = false) {
    // When hidden, gone picks GONE, which gives up layout space, over INVISIBLE, which keeps it.
    // The default keeps the space.
    visibility = if(visibleCondition) View.VISIBLE else if(gone) View.GONE else View.INVISIBLE
}

fun viewsVisibility(visibility:Int, vararg views: View)
{
    for (view in views)
    {
        view.visibility = visibility
    }
}

fun colorForStatus(status:String): Int {
    // Returns a color resource id, not a color value, so pass it through compatColor. "service"
    // and any unknown status both map to black.
    return when(status.lowercase(Locale.getDefault())) {
        "active" -> R.color.lead_type_active
        "bad" -> R.color.lead_type_bad
        "lost" -> R.color.lead_type_lost
        "sold" -> R.color.lead_type_sold
        "service" -> R.color.black
        else -> R.color.black
    }
}

fun Context.toast(message: String, duration:Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun Context.toast(resId: Int, duration:Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, this.resources.getText(resId), duration).show()
}

fun Float.dpToPx(): Int {
    // Rounds up using the application's density. Example: 1.5dp at density 2.625 is 3.94, which
    // becomes 4px, while dip truncates the same value to 3.
    return ceil(this * VinConnect.instance.resources.displayMetrics.density).toInt()
}

fun Int.dpToPx(): Int {
    return ceil(this * VinConnect.instance.resources.displayMetrics.density).toInt()
}

/**
 * Truncates toward zero using this Context's density. Example: 3dp at density 2.625 is 7.875,
 * which becomes 7.
 */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()

/**
 * True only when every named extra is present, and also true when no names are passed.
 */
fun Intent.hasExtras(vararg extras:String):Boolean {
    for(extra in extras) {
        if(!hasExtra(extra)) return false
    }
    return true
}

fun Context.compatColor(colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.compatThemeColor(attrRes: Int): Int {
    val typedValue = TypedValue()
    // resolveRefs=true follows attribute references down to the final value. An attribute missing
    // from the theme leaves the fresh TypedValue's default data.
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}

fun Context.compatDrawable(drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}

fun Context.themedIcon(drawableRes: Int): Drawable {
    // The !! throws when the resource cannot be loaded. wrap and mutate give an instance whose
    // tint does not change other drawables loaded from the same resource.
    val drawable = compatDrawable(drawableRes)!!
    val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
    DrawableCompat.setTint(wrappedDrawable, compatThemeColor(R.attr.dialogIconColor))
    return wrappedDrawable
}

fun networkErrorToDialogMessage(responseMessage: String?): String {
    // A null response becomes the localized "unknown" string. Only text containing "message" or
    // "traceId", ignoring case, is parsed as RequestErrorAlt, and the first entry's message is
    // returned. Anything else is returned as is. Example: {"messages":[{"message":"Invalid VIN"}]}
    // gives "Invalid VIN", and "timeout" stays unchanged.
    if (responseMessage == null) return StringUtils.s(R.string.unknown)
    var parsed: RequestErrorAlt? = null
    if(responseMessage.contains("message", true)
        || responseMessage.contains("traceId", true)) {
        try {
            parsed = Gson().fromJson(responseMessage, RequestErrorAlt::class.java)
            if(parsed?.messages != null && !parsed.messages.isNullOrEmpty()) {
                parsed.messages[0].message?.let {
                    return it
                }
            }
        } catch (e: Exception) {
            Timber.e("(JSON) Unable to parse $e -> $responseMessage")
            e.printStackTrace()
            try {
                parsed = Gson().fromJson(responseMessage, RequestErrorAlt::class.java)
                if(parsed?.messages != null && !parsed.messages.isNullOrEmpty() && parsed.messages[0].message != null) {
                    return parsed.messages[0].message!!
                }
            } catch (e: Exception) {
                Timber.e("(JSON) Alt unable to parse $e -> $responseMessage")
                e.printStackTrace()
            }
        }
    }
    // Reached when the text is not parseable JSON or no first message exists, so the caller sees
    // the raw response.
    return responseMessage
}

fun Long.minutesToMS(): Long {
    // There are 60000 ms in a minute, so 5 minutes becomes 300000.
    return this * 60000
}
