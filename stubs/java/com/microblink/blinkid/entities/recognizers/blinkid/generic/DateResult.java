package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import com.microblink.blinkid.results.date.SimpleDate;
import com.microblink.blinkid.results.date.SimpleDateResult;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): a date read from a document.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class DateResult extends SimpleDateResult {
    public DateResult(SimpleDate date, String originalString) {
        super(date, originalString);
    }
}
