/*
 * Draws one month as a grid: an optional header row with the month name, year and two arrows, a
 * row of weekday initials, and six rows of seven day cells. onSizeChanged splits the height into
 * nine equal rows and the width into seven columns, then places the rows and fills the cells from
 * the CalendarDate. Each cell carries its own day and flags, so onDraw paints only what
 * setCalenderDates, setSelected and setAppointments marked. AppointmentCalendar resolves taps
 * through findSelectedDate and the two arrow tests.
 */
package com.privivel.vinconnect.view.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.privivel.vinconnect.R;

import java.util.Calendar;

class MonthView extends View{
	private static final int NUMBER_OF_DAYS = 7;
	private static final int NUMBER_OF_WEEKS = 6;
	private static final int BITMAP_RES_RIGHT =  R.drawable.ic_arrow_right;
	private static final int BITMAP_RES_LEFT = R.drawable.ic_arrow_left;
	public CalendarDate calendar;
	private DayRectangle[] rectList;
	private DayRectangle selected;
	private RectF[] dayTitles;
	private RectF month;
	private RectF monthRight;
	private RectF monthLeft;
	private Paint rectPainter;
	private Paint dayPainter;
	private Paint datePainter;
	private Paint circleSelectedPainter;
	private Paint circleTodayPainter;
	private Paint appointmentPainter;
	private Paint bitmapPainter;
	private Bitmap rightArrow;
	private Bitmap leftArrow;
	private float calenderHeight;
	private float calenderWidth;
	private float wOffset;
	private float hOffset;
	private boolean showMonth;
	
	public MonthView(Context context, AttributeSet attr) {
		super(context);
		// Styled attributes fall back to the defaults when absent, and Paint.setTextSize takes the
		// text sizes as pixels. The array is recycled in finally even if init throws.
		TypedArray a = context.getTheme().obtainStyledAttributes(attr, R.styleable.AppointmentCalendar,0,0);
		try{
			int dTextSize = a.getInteger(R.styleable.AppointmentCalendar_dayTextSize, 20);
			int mTextSize = a.getInteger(R.styleable.AppointmentCalendar_dateTextSize, 20);
			int selectedColor = a.getColor(R.styleable.AppointmentCalendar_selectedDateColor, 0xFF5186FF);
			int todayColor = a.getColor(R.styleable.AppointmentCalendar_todayColor, 0xFFC0C0C0);
			int eventColor = a.getColor(R.styleable.AppointmentCalendar_appointmentColor, 0xFFFF0000);
			int textColor = a.getColor(R.styleable.AppointmentCalendar_rgbColor, 0xFF000000);
			showMonth = a.getBoolean(R.styleable.AppointmentCalendar_showMonth, true);
			init(dTextSize, mTextSize, selectedColor, todayColor, eventColor, textColor);
		} finally{
			a.recycle();
		}
	}
	
	private void init(int dTextSize, int mTextSize, int selectedColor, int todayColor, int eventColor, int textColor){
		rectPainter = new Paint(Paint.ANTI_ALIAS_FLAG);
		rectPainter.setStyle(Paint.Style.STROKE);
		rectPainter.setAlpha(0);
		
		datePainter = new Paint(Paint.ANTI_ALIAS_FLAG);
		datePainter.setTextAlign(Paint.Align.CENTER);
		datePainter.setTextSize(mTextSize);
		datePainter.setColor(textColor);
		
		dayPainter = new Paint(Paint.ANTI_ALIAS_FLAG);
		dayPainter.setTextAlign(Paint.Align.CENTER);
		dayPainter.setTextSize(dTextSize);
		dayPainter.setColor(textColor);	
		
		circleSelectedPainter = new Paint(Paint.ANTI_ALIAS_FLAG);
		circleSelectedPainter.setStyle(Paint.Style.FILL);
		circleSelectedPainter.setColor(selectedColor);
		
		circleTodayPainter = new Paint(Paint.ANTI_ALIAS_FLAG);
		circleTodayPainter.setStyle(Paint.Style.FILL);
		circleTodayPainter.setColor(todayColor);
		
		appointmentPainter = new Paint(Paint.ANTI_ALIAS_FLAG);
		appointmentPainter.setStyle(Paint.Style.FILL);
		appointmentPainter.setColor(eventColor);
		bitmapPainter = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		// The arrow bitmaps are loaded only when the header is shown, and drawMonth, their only
		// user, runs only then.
		if(showMonth){
			createBitmaps();
		}
		
		dayTitles = new RectF[NUMBER_OF_DAYS];
		for(int i = 0; i < NUMBER_OF_DAYS;++i){
			dayTitles[i] = new RectF();
		}
		
		// Forty-two cells are enough for any month: the latest possible start is column 6, and 6 +
		// 31 = 37.
		rectList = new DayRectangle[NUMBER_OF_DAYS * NUMBER_OF_WEEKS];
		for(int i = 0; i < rectList.length;++i){
			rectList[i] = new DayRectangle();
		}
		calendar = new CalendarDate();	
	}

	
	//Two arrow bitmaps, one on the right and one on the left, for traversing months.
	public void createBitmaps(){
		rightArrow = BitmapFactory.decodeResource(getResources(), BITMAP_RES_RIGHT);
		leftArrow = BitmapFactory.decodeResource(getResources(), BITMAP_RES_LEFT);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldW, int oldH){
		float xPadding = (getPaddingLeft() + getPaddingRight());
		float yPadding = (getPaddingTop() + getPaddingBottom());
		calenderWidth = w - xPadding;
		calenderHeight = h - yPadding;
		
		//Evenly partition the calendar into weeks and days.
		hOffset = calenderHeight / (NUMBER_OF_WEEKS+3);
		wOffset = calenderWidth / NUMBER_OF_DAYS;
		
		//If we want to show month, then set it.
		if(showMonth){
			setMonth();
		}
		setDayTitles();
		setCalenderDates();
		setDayRectangles();
	}

