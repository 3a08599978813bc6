/*
 * Decodes one row through a native edge-detection routine in the "reader" library and converts the
 * returned VSResult into a Result carrying the VIN, validity flag and this reader's name.
 */
package com.oblato.vinscanner.scanner.reader;

import com.oblato.vinscanner.scanner.Hints;
import com.oblato.vinscanner.scanner.OneDReader;
import com.oblato.vinscanner.scanner.Result;
import com.oblato.vinscanner.scanner.VSResult;

public class NativeEdgeDetectVinReader extends OneDReader
{
	static {
		System.loadLibrary("reader");
	}
	
	public NativeEdgeDetectVinReader()
	{
	}

	@Override
	public String getName()
	{
		return "NativeEdgeDetect";
	}

	@Override
	public Result decodeRow(byte[] row, Hints hints)
	{
		// hints is not passed on, so the native routine sees only the row bytes.
		VSResult vsResult = edgedetect_decodeRow(row);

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

	private native VSResult edgedetect_decodeRow(byte[] row);
}
