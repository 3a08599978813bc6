package com.microblink.blinkid.entities.recognizers.blinkid.generic;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): how results are anonymized.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public enum AnonymizationMode {
    None, ImageOnly, ResultFieldsOnly, FullResult
}
