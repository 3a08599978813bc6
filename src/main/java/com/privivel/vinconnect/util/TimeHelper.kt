package com.privivel.vinconnect.util

import java.time.Clock
import java.time.Duration

/**
 * This class will return the milliseconds from the epoch
 * so we can securely compute how much time has passed since a certain event
 * regardless of time zones
 */
class TimeHelper {
    /**
     * @param minutes number of minutes to add to the initial time
     * @return returns the time in the future relative to the initial time
     */
    fun getFutureInMinutesFromTime(initialTime: Clock = Clock.systemUTC(), minutes: Long): Long {
        // Clock.offset shifts whatever clock is passed in, so a fixed clock gives a fixed result;
        // negative minutes give an earlier time.
        val clock = Clock.offset(initialTime, Duration.ofMinutes(minutes))
        return clock.millis()
    }

    fun getHoursFromNow(initialTime: Clock = Clock.systemUTC(), hours: Long): Long {
        // For example, 3 hours becomes 180 minutes.
        val offSetMinutes = hours * 60
        return getFutureInMinutesFromTime(initialTime, offSetMinutes)
    }

    fun getCurrentTimeUtc(): Long {
        return Clock.systemUTC().millis()
    }
}
