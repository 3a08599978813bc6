package com.microblink.blinkid.results.date;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): a date read from a document with its text.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class SimpleDateResult {
    private final SimpleDate date;
    private final String originalString;

    public SimpleDateResult(SimpleDate date, String originalString) {
        this.date = date;
        this.originalString = originalString;
    }

    public SimpleDate getDate() {
        return date;
    }

    public String getOriginalString() {
        return originalString;
    }
}
