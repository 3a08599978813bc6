package com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the class (country, region, kind) of a document.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class ClassInfo {
    private final long nativeContext;
    /** Keeps the owner of the native memory alive while this view is used. */
    private final Object owner;

    public ClassInfo(long nativeContext, Object owner) {
        this.nativeContext = nativeContext;
        this.owner = owner;
    }

    public Country getCountry() {
        return countryNativeGet(nativeContext);
    }

    private static native Country countryNativeGet(long nativeContext);

    public Region getRegion() {
        return regionNativeGet(nativeContext);
    }

    private static native Region regionNativeGet(long nativeContext);

    public Type getType() {
        return typeNativeGet(nativeContext);
    }

    private static native Type typeNativeGet(long nativeContext);
}
