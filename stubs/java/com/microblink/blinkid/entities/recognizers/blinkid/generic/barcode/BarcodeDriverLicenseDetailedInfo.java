package com.microblink.blinkid.entities.recognizers.blinkid.generic.barcode;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the driving details read from a licence barcode.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class BarcodeDriverLicenseDetailedInfo {
    private final String restrictions;
    private final String endorsements;
    private final String vehicleClass;

    public BarcodeDriverLicenseDetailedInfo(String restrictions, String endorsements, String vehicleClass) {
        this.restrictions = restrictions;
        this.endorsements = endorsements;
        this.vehicleClass = vehicleClass;
    }

    public String getRestrictions() {
        return restrictions;
    }

    public String getEndorsements() {
        return endorsements;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }
}
