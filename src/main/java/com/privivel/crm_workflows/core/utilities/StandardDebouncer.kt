package com.privivel.crm_workflows.core.utilities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * StandardDebouncer — coroutine-based action debouncer.
 *
 * Behavior:
 * 1. `runAction(immediately=false)`: cancels any in-flight debounce job;
 *    waits `seconds` seconds then runs `action()` on the captured scope.
 * 2. `runAction(immediately=true)` (aliased as `immediate()`): same but skips
 *    the delay.
 * 3. `cancel()`: cancels the job; no action is run.
 */
class StandardDebouncer(
    private val scope: CoroutineScope,
    val seconds: Long,
    val action: suspend () -> Unit
) {
    private var job: Job? = null
    /**
     * Despite its name, TimeHelper.minutes multiplies by 1000, so `seconds` becomes a delay in
     * milliseconds; 2 gives 2000 ms.
     */
    internal var interval: Long = TimeHelper.minutes(seconds)

    /**
     * Runs the debounced action.
     * @param immediately If true, runs without waiting for the debounce delay.
     */
    fun runAction(immediately: Boolean = false) {
        // Cancel any previous job since it was superseded by this one
        job?.cancel()
        // Create a new job for this run
        job = scope.launch {
            // Only the immediate path skips the wait; cancelling during the delay drops the
            // action.
            if (!immediately) {
                delay(interval)
            }
            launchAction()
        }
    }

    /**
     * Cancels the current job, if any.
     */
    fun cancel() {
        // The finished or cancelled job stays referenced; cancelling it again has no effect.
        job?.cancel()
    }

    /**
     * Run the action immediately, skipping the delay.
     */
    fun immediate() {
        runAction(true)
    }

    internal suspend fun launchAction() {
        action()
    }
}
