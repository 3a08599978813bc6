/*
 * Lays out a month grid of day cells under a header row of seven weekday labels and keeps track of
 * one selected day. Construction builds the seven headers and getNumberOfWeeks()*7 day cells
 * through instantiateView. updateView takes a Calendar and has the subclass fill a Date array via
 * setDateArray. updateGrid then writes each date into its cell and selects today or a
 * first-of-month cell. Clicks and setSelectedDay(Date) both go through one private selector that
 * clears the old highlight and calls onDateSelected.
 */
package com.oblato.core.horizontalcalendar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class CalendarGrid extends GridLayout implements InfiniteScrollView, View.OnClickListener {

    /**
     * The one highlighted cell, or null; only the private setSelectedDay(DayView) changes it.
     */
    private DayView selectedDay;

    protected WeekDayTextView[] weekDayArray;

    /**
     * Called once per cell during construction with position 0 to viewArray.length-1, before any
     * subclass field initialisers have run.
     */
    public abstract DayView instantiateView(Context context, int position);

    private Calendar currentCalendar;

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());

    /**
     * By default there are 7 days in a week.
     */
    private static final int NUMBER_OF_DAYS_IN_WEEK = 7;

    /**
     * dateArray arrives empty with one slot per cell; calendar is a clone, so the subclass may
     * move it freely. Slots left null become empty cells that ignore clicks.
     */
    public abstract void setDateArray(Date[] dateArray, Calendar calendar);

    /**
     * Runs inside the constructor before subclass fields are set, so its result must not depend on
     * them.
     */
    public abstract int getNumberOfWeeks();

    public abstract void onDateSelected(DayView dateView);

    /**
     *
     * @return a bit set that can be used to indicate which day should have an appointment
     */
    public BitSet getAppointmentSet() {
        return appointmentSet;
    }

    /**
     * Bit n belongs to the n-th cell that has a date, counted in grid order, not to a day of the
     * month.
     */
    private BitSet appointmentSet = new BitSet(31);

    /**
     * The array that holds all the day views of this grid.
     */
    protected DayView[] viewArray;

    public CalendarGrid(Context context) {
        this(context, null);
    }

    public CalendarGrid(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A grid of 5 weeks gets 35 cells; the array size is fixed here for the life of the view.
        viewArray = new DayView[getNumberOfWeeks() * NUMBER_OF_DAYS_IN_WEEK];
        weekDayArray = new WeekDayTextView[NUMBER_OF_DAYS_IN_WEEK];
        initControl(context);
    }

    int daySize = 12;
    int dayColor = Color.BLACK;
    int dayOfWeekLength = 0;

    public void initControl(Context context) {
        // The labels are built with the default length 0, meaning one letter each, until
        // setDayOfWeekLength is called.
        String[] daysOfWeekNames = createDayOfWeekNames(dayOfWeekLength);
        this.setNumberOfColumns(NUMBER_OF_DAYS_IN_WEEK);
        this.setClickable(true);

        WeekDayTextView textView;
        for (int i = 0; i < weekDayArray.length; i++) {
            textView = new WeekDayTextView(context);
            // Column i maps to a Calendar constant from 1 to 7, which indexes the 8-slot name
            // array. For example, column 2 gives TUESDAY, which is 3.
            textView.setText(daysOfWeekNames[getDayValue(i)]);
            textView.setTextSize(daySize);
            textView.setTextColor(dayColor);
            weekDayArray[i] = textView;
            this.addView(textView);
        }

        // The cells are added after the seven headers, so with 7 columns the headers fill the
        // first row and the dates start on the second.
        for (int i=0; i<viewArray.length; i++) {
            viewArray[i] = instantiateView(context, i);
            viewArray[i].setOnClickListener(this);
            this.addView(viewArray[i]);
        }
    }

    public void setDayOfWeekStyle(int textSize, int textColor) {
        this.daySize = textSize;
        this.dayColor = textColor;

        if (weekDayArray != null) {
            for (WeekDayTextView dayView : weekDayArray) {
                // The values are applied in pixels to labels that already exist and are also
                // stored for later use.
                dayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                dayView.setTextColor(textColor);
            }
        }
    }

    public void setDayOfWeekLength(int dayOfWeekLength) {
        this.dayOfWeekLength = dayOfWeekLength;
        // The existing labels are relabelled in place; no views are recreated.
        updateDaysOfWeekText(createDayOfWeekNames(dayOfWeekLength));
    }

    /**
     * Length 0 keeps only the first letter of each full name, 1 uses the short names, and any
     * other value uses the full names. Each result keeps the empty slot 0 of DateFormatSymbols.
     */
    private static String[] createDayOfWeekNames(int dayOfWeekLength) {
        String[] daysOfWeekNames;
        switch (dayOfWeekLength) {
            case 0:
                String[] weekDays = DateFormatSymbols.getInstance().getWeekdays();
                for (int i = 0; i < weekDays.length; i++) {
                    String weekDay = weekDays[i];
                    // Slot 0 is empty and is skipped, so charAt never sees an empty string. For
                    // example, "Monday" becomes "M".
                    if (!TextUtils.isEmpty(weekDay)) {
                        weekDays[i] = String.valueOf(weekDay.charAt(0));
                    }
                }
                daysOfWeekNames = weekDays;
                break;
            case 1:
                daysOfWeekNames = DateFormatSymbols.getInstance().getShortWeekdays();
                break;
            default:
                daysOfWeekNames = DateFormatSymbols.getInstance().getWeekdays();
                break;
        }
        return daysOfWeekNames;
    }


    /**
     *
     * @param dayOfWeekNames array with 8 elements, the first being unused. The following 7 elements are the names of the days of the week.
     */
    private void updateDaysOfWeekText(String[] dayOfWeekNames) {
        if (weekDayArray != null && dayOfWeekNames != null) {
            for (int i=0; i<weekDayArray.length; i++) {
                weekDayArray[i].setText(dayOfWeekNames[getDayValue(i)]);
            }
        }
    }

    /**
     * Maps a column position to the matching Calendar day-of-week constant.
     *
     * @param position
     * @return a day of the week
     */
    private static int getDayValue(int position) {
        int day;
        switch (position) {
            case 0:
                day = Calendar.SUNDAY;
                break;
            case 1:
                day = Calendar.MONDAY;
                break;
            case 2:
                day = Calendar.TUESDAY;
                break;
            case 3:
                day = Calendar.WEDNESDAY;
                break;
            case 4:
                day = Calendar.THURSDAY;
                break;
            case 5:
                day = Calendar.FRIDAY;
                break;
            case 6:
                day = Calendar.SATURDAY;
                break;
            default:
                // Index 0 of the week day name arrays is unused.
                day = 0;
                break;
        }
        return day;
    }

    @Override
    public void onClick(View view) {
        if(view instanceof DayView) {
            DayView dayView = (DayView) view;
            if (dayView.getDate() != null) {
                setSelectedDay(dayView);
            }
        }
    }

    /**
     * Unhighlights the previous cell first. Passing null only clears the selection and does not
     * call onDateSelected.
     */
    private void setSelectedDay(DayView newDayView) {
        if(selectedDay != null) {
            selectedDay.setSelected(false);
        }
        selectedDay = newDayView;
        if(selectedDay != null) {
            selectedDay.setSelected(true);
            onDateSelected(selectedDay);
        }
    }

    /**
     *
     * @param selectedDate
     *
     * @return true if the date has been set and visible on the calendar,
     *         false if the date does not exist in the calendar.
     */
    public boolean setSelectedDay(Date selectedDate) {
        boolean success = false;
        if (selectedDate != null) {
            Calendar fieldCal = Calendar.getInstance();
            Calendar targetCal = Calendar.getInstance();
            targetCal.setTime(selectedDate);
            for (DayView fieldView : viewArray) {
                Date fieldDate = fieldView.getDate();
                if (fieldDate != null) {
                    fieldCal.setTime(fieldDate);
                    if (isEqual(fieldCal, targetCal)) {
                        setSelectedDay(fieldView);
                        success = true;
                        break;
                    }
                }
            }
        }
        return success;
    }

    public Date getSelectedDay() {
        return (selectedDay != null) ? selectedDay.getDate():null;
    }

    @Override
    public void updateView(Object view) {
        // content must be a Calendar; it is kept for getTitle.
        currentCalendar = (Calendar) view;
        // A clone is used so that setDateArray can advance its calendar without moving the month
        // that getTitle reports.
        Calendar actualCal = (Calendar) currentCalendar.clone();
        Date[] dateArray = new Date[viewArray.length];
        setDateArray(dateArray, actualCal);
        updateGrid(dateArray);
    }

    /**
     * Places all of the dates into the grid and selects today or the first of the month.
     *
     * @param dateArray
     */
    public void updateGrid(Date[] dateArray) {

        DayView dayViewToHighlight = null;

        DayView fieldView;
        Date fieldDate;
        Calendar todayCal = Calendar.getInstance();

        final int length = viewArray.length;
        // Stops at the shorter of the two arrays; cells past the end of dateArray keep their old
        // state.
        for (int i=0; i<dateArray.length && i<length; i++) {
            fieldView = viewArray[i];
            fieldDate = dateArray[i];

            // Clears the selected, today and appointment flags before the new date is set, so
            // nothing from the previous month carries over.
            fieldView.resetView();
            fieldView.setDate(fieldDate);

            if (fieldDate != null) {
                Calendar fieldCal = Calendar.getInstance();
                fieldCal.setTime(fieldDate);
                // Inside one cell, today wins over first-of-month. Across cells the last match in
                // grid order is kept.
                if (isEqual(todayCal, fieldCal)) {
                    fieldView.setToday(true);
                    dayViewToHighlight = fieldView;
                } else if (isFirstOfMonth(todayCal, fieldCal)) {
                    dayViewToHighlight = fieldView;
                }
            }
        }

        // If no cell matched, this only clears the old selection.
        setSelectedDay(dayViewToHighlight);
    }

    public void updateAppointments() {
        int index = 0;
        // index advances only on dated cells. With two blank cells at the start, the third cell
        // reads bit 0.
        for (DayView dayView : viewArray) {
            Date date = dayView.getDate();
            if(date != null) {
                dayView.setHasAppointment(appointmentSet.get(index));
                index++;
            }
        }
    }

    public static boolean isEqual(Calendar firstCal, Calendar secondCal) {
        boolean result;

        if (firstCal == null || secondCal == null) {
            result = false;
        } else {
            // Day, month and year are compared; hour and smaller fields never matter. A null
            // argument gives false.
            result = firstCal.get(Calendar.DAY_OF_MONTH) == secondCal.get(Calendar.DAY_OF_MONTH) &&
                    firstCal.get(Calendar.MONTH) == secondCal.get(Calendar.MONTH) &&
                    firstCal.get(Calendar.YEAR) == secondCal.get(Calendar.YEAR);
        }

        return result;
    }

    public static boolean isFirstOfMonth(Calendar todayCal, Calendar calendarToCheck) {
        boolean result;

        if (todayCal == null || calendarToCheck == null) {
            result = false;
        } else {
            // The smallest day of todayCal's month, 1 for the Gregorian calendar, is compared with
            // calendarToCheck's day alone. The month of calendarToCheck is not checked, so any 1st
            // in the grid matches.
            int minimumDayOfMonth = todayCal.getActualMinimum(Calendar.DAY_OF_MONTH);
            int valueToCheck = calendarToCheck.get(Calendar.DAY_OF_MONTH);
            result = valueToCheck == minimumDayOfMonth;
        }

        return result;
    }

    @Override
    public String getTitle() {
        // Returns null until updateView has run once.
        return currentCalendar != null ? dateFormat.format(currentCalendar.getTime()):null;
    }

    public static class WeekDayTextView extends TextView {
        public WeekDayTextView(Context context) {
            this(context, null);
        }

        public WeekDayTextView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public WeekDayTextView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            // Header labels are centred inside their grid cells.
            this.setGravity(Gravity.CENTER);
        }
    }
}
