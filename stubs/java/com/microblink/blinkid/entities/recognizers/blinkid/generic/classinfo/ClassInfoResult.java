package com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): results that carry the document class.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public interface ClassInfoResult {
    ClassInfo getClassInfo();
}
