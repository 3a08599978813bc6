/*
 * Four interval units that Gson reads from the JSON names Hour, Day, Week and Month, each
 * displayed through its own label.
 */
package com.privivel.vinconnect.calls.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

enum class IntervalTypes(strRes: Int) {
    @Expose
    @SerializedName("Hour")
    HOURS(R.string.hours),

    @Expose
    @SerializedName("Day")
    DAYS(R.string.days),

    @Expose
    @SerializedName("Week")
    WEEKS(R.string.weeks),

    @Expose
    @SerializedName("Month")
    MONTHS(R.string.months);

    /**
     * Set once for each constant when the enum initializes, from its resource id; toString returns
     * whatever str currently holds.
     */
    var str: String = StringUtils.s(strRes)

    override fun toString(): String {
        return str
    }
}
