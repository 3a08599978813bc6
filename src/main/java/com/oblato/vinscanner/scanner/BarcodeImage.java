/*
 * Wraps a row-major pixel buffer and an optional region of interest, so rows of the region can be
 * copied out as if it were the whole image.
 */
package com.oblato.vinscanner.scanner;

import android.graphics.Rect;

public class BarcodeImage
{
	private int width;
	private int height;
	private int dataWidth;
	private int dataHeight;
	private int offsetX;
	private int offsetY;
	private byte[] data;
	
	public BarcodeImage(byte[] pixels, int width, int height, Rect roi)
	{
		this.data = pixels;
		this.dataWidth = width;
		this.dataHeight = height;
		this.width = width;
		this.height = height;
		
		if (roi != null) {
			this.offsetX = roi.left;
			this.offsetY = roi.top;
			this.width = roi.right - roi.left;
			this.height = roi.bottom - roi.top;
		}
	}

	public byte[] getRow(byte[] row, int y)
	{
		for(int i=0; i<width; i++) {
			// Row y of the region is buffer row offsetY + y; e.g. offsets 10,20, dataWidth 640, y
			// 0, i 0 reads index 12810.
			int idx = i + offsetX + ((offsetY + y) * dataWidth);
			row[i] = data[idx];
		}
		
		return row;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}
}
