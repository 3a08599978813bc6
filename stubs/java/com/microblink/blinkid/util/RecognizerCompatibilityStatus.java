package com.microblink.blinkid.util;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): whether this device can run the recognizers.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public enum RecognizerCompatibilityStatus {
    RECOGNIZER_SUPPORTED, NO_CAMERA, PROCESSOR_ARCHITECTURE_NOT_SUPPORTED, UNSUPPORTED_ANDROID_VERSION
}
