package com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.dpi;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): image resolution checks.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public final class DpiOptionsUtils {
    public static final int MIN_DPI = 100;
    public static final int MAX_DPI = 400;

    private DpiOptionsUtils() {
    }

    /** Throws when the resolution is outside 100..400 dpi. */
    public static void checkDpiRange(int dpi) {
        if (dpi < MIN_DPI || dpi > MAX_DPI) {
            throw new IllegalArgumentException("DPI must be between " + MIN_DPI + " and " + MAX_DPI);
        }
    }
}
