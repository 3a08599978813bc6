package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import android.os.Parcelable;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): a callback set on a recognizer.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public interface BarcodeScanningStartedCallback extends Parcelable {

}
