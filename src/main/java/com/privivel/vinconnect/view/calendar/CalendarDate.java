/*
 * Holds the single mutable Calendar whose date a MonthView shows and selects, plus that page's
 * appointment array. Months use Calendar's zero-based MONTH values, and weekdays use Calendar's
 * DAY_OF_WEEK values from 1 to 7, which MonthView turns into grid columns.
 */
package com.privivel.vinconnect.view.calendar;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarDate {
	
	private Calendar calendar = Calendar.getInstance();
	/**
	 * The short weekday names are indexed from Calendar.SUNDAY (1) through Calendar.SATURDAY (7).
	 */
	private String[] weekDays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
	private Calendar[] appointments;

	public void setDate(Date date){
		calendar.setTime(date);
	}
	public void setCurrentDayOfMonth(int day){
		calendar.set(Calendar.DAY_OF_MONTH, day);
	}
	public int getCurrentMonth(){
		return calendar.get(Calendar.MONTH);
	}
	public int getCurrentDayOfMonth(){
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
	public int getCurrentYear(){
		return calendar.get(Calendar.YEAR);
	}
	public String getMonthName(){
		return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
	}
	public int getStartingWeekDay(){
		// The date moves to the 1st of the month just long enough to read its weekday, and then
		// the day is restored. For a month whose 1st is a Wednesday, this returns 4.
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
		int startingDay = calendar.get(Calendar.DAY_OF_WEEK);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		return startingDay;
	}
	public int getLastDayOfMonth(){
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
	public int getFirstDayOfMonth(){
		return calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
	}
	public void incrementMonth(){
		// The day is reset to the 1st after the shift, so moving forward from 31 January lands on
		// 1 February.
		calendar.add(Calendar.MONTH, 1);
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
	}
	public void decrementMonth(){
		calendar.add(Calendar.MONTH, -1);
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
	}
	public String getDayName(int index){
		// Only the first character of the short name is returned, and index must be from 1 to 7.
		return String.valueOf(weekDays[index].charAt(0));
	}
	public void setCurrentMonth(int month){
		calendar.set(Calendar.MONTH, month);
	}
	public void setCurrentYear(int year){
		calendar.set(Calendar.YEAR, year);
	}
	public Calendar[] getAppointments() {
		return appointments;
	}
	public void setAppointments(Calendar[] appointments) {
		this.appointments = appointments;
	}
	public Calendar getCalendar(){
		// The wrapped instance itself is returned, so changes made through it alter this date.
		return this.calendar;
	}
}
