package com.microblink.blinkid.image;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): images built from native memory.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public final class ImageBuilder {
    private ImageBuilder() {
    }

    /** Wraps an image held in native memory; owner keeps that memory alive. */
    public static native Image buildImageFromNativeContext(long nativeContext, boolean ownedByOther, Object owner);
}
