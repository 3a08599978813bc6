/*
 * Places children in rows of numberOfColumns equal-width cells. onMeasure gives each visible child
 * an exact width of available width divided by the column count and an unbounded height, and sums
 * the tallest child of each row into its own height. onLayout measures the children again with the
 * same specs and places them left to right, starting a new row when the next child would pass the
 * right padding edge. setNumberOfColumns changes the column count and requests a new layout.
 */
package com.oblato.core.horizontalcalendar;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * A simple grid layout that places its children in rows with a fixed number of columns.
 */
public class GridLayout extends ViewGroup {

    int numberOfColumns = 3;

    int deviceWidth;

    public GridLayout(Context context) {
        this(context, null);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        deviceWidth = size.x;
    }

    /**
     * Set the number of columns you want inside of the grid layout
     * @param newValue is the new value for the columns
     */
    public void setNumberOfColumns(int newValue) {

        // Zero is rejected here because the column count is a divisor in both onMeasure and
        // onLayout.
        if (newValue < 1) {
            throw new IllegalArgumentException("Size must be greater than zero");
        }

        // Setting the same value again does not trigger a layout pass.
        if (numberOfColumns != newValue) {
            numberOfColumns = newValue;
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        int count = getChildCount();

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();

        int width = getMeasuredWidth() - paddingRight;

        // Integer division leaves any remainder unused. For example, 703 px with no padding and 7
        // columns gives 100 px cells.
        int childWidth = (width - paddingLeft) / numberOfColumns;

        int rowHeight = 0;

        int childWidthMeasureSpec = getChildWidthMeasureSpec(childWidth);
        int childHeightMeasureSpec = getChildHeightMeasureSpec();

        int x = paddingLeft;
        int y = paddingTop;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // GONE children are skipped here, as in onMeasure, and layout goes on.
                continue;
            }


            // Children are measured again here with the same specs that onMeasure used.
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            // Get the measured size of the child
            int childWidthTest = child.getMeasuredWidth();
            int childHeightTest = child.getMeasuredHeight();

            // If the child does not fit in the current row, move to the next row
            if ((x + childWidthTest) > width) {
                x = paddingLeft;
                y = y + rowHeight;
                rowHeight = 0;
            }

            child.layout(x, y, x + childWidthTest, y + childHeightTest);

            x = x + childWidthTest;
            // Each row is as tall as its tallest child, and the next row starts below it.
            rowHeight = Math.max(rowHeight, childHeightTest);
        }
    }

    private static int getChildWidthMeasureSpec(int childWidth) {
        return View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY);
    }

    private static int getChildHeightMeasureSpec() {
        // An unbounded height lets each child choose its own height.
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int count = getChildCount();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        // Only the size of the spec is used; its mode is left to resolveSize.
        int width = MeasureSpec.getSize(widthMeasureSpec) - (paddingLeft + paddingRight);
        int childWidth = width / numberOfColumns;

        int rowHeight = 0;
        int maxHeight = paddingTop + paddingBottom;
        int maxWidth = 0;

        int childWidthMeasureSpec = getChildWidthMeasureSpec(childWidth);
        int childHeightMeasureSpec = getChildHeightMeasureSpec();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(child, childWidthMeasureSpec, childHeightMeasureSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());


            // Rows close on the child index, and GONE children still count toward it. With 7
            // columns, a row ends after indices 6, 13 and so on.
            if ((i + 1) % numberOfColumns == 0) {
                maxHeight += rowHeight;
                rowHeight = 0;
            }
        }
        // Adds a final partial row, or zero if the last row was already closed.
        maxHeight += rowHeight;
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());

        maxWidth = width;

        // resolveSize fits the computed width and height within the parent's limits.
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }
}
