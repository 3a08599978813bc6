/*
 * Supplies month grids to the endless pager, where a page index is a month offset from the current
 * month. createView builds a MonthViewCalendar for that month and applies the stored styles. Only
 * the middle page reports date selections to the outside listener and receives the restored
 * selected date. Saved state adds the selected date's millis to the base Bundle of page indices.
 */
package com.oblato.core.horizontalcalendar;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MonthViewAdapter extends InfiniteScrollPagerAdapter<CalendarGrid> implements MonthViewCalendar.OnDateSelected {

    private static final String KEY_SELECTED_DATE = "selected_date";
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    private Date selectedDate;
    private MonthViewAdapterListener listener;

    int daySize;
    int dayColor;
    int appointmentColor;
    int selectedColor;
    int todayColor;
    int dateSize;
    int dateColor;
    int dayOfWeekLength;


    public MonthViewAdapter(int daySize, int dayColor, int appointmentColor, int selectedColor, int todayColor, int dateSize, int dateColor, int dayOfWeekLength, MonthViewAdapterListener listener) {
        this.daySize = daySize;
        this.dayColor = dayColor;
        this.appointmentColor = appointmentColor;
        this.selectedColor = selectedColor;
        this.todayColor = todayColor;
        this.dateSize = dateSize;
        this.dateColor = dateColor;
        this.dayOfWeekLength = dayOfWeekLength;
        this.listener = listener;
    }

    @Override
    public CalendarGrid createView(ViewGroup container, int index, int position) {
        Calendar calculatedCalendar = Calendar.getInstance();
        calculatedCalendar.add(Calendar.MONTH, index);
        MonthViewCalendar monthView = new MonthViewCalendar(container.getContext());
        // Only the middle page forwards selections, so the off-screen neighbours never report a
        // date.
        if (position == InfiniteScrollPageListener.PAGE_MIDDLE) {
            monthView.setListener(this);
        }
        monthView.updateView(calculatedCalendar);
        if (position == InfiniteScrollPageListener.PAGE_MIDDLE) {
            // Runs after updateView, so it overrides the today or first-of-month choice; a null
            // selectedDate leaves that choice as it is.
            monthView.setSelectedDay(selectedDate);
        }

        monthView.setDayOfWeekStyle(daySize, dayColor);
        monthView.setCalendarDayViewStyles(dateSize, dateColor, appointmentColor, selectedColor, todayColor);
        monthView.setDayOfWeekLength(dayOfWeekLength);

        return monthView;
    }

    @Override
    public Object getContent(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, index);
        return calendar;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Calendar cal = Calendar.getInstance();
        // For example, in March a holder index of -1 gives a February title in "MMMM yyyy" form.
        int index = getPageHolder(position).getIndex();
        cal.add(Calendar.MONTH, index);
        return dateFormatter.format(cal.getTime());
    }


    @Override
    public Parcelable saveState() {
        Parcelable parcelable = super.saveState();
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            View view = getPageHolder(InfiniteScrollPageListener.PAGE_MIDDLE).getView();
            if (view instanceof CalendarGrid) {
                CalendarGrid gridView = (CalendarGrid) view;
                Date selectedDay = gridView.getSelectedDay();
                if (selectedDay != null) {
                    // Nothing is stored when no day is selected.
                    bundle.putLong(KEY_SELECTED_DATE, selectedDay.getTime());
                }
            }
        }
        return parcelable;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
        if (listener != null) {
            // The title is pushed after the indices are restored, so it names the restored middle
            // month.
            listener.updateTitle(getPageTitle(InfiniteScrollPageListener.PAGE_MIDDLE));
        }

        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            long selectedMillis = bundle.getLong(KEY_SELECTED_DATE, 0);
            // A stored value of 0 is treated the same as no saved selection.
            if (selectedMillis != 0) {
                selectedDate = new Date(selectedMillis);
            }
        }
    }

    @Override
    public void dateSelected(Date selectedDate) {
        if (listener != null) {
            listener.onMonthDateSelected(selectedDate);
        }
    }


    public static interface MonthViewAdapterListener {
        void onMonthDateSelected(Date selectedDate);

        void updateTitle(CharSequence charSequence);
    }


    public void setListener(MonthViewAdapterListener listener) {
        this.listener = listener;
    }
}
