/*
 * Holds only a native context handle, for the recognizer and for its result, and hands each
 * setting and each field read straight to a static native method along with that handle; clone
 * asks native code for a copy and wraps the new handle, and both CREATOR fields come from the base
 * class's creator helper, given this recognizer's kind number and its constructors.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import com.microblink.blinkid.entities.recognizers.NativeRecognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.barcode.BarcodeResult;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.imageanalysis.StrictnessLevel;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.viz.VizResult;
import com.microblink.blinkid.image.Image;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the recognizer of both sides of an ID (driver licences).
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public final class BlinkIdMultiSideRecognizer extends NativeRecognizer<BlinkIdMultiSideRecognizer.Result> {
    /** The engine's number for this recognizer. */
    private static final int KIND = 2;

    /** The recognizer's result; every getter reads native memory. */
    public static final class Result extends NativeRecognizer.NativeResult {
        Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        public StringResult getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        private static native StringResult firstNameNativeGet(long nativeContext);

        public StringResult getMiddleName() {
            return middleNameNativeGet(getNativeContext());
        }

        private static native StringResult middleNameNativeGet(long nativeContext);

        public StringResult getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        private static native StringResult lastNameNativeGet(long nativeContext);

        public StringResult getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        private static native StringResult fullNameNativeGet(long nativeContext);

        public StringResult getAdditionalNameInformation() {
            return additionalNameInformationNativeGet(getNativeContext());
        }

        private static native StringResult additionalNameInformationNativeGet(long nativeContext);

        public StringResult getAddress() {
            return addressNativeGet(getNativeContext());
        }

        private static native StringResult addressNativeGet(long nativeContext);

        public StringResult getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        private static native StringResult documentNumberNativeGet(long nativeContext);

        public StringResult getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        private static native StringResult nationalityNativeGet(long nativeContext);

        public StringResult getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        private static native StringResult placeOfBirthNativeGet(long nativeContext);

        public StringResult getSex() {
            return sexNativeGet(getNativeContext());
        }

        private static native StringResult sexNativeGet(long nativeContext);

        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        public DriverLicenseDetailedInfo getDriverLicenseDetailedInfo() {
            return driverLicenseDetailedInfoNativeGet(getNativeContext());
        }

        private static native DriverLicenseDetailedInfo driverLicenseDetailedInfoNativeGet(long nativeContext);

        public ClassInfo getClassInfo() {
            return classInfoNativeGet(getNativeContext());
        }

        private static native ClassInfo classInfoNativeGet(long nativeContext);

        public BarcodeResult getBarcodeResult() {
            return barcodeResultNativeGet(getNativeContext());
        }

        private static native BarcodeResult barcodeResultNativeGet(long nativeContext);

        public VizResult getFrontVizResult() {
            return frontVizResultNativeGet(getNativeContext());
        }

        private static native VizResult frontVizResultNativeGet(long nativeContext);

        public VizResult getBackVizResult() {
            return backVizResultNativeGet(getNativeContext());
        }

        private static native VizResult backVizResultNativeGet(long nativeContext);

        public byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public Image getFrontImage() {
            return frontImageNativeGet(getNativeContext());
        }

        private static native Image frontImageNativeGet(long nativeContext);

        public Image getBackImage() {
            return backImageNativeGet(getNativeContext());
        }

        private static native Image backImageNativeGet(long nativeContext);

        public Image getFaceImage() {
            return faceImageNativeGet(getNativeContext());
        }

        private static native Image faceImageNativeGet(long nativeContext);

        public static final Creator<Result> CREATOR = creator(KIND, Result::new, Result[]::new);
    }

    public BlinkIdMultiSideRecognizer() {
        this(nativeConstruct(KIND));
    }

    private BlinkIdMultiSideRecognizer(long nativeContext) {
        super(nativeContext, Result::new);
    }

    @Override
    public BlinkIdMultiSideRecognizer clone() {
        return new BlinkIdMultiSideRecognizer(nativeCopy(getNativeContext()));
    }

    public void setEncodeFullDocumentImage(boolean value) {
        encodeFullDocumentImageNativeSet(getNativeContext(), value);
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public void setEncodeFaceImage(boolean value) {
        encodeFaceImageNativeSet(getNativeContext(), value);
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    public void setReturnFaceImage(boolean value) {
        returnFaceImageNativeSet(getNativeContext(), value);
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    public void setReturnFullDocumentImage(boolean value) {
        returnFullDocumentImageNativeSet(getNativeContext(), value);
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    public void setAllowUncertainFrontSideScan(boolean value) {
        allowUncertainFrontSideScanNativeSet(getNativeContext(), value);
    }

    private static native void allowUncertainFrontSideScanNativeSet(long nativeContext, boolean value);

    public void setEnableGlareFilter(boolean value) {
        enableGlareFilterNativeSet(getNativeContext(), value);
    }

    private static native void enableGlareFilterNativeSet(long nativeContext, boolean value);

    public void setBlurStrictnessLevel(StrictnessLevel value) {
        blurStrictnessLevelNativeSet(getNativeContext(), value.ordinal());
    }

    private static native void blurStrictnessLevelNativeSet(long nativeContext, int value);

    public void setGlareStrictnessLevel(StrictnessLevel value) {
        glareStrictnessLevelNativeSet(getNativeContext(), value.ordinal());
    }

    private static native void glareStrictnessLevelNativeSet(long nativeContext, int value);

    public void setMaxAllowedMismatchesPerField(int value) {
        maxAllowedMismatchesPerFieldNativeSet(getNativeContext(), value);
    }

    private static native void maxAllowedMismatchesPerFieldNativeSet(long nativeContext, int value);

    public static final Creator<BlinkIdMultiSideRecognizer> CREATOR = creator(KIND, BlinkIdMultiSideRecognizer::new, BlinkIdMultiSideRecognizer[]::new);
}
