package com.privivel.crm_workflows.core.utilities

import java.time.Clock
import java.time.Duration

class TimeHelper {
    /**
     * Adds `minutes` minutes to `initialTime` and returns the result in milliseconds.
     *
     * Formula: `millis(initialTime) + minutes × 60_000`.
     */
    fun getFutureInMinutesFromTime(initialTime: Clock = Clock.systemUTC(), minutes: Long): Long {
        // Offsets the clock by the duration and reads epoch millis, e.g. now plus 5 minutes adds
        // 300000 ms.
        return Clock.offset(initialTime, Duration.ofMinutes(minutes)).millis()
    }

    /**
     * Wrapper around [getFutureInMinutesFromTime] using hours.
     * Internally multiplies hours by 60 minutes.
     */
    fun getHoursFromNow(initialTime: Clock = Clock.systemUTC(), hours: Long): Long {
        // Hours times 60 can overflow Long silently for huge inputs before reaching Duration.
        return getFutureInMinutesFromTime(initialTime, minutes = hours * 60)
    }

    // The current time (UTC) in milliseconds.
    fun getCurrentTimeUtc(): Long = Clock.systemUTC().millis()

    companion object {
        // Multiplies the value by 1000 (seconds to milliseconds).
        fun minutes(minutes: Long): Long {
            // Converts seconds to milliseconds despite the name: minutes(3) returns 3000. No
            // overflow check on large inputs.
            return (1000 * minutes)
        }
    }
}
