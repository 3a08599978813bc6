/*
 * Decodes a single row by handing its pixel bytes to a native routine in the "reader" library,
 * then copies the returned VIN and validity flag into a Result named after this reader.
 */
package com.oblato.vinscanner.scanner.reader;

import com.oblato.vinscanner.scanner.Hints;
import com.oblato.vinscanner.scanner.OneDReader;
import com.oblato.vinscanner.scanner.Result;
import com.oblato.vinscanner.scanner.VSResult;

public class NativeCollectingBarVinReader extends OneDReader
{
	static {
		System.loadLibrary("reader");
	}
	
	public NativeCollectingBarVinReader()
	{
	}

	@Override
	public String getName()
	{
		return "NativeCollecting";
	}

	@Override
	public Result decodeRow(byte[] row, Hints hints)
	{
		VSResult vsResult = collecting_decodeRow_int(row);

		// Result stores this same array rather than a copy, so a caller reusing its buffer
		// overwrites it.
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

	private native VSResult collecting_decodeRow_int(byte[] row);
}
