/*
 * Runs only the last of a burst of calls: each debounce cancels a pending run and schedules the
 * new one after the delay on a single background thread.
 */
package com.privivel.vinconnect.util

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class SearchDebounce(private val delayInMilliseconds: Long = 1000L) {

    private var future: ScheduledFuture<*>? = null
    private val pool: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    @Synchronized
    fun debounce(code: () -> Unit) {
        if (future?.let { it.isDone } == false) {
            // cancel(false) does not interrupt a run already started.
            future?.cancel(false)
        }
        future = pool.schedule(Runnable { code() }, delayInMilliseconds, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun cancel() {
        if (future?.let { it.isDone } == false) {
            future?.cancel(false)
        }
    }
}
