package com.microblink.blinkid.image;

import android.graphics.Bitmap;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): an image returned by a recognizer.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class Image {
    private final Bitmap bitmap;

    public Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap convertToBitmap() {
        return bitmap;
    }
}
