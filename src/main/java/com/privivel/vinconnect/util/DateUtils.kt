/*
 * Formats dates for display and for the server, and compares or adjusts them by calendar day,
 * using the device's default locale and time zone. The Date extensions and most formatters go
 * through a private format helper, which passes null through as null. since() turns the gap
 * between a date and now into a relative phrase, and the formatAge overloads wrap it. Values bound
 * for the server go through formatLocalDateTimeToServer, which converts local wall-clock time to
 * UTC.
 */
package com.privivel.vinconnect.util

import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils.s
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.floor

fun Date.formatToSimpleTime(): String {
    // Shifts by the zone offset first, so a UTC wall-clock date is tested against today in local
    // time.
    val date = DateUtils.utcToLocalLead(this)
    return DateUtils.formatStandardDateOrSimpleTime(date)
}

fun Date.since(): String {
    val now = Date()
    // Whole seconds apart and absolute, so a future date also reads as an age.
    var difference: Long = abs(now.time / 1000 - this.time / 1000)

    if (difference < 60) {
        return s(R.string.date_just_now)
    }

    // From here difference is whole minutes, and each later step divides down to the next unit:
    // 5400 s becomes 90 minutes, then 1 hour, which gives the one-hour phrase.
    difference = floor((difference / 60).toDouble()).toInt().toLong()

    if (difference == 1L) {
        return s(R.string.date_one_minute_ago)
    }
    if (difference < 60) {
        return String.format("%s %s", difference, s(R.string.date_minutes_ago))
    }
    difference /= 60
    if (difference == 1L) {
        return s(R.string.date_one_hour_ago)
    }
    if (difference < 24) {
        return String.format("%s %s", difference, s(R.string.date_hours_ago))
    }
    // Only reached with 24 to 47 hours, so Yesterday means one to two days ago, not the previous
    // calendar day.
    if (difference < 48) {
        return s(R.string.date_yesterday)
    }
    // Days start at 2 here because at least 48 hours remain. Months are counted as 30 days: 45
    // days gives last month, and 400 days gives 13 months, then last year.
    difference /= 24

    if (difference <= 30) {
        return String.format("%s %s", difference, s(R.string.date_days_ago))
    }
    difference /= 30

    if (difference == 1L) {
        return s(R.string.date_last_month)
    }
    if (difference < 12) {
        return String.format("%s %s", difference, s(R.string.date_months_ago))
    }
    difference /= 12
    if (difference == 1L) {
        return s(R.string.date_last_year)
    }
    return String.format("%s %s", difference, s(R.string.date_years_ago))
}

fun Date?.formatAge(): String? = DateUtils.formatAge(this)

/**
 * Date formats shown across the app. Dates from the server are UTC instants, shown in the
 * device's time zone.
 */
object DateUtils {
    private const val STANDARD_DATE = "MM/dd/yyyy"
    private const val STANDARD_TIME = "h:mm a"
    private const val SERVER_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"

    // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
    private fun format(date: Date?, pattern: String): String? =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }

    @JvmStatic
    fun formatStandardDate(date: Date?): String? = format(date, STANDARD_DATE)

    @JvmStatic
    @JvmOverloads
    fun formatStandardTime(date: Date?, showToday: Boolean = false): String? {
        val time = format(date, STANDARD_TIME) ?: return null
        // The today prefix appears only when asked for and when the date falls on the current
        // local calendar day.
        return if (showToday && isSameDay(date, Date())) "${s(R.string.today)} $time" else time
    }

    @JvmStatic
    fun formatStandardDateTime(date: Date?): String? = format(date, "$STANDARD_DATE $STANDARD_TIME")

    /** The time for today's dates, the date otherwise. */
    @JvmStatic
    fun formatStandardDateOrSimpleTime(date: Date): String =
        (if (isSameDay(date, Date())) formatStandardTime(date) else formatStandardDate(date)).orEmpty()

    @JvmStatic
    fun formatTime(date: Date?): String? = formatStandardDateTime(date)

    /** Day headers of the dated lists, e.g. "Monday, December 14". */
    @JvmStatic
    fun formatScheduledDate(date: Date?): String? = format(date, "EEEE, MMMM d")

    @JvmStatic
    fun formatCommaSeparatedDate(date: Date?): String? = format(date, "EEE, MMM d, yyyy")

    @JvmStatic
    fun formatEmail(date: Date?): String? = formatStandardDateTime(date)

    @JvmStatic
    fun formatMessageHeaderDate(date: Date?): String? = formatCommaSeparatedDate(date)

    @JvmStatic
    fun formatMessageTimeStamp(date: Date?): String? = formatStandardTime(date)

    /** How long ago the date was ("5 minutes ago", "Yesterday", ...). */
    @JvmStatic
    @JvmOverloads
    fun formatAge(date: Date?, showEmpty: Boolean = false): String? =
        date?.since() ?: if (showEmpty) "" else null

    // A null string gives null; otherwise the result depends on how formatDateString reads it.
    @JvmStatic
    fun formatAge(date: String?): String? = formatAge(date?.formatDateString())

    /** An age given in whole days. */
    @JvmStatic
    fun formatAge(days: Int): String = formatAge(Date(System.currentTimeMillis() - days * 86_400_000L))!!

    /** "2024-01-31T10:00:00Z" (UTC) as local "1/31/24, 10:00 AM"; "" when it cannot be read. */
    @JvmStatic
    fun convertISODateStringToLocalDateString(isoDateString: String?): String =
        isoDateString?.formatDateWithTimeZoneString()?.let { format(it, "M/d/yy, $STANDARD_TIME") } ?: ""

    /** A UTC wall-clock time that was read as local time, moved to the real local time. */
    @JvmStatic
    fun utcToLocal(date: Date): Date = Date(date.time + TimeZone.getDefault().getOffset(date.time))

    // Same shift as utcToLocal: it adds the default zone's offset at that instant, so 15:00
    // becomes 10:00 in a UTC−5 zone.
    @JvmStatic
    fun utcToLocalLead(date: Date): Date = utcToLocal(date)

    @JvmStatic
    fun isSameDay(first: Date?, second: Date?): Boolean {
        if (first == null || second == null) return false
        // Both calendars use the default zone, so the dates compare by local calendar day; a null
        // on either side is never the same day.
        return isSameDay(Calendar.getInstance().apply { time = first }, Calendar.getInstance().apply { time = second })
    }

    @JvmStatic
    fun isSameDay(first: Calendar?, second: Calendar?): Boolean =
        first != null && second != null && isSameMonth(first, second) &&
            first.get(Calendar.DAY_OF_MONTH) == second.get(Calendar.DAY_OF_MONTH)

    // Matches year and month only; isSameDay adds the day-of-month check.
    @JvmStatic
    fun isSameMonth(first: Calendar?, second: Calendar?): Boolean =
        first != null && second != null && first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.MONTH) == second.get(Calendar.MONTH)

    // Mutates the given calendar in place, keeping its date and zone and zeroing the time.
    @JvmStatic
    fun setStartOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    // Sets the last millisecond of the same day, so a start-to-end range covers the whole day
    // inclusively.
    @JvmStatic
    fun setEndOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
    }

    /** The moment [time] milliseconds after [date]. */
    @JvmStatic
    fun calculateExpirationDate(time: Long, date: Date = Date()): Date = Date(date.time + time)

    // A missing date counts as expired; otherwise expired means strictly before now.
    @JvmStatic
    fun isExpired(date: Date?): Boolean = date == null || date.before(Date())

    @JvmStatic
    fun getTodayLocalDateTime(): LocalDateTime = LocalDateTime.now()

    @JvmStatic
    fun addSomeMonths(dateTime: LocalDateTime, months: Long): LocalDateTime = dateTime.plusMonths(months)

    // Reads the value as device-local time and converts it to UTC, without zone suffix or
    // milliseconds: a local 10:00 at UTC+2 is sent as 08:00:00.
    @JvmStatic
    fun formatLocalDateTimeToServer(dateTime: LocalDateTime): String =
        dateTime.atZone(TimeZone.getDefault().toZoneId()).withZoneSameInstant(java.time.ZoneOffset.UTC)
            .format(DateTimeFormatter.ofPattern(SERVER_DATE_TIME))
}
