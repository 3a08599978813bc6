/*
 * Holds mutable decoding hints; reset clears both asterisk fields but leaves rowOffset.
 */
package com.oblato.vinscanner.scanner;

public class Hints
{
	public int asteriskStart;
	public int asteriskCycle;
	
	public int rowOffset;

	public Hints()
	{
		reset();
	}
	
	public void reset()
	{
		asteriskStart = 0;
		asteriskCycle = 0;
	}
}
