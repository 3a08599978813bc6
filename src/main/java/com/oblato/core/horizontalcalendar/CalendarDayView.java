/*
 * Draws one calendar day: the day-of-month number in the centre, a stroked circle when the day is
 * selected, a filled circle when it is today, and a dot below the circle when it has an
 * appointment. The date and the three flags come from the inherited DayView. The style fields hold
 * the colours and the text size. setPainters builds four Paint objects from those fields, and
 * setStyle writes later changes into both the fields and the paints. Both onMeasure and onDraw
 * take their circle radius from the measured width of "31", so every cell has the same size
 * whatever number it shows.
 */
package com.oblato.core.horizontalcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.Calendar;

public class CalendarDayView extends DayView {

    private static final int STROKE_WIDTH = 5;

    int appointmentColor = Color.BLUE;
    int selectedColor = Color.RED;
    int todayColor = Color.GRAY;
    int dateSize = 32;
    int dateColor = Color.BLACK;

    private Paint textPaint;
    private Paint selectedCirclePainter;
    private Paint todayCirclePainter;
    private Paint appointmentDotPainter;

    public CalendarDayView(Context context) {
        this(context, null);
    }

    public CalendarDayView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public CalendarDayView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setClickable(true);

        // onMeasure and onDraw use textPaint without a null check, so the paints must exist before
        // the first layout pass.
        setPainters();
    }

    /**
     * Replaces all four Paint objects with new ones built from the current field values, dropping
     * any earlier Paint instances.
     */
    public void setPainters() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(dateColor);
        textPaint.setTextSize(dateSize);

        selectedCirclePainter = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedCirclePainter.setStyle(Paint.Style.STROKE);
        selectedCirclePainter.setColor(selectedColor);
        selectedCirclePainter.setStrokeWidth(STROKE_WIDTH);

        todayCirclePainter = new Paint(Paint.ANTI_ALIAS_FLAG);
        todayCirclePainter.setStyle(Paint.Style.FILL);
        todayCirclePainter.setColor(todayColor);

        appointmentDotPainter = new Paint(Paint.ANTI_ALIAS_FLAG);
        appointmentDotPainter.setStyle(Paint.Style.FILL);
        appointmentDotPainter.setColor(appointmentColor);
    }

    /**
     * Sets the appointment color for the dot below the calendar date.
     */
    public void setAppointmentColor(int appointmentColor) {
        setStyle(dateSize, dateColor, appointmentColor, selectedColor, todayColor);
    }

    public void setSelectedColor(int selectedColor) {
        setStyle(dateSize, dateColor, appointmentColor, selectedColor, todayColor);
    }

    public void setTodayColor(int todayColor) {
        setStyle(dateSize, dateColor, appointmentColor, selectedColor, todayColor);
    }

    public void setDateTextSize(int dateTextSize) {
        setStyle(dateTextSize, dateColor, appointmentColor, selectedColor, todayColor);
    }

    public void setDateTextColor(int dateTextColor) {
        setStyle(dateSize, dateTextColor, appointmentColor, selectedColor, todayColor);
    }

    public void setDateStyle(int dateSize, int dateColor) {
        setStyle(dateSize, dateColor, appointmentColor, selectedColor, todayColor);
    }

    /**
     * currentDayColor becomes the selected-circle colour. todayColor sets the fill for today.
     */
    public void setDayStyle(int appointmentColor, int currentDayColor, int todayColor) {
        setStyle(dateSize, dateColor, appointmentColor, currentDayColor, todayColor);
    }

    /**
     * The fields are updated even while the paints are still null, so a later setPainters picks
     * them up. invalidate runs only if at least one paint already existed.
     */
    public void setStyle(int dateSize, int dateColor, int appointmentColor, int selectedColor, int todayColor) {
        this.dateSize = dateSize;
        this.dateColor = dateColor;
        this.appointmentColor = appointmentColor;
        this.selectedColor = selectedColor;
        this.todayColor = todayColor;

        boolean shouldInvalidate = false;

        if (textPaint != null) {
            textPaint.setColor(dateColor);
            textPaint.setTextSize(dateSize);
            shouldInvalidate = true;
        }

        if (appointmentDotPainter != null) {
            appointmentDotPainter.setColor(appointmentColor);
            shouldInvalidate = true;
        }
        if (selectedCirclePainter != null) {
            selectedCirclePainter.setColor(selectedColor);
            shouldInvalidate = true;
        }
        if (todayCirclePainter != null) {
            todayCirclePainter.setColor(todayColor);
            shouldInvalidate = true;
        }

        if (shouldInvalidate) invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text width of "31" serves as the circle radius, so the size does not depend on which
        // date is shown.
        float radius = textPaint.measureText("31");
        // The result is the circle's diameter plus the appointment dot's diameter, each rounded
        // up. For a radius of 20.3: 2*21 + 2*ceil(5.8) = 42 + 12 = 54 px before the view padding
        // is added.
        int padding = (int)(2 * Math.ceil(radius) + 2 * Math.ceil(radius / 3.5f));
        int desiredWidth = getPaddingLeft() + padding + getPaddingRight();
        int desiredHeight = getPaddingTop() + padding + getPaddingBottom();
        setMeasuredDimension(
                resolveSizeAndState(desiredWidth, widthMeasureSpec, 0),
                resolveSizeAndState(desiredHeight, heightMeasureSpec, 0)
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getHeight()/2 is integer division before the float conversion, so an odd height such as
        // 55 gives a centre of 27.
        float y = canvas.getHeight() / 2;
        float x = canvas.getWidth() / 2;
        float radius = textPaint.measureText("31");

        // Without a date, only the inherited drawing happens.
        if (getDate() == null) return;

        if (isSelected()) {
            canvas.drawCircle(x, y, radius, selectedCirclePainter);
        }

        if (isToday()) {
            // This evaluates to 2.5, half of the 5 px stroke. The stroke is centred on the radius,
            // so the today fill stops at the inner edge of the selection ring.
            float selectedAdjustment = (isSelected()) ? 0 + 2 * (STROKE_WIDTH / 2f) / 2f : 0;
            canvas.drawCircle(x, y, radius - selectedAdjustment, todayCirclePainter);
        }

        if (getHasAppointment()) {
            // The dot is centred on the bottom edge of the day circle, with a radius of one 3.5th
            // of it.
            float appointmentY = y + radius;
            canvas.drawCircle(x, appointmentY, radius / 3.5f, appointmentDotPainter);
        }

        // ascent is negative, so half of descent plus ascent is the offset that centres the glyphs
        // vertically on y when subtracted.
        float textVerticalOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        canvas.drawText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), x, y - textVerticalOffset, textPaint);
    }
}
