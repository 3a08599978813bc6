package com.oblato.vinwrapper.direct.util;

/**
 * What the capture screen reports to its host when a scan ends: the action that ended it and, for
 * a decoded VIN, the VIN, the reader that decoded it, the frame it came from and the time it took.
 */
public class VinScanResult {

    /** How a scan ended. */
    public enum VinScanAction {
        VIN_RECEIVED,
        CANCELED,
        VIN_KEYBOARD_PRESSED,
        TIPS_PRESSED,
        PERMISSIONS_DENIIED
    }

    private final VinScanAction vinScanAction;
    private final String vin;
    private final String readerType;
    private final byte[] imageData;
    private final long intervalInMiliseconds;

    public VinScanResult(VinScanAction vinScanAction, String vin, String readerType, byte[] imageData,
                         long intervalInMiliseconds) {
        this.vinScanAction = vinScanAction;
        this.vin = vin;
        this.readerType = readerType;
        this.imageData = imageData;
        this.intervalInMiliseconds = intervalInMiliseconds;
    }

    public VinScanAction getVinScanAction() {
        return vinScanAction;
    }

    public String getVin() {
        return vin;
    }

    public String getReaderType() {
        return readerType;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public long getIntervalInMiliseconds() {
        return intervalInMiliseconds;
    }
}
