package com.microblink.blinkid.entities.recognizers.blinkid.mrtd;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the machine readable zone of a document.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class MrzResult {
    private final long nativeContext;
    /** Keeps the owner of the native memory alive while this view is used. */
    private final Object owner;

    public MrzResult(long nativeContext, Object owner) {
        this.nativeContext = nativeContext;
        this.owner = owner;
    }

    public String getRawMrzString() {
        return rawMrzStringNativeGet(nativeContext);
    }

    private static native String rawMrzStringNativeGet(long nativeContext);

    public boolean isParsed() {
        return isParsedNativeGet(nativeContext);
    }

    private static native boolean isParsedNativeGet(long nativeContext);
}
