/*
 * Base cell for one calendar day, holding a date plus selected, today and appointment flags that
 * subclasses draw. Every setter invalidates and requests layout, so any change triggers a redraw.
 */
package com.oblato.core.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Date;

public abstract class DayView extends View {

    private Date date;

    private boolean isSelected;

    private boolean isToday;

    private boolean hasAppointment;

    public DayView(Context context) {
        this(context, null);
    }

    public DayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the cell to an empty, unflagged state; CalendarGrid calls this before assigning each
     * new date.
     */
    public void resetView()  {
        setDate(null);
        setSelected(false);
        setToday(false);
        setHasAppointment(false);
    }

    /**
     * A null date marks a padding cell; CalendarGrid skips such cells for clicks, selection and
     * appointments.
     */
    public void setDate(Date date) {
        this.date = date;
        invalidate();
        requestLayout();
    }

    public Date getDate() {
        return date;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        // Stores the flag here without calling View's implementation, so subclasses should read
        // isSelected() when drawing.
        this.isSelected = isSelected;
        invalidate();
        requestLayout();
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
        invalidate();
        requestLayout();
    }

    public boolean getHasAppointment() {
        return hasAppointment;
    }

    public void setHasAppointment(boolean hasAppointment) {
        this.hasAppointment = hasAppointment;
        invalidate();
        requestLayout();
    }
}
