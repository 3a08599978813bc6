/*
 * Lists the reader kinds, each paired with a display label, and maps a label back to its kind
 * ignoring case.
 */
package com.oblato.vinwrapper.direct;

public enum ReaderType {
    ONED_READER("OneDReader"),                    //1D barcode reader
    TWOD_READER("NativeZxing2DReader"),            //2D ZXing reader
    FB_ML_READER("Firebase Reader"),            //ML Kit detector
    NATIVE_EDGE_DETECT("NativeEdgeDetect"),
    NATIVE_PEAKS("NativePeaks"),
    COLLECTING_PEAKS("CollectingPeaks"),
    NATIVE_COLLECTING("NativeCollecting");

    private final String label;

    private ReaderType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns null when no label matches, including for a null label, since equalsIgnoreCase(null)
     * is false.
     */
    public static ReaderType getTypeByLabel(String label) {
        for (ReaderType value : values()) {
            if (value.label.equalsIgnoreCase(label)) {
                return value;
            }
        }
        return null;
    }
}
