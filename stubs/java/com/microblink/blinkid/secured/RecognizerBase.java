package com.microblink.blinkid.secured;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the base of the recognizer templates.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public abstract class RecognizerBase {
    /** The handle of the native recognizer behind this object; the stand-in builds none. */
    public final long getNativeContext() {
        return 0;
    }
}
