package com.microblink.blinkid.entities.recognizers.blinkid.generic;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): which recognition modes are enabled.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class RecognitionModeFilter {
    public boolean enableMrzId = true;
    public boolean enableMrzVisa = true;
    public boolean enableMrzPassport = true;
    public boolean enablePhotoId = true;
    public boolean enableBarcodeId = true;
    public boolean enableFullDocumentRecognition = true;

    public RecognitionModeFilter() {
    }

    public RecognitionModeFilter(boolean enableMrzId, boolean enableMrzVisa, boolean enableMrzPassport,
                                 boolean enablePhotoId, boolean enableBarcodeId, boolean enableFullDocumentRecognition) {
        this.enableMrzId = enableMrzId;
        this.enableMrzVisa = enableMrzVisa;
        this.enableMrzPassport = enableMrzPassport;
        this.enablePhotoId = enablePhotoId;
        this.enableBarcodeId = enableBarcodeId;
        this.enableFullDocumentRecognition = enableFullDocumentRecognition;
    }
}
