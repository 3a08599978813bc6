/*
 * Shared helpers for the dashboard tests. `signIn` starts NavigationActivity for a user. `views`
 * lays out the whole window at a fixed size and gathers every visible view. `texts`, `waitForText`
 * and `tap` all read the screen through `views`. `started` waits for an intent that a screen
 * launched with or without asking for a result.
 */
package com.privivel.vinconnect.dashboard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.testing.SignIn
import org.robolectric.Shadows.shadowOf

/** Signs in and reads what a dashboard screen shows: every visible text once the window is laid out. */
object DashboardScreen {
    /**
     * `prepare`, then the sign-in flow from launch, then start the home activity; `settle(1000)`
     * gives its first load time to run.
     */
    fun signIn(user: String = "salesperson"): NavigationActivity {
        SignIn.prepare()
        val home = SignIn.start(NavigationActivity::class.java, SignIn.signIn(SignIn.launch(), user)).get()
        SignIn.settle(1000)
        return home
    }

    private fun views(activity: Activity): List<View> {
        val root = activity.window.decorView
        // Measures and lays out the window at an exact 1080×1920 px, so views such as RecyclerView
        // rows are created and sized before they are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        fun collect(v: View): List<View> = when {
            // A view that is not VISIBLE is skipped together with its whole subtree.
            v.visibility != View.VISIBLE -> emptyList()
            v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { collect(v.getChildAt(it)) }
            else -> listOf(v)
        }
        return collect(root)
    }

    fun texts(activity: Activity): List<String> =
        views(activity).mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }

    /** Waits until the screen shows a text containing [text]. */
    fun waitForText(activity: Activity, text: String): String = try {
        // Matches by containment, so part of a longer label is enough; `tap` needs an exact match.
        SignIn.waitFor("\"$text\" on screen") { texts(activity).firstOrNull { it.contains(text) } }
    } catch (e: IllegalStateException) {
        // A timeout from `waitFor` arrives as IllegalStateException and is rethrown with the
        // screen's texts. `runCatching` yields null if reading the screen also fails, so the first
        // error is kept.
        throw AssertionError("${e.message}; screen shows ${runCatching { texts(activity) }.getOrNull()}")
    }

    /** Taps the row (the nearest clickable view) that shows [text]. */
    fun tap(activity: Activity, text: String) {
        // Needs a text equal to `text`; `first` throws if none is visible.
        var view: View? = views(activity).first { (it as? TextView)?.text?.toString() == text }
        // Climbs parents until one has a click listener; the `!!` below throws if no ancestor
        // does.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** The next screen [from] started, of class [type]. */
    fun started(from: Activity, type: Class<*>): Intent = SignIn.waitFor("${type.simpleName} to be started") {
        (shadowOf(from).nextStartedActivity ?: shadowOf(from).nextStartedActivityForResult?.intent)
            ?.takeIf { it.component?.className == type.name }
    }
}
