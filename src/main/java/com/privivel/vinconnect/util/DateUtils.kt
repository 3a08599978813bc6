package com.privivel.vinconnect.util

import com.privivel.vinconnect.R
import java.util.Date
import kotlin.math.abs
import kotlin.math.floor

fun Date.formatToSimpleTime(): String {
    val date = DateUtils.utcToLocalLead(this)
    return DateUtils.formatStandardDateOrSimpleTime(date)
}

fun Date.since(): String {
    val now = Date()
    var difference: Long = abs(now.time / 1000 - this.time / 1000)

    if (difference < 60) {
        return s(R.string.date_just_now)
    }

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
    if (difference < 48) {
        return s(R.string.date_yesterday)
    }
    difference /= 24

    if (difference < 7) {
        return s(R.string.date_last_week)
    }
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
