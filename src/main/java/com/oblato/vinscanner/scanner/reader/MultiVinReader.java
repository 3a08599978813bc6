/*
 * Decodes each row with one of three native readers in rotation, reusing the middle-out row scan
 * inherited from OneDReader and stamping each Result with the name of the reader that produced it.
 */
package com.oblato.vinscanner.scanner.reader;

import com.oblato.vinscanner.scanner.Hints;
import com.oblato.vinscanner.scanner.OneDReader;
import com.oblato.vinscanner.scanner.Result;

public class MultiVinReader extends OneDReader
{
	private int readerCount;
	private OneDReader[] readers;
	private OneDReader reader;
	
	public MultiVinReader()
	{
		readers = new OneDReader[] {
				new NativeCollectingBarVinReader(),
				new NativePeaksVinReader(),
				new NativeEdgeDetectVinReader()
		};
		
		reader = readers[0];
	}


	// switches to the next reader every second row
	@Override
	public Result decodeRow(byte[] row, Hints hints)
	{
		// Pre-increment then halving gives calls 1 to 7 readers 0,1,1,2,2,0,0.
		reader = readers[(++readerCount/2) % readers.length];
		Result result = reader.decodeRow(row, hints);
		result.setReader(reader.getName());
		return result;
	}

	@Override
	public String getName()
	{
		return "CollectingPeaks";
	}
}
