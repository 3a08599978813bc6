package com.oblato.vinscanner.scanner;

/**
 * A range of positions in a scanned row (begin inclusive, end exclusive), as the native decoders
 * report it, e.g. the start asterisk of a Code 39 VIN.
 */
public class VSRange
{
	private final int begin;
	private final int end;

	public VSRange(int begin, int end)
	{
		this.begin = begin;
		this.end = end;
	}

	public int getBegin()
	{
		return begin;
	}

	public int getEnd()
	{
		return end;
	}
}
