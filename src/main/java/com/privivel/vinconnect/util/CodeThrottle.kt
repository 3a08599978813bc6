package com.privivel.vinconnect.util

import com.privivel.vinconnect.core.view.BaseFragment

/**
 * Simple class to throttle the execution of code to no more than one call every [minIntervalOverride] milliseconds.
 */
class CodeThrottle(
    private val fragment: BaseFragment? = null,
    private val minIntervalOverride: Int = 300 //set default interval to 300, it can be overridden through constructor parameters
) {
    /**
     * Starts at creation time, so calls within the first interval after construction are dropped
     * too.
     */
    private var lastEventTime = System.currentTimeMillis()

    fun throttle(code: () -> Unit) {
        val now = System.currentTimeMillis()
        // The gap must be strictly greater, so with 300 ms a call exactly 300 ms later is dropped.
        if (now - lastEventTime > minIntervalOverride) {
            // The time is updated before the fragment check, so a call skipped for a detached
            // fragment still starts a new interval.
            lastEventTime = now
            // Perform the action only if the fragment is not set (e.g. null), or
            // is set, and is still associated to an Activity
            if (fragment == null || fragment.isActivityValid()) {
                code()
            }
        }
    }

    /**
     * Uses a fixed 1000 ms gap in place of minIntervalOverride, sharing lastEventTime with
     * throttle so each one can block the other.
     */
    fun throttleLong(code: () -> Unit) {
        val now = System.currentTimeMillis()
        // If it's been more than a second from the last call, pass it through
        if (now - lastEventTime > 1000) {
            lastEventTime = now
            // Perform the action only if the fragment is not set (e.g. null), or
            // is set, and is still associated to an Activity
            if (fragment == null || fragment.isActivityValid()) {
                code()
            }
        }
    }
}
