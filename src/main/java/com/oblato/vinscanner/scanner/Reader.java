package com.oblato.vinscanner.scanner;

/**
 * Implementations of this interface can decode 1D barcodes.
 */
public interface Reader {

    public Result decode(BarcodeImage image, Hints hints);

    /**
     * A row value of zero or more decodes only that row.
     */
    public Result decode(BarcodeImage image, int row, Hints hints);

    public String getName();

    public String[] getHintKeys();

    public void reset();
}
