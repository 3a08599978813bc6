/*
 * Decodes one row through a native peaks routine in the "reader" library, copying the returned VIN
 * and validity flag into a Result labelled with this reader's name.
 */
package com.oblato.vinscanner.scanner.reader;

import com.oblato.vinscanner.scanner.Hints;
import com.oblato.vinscanner.scanner.OneDReader;
import com.oblato.vinscanner.scanner.Result;
import com.oblato.vinscanner.scanner.VSResult;

public class NativePeaksVinReader extends OneDReader
{
	static {
		System.loadLibrary("reader");
	}
	
	public NativePeaksVinReader()
	{
	}

	@Override
	public String getName()
	{
		return "NativePeaks";
	}

	@Override
	public Result decodeRow(byte[] row, Hints hints)
	{
		VSResult vsResult = peaks_decodeRow_int(row);

		// The row array is kept by reference in the Result, so later writes to the caller's buffer
		// show through.
		Result result = new Result(getName(), row);
		result.setVin(vsResult.getVin());
		result.setValid(vsResult.isValid());

		return result;
	}
	
	@Override
	public String toString()
	{
		return getName();
	}

	private native VSResult peaks_decodeRow_int(byte[] row);
}
