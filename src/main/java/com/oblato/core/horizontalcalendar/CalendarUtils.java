/*
 * Converts a dp value to pixels by the display density; at density 2, 8 dp gives 16 px.
 */
package com.oblato.core.horizontalcalendar;

import android.content.Context;

public class CalendarUtils {

    public static float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