	//Takes the month rectangle which shows the name of the month and whatever year it is
	//and sets it's proportions. 
	public void setMonth(){
		// The arrows take the first and last column widths of the header row, and these are the
		// areas the arrow hit tests check.
		month = new RectF(0,0, calenderWidth, hOffset); 
		monthLeft = new RectF(0,0, wOffset, hOffset);
		monthRight = new RectF(calenderWidth - wOffset, 0, calenderWidth, hOffset);
	}

	//Updates the current calendar's dates
	public void setCalenderDates(){

		//Gather date information
		int firstDayOfMonth = calendar.getFirstDayOfMonth();
		int lastDayOfMonth = calendar.getLastDayOfMonth();
		int dayCounter = firstDayOfMonth;

		//Reset
		for(DayRectangle rect: rectList){
			// Only the day and the today and appointment flags are cleared here; setSelected below
			// moves the selection flag.
			rect.setDay(0); 
			rect.isToday(false);
			rect.isAppointment(false);
		}
		
		//Get starting day of month (ie SUN MON TUE WED THURS FRID SAT)
		int startingWeekDay = calendar.getStartingWeekDay()-1;
		int i = startingWeekDay;
		
		//Fill in rectangles with days of the month.
		for(; i < rectList.length && dayCounter <= lastDayOfMonth; i++){
			rectList[i].setDay(dayCounter);
			dayCounter++;
		}
		
		//If showing the present month and year, mark today's rectangle.
		Calendar today = Calendar.getInstance();
		if(calendar.getCurrentMonth() == today.get(Calendar.MONTH) && today.get(Calendar.YEAR) == calendar.getCurrentYear()){
			// Today's cell uses the same offset as the fill loop: day d sits at startingWeekDay +
			// d - 1.
			rectList[startingWeekDay+today.get(Calendar.DAY_OF_MONTH)-1].isToday(true);
		}
		
		//Set date specified to selected
		setSelected(rectList[startingWeekDay+calendar.getCurrentDayOfMonth()-1]);

		//Mark all appointment days.
		if(calendar.getAppointments() != null){
			setAppointments();
		}
		
	}
	
	protected void setAppointments(){
		int currentMonth = calendar.getCurrentMonth();
		int currentYear = calendar.getCurrentYear();
		int currentStartingDay = calendar.getStartingWeekDay()-1;
		
		Calendar[] app = calendar.getAppointments();
		//For each appointment
		for(Calendar c: app){
			//If not null and current month & year of calendar
			if(c != null && (c.get(Calendar.MONTH) == currentMonth && c.get(Calendar.YEAR) == currentYear)){
				//set the date on that appointment day
				rectList[currentStartingDay + c.get(Calendar.DAY_OF_MONTH) -1].isAppointment(true);
			}
		}
		//Redraw etc
		invalidate();
		requestLayout();
	}
	//Set day titles (SUN MON TUE etc)
	public void setDayTitles(){
		// Weekday titles take row 1 under the header, or row 0 without it, and the day rows start
		// one row below them.
		int offset = (showMonth) ? 1 : 0;
		for(int i = 0; i < NUMBER_OF_DAYS;++i){
			float day = wOffset * i;
			float temp = hOffset * offset;
			dayTitles[i].set(day, temp,
					day+wOffset, temp+hOffset);
		}
	}
	//Set up actual days (1-28 etc)
	private void setDayRectangles() {
		int offset = (showMonth) ? 2 : 1;
		// k runs across the rows, so cell k is in row k/7 and column k%7, matching the index used
		// when the days are filled.
		for(int i=0, k=0; i +0 <NUMBER_OF_WEEKS; ++i){
			for(int j =0; j < NUMBER_OF_DAYS;++j, ++k){
				float day = wOffset * j;
				float temp = hOffset * (i+offset);
				rectList[k].set(day, temp, 
						day+wOffset, temp+hOffset);				
			}
		}	
	}
	//Sets the selected date and updates calendar
	private void setSelected(DayRectangle selectedRect) {
		// The previous cell is cleared first so only one cell is selected at a time; selectedRect
		// must not be null.
		if(selected != null){
			selected.isSelected(false);
		}
		this.selected = selectedRect;
		selected.isSelected(true);
		calendar.setCurrentDayOfMonth(selected.getDay());		
	}

	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		// Circles have half the smaller cell side as their radius, for example 50 for 100 by 100
		// cells.
		float radius = Math.min(hOffset, wOffset) * 0.5f;
		if(showMonth){
			drawMonth(canvas);
		}
		drawDayNames(canvas);
		
