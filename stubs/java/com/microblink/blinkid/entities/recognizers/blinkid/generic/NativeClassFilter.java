package com.microblink.blinkid.entities.recognizers.blinkid.generic;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the holder of a recognizer callback.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

final class NativeClassFilter {
    /** The callback as the app set it; the native recognizer calls through this holder. */
    ClassFilter javaFilter;
    ClassFilter classFilter;

    NativeClassFilter(ClassFilter classFilter) {
        this.javaFilter = classFilter;
        this.classFilter = classFilter;
    }
}
