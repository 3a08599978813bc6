package com.oblato.vinscanner.scanner;

/**
 * A point of a decoded barcode area, in camera frame coordinates, as the native decoders report it.
 */
public class VSPoint
{
	private final float x;
	private final float y;

	public VSPoint(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}
}
