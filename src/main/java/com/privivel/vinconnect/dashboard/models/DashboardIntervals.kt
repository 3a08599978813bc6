/*
 * Lists the dashboard reporting intervals, each with a display label and a numeric period code
 * from 1 to 6. Labels are looked up once, when each constant is created, and findPeriod turns a
 * code back into its interval.
 */
package com.privivel.vinconnect.dashboard.models

import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

enum class DashboardIntervals(strRes: Int, val period: Int) {
    TODAY(R.string.today, 1),
    YESTERDAY(R.string.yesterday, 2),
    WEEK_TO_DATE(R.string.week_to_date, 3),
    LAST_SEVEN_DAYS(R.string.last_7_days, 4),
    MONTH_TO_DATE(R.string.month_to_date, 5),
    LAST_MONTH(R.string.last_month, 6);

    private val str: String

    init {
        str = StringUtils.s(strRes)
    }

    override fun toString(): String {
        var decorated = str
        // Only TODAY adds the current month name and day after its label, formatted in the default
        // locale.
        if(this == TODAY) {
            val dateFormat = SimpleDateFormat("MMMM d", Locale.getDefault())
            val formattedDate = dateFormat.format(Calendar.getInstance().getTime())
            decorated = String.format(Locale.getDefault(), "%s, %s", str, formattedDate)
        }
        return decorated
    }

    companion object {
        @JvmStatic
        fun findPeriod(period: Int): DashboardIntervals? {
            for (interval in values()) {
                if (interval.period == period) {
                    return interval
                }
            }
            // A code with no match, such as 0 or 7, gives null.
            return null
        }
    }
}