		//for each rectangle containg a date within the calendar
		for(DayRectangle rect: rectList){

			// Cells with day 0 are empty, and nothing is drawn in them.
			if(rect.getDay() != 0){
				canvas.drawRect(rect, rectPainter);
				
				drawCircle(canvas, rect, radius);
				drawAppointment(canvas, rect, radius);
				drawText(canvas, rect, String.valueOf(rect.getDay()), dayPainter);
			}
		}
	}

	protected void drawMonth(Canvas canvas){
		//draw top
		canvas.drawRect(month, rectPainter);
		
		//draw date
		drawText(canvas, month, (calendar.getMonthName() + " " + calendar.getCurrentYear()), dayPainter);
		//draw arrows
		canvas.drawBitmap(leftArrow, monthLeft.centerX() - (leftArrow.getWidth() / 2f), monthLeft.centerY()-(leftArrow.getHeight()/2f), bitmapPainter);
		canvas.drawBitmap(rightArrow, monthRight.centerX()- (rightArrow.getWidth() / 2f),monthRight.centerY()-(rightArrow.getHeight()/2f), bitmapPainter);
	}	
	protected void drawDayNames(Canvas canvas){
		// The count starts at 1 because weekday names are indexed from Calendar.SUNDAY. That makes
		// column 0 Sunday, matching the grid fill.
		int i = 1;
		for(RectF titles: dayTitles){
			canvas.drawRect(titles, rectPainter);
			drawText(canvas, titles, calendar.getDayName(i), dayPainter);
			i++;
		}
	}
	
	protected void drawCircle(Canvas canvas, DayRectangle rect, float radius){
		// Selection takes precedence over today, so a cell that is both gets only the selected
		// colour.
		if(rect.getIsSelected()){
			canvas.drawCircle(rect.centerX(), rect.centerY(), radius, circleSelectedPainter);
			return;
		} else if(rect.getIsToday()){
			canvas.drawCircle(rect.centerX(), rect.centerY(), radius, circleTodayPainter);
			return;
		}
	}
	protected void drawAppointment(Canvas canvas, DayRectangle rect, float radius){
		// The dot goes only on cells that are neither selected nor today. Its radius is 12% of the
		// circle radius, and it touches the bottom of that circle: radius 50 gives a dot of 6
		// centred 44 below the cell centre.
		if(rect.getIsAppointment() && !rect.getIsSelected() && !rect.getIsToday()){
			float smallRadius = radius * .12f;
			canvas.drawCircle(rect.centerX(), rect.centerY()+radius - smallRadius, smallRadius, appointmentPainter);
		}
	}
	
	protected void drawText(Canvas canvas, RectF currDay, String text, Paint painter){
		// The baseline is lowered by a quarter of the day text size, whatever painter is passed,
		// so the glyphs sit roughly centred; at size 20 that is 5 pixels.
		float pos = dayPainter.getTextSize()/4;	
		canvas.drawText(text, currDay.centerX(), currDay.centerY()+pos, painter);

	}
	
	public CalendarDate findSelectedDate(float x, float y){
		
		// The first non-empty cell containing the point is selected and the shared CalendarDate is
		// returned; null means the point hit no day.
		for(DayRectangle rect : rectList){
			//if selected day
			if(rect.contains(x, y) && rect.getDay() != 0){
				setSelected(rect);
				invalidate();
				requestLayout();
				return calendar;
			}
		}
		return null;
	}
	public boolean showNextMonthSelected(float x, float y){
		// monthRight and monthLeft stay null unless setMonth runs, which happens only when the
		// header is shown, so without the header both tests return false.
		return monthRight != null && monthRight.contains(x, y);
	}
	public boolean showPrevMonthSelected(float x, float y){
		return monthLeft != null && monthLeft.contains(x, y);
	}
	
	//If the calendar has been moved forward or back.
	public void update(){
		// The cell contents are recomputed from the CalendarDate after its month changes, and the
		// cell bounds stay as onSizeChanged set them.
		setCalenderDates();
		invalidate();
		requestLayout();
	}
	public void setAppointments(Calendar[] appoint){
		calendar.setAppointments(appoint);
		// Old marks are cleared before new ones are set, so a new array replaces the previous one
		// rather than adding to it.
		for(DayRectangle rect: rectList){
			rect.isAppointment(false);
		}
		setAppointments();
	}

}
