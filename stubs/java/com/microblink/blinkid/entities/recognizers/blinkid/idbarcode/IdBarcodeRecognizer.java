package com.microblink.blinkid.entities.recognizers.blinkid.idbarcode;

import android.os.Parcel;
import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.secured.NativeLibraryLoader;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.DateResult;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the recognizer of the barcode on an ID.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public final class IdBarcodeRecognizer extends Recognizer<IdBarcodeRecognizer.Result> {
    static {
        NativeLibraryLoader.ensureLoaded();
    }

    /** The recognizer's result; every getter reads native memory. */
    public static final class Result extends Recognizer.Result {
        Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] serialized) {
            nativeDeserialize(getNativeContext(), serialized);
        }

        @Override
        protected void destroy(long nativeContext) {
            nativeDestruct(nativeContext);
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

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serialized);
    }

    public IdBarcodeRecognizer() {
        this(nativeConstruct());
    }

    private IdBarcodeRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private IdBarcodeRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public IdBarcodeRecognizer clone() {
        return new IdBarcodeRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(Entity other) {
        if (this == other) {
            return;
        }
        if (!(other instanceof IdBarcodeRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be IdBarcodeRecognizer");
        }
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] serialized) {
        nativeDeserialize(getNativeContext(), serialized);
    }

    @Override
    protected void destroy(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    public static final Creator<IdBarcodeRecognizer> CREATOR = new Creator<IdBarcodeRecognizer>() {
        @Override
        public IdBarcodeRecognizer createFromParcel(Parcel in) {
            return new IdBarcodeRecognizer(in, nativeConstruct());
        }

        @Override
        public IdBarcodeRecognizer[] newArray(int size) {
            return new IdBarcodeRecognizer[size];
        }
    };

    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serialized);
}
