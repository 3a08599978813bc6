/*
 * Shows one month as a grid of day cells on top of CalendarGrid: setDateArray lays the month's
 * dates out from the weekday of the 1st, setCalendarDayViewStyles pushes shared colors and text
 * size into every cell, and taps reach an optional listener as dates.
 */
package com.oblato.core.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.Date;

public class MonthViewCalendar extends CalendarGrid {

    int dateSize;
    int dateColor;
    int appointmentColor;
    int selectedColor;
    int todayColor;

    public MonthViewCalendar(Context context) {
        super(context);
    }

    public MonthViewCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthViewCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCalendarDayViewStyles(int dateTextSize,
                                         int dateTextColor,
                                         int appointmentDotColor,
                                         int selectedColor,
                                         int todayColor) {
        dateSize = dateTextSize;
        dateColor = dateTextColor;
        appointmentColor = appointmentDotColor;
        this.selectedColor = selectedColor;
        this.todayColor = todayColor;

        // The cast holds because instantiateView creates only CalendarDayView cells.
        for (DayView dayView : viewArray) {
            ((CalendarDayView) dayView).setStyle(dateSize,
                    dateColor,
                    appointmentColor,
                    selectedColor,
                    todayColor);
        }
    }

    @Override
    public DayView instantiateView(Context context, int position) {
        return new CalendarDayView(context);
    }

    /**
     * mainDate is changed: it is moved to the 1st and advanced one day per filled slot; slots
     * before the 1st or after the last day are left untouched.
     */
    @Override
    public void setDateArray(Date[] dateArray, Calendar mainDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mainDate.getTimeInMillis());

        mainDate.set(Calendar.DATE, 1);
        // DAY_OF_WEEK runs 1..7 from Sunday, so a 30-day month whose 1st is a Wednesday (4) starts
        // at slot 3 and fills slots 3 to 32.
        int startPosition = mainDate.get(Calendar.DAY_OF_WEEK) - 1;
        int len = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dateIndex = startPosition;
        // Stops at the array's end even if days remain.
        while (dateIndex < dateArray.length && len > 0) {
            dateArray[dateIndex++] = mainDate.getTime();
            mainDate.add(Calendar.DATE, 1);
            len--;
        }
    }

    private OnDateSelected listener;

    public void setListener(OnDateSelected listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSelected(DayView dayView) {
        // Taps with no listener set are dropped.
        if (listener != null) {
            listener.dateSelected(dayView.getDate());
        }
    }

    /**
     * With seven slots per row, six rows fit the latest case: start slot 6 plus 31 days needs 37
     * of 42 cells.
     */
    @Override
    public int getNumberOfWeeks() {
        return 6;
    }

    public interface OnDateSelected {
        void dateSelected(Date date);
    }
}
