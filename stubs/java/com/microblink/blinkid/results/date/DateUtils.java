package com.microblink.blinkid.results.date;

import java.util.Calendar;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): date arithmetic of results.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public final class DateUtils {
    private DateUtils() {
    }

    /** True when the date lies before today. */
    public static boolean isDatePassed(SimpleDate date) {
        Calendar today = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.clear();
        then.set(date.getYear(), date.getMonth() - 1, date.getDay());
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        return then.before(start);
    }

    /** Whole years from the date to today (an age). */
    public static int yearsPassedFrom(SimpleDate date) {
        Calendar today = Calendar.getInstance();
        int years = today.get(Calendar.YEAR) - date.getYear();
        int month = today.get(Calendar.MONTH) + 1;
        if (month < date.getMonth() || (month == date.getMonth() && today.get(Calendar.DAY_OF_MONTH) < date.getDay())) {
            years--;
        }
        return years;
    }
}
