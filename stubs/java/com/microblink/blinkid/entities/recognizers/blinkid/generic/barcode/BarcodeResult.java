/*
 * Read-only view over a native barcode result: each getter hands the stored native handle to a
 * matching static native method and returns whatever that method gives back.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.generic.barcode;

import com.microblink.blinkid.entities.recognizers.blinkid.generic.DateResult;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the fields read from the barcode of a document.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class BarcodeResult {
    private final long nativeContext;
    /** Keeps the owner of the native memory alive while this view is used. */
    private final Object owner;

    public BarcodeResult(long nativeContext, Object owner) {
        this.nativeContext = nativeContext;
        this.owner = owner;
    }

    public byte[] getRawData() {
        return rawDataNativeGet(nativeContext);
    }

    private static native byte[] rawDataNativeGet(long nativeContext);

    public String getStringData() {
        return stringDataNativeGet(nativeContext);
    }

    private static native String stringDataNativeGet(long nativeContext);

    public String getFirstName() {
        return firstNameNativeGet(nativeContext);
    }

    private static native String firstNameNativeGet(long nativeContext);

    public String getMiddleName() {
        return middleNameNativeGet(nativeContext);
    }

    private static native String middleNameNativeGet(long nativeContext);

    public String getLastName() {
        return lastNameNativeGet(nativeContext);
    }

    private static native String lastNameNativeGet(long nativeContext);

    public String getFullName() {
        return fullNameNativeGet(nativeContext);
    }

    private static native String fullNameNativeGet(long nativeContext);

    public String getAdditionalNameInformation() {
        return additionalNameInformationNativeGet(nativeContext);
    }

    private static native String additionalNameInformationNativeGet(long nativeContext);

    public String getAddress() {
        return addressNativeGet(nativeContext);
    }

    private static native String addressNativeGet(long nativeContext);

    public String getStreet() {
        return streetNativeGet(nativeContext);
    }

    private static native String streetNativeGet(long nativeContext);

    public String getCity() {
        return cityNativeGet(nativeContext);
    }

    private static native String cityNativeGet(long nativeContext);

    public String getPostalCode() {
        return postalCodeNativeGet(nativeContext);
    }

    private static native String postalCodeNativeGet(long nativeContext);

    public String getJurisdiction() {
        return jurisdictionNativeGet(nativeContext);
    }

    private static native String jurisdictionNativeGet(long nativeContext);

    public String getNationality() {
        return nationalityNativeGet(nativeContext);
    }

    private static native String nationalityNativeGet(long nativeContext);

    public String getPlaceOfBirth() {
        return placeOfBirthNativeGet(nativeContext);
    }

    private static native String placeOfBirthNativeGet(long nativeContext);

    public String getSex() {
        return sexNativeGet(nativeContext);
    }

    private static native String sexNativeGet(long nativeContext);

    public String getDocumentNumber() {
        return documentNumberNativeGet(nativeContext);
    }

    private static native String documentNumberNativeGet(long nativeContext);

    public DateResult getDateOfBirth() {
        return dateOfBirthNativeGet(nativeContext);
    }

    private static native DateResult dateOfBirthNativeGet(long nativeContext);

    public DateResult getDateOfIssue() {
        return dateOfIssueNativeGet(nativeContext);
    }

    private static native DateResult dateOfIssueNativeGet(long nativeContext);

    public DateResult getDateOfExpiry() {
        return dateOfExpiryNativeGet(nativeContext);
    }

    private static native DateResult dateOfExpiryNativeGet(long nativeContext);

    public BarcodeDriverLicenseDetailedInfo getDriverLicenseDetailedInfo() {
        return driverLicenseDetailedInfoNativeGet(nativeContext);
    }

    private static native BarcodeDriverLicenseDetailedInfo driverLicenseDetailedInfoNativeGet(long nativeContext);
}
