package com.microblink.blinkid.util;

import android.content.Context;
import android.content.pm.PackageManager;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the device check.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public final class RecognizerCompatibility {
    private RecognizerCompatibility() {
    }

    /** Supported when the device has a camera. */
    public static RecognizerCompatibilityStatus getRecognizerCompatibilityStatus(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return RecognizerCompatibilityStatus.NO_CAMERA;
        }
        return RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED;
    }
}
