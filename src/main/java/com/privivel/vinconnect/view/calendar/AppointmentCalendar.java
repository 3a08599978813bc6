/*
 * Shows a month calendar that the user pages through sideways, built from three MonthView pages
 * laid side by side in a horizontal LinearLayout, each as wide as this view. The middle page holds
 * the current month and the side pages hold the months before and after it, and the scroll
 * normally rests on the middle page. A slow fling or a release past the snap bounds animates
 * toward a side page. On arrival the middle page takes that month and the view scrolls back to it,
 * and then the side pages are shifted and the listener gets onSwipe. Fast flings and arrow taps
 * shift all pages at once, and day taps call onSelected.
 */
package com.privivel.vinconnect.view.calendar;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.Calendar;

public class AppointmentCalendar extends HorizontalScrollView{
	private static final String TAG = "AppointmentCalendar";
	/**
	 * These values index the pages array and also multiply the view width to give a page's scroll
	 * offset; with a width of 1000, LEFT is at 0, MIDDLE at 1000 and RIGHT at 2000.
	 */
	private static final int LEFT = 0;
	private static final int MIDDLE = 1;
	private static final int RIGHT = 2;
	/**
	 * Fling speeds are in pixels per second as GestureDetector reports them. Between the two
	 * bounds a fling animates one page, and at or above the upper bound it changes the month with
	 * no animation. DISTANCE_THRESHOLD is the least horizontal travel in pixels.
	 */
	private static final int SLOW_VELOCITY_THRESHOLD = 1000;
	private static final int FAST_VELOCITY_THRESHOLD = 9000;
	private static final int DISTANCE_THRESHOLD = 5;
	
	/**
	 * Both callbacks receive the middle page's live CalendarDate: onSelected after a day tap, and
	 * onSwipe after the month has changed.
	 */
	public interface OnDateSelectedListener {
		public abstract void onSelected(CalendarDate date);
		public abstract void onSwipe(CalendarDate date);		
	}

	private OnDateSelectedListener listener;
	private MonthView[] pages;
	private LinearLayout wrapper;
	/**
	 * These are the phase flags of an animated page change. The first is set while scrolling
	 * toward a side page and the second while scrolling back to the middle, and scrollingTo
	 * remembers which side. While either flag is set, no new page scroll starts.
	 */
	private boolean isScrollingFirst = false;
	private boolean isScrollingSecond = false;
	private int scrollingTo;
	private GestureDetector detector;

