package com.microblink.blinkid.entities.recognizers.blinkid.generic.viz;

import com.microblink.blinkid.entities.recognizers.blinkid.generic.StringResult;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the fields read from the visual zone of a document.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class VizResult {
    private final long nativeContext;
    /** Keeps the owner of the native memory alive while this view is used. */
    private final Object owner;

    public VizResult(long nativeContext, Object owner) {
        this.nativeContext = nativeContext;
        this.owner = owner;
    }

    public StringResult getFirstName() {
        return firstNameNativeGet(nativeContext);
    }

    private static native StringResult firstNameNativeGet(long nativeContext);

    public StringResult getLastName() {
        return lastNameNativeGet(nativeContext);
    }

    private static native StringResult lastNameNativeGet(long nativeContext);

    public StringResult getFullName() {
        return fullNameNativeGet(nativeContext);
    }

    private static native StringResult fullNameNativeGet(long nativeContext);

    public StringResult getAddress() {
        return addressNativeGet(nativeContext);
    }

    private static native StringResult addressNativeGet(long nativeContext);

    public StringResult getDocumentNumber() {
        return documentNumberNativeGet(nativeContext);
    }

    private static native StringResult documentNumberNativeGet(long nativeContext);
}
