/*
 * Month calendar widget: a title with previous and next buttons above an InfiniteScrollViewPager
 * of CalendarGrid pages. The constructor starts from dp-based default sizes, overrides them and
 * the colours from XML attributes, and passes everything to init. init inflates the layout, styles
 * the title and buttons, and installs the adapter from getInfiniteScrollPagerAdapter. The title
 * stays in sync through both the page change listener and the adapter's updateTitle callback. The
 * public accessors read page holder 1. setSelectedDate re-indexes holders 0, 1 and 2 around the
 * target month before selecting the day.
 */
package com.oblato.core.horizontalcalendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;

public class CalendarFrame extends LinearLayout {

    int titleColor = Color.BLACK;
    int dayColor = Color.BLACK;
    int appointmentColor = Color.RED;
    int selectedColor = Color.BLUE;
    int todayColor = Color.GRAY;
    int dateColor = Color.BLACK;
    int dayOfWeekLength = 1;

    int titleSize;
    int daySize;
    int dateSize;

    private TextView txtDate;
    private InfiniteScrollViewPager pager;
    InfiniteScrollPagerAdapter<CalendarGrid> adapter;

    private OnDateSelectedListener listener;
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    public CalendarFrame(Context context) {
        this(context, null);
    }

    public CalendarFrame(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public CalendarFrame(Context context, AttributeSet attributeSet, int styleSet) {
        super(context, attributeSet, styleSet);
        // 18 dp for the title and 12 dp for the day names and dates, converted to pixels and
        // rounded up. These remain in use when no attribute set is given or an attribute is
        // absent.
        titleSize = (int)Math.ceil(CalendarUtils.pxFromDp(context, 18));
        daySize = (int)Math.ceil(CalendarUtils.pxFromDp(context, 12));
        dateSize = (int)Math.ceil(CalendarUtils.pxFromDp(context, 12));
        if (attributeSet != null) {
            // Each lookup falls back to the value already in the field. The finally block recycles
            // the array even if a lookup throws.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CalendarFrame, 0, 0);

            try {
                titleSize = typedArray.getDimensionPixelSize(R.styleable.CalendarFrame_titleTextSize, titleSize);
                titleColor = typedArray.getColor(R.styleable.CalendarFrame_titleColor, titleColor);
                daySize = typedArray.getDimensionPixelSize(R.styleable.CalendarFrame_dayOfWeekTextSize, daySize);
                dayColor = typedArray.getColor(R.styleable.CalendarFrame_dayOfWeekTextColor, dayColor);
                appointmentColor = typedArray.getColor(R.styleable.CalendarFrame_appointmentColor, appointmentColor);
                selectedColor = typedArray.getColor(R.styleable.CalendarFrame_selectedColor, selectedColor);
                todayColor = typedArray.getColor(R.styleable.CalendarFrame_todayColor, todayColor);
                dateSize = typedArray.getDimensionPixelSize(R.styleable.CalendarFrame_dateTextSize, dateSize);
                dateColor = typedArray.getColor(R.styleable.CalendarFrame_dateTextColor, dateColor);
                dayOfWeekLength = typedArray.getInt(R.styleable.CalendarFrame_dayOfWeekTextLength, dayOfWeekLength);
            } finally {
                typedArray.recycle();
            }
        }

        init(context, titleSize, titleColor, daySize, dayColor, appointmentColor, selectedColor, todayColor, dateSize, dateColor, dayOfWeekLength);
    }

    /**
     * init is protected and runs from the constructor, so an override in a subclass executes
     * before that subclass's own field initialisers.
     */
    protected void init(final Context context, int titleSize, int titleColor, int daySize, int dayColor, int appointmentColor,
                        int selectedColor, int todayColor, int dateSize, int dateColor, int dayOfWeekLength) {
        LayoutInflater.from(context).inflate(R.layout.calendar_holder, this);
        ImageView previous        = (ImageView)findViewById(R.id.calendar_prev_button);
        ImageView next            = (ImageView)findViewById(R.id.calendar_next_button);
        txtDate                   = (TextView)findViewById(R.id.calendar_date_display);
        pager                     = (InfiniteScrollViewPager)findViewById(R.id.pager);

        // COMPLEX_UNIT_PX is needed because titleSize is already in pixels. The default unit would
        // treat it as sp and scale it a second time.
        txtDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        txtDate.setTextColor(titleColor);
        previous.setColorFilter(titleColor);
        next.setColorFilter(titleColor);

        // This method is public and overridable, so a subclass can supply a different adapter. The
        // default one routes date selections to the listener and title changes to txtDate.
        adapter = getInfiniteScrollPagerAdapter(daySize, dayColor, appointmentColor, selectedColor, todayColor, dateSize, dateColor, dayOfWeekLength);
        pager.setInfiniteScrollPageAdapter(adapter);
        pager.addOnPageChangeListener(new CalendarPageChangeListener());
        // The page change listener only updates the title when a page is selected, so the first
        // title is set here.
        txtDate.setText(pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = pager.getCurrentItem();
                // The position > 0 check stops at the first page.
                if (position > 0) pager.setCurrentItem(position - 1, true);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = pager.getCurrentItem();
                if (position < pager.getAdapter().getCount()) pager.setCurrentItem(position + 1, true);
            }
        });
    }

    public InfiniteScrollPagerAdapter<CalendarGrid> getInfiniteScrollPagerAdapter(int daySize, int dayColor, int appointmentColor,
                                                                                  int selectedColor, int todayColor, int dateSize,
                                                                                  int dateColor, int dayOfWeekLength) {
        return new MonthViewAdapter(daySize, dayColor, appointmentColor, selectedColor, todayColor, dateSize, dateColor,
                dayOfWeekLength, new MonthViewAdapter.MonthViewAdapterListener() {
            @Override
            public void onMonthDateSelected(Date date) {
                // Selections made before setListener is called, or after it is given null, are
                // dropped.
                if (listener != null) listener.onDateSelected(date);
            }

            @Override
            public void updateTitle(CharSequence title) {
                // Lets the adapter change the title outside a page change.
                txtDate.setText(title);
            }
        });
    }

    /**
     * Returns the currently selected date from the calendar.
     */
    public Date getSelectedDate() {
        if (adapter != null) {
            // Holder 1 is the page treated as the current month. The method returns null if the
            // adapter, the holder or its view is missing.
            PageHolder<CalendarGrid> pageHolder = adapter.getPageHolder(1);
            if (pageHolder != null) {
                CalendarGrid view = pageHolder.getView();
                if (view != null) {
                    return view.getSelectedDay();
                }
            }
        }
        return null;
    }

    /**
     * Force a refresh of the appointments in the current month.
     */
    public void refreshAppointments() {
        if (adapter != null) {
            PageHolder<CalendarGrid> pageHolder = adapter.getPageHolder(1);
            if (pageHolder != null) {
                CalendarGrid view = pageHolder.getView();
                if (view != null) {
                    // Only the grid in holder 1 reloads its appointments. The neighbouring months
                    // are left as they are.
                    view.updateAppointments();
                }
            }
        }
    }

    /**
     * Gets the set of all appointments in the current month.
     */
    public BitSet getAppointmentSet() {
        if (adapter != null) {
            PageHolder<CalendarGrid> pageHolder = adapter.getPageHolder(1);
            if (pageHolder != null) {
                CalendarGrid view = pageHolder.getView();
                if (view != null) {
                    // Returns null under the same missing cases as getSelectedDate.
                    return view.getAppointmentSet();
                }
            }
        }
        return null;
    }

    /**
     * The method does nothing if the adapter has not been created.
     */
    public void setSelectedDate(Date date) {
        if (adapter != null) {
            PageHolder<CalendarGrid> holder = adapter.getPageHolder(1);
            PageHolder<CalendarGrid> prevHolder = adapter.getPageHolder(0);
            PageHolder<CalendarGrid> nextHolder = adapter.getPageHolder(2);

            Calendar zeroCalendar = Calendar.getInstance();
            Calendar passedCalendar = Calendar.getInstance();
            passedCalendar.setTime(date);
            // The month offset from today's month: a date two years and three months ahead gives
            // 2*12 + 3 = 27, and one a year back but five months later in its year gives -12 + 5 =
            // -7.
            int newPosition = (passedCalendar.get(Calendar.YEAR) - zeroCalendar.get(Calendar.YEAR)) * 12
                    + (passedCalendar.get(Calendar.MONTH) - zeroCalendar.get(Calendar.MONTH));
            // The pages are re-indexed and reloaded only when the target month differs from holder
            // 1's index. The neighbours are set to the position minus and plus one, and the centre
            // page is loaded last.
            if (newPosition != holder.getIndex()) {
                holder.setIndex(newPosition);
                prevHolder.setIndex(newPosition - 1);
                nextHolder.setIndex(newPosition + 1);
                setContent(prevHolder);
                setContent(nextHolder);
                setContent(holder);
            }
            // The day is selected even when the month did not change, and the title is taken from
            // page 1.
            holder.getView().setSelectedDay(date);
            txtDate.setText(pager.getAdapter().getPageTitle(1));
        }
    }

    /**
     * Casts the holder's view to InfiniteScrollView and pushes the adapter's content for that
     * holder's index into it.
     */
    private void setContent(PageHolder pageHolder) {
        InfiniteScrollView view = (InfiniteScrollView)pageHolder.getView();
        view.updateView(adapter.getContent(pageHolder.getIndex()));
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public class CalendarPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Covers swipes and the previous and next buttons, since both go through page
            // selection.
            txtDate.setText(pager.getAdapter().getPageTitle(position));
        }
    }
}
