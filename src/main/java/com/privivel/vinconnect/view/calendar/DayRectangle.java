/*
 * A grid cell's bounds in MonthView's coordinates, together with the day it shows (0 marks an
 * empty cell) and the selected, today and appointment flags that decide how it is drawn. The isX
 * methods set these flags and the getIsX methods read them.
 */
package com.privivel.vinconnect.view.calendar;

import android.graphics.RectF;

public class DayRectangle extends RectF {
	private int day;
	private boolean selected;
	private boolean today;
	private boolean appointment;

	
	public DayRectangle(){
		this(0f, 0f, 0f, 0f);
	}
	public DayRectangle(float left, float top, float right, float bottom) {
		super(left, top, right, bottom);
	}
	
	public void setDay(int day){
		this.day = day;
	}
	public int getDay(){
		return day;
	}
	public void isAppointment(boolean bool){
		this.appointment = bool;
	}
	public boolean getIsAppointment(){
		return appointment;
	}
	public void isSelected(boolean bool){
		this.selected = bool;
	}
	public boolean getIsSelected(){
		return selected;
	}
	public void isToday(boolean bool){
		this.today = bool;
	}
	public boolean getIsToday(){
		return today;
	}
}