	public AppointmentCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);

		setPages(attrs);
		setLayout();
	}
	
	//Save state of calendar when rotation happens etc
	@Override
	protected Parcelable onSaveInstanceState(){
		Parcelable superState = super.onSaveInstanceState();
		SaveState ss = new SaveState(superState);
		// Only the middle page's date is saved, because the side pages are rebuilt from it on
		// restore.
		ss.day = pages[MIDDLE].calendar.getCurrentDayOfMonth();
		ss.month = pages[MIDDLE].calendar.getCurrentMonth();
		ss.year = pages[MIDDLE].calendar.getCurrentYear();
		return ss;
	}
	@Override
	protected void onRestoreInstanceState(Parcelable state){
		if(!(state instanceof SaveState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SaveState ss = (SaveState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// All three pages get the saved date, and then the sides move one month each way. A saved
		// 14 March gives February, March and April pages, with the side pages on their 1st.
		for(MonthView w : pages){
			w.calendar.setCurrentDayOfMonth(ss.day);
			w.calendar.setCurrentMonth(ss.month);
			w.calendar.setCurrentYear(ss.year);
		}
		subMonth(LEFT);
		addMonth(RIGHT);
		pages[MIDDLE].update();
	}
	//customize a parcel for transport/saving of our data
	static class SaveState extends BaseSavedState {
		int day;
		int month;
		int year;
		
		public SaveState(Parcelable superState){
			super(superState);
		}
		
		/**
		 * The fields must be read in the same order writeToParcel writes them: day, month, year.
		 */
		private SaveState(Parcel in) {
			super(in);
			day = in.readInt();
	        month = in.readInt();
	        year = in.readInt();
	    }
		
		 @Override
		 public void writeToParcel(Parcel dest, int flags) {
			 super.writeToParcel(dest, flags);
			 dest.writeInt(day);
			 dest.writeInt(month);
			 dest.writeInt(year);
		 }

		 //Required field for unmarshalling this object
		 public static final Parcelable.Creator<SaveState> CREATOR
		 	= new Parcelable.Creator<SaveState>(){
		 		public SaveState createFromParcel(Parcel in) {
		 			return new SaveState(in);
		        }

		        public SaveState[] newArray(int size) {
		            return new SaveState[size];
		        }
		    };
	}
	
	protected void setPages(final AttributeSet attr){
		// Each page starts at the present date from its own CalendarDate. The left page moves back
		// a month and the right page forward, while the middle page only needs its cells filled.
		pages = new MonthView[3];		
		for(int i=0; i < pages.length; i++){
			pages[i] = new MonthView(getContext(), attr);
		}

		subMonth(LEFT);
		addMonth(RIGHT);
		pages[MIDDLE].update();
	}
	protected void setLayout(){
		//Since we're adding calendar to a LinearLayout, we must setup the layout.
		wrapper = new LinearLayout(getContext());
		wrapper.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		this.addView(wrapper);
		this.setHorizontalScrollBarEnabled(false);
		detector = new GestureDetector(getContext(), new Listener());
		setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// detect if it's a fling using our gesture detector Listener
				if (detector.onTouchEvent(event)) {
					return true;
				}
				
				// On release, the view snaps to a page. With a width of 1000 the center is 500, so
				// a scroll of 400 goes LEFT, 1600 goes RIGHT, and anything from 500 to 1500
				// returns to MIDDLE.
				if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					int scrollX = getScrollX();
					int width = v.getMeasuredWidth();
					int center = width / 2;

					if (scrollX < center) {
						smoothScrollTo(LEFT);
					} else if (scrollX > center + width) {
						smoothScrollTo(RIGHT);
					} else {
						smoothScrollTo(MIDDLE);
					}
					return true;
				}
				return false;
			}			
		});
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh){
		super.onSizeChanged(w, h, oldw, oldh);
		// Each page is as large as this view, so the wrapper is three view widths wide. The pages
		// are added here rather than in the constructor because the size is not known until now.
		// This runs inside a layout pass that lays the wrapper out unmeasured and so consumes the
		// layout these changes ask for; it is asked for again once the pass is over.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w,h);
		for(int i=0; i<3; i++){
			View v = wrapper.getChildAt(i);
			if(v == null){
				wrapper.addView(pages[i], params);
			} else{
				v.setLayoutParams(params);
			}
		}	
		wrapper.post(wrapper::requestLayout);
	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom){
		super.onLayout(changed, left, top, right, bottom);
		// Every layout pass puts the scroll back on the middle page, so the current month is in
		// view after pages are laid out again.
		scrollTo(getMeasuredWidth(), 0);
	}
	
	protected void smoothScrollTo(int dir){
		// While an animated change is under way, a new one is not started and the view is sent
		// back toward the middle page instead.
		if(isScrollingFirst || isScrollingSecond){
			Log.d(TAG, "Fail!!!!, scrolling back to the middle");
			super.smoothScrollTo(getMeasuredWidth(), 0);
		}else{
			// Returning to MIDDLE starts no phase, so no month changes.
			if(dir != MIDDLE){
				this.scrollingTo = dir;
				this.isScrollingFirst = true;
			}
			
			super.smoothScrollTo(getMeasuredWidth()*dir,0);
			// When the scroll already reports the target offset, no scroll change may follow, so
			// the handler is called directly to move the phases on.
			if(isScrollingFirst && getScrollX() == getMeasuredWidth()*dir){
				onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
			}
		}
	}
	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY){
		super.onScrollChanged(x, y, oldX, oldY);
		//If first scrolling, add new months
		if((x == 0 || 
				x == getMeasuredWidth() || 
				x == (getMeasuredWidth()*2)) && 
				isScrollingFirst){
			isScrollingFirst = false;
			isScrollingSecond = true;
			if(scrollingTo == LEFT){
				subMonth(MIDDLE);
			}else if(scrollingTo == RIGHT){
				addMonth(MIDDLE);
			}
			smoothScrollTo(getMeasuredWidth(), 0);
		//If second scrolling, update the side pages and notify the listener
		}else if((x == 0 || 
				x == getMeasuredWidth() ||
				x == (getMeasuredWidth()*2)) && 
				isScrollingSecond){
			isScrollingSecond = false;
			if(scrollingTo == LEFT){
				subMonth(LEFT);
				subMonth(RIGHT);
			}else if(scrollingTo == RIGHT){
				addMonth(RIGHT);
				addMonth(LEFT);
			}
			sendMonth();

		}
	}
	private void sendDate(){
		if(listener != null){
			listener.onSelected(getCalenderDate());
		}
	}
	private void sendMonth(){
		if(listener != null){
			listener.onSwipe(getCalenderDate());
		}
	}
	/**
	 * Moves all three pages back one month at once with no animation. The first-phase flag is held
	 * only while the pages shift and is cleared before the listener is notified.
	 */
	public void fastScrollLeft(){
		isScrollingFirst = true;
		subMonth(MIDDLE);
		subMonth(LEFT);
		subMonth(RIGHT);
		isScrollingFirst = false;
		sendMonth();
	}
	public void fastScrollRight(){
		isScrollingFirst = true;
		addMonth(MIDDLE);
		addMonth(LEFT);
		addMonth(RIGHT);
		isScrollingFirst = false;
		sendMonth();
	}
	class Listener extends GestureDetector.SimpleOnGestureListener{
		@Override
		public boolean onDown(MotionEvent e){
			return true;
		}
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Slow swipes are ignored while a scroll is already in progress
			if((e2.getX() - e1.getX()) > DISTANCE_THRESHOLD && Math.abs(velocityX) > SLOW_VELOCITY_THRESHOLD && Math.abs(velocityX) < FAST_VELOCITY_THRESHOLD){
				if(isScrollingFirst || isScrollingSecond){
					return false;
				}else{
					smoothScrollTo(LEFT);
				}
			//else if swipe right
			}else if((e1.getX() - e2.getX()) > DISTANCE_THRESHOLD && Math.abs(velocityX) > SLOW_VELOCITY_THRESHOLD && Math.abs(velocityX) < FAST_VELOCITY_THRESHOLD){
				if(isScrollingFirst || isScrollingSecond){
					return false;
				}else{
					smoothScrollTo(RIGHT);
				}
			//else if fast swipe
			}else if((e2.getX() - e1.getX()) > DISTANCE_THRESHOLD && Math.abs(velocityX) >=FAST_VELOCITY_THRESHOLD){				
				fastScrollLeft();
			}else if((e1.getX() - e2.getX()) > DISTANCE_THRESHOLD && Math.abs(velocityX) >=FAST_VELOCITY_THRESHOLD){
				fastScrollRight();
			}else{
				return false;
			}
			return true;
		}
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			// findSelectedDate also selects the tapped cell. The checks run in order, so a tap
			// inside a day cell never reaches the arrow tests.
			if(pages[MIDDLE].findSelectedDate(e.getX(), e.getY()) != null){
				sendDate();
			}else if(pages[MIDDLE].showNextMonthSelected(e.getX(), e.getY())){
				fastScrollRight();
			}else if(pages[MIDDLE].showPrevMonthSelected(e.getX(), e.getY())){
				fastScrollLeft();
			}
			return true;
		}			
	}
	//add and subtract months
	protected void subMonth(int index){
		pages[index].calendar.decrementMonth();
		pages[index].update();
	}
	protected void addMonth(int index){
		pages[index].calendar.incrementMonth();
		pages[index].update();
	}
	
	public void moveCalenderToToday(){
		Calendar today = Calendar.getInstance();
		for(MonthView w : pages){
			w.calendar.setCurrentYear(today.get(Calendar.YEAR));
			w.calendar.setCurrentMonth(today.get(Calendar.MONTH));
			w.calendar.setCurrentDayOfMonth(today.get(Calendar.DAY_OF_MONTH));
		}
		
		// As on construction, the side pages move off the shared date while the middle page keeps
		// today's day.
		subMonth(LEFT);
		addMonth(RIGHT);
		pages[MIDDLE].update();
	}
	
	public void sendAppointments(Calendar[] appoint){
		// Only the middle page is given the array, which MonthView stores by reference in its
		// CalendarDate.
		pages[MIDDLE].setAppointments(appoint);
	}
	public CalendarDate getCalenderDate(){
		// The live object is returned, so later page changes show through it.
		return pages[MIDDLE].calendar;
	}

	public void setEventListener(OnDateSelectedListener listener){
		this.listener = listener;
	}
}
