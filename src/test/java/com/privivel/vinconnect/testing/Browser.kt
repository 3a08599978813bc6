/*
 * Acts as the browser for AppAuth's sign-in, in two steps. install registers a package with an
 * activity that handles http and https VIEW intents and a Custom Tabs service, so lookups find a
 * browser and binding returns the CustomTabs binder. signIn then does what a user would: it loads
 * the authorize page, posts its login form with the hidden fields plus the credentials, and
 * returns the Location of the redirect. Redirects are never followed, so that Location is read as
 * the answer.
 */
package com.privivel.vinconnect.testing

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Bundle
import android.support.customtabs.ICustomTabsCallback
import android.support.customtabs.ICustomTabsService
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.robolectric.Shadows.shadowOf

/**
 * Plays the web browser for AppAuth: it is installed as a browser app (so the app's browser picker
 * and AppAuth find one), opens the sign-in page the app asks for, fills in the login form and
 * hands back the URI the sign-in server redirects to.
 */
object Browser {
    /**
     * Used as the package name and as the prefix of the activity and service class names.
     */
    const val PACKAGE = "com.stand_in.browser"

    fun install(context: Context) {
        // Needs the Robolectric shadow of the package manager; the context cast below requires the
        // Application itself.
        val pm = shadowOf(context.packageManager)
        // FLAG_INSTALLED marks the package as installed for lookups that check it.
        pm.installPackage(PackageInfo().apply {
            packageName = PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE; name = "Stand-in browser"; flags = ApplicationInfo.FLAG_INSTALLED }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("5a5a5a5a"))
        })
        val activity = ComponentName(PACKAGE, "$PACKAGE.BrowserActivity")
        pm.addActivityIfNotPresent(activity)
        // The BROWSABLE and DEFAULT categories with http and https schemes are what a query for
        // web browsers matches.
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
        val tabs = ComponentName(PACKAGE, "$PACKAGE.CustomTabsService")
        pm.addServiceIfNotPresent(tabs)
        // Makes the service show up for the Custom Tabs action.
        pm.addIntentFilterForService(tabs, IntentFilter("android.support.customtabs.action.CustomTabsService"))
        // A bindService with this intent gets the CustomTabs binder below, so the connection
        // succeeds.
        shadowOf(context as Application).setComponentNameAndServiceForBindServiceForIntent(
            Intent("android.support.customtabs.action.CustomTabsService").setPackage(PACKAGE), tabs, CustomTabs())
    }

    /** The browser's Custom Tabs service: it accepts sessions and warm-up, and does nothing else. */
    private class CustomTabs : ICustomTabsService.Stub() {
        /**
         * Sessions, warm-up and prefetch hints report success; every other call declines, returns
         * null or returns 0.
         */
        override fun warmup(flags: Long) = true
        override fun newSession(callback: ICustomTabsCallback?) = true
        override fun newSessionWithExtras(callback: ICustomTabsCallback?, extras: Bundle?) = true
        override fun mayLaunchUrl(callback: ICustomTabsCallback?, url: Uri?, extras: Bundle?, otherLikelyBundles: MutableList<Bundle>?) = true
        override fun extraCommand(commandName: String?, args: Bundle?): Bundle? = null
        override fun updateVisuals(callback: ICustomTabsCallback?, bundle: Bundle?) = false
        override fun requestPostMessageChannel(callback: ICustomTabsCallback?, postMessageOrigin: Uri?) = false
        override fun requestPostMessageChannelWithExtras(callback: ICustomTabsCallback?, postMessageOrigin: Uri?, extras: Bundle?) = false
        override fun postMessage(callback: ICustomTabsCallback?, message: String?, extras: Bundle?) = 0
        override fun validateRelationship(callback: ICustomTabsCallback?, relation: Int, origin: Uri?, extras: Bundle?) = false
        override fun receiveFile(callback: ICustomTabsCallback?, uri: Uri?, purpose: Int, extras: Bundle?) = false
    }

    /** Opens the authorize URL, signs in with the login form and returns the redirect it ends in. */
    fun signIn(authorizeUrl: Uri, login: String, password: String): Uri {
        // The first GET returns the login page itself.
        val page = open(URL(authorizeUrl.toString())).let { it.inputStream.bufferedReader().readText() }
        // Builds the submitted form from that page and parses the redirect target it gets back.
        return Uri.parse(submit(authorizeUrl, page, login, password))
    }

    /** Posts the login form of [page] and returns the Location it redirects to (or throws with the page). */
    private fun submit(pageUrl: Uri, page: String, login: String, password: String): String {
        // Only a form whose attributes match this exact text is found; an action with any other
        // form fails with the page in the message.
        val action = Regex("<form method=\"post\" action=\"([^\"]+)\"").find(page)?.groupValues?.get(1)
            ?: error("no login form on the sign-in page: $page")
        // Hidden inputs must also match this exact self-closing form. Their entity-escaped names
        // and values are decoded, and on a duplicate key the credentials added after + win.
        val fields = Regex("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\"/>").findAll(page)
            .associate { unescape(it.groupValues[1]) to unescape(it.groupValues[2]) } +
            mapOf("username" to login, "password" to password)
        // Form encoding: each key and value URL-encoded, pairs joined by &.
        val body = fields.entries.joinToString("&") { (k, v) -> "${enc(k)}=${enc(v)}" }
        // The action is appended to the page's scheme and authority, so it must be a path starting
        // with /.
        val connection = open(URL("${pageUrl.scheme}://${pageUrl.encodedAuthority}$action")).apply {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // Writing the body sends the POST; closing the stream ends it.
            outputStream.use { it.write(body.toByteArray()) }
        }
        // Integer division buckets the status, e.g. 302 / 100 = 3 passes and 200 / 100 = 2 fails.
        if (connection.responseCode / 100 != 3) {
            error("sign-in page answered ${connection.responseCode}: ${connection.inputStream.bufferedReader().readText()}")
        }
        return connection.getHeaderField("Location")
    }

    /**
     * Redirects are not followed, so the response keeps the 3xx status and its Location header.
     */
    private fun open(url: URL) = (url.openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
    /**
     * &amp; is decoded last, so &amp;lt; becomes the text &lt; and is not decoded a second time
     * into <.
     */
    private fun unescape(s: String) = s.replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&")
}
