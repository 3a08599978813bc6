package com.microblink.blinkid.entities.recognizers.blinkid.generic;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the driving details of a licence.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class DriverLicenseDetailedInfo {
    private final StringResult restrictions;
    private final StringResult endorsements;
    private final StringResult vehicleClass;
    private final StringResult conditions;

    public DriverLicenseDetailedInfo(StringResult restrictions, StringResult endorsements,
                                     StringResult vehicleClass, StringResult conditions) {
        this.restrictions = restrictions;
        this.endorsements = endorsements;
        this.vehicleClass = vehicleClass;
        this.conditions = conditions;
    }

    public StringResult getRestrictions() {
        return restrictions;
    }

    public StringResult getEndorsements() {
        return endorsements;
    }

    public StringResult getVehicleClass() {
        return vehicleClass;
    }

    public StringResult getConditions() {
        return conditions;
    }
}
