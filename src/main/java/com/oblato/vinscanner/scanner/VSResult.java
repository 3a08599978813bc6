/*
 * Carries one decode outcome built by native code: the VIN text, a validity flag, a range and an
 * array of corner points. The row readers copy only the VIN and flag into a Result, while the 2D
 * reader also copies the corners into a list.
 */
package com.oblato.vinscanner.scanner;

public class VSResult
{
	private String vin;
	private boolean isValid;
	private VSRange beginAsteriskRange;
	private VSPoint[] corners;
	
	public VSResult(String vin, boolean isValid,
			VSRange beginAsteriskRange,
			VSPoint[] corners)
	{
		this.vin = vin;
		this.isValid = isValid;
		this.beginAsteriskRange = beginAsteriskRange;
		this.corners = corners;
	}
	
	public String getVin()
	{
		return vin;
	}
	public void setVin(String vin)
	{
		this.vin = vin;
	}
	public boolean isValid()
	{
		return isValid;
	}
	public void setValid(boolean isValid)
	{
		this.isValid = isValid;
	}
	public VSRange getBeginAsteriskRange()
	{
		return beginAsteriskRange;
	}
	public void setBeginAsteriskRange(VSRange beginAsteriskRange)
	{
		this.beginAsteriskRange = beginAsteriskRange;
	}
	public VSPoint[] getCorners()
	{
		return corners;
	}
	public void setCorners(VSPoint[] corners)
	{
		this.corners = corners;
	}
}
