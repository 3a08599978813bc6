package com.microblink.blinkid.entities.recognizers.blinkid.generic;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the document side a field was read from.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public enum Side {
    None, Front, Back, Barcode
}
