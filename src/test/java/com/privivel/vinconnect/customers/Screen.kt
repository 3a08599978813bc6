package com.privivel.vinconnect.customers

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privivel.vinconnect.testing.SignIn

/** Reads what a customer screen shows: every visible text once the window is laid out. */
object Screen {
    fun texts(activity: Activity): List<String> {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return collect(root)
    }

    private fun collect(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { collect(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets [ms] pass on both clocks (taps are throttled for a second after a screen opens). */
    fun pass(ms: Long = 1100) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        SignIn.settle(ms)
    }

    /** Waits until the screen shows a text containing [text]. */
    fun waitForText(activity: Activity, text: String, timeoutMs: Long = 20_000): String = try {
        SignIn.waitFor("\"$text\" on screen", timeoutMs) { texts(activity).firstOrNull { it.contains(text) } }
    } catch (e: IllegalStateException) {
        throw AssertionError("${e.message}; screen shows ${runCatching { texts(activity) }.getOrNull()}")
    }
}
