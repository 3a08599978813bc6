/*
 * Decodes a whole frame, not a single row, with a native 2D routine, and repackages the outcome as
 * a Result that has no row data but does carry the corner points.
 */
package com.oblato.vinscanner.scanner.reader;

import com.oblato.vinscanner.scanner.Result;
import com.oblato.vinscanner.scanner.VSPoint;
import com.oblato.vinscanner.scanner.VSResult;

import java.util.ArrayList;
import java.util.Collections;

public class NativeZxing2DReader
{
	static {
		System.loadLibrary("reader");
	}
	
	public String getName() {
		return "NativeZxing2DReader";
	}

	public Result decode(byte[] data, int width, int height) {
		VSResult vsResult = zxing_2D_decode(data, width, height);
		
		Result result = new Result(getName(), null);
		result.setVin(vsResult.getVin());
		result.setValid(vsResult.isValid());
		
		ArrayList<VSPoint> points = new ArrayList<VSPoint>();
		// Null corners become an empty list, so this Result's corner list is never null.
		if (vsResult.getCorners() != null) {
			Collections.addAll(points, vsResult.getCorners());
		}
		result.setCorners(points);

		return result;
	}
	
	private native VSResult zxing_2D_decode(byte[] data, int width, int height);
}
