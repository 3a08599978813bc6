/*
 * Recognizer of the engine kind fixed in KIND: the public constructor asks the native side for a
 * new context of that kind, clone duplicates the context with nativeCopy, and Result wraps a
 * context whose getters each pass it to a static native reader.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.idbarcode;

import com.microblink.blinkid.entities.recognizers.NativeRecognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.DateResult;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the recognizer of the barcode on an ID.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public final class IdBarcodeRecognizer extends NativeRecognizer<IdBarcodeRecognizer.Result> {
    /** The engine's number for this recognizer. */
    private static final int KIND = 1;

    /** The recognizer's result; every getter reads native memory. */
    public static final class Result extends NativeRecognizer.NativeResult {
        Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        private static native String firstNameNativeGet(long nativeContext);

        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        private static native String lastNameNativeGet(long nativeContext);

        public String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        private static native String fullNameNativeGet(long nativeContext);

        public String getStreet() {
            return streetNativeGet(getNativeContext());
        }

        private static native String streetNativeGet(long nativeContext);

        public String getCity() {
            return cityNativeGet(getNativeContext());
        }

        private static native String cityNativeGet(long nativeContext);

        public String getPostalCode() {
            return postalCodeNativeGet(getNativeContext());
        }

        private static native String postalCodeNativeGet(long nativeContext);

        public String getJurisdiction() {
            return jurisdictionNativeGet(getNativeContext());
        }

        private static native String jurisdictionNativeGet(long nativeContext);

        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        private static native String documentNumberNativeGet(long nativeContext);

        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        public byte[] getRawData() {
            return rawDataNativeGet(getNativeContext());
        }

        private static native byte[] rawDataNativeGet(long nativeContext);

        public static final Creator<Result> CREATOR = creator(KIND, Result::new, Result[]::new);
    }

    public IdBarcodeRecognizer() {
        this(nativeConstruct(KIND));
    }

    private IdBarcodeRecognizer(long nativeContext) {
        super(nativeContext, Result::new);
    }

    @Override
    public IdBarcodeRecognizer clone() {
        return new IdBarcodeRecognizer(nativeCopy(getNativeContext()));
    }

    public static final Creator<IdBarcodeRecognizer> CREATOR = creator(KIND, IdBarcodeRecognizer::new, IdBarcodeRecognizer[]::new);
}
