package com.oblato.vinscanner.scanner;

import java.util.List;

/**
 * This class represents the result of 1D barcode decoding.
 */

public class Result {

    /**
     * Plain holder whose fields are filled by readers and by the row scan; the lists and arrays
     * are stored without being copied.
     */
    private long time;
    private long decodeId;
    private String reader; // the name of barcode reader which returns this
                           // result
    private byte row[]; // the row data of image which had been used for
                        // decoding
    private String vin; // Content of Vin
    private boolean isValid; // Whether or not the decoded VIN is valid
    private List<VSPoint> corners; // corner points of the barcode area

    private List<Integer> checkedRows; // rows of image that are checked
    /**
     * Holds the two rows on which the same valid VIN was read, the first one found coming first.
     */
    private List<Integer> successRows; // successful rows, checked row in which a valid Vin was found
    
    private int[] leadingWhiteSpace;
    private int[] rowsToCheck;
    
    private boolean savingImages;
    
    /**
     * The row array is kept by reference, so it may be the scanner's reusable buffer and change
     * later.
     */
    public Result(String reader, byte[] row) {
        this.reader = reader;
        this.row = row;
    }

    public Result(String reader, byte[] row, String vin, boolean isValid) {
        this(reader, row);
        this.vin = vin;
        this.isValid = isValid;
    }

    public String getReader() {
        return reader;
    }

    public void setReader(String reader) {
        this.reader = reader;
    }

    public byte[] getRow() {
        return row;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    /**
     * Returns the same array as getRow.
     */
    public byte[] getData() {
        return row;
    }
    
    public List<VSPoint> getCorners() {
        return corners;
    }

    public void setCorners(List<VSPoint> corners) {
        this.corners = corners;
    }

    public int[] getLeadingWhiteSpace() {
		return leadingWhiteSpace;
	}
	
	public void setLeadingWhiteSpace(int[] leadingWhiteSpace) {
		this.leadingWhiteSpace = leadingWhiteSpace;
	}

	public int[] getRowsToCheck()
	{
		return rowsToCheck;
	}

	public void setRowsToCheck(int[] rowsToCheck)
	{
		this.rowsToCheck = rowsToCheck;
	}

	public List<Integer> getCheckedRows()
	{
		return checkedRows;
	}

	public void setCheckedRows(List<Integer> checkedRows)
	{
		this.checkedRows = checkedRows;
	}

	public boolean isSavingImages()
	{
		return savingImages;
	}

	public void setSavingImages(boolean savingImages)
	{
		this.savingImages = savingImages;
	}

	public List<Integer> getSuccessRows()
	{
		return successRows;
	}

	public void setSuccessRows(List<Integer> successRows)
	{
		this.successRows = successRows;
	}

	public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDecodeId() {
        return decodeId;
    }

    public void setDecodeId(long decodeId) {
        this.decodeId = decodeId;
    }
}
