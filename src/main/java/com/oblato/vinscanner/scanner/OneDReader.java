package com.oblato.vinscanner.scanner;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for readers that decode 1D barcodes row by row from the raw image.
 */
public abstract class OneDReader implements Reader
{
   private static final String TAG = "OneDReader";

   private byte row[] = null;
   private volatile boolean isStopped;

	public OneDReader()
	{
	}

   public void reset()
   {
   }

   public Result decode(BarcodeImage image, Hints hints)
   {
   	return doDecode(image, -1, hints);
   }

   public Result decode(BarcodeImage image, int row, Hints hints)
   {
   	return doDecode(image, row, hints);
   }

   private Result doDecode(BarcodeImage image, int forceRow, Hints hints)
   {
		int width = image.getWidth();
		int height = image.getHeight();

		if (hints == null) {
			hints = new Hints();
		}
		
      Map<String, Integer> vinsFound = new HashMap<String, Integer>();
		
		// The row buffer is reused across calls and is reallocated whenever the image width
		// changes, so its length always equals the width.
		if ((row == null) || (row.length != width)) {
			row = new byte[width];
		}

		// A forced row is decoded once, with no contrast check and no two-row confirmation.
		if (forceRow >= 0) {
			image.getRow(row, forceRow);

			return decodeRow(row, hints);
		}

		// Example: height 9 gives middle 4 and the row order 4, 3, 5, 2, 6, 1, 7, 0, 8.
		int middle = height / 2;

		List<Integer> lines = new ArrayList<Integer>(height);

		int nStep = 0;
		isStopped = false;
		
		// scan rows outward from the middle: middle, middle - 1, middle + 1, middle - 2, ...
		// a VIN is accepted once it has been read on two different rows
		while (nStep < height && !isStopped)
		{
			int rowStepsAboveOrBelow = (nStep + 1) / 2;
			// Even steps take the positive offset, so step 0 is the middle itself.
			boolean isAbove = (nStep % 2 == 0); // i.e. is x even?
			int rowNumber = middle + rowStepsAboveOrBelow * (isAbove ? 1 : -1);
			nStep++;

			// get one row
			image.getRow(row, rowNumber);
			
			// Rows whose central contrast is below half the buffer length are skipped and are not
			// recorded in the checked rows.
			if (calculateContrast(row) < (row.length / 2)) {
				continue;
			}
			
			// An exception from one row is logged so the scan carries on with the next row.
			try {
				lines.add(rowNumber);
				
				Result result = decodeRow(row, hints);
				if (result != null) {
					// The same lines list is shared by every result, so it keeps growing after it
					// has been set.
					result.setCheckedRows(lines);
					if (result.isValid()) {
						Integer prevRow = vinsFound.get(result.getVin());
						if (prevRow != null) {
							List<Integer> successRows = new ArrayList<Integer>();
							successRows.add(vinsFound.get(result.getVin()));
							successRows.add(rowNumber);
							result.setSuccessRows(successRows);
							return result;
						} else {
							vinsFound.put(result.getVin(), rowNumber);
						}
					}
				}
			} catch (Throwable e) {
				Log.e(TAG, "Error scanning row: " + rowNumber, e);
			}
		}

		// Returned when no VIN was confirmed or the scan was stopped; the VIN is null and the
		// result is not valid.
		Result result = new Result(getName(), row);
		result.setCheckedRows(lines);
		
		return result;
	}
   
   // sum of absolute differences between neighbouring pixels in the central tenth of the row
   private int calculateContrast(byte[] row)
   {
   	// Example: length 640 gives slice 64 and start 288, which covers indices 288 to 351.
   	int slice = row.length / 10;
   	int start = (row.length - slice) / 2;
   	int sum = 0;
   	
   	byte v1 = row[start];
   	
   	for (int i = start + 1; i < (start + slice); i++) {
   		byte v2 = row[i];
   		sum += Math.abs((v1 & 0xff) - (v2 & 0xff));
   		v1 = v2;
   	}
   	
   	return sum;
   }
   
   /**
    * Ends the row loop in doDecode before the next row; it is volatile so another thread can call
    * it.
    */
   public void stop()
   {
      isStopped = true;
   }

	public abstract Result decodeRow(byte[] row, Hints hints);

	@Override
	public abstract String getName();

	@Override
	public String[] getHintKeys()
	{
		return new String[0];
	}
}
