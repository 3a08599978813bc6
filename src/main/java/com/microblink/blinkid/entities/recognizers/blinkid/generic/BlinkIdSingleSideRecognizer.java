package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.AgeLimitStatus;
import com.microblink.blinkid.entities.recognizers.blinkid.ProcessingStatusResult;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.barcode.BarcodeResult;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfoResult;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.imageanalysis.ImageAnalysisResult;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.imageanalysis.StrictnessLevel;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.viz.VizResult;
import com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions;
import com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.blinkid.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.blinkid.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.blinkid.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.blinkid.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.blinkid.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.blinkid.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.blinkid.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.blinkid.entities.recognizers.classifier.ClassifierCallback;
import com.microblink.blinkid.entities.recognizers.classifier.ClassifierCallbackOptions;
import com.microblink.blinkid.geometry.Rectangle;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;
import com.microblink.blinkid.results.date.DateUtils;
import com.microblink.blinkid.results.date.SimpleDateResult;
import com.microblink.blinkid.secured.NativeLibraryLoader;

/**
 * Java front end of a native single-side document recognizer. Nearly every setting lives in native
 * memory reached through the native context, and only the callback and class-filter wrappers are
 * held in Java fields.
 */
public final class BlinkIdSingleSideRecognizer extends
        Recognizer<BlinkIdSingleSideRecognizer.Result> implements
        FaceImageOptions,FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions,
        FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions,
        SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions,
        ClassifierCallbackOptions, BarcodeScanningStartedCallbackOptions {

    /**
     * Read-only view over the native result. Each getter queries the native object at call time,
     * so values reflect its current state.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult,
            FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult,
            ProcessingStatusResult, ClassInfoResult {


        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                // construct a new native result and fill it from the parcel
                Result res = new Result(Result.nativeConstruct());
                res.readFromParcel(in);
                return res;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Framework internal constructor. Used by the framework to construct
         * Java object from a pointer to native object.
         * @param nativeContext Context
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(byte[] serialized) {
            nativeDeserialize(getNativeContext(), serialized);
        }
        @Override
        protected final void destroy(long nativeContext) {
            // Frees the native result. The handle must not be used after this call.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // The clone wraps a native copy, so it owns separate native memory from this result
            // and can outlive it.
            return new Result(nativeCopy(getNativeContext()));
        }

        /** Get the first name on document */
        public StringResult getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        public StringResult getFathersName() {
            return fathersNameNativeGet(getNativeContext());
        }

        public StringResult getMothersName() {
            return mothersNameNativeGet(getNativeContext());
        }

        /** Get the last name on document */
        public StringResult getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /** Get full name on document */
        public StringResult getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        /** Get localized version of name field on document */
        public StringResult getLocalizedName() {
            return localizedNameNativeGet(getNativeContext());
        }

        /** Get additional name information */
        public StringResult getAdditionalNameInformation() {
            return additionalNameInformationNativeGet(getNativeContext());
        }

        /** Get the address on document */
        public StringResult getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /** Get additional address information */
        public StringResult getAdditionalAddressInformation() {
            return additionalAddressInformationNativeGet(getNativeContext());
        }

        public StringResult getAdditionalOptionalAddressInformation() {
            return additionalOptionalAddressInformationNativeGet(getNativeContext());
        }
        /**
         * Get the date when document was issued
         */
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Get the date of expiry of document
         */
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /** Returns true if document has permanent validity */
        public boolean isDateOfExpiryPermanent() {
            return dateOfExpiryPermanentNativeGet(getNativeContext());
        }

        /**
         * Get document number
         */
        public StringResult getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        public StringResult getDocumentAdditionalNumber() {
            return documentAdditionalNumberNativeGet(getNativeContext());
        }

        public StringResult getDocumentOptionalAdditionalNumber() {
            return documentOptionalAdditionalNumberNativeGet(getNativeContext());
        }

        /**
         * Get sex
         */
        public StringResult getSex() {
            return sexNativeGet(getNativeContext());
        }

        /** Get religion */
        public StringResult getReligion() {
            return religionNativeGet(getNativeContext());
        }

        /** Get profession */
        public StringResult getProfession() {
            return professionNativeGet(getNativeContext());
        }

        /** Get residential status */
        public StringResult getResidentialStatus() {
            return residentialStatusNativeGet(getNativeContext());
        }

        /**
         * Get nationality
         */
        public StringResult getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        public StringResult getIssuingAuthority() {
            return issuingAuthorityNativeGet(getNativeContext());
        }

        /** Get the date of birth */
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        public StringResult getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        /** Get personal id number */
        public StringResult getPersonalIdNumber() {
            return personalIdNumberNativeGet(getNativeContext());
        }

        /** Get blood type */
        public StringResult getBloodType() {
            return bloodTypeNativeGet(getNativeContext());
        }

        /** Get the race */
        public StringResult getRace() {
            return raceNativeGet(getNativeContext());
        }

        /** Get marital status */
        public StringResult getMaritalStatus() {
            return maritalStatusNativeGet(getNativeContext());
        }

        public StringResult getResidencePermitType() {
            return residencePermitTypeNativeGet(getNativeContext());
        }

        /** Get vehicle type */
        public StringResult getVehicleType() {
            return vehicleTypeNativeGet(getNativeContext());
        }

        public StringResult getVehicleOwner() {
            return vehicleOwnerNativeGet(getNativeContext());
        }

        public StringResult getRemarks() {
            return remarksNativeGet(getNativeContext());
        }

        public StringResult getEmployer() {
            return employerNativeGet(getNativeContext());
        }

        public StringResult getSponsor() {
            return sponsorNativeGet(getNativeContext());
        }

        /** Get the visa type */
        public StringResult getVisaType() {
            return visaTypeNativeGet(getNativeContext());
        }

        public StringResult getManufacturingYear() {
            return manufacturingYearNativeGet(getNativeContext());
        }

        public StringResult getDocumentSubtype() {
            return documentSubtypeNativeGet(getNativeContext());
        }

        public StringResult getEligibilityCategory() {
            return eligibilityCategoryNativeGet(getNativeContext());
        }

        public StringResult getSpecificDocumentValidity() {
            return specificDocumentValidityNativeGet(getNativeContext());
        }

        /** Get array of DependentInfo */
        public DependentInfo[] getDependentsInfo() {
            return dependentsInfoNativeGet(getNativeContext());
        }

        /**
         * Did the recognizer use barcode step
         */
        public boolean isBarcodeStepUsed() {
            return barcodeStepUsedNativeGet(getNativeContext());
        }

        /**
         * Returns Driver license detailed info.
         *
         * @return DriverLicenseDetailedInfo
         */
        public DriverLicenseDetailedInfo getDriverLicenseDetailedInfo() {
            return driverLicenseDetailedInfoNativeGet(getNativeContext());
        }

        /** Gets classification and sublassification info of document classification */
        @Override
        public ClassInfo getClassInfo() {
            // A zero handle throws here, while the image getters return null for zero. Callers of
            // the sub-results cannot rely on a null check.
            long classInfoNativeContext = classInfoNativeGet(getNativeContext());
            if (classInfoNativeContext == 0) {
                throw new RuntimeException("Invalid native context for classInfo");
            }
            // The sub-result receives this result as well as its handle, tying the wrapper to this
            // result object.
            return new ClassInfo(classInfoNativeContext, this);
        }

        /**
         * Gets barcode result
         */
        public BarcodeResult getBarcodeResult() {
            // A zero handle is an error for the barcode sub-result and throws a RuntimeException.
            long barcodeResultNativeContext = barcodeResultNativeGet(getNativeContext());
            if(barcodeResultNativeContext == 0) {
                throw new RuntimeException("Invalid native context for barcodeResult");
            }
            return new BarcodeResult(barcodeResultNativeContext, this);
        }

        /**
         * Gets MRZ result
         */
        public MrzResult getMrzResult() {
            // A zero handle is an error for the MRZ sub-result, the same as for the other
            // structured sub-results.
            long mrzResultNativeContext = mrzResultNativeGet(getNativeContext());
            if (mrzResultNativeContext == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            return new MrzResult(mrzResultNativeContext, this);
        }

        /**
         * Returns VIZ result contining fields found in document VIZ zone.
         */
        public VizResult getVizResult() {
            // A zero handle throws. A VizResult is never built around a null native pointer.
            long vizResultContext = vizResultNativeGet(getNativeContext());

            if (vizResultContext == 0) {
                throw new RuntimeException("Invalid native context for vizResult");
            }
            return new VizResult(vizResultContext, this);
        }

        public AdditionalProcessingInfo getAdditionalProcessingInfo() {
            return additionalProcessingInfoNativeGet(getNativeContext());
        }

        public RecognitionMode getRecognitionMode() {
            // The native int is used directly as an index into RecognitionMode.values(), so the
            // enum order must match the native numbering.
            return RecognitionMode.values()[recognitionModeNativeGet(getNativeContext())];
        }

        @Override
        public ProcessingStatus getProcessingStatus() {
            // The native status is an ordinal into ProcessingStatus. An unknown value throws
            // rather than mapping to a default.
            return ProcessingStatus.values()[processingStatusNativeGet(getNativeContext())];
        }

        public boolean isExpired() {
            SimpleDateResult dateOfExpiry = this.getDateOfExpiry();
            // A permanent document never counts as expired. A missing expiry date, or one without
            // a parsed date, also gives false, so false does not prove validity.
            if (this.isDateOfExpiryPermanent() || dateOfExpiry == null || dateOfExpiry.getDate() == null) {
                return false;
            }
            return DateUtils.isDatePassed(dateOfExpiry.getDate());
        }

        /**
         * -1 is the sentinel for an unknown date of birth. Callers must check for it before
         * comparing ages.
         */
        public int getAge() {
            SimpleDateResult dateOfBirth = this.getDateOfBirth();
            if (dateOfBirth != null && dateOfBirth.getDate() != null) {
                return DateUtils.yearsPassedFrom(dateOfBirth.getDate());
            } else {
                return -1;
            }
        }

        public AgeLimitStatus getAgeLimitStatus(int ageLimit) {
            int age = getAge();
            // An unknown age maps to NotAvailable rather than Below, so a missing birth date is
            // never taken as under the limit.
            if (age == -1) {
                return AgeLimitStatus.NotAvailable;
            } else if (age >= ageLimit) {
                return AgeLimitStatus.OverAgeLimit;
            } else {
                return AgeLimitStatus.BelowAgeLimit;
            }
        }

        /** Returns status of image analysis */
        public ImageAnalysisResult getImageAnalysisResult() {
            return imageAnalysisResultNativeGet(getNativeContext());
        }

        /**
         * get full document image of document
         */
        @Override
        public Image getFullDocumentImage() {
            // Zero means no image was produced, for example when it was not requested, and gives
            // null rather than an error.
            long fullDocumentImageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (fullDocumentImageNativeContext != 0) {
                // Passes this result along with the handle, so the image is built from memory
                // reached through this result.
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeContext, true, this);
            }
            return null;
        }

        /**
         * get signature image of document
         */
        @Override
        public Image getSignatureImage() {
            long signatureImageNativeContext = signatureImageNativeGet(getNativeContext());
            if (signatureImageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(signatureImageNativeContext, true, this);
            }
            return null;
        }

        /**
         * get the face image (photo) of document
         */
        @Override
        public Image getFaceImage() {
            long faceImageNativeContext = faceImageNativeGet(getNativeContext());
            if (faceImageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeContext, true, this);
            }
            return null;
        }

        /**
         * get the encoded face (photo) image of document
         */
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * get the encoded full document image of document
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * get the encoded signature image of document
         */
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        public Side getFaceImageSide() {
            // -1 from the native side means no face side is known, and that case returns null. Any
            // other value is an index into Side.values().
            if (faceImageSideNativeGet(getNativeContext()) == -1) {
                return null;
            }
            return Side.values()[faceImageSideNativeGet(getNativeContext())];
        }

        public Rectangle getFaceImageLocation() {
            return faceImageLocationNativeGet(getNativeContext());
        }

        public Image getBarcodeCameraFrame() {
            // Like the other images, a zero handle yields null instead of an exception.
            long barcodeCameraFrameNativeContext = barcodeCameraFrameNativeGet(getNativeContext());
            if (barcodeCameraFrameNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(barcodeCameraFrameNativeContext, true, this);
            }
            return null;
        }


        public Image getCameraFrame() {
            // Returns null when no frame was kept. Frames are only stored when saving camera
            // frames is enabled on the recognizer.
            long cameraFrameNativeContext = cameraFrameNativeGet(getNativeContext());
            if (cameraFrameNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(cameraFrameNativeContext, true, this);
            }
            return null;
        }

        @Override
        public String toString() {
            return "Blink Id Single Side Recognizer";
        }

        /**
         * Get the full name on the document
         */
        private static native  StringResult fullNameNativeGet(long instanceHandle);

        /** Get the first name on document */
        private static native  StringResult firstNameNativeGet(long instanceHandle);

        /** Get the last name on document */
        private static native  StringResult lastNameNativeGet(long instanceHandle);

        private static native  StringResult fathersNameNativeGet(long instanceHandle);

        private static native  StringResult mothersNameNativeGet(long instanceHandle);

        /** Get name in non latin format
         */
        private static native  StringResult localizedNameNativeGet(long instanceHandle);

        /**
         * Get additional name information
         */
        private static native  StringResult additionalNameInformationNativeGet(long instanceHandle);

        /** Get the address on document */
        private static native  StringResult addressNativeGet(long instanceHandle);

        /** Get additional address information */
        private static native  StringResult additionalAddressInformationNativeGet(long instanceHandle);

        private static native StringResult additionalOptionalAddressInformationNativeGet(long instanceHandle);

        /** Get the date of birth */
        private static native  DateResult dateOfBirthNativeGet(long instanceHandle);

        /**
         * Get the date when document was issued
         */
        private static native  DateResult dateOfIssueNativeGet(long instanceHandle);

        /**
         * Get the date of expiry of document
         */
        private static native  DateResult dateOfExpiryNativeGet(long instanceHandle);

        private static native  boolean dateOfExpiryPermanentNativeGet(long instanceHandle);

        /**
         * Get document number
         */
        private static native  StringResult documentNumberNativeGet(long instanceHandle);

        private static native  StringResult documentAdditionalNumberNativeGet(long instanceHandle);

        private static native  StringResult documentOptionalAdditionalNumberNativeGet(long instanceHandle);

        /**
         * Get sex
         */
        private static native  StringResult sexNativeGet(long instanceHandle);

        /** Get religion */
        private static native  StringResult religionNativeGet(long instanceHandle);

        /** Get profession */
        private static native  StringResult professionNativeGet(long instanceHandle);

        /** Get residential status */
        private static native  StringResult residentialStatusNativeGet(long instanceHandle);

        /**
         * Get nationality
         */
        private static native  StringResult nationalityNativeGet(long instanceHandle);

        private static native  StringResult placeOfBirthNativeGet(long instanceHandle);

        private static native  StringResult maritalStatusNativeGet(long instanceHandle);

        private static native  StringResult remarksNativeGet(long instanceHandle);

        private static native  StringResult residencePermitTypeNativeGet(long instanceHandle);

        private static native  StringResult bloodTypeNativeGet(long instanceHandle);

        private static native  StringResult raceNativeGet(long instanceHandle);

        private static native  StringResult issuingAuthorityNativeGet(long instanceHandle);

        private static native  StringResult personalIdNumberNativeGet(long instanceHandle);

        private static native  StringResult vehicleTypeNativeGet(long instanceHandle);

        private static native  StringResult vehicleOwnerNativeGet(long instanceHandle);

        private static native  StringResult employerNativeGet(long instanceHandle);

        private static native  StringResult sponsorNativeGet(long instanceHandle);

        /** Get the visa type */
        private static native  StringResult visaTypeNativeGet(long instanceHandle);

        private static native  StringResult manufacturingYearNativeGet(long instanceHandle);

        private static native  StringResult eligibilityCategoryNativeGet(long instanceHandle);

        private static native  StringResult specificDocumentValidityNativeGet(long instanceHandle);

        private  static native StringResult documentSubtypeNativeGet(long instanceHandle);

        /** Get array of DependentInfo */
        private static native  DependentInfo[] dependentsInfoNativeGet(long instanceHandle);

        /** Gets classification and sublassification info of document classification */
        private static native  long classInfoNativeGet(long instanceHandle);

        private static native  long barcodeResultNativeGet(long instanceHandle);

        private static native  long mrzResultNativeGet(long instanceHandle);

        private static native  long vizResultNativeGet(long instanceHandle);

        private static native  boolean barcodeStepUsedNativeGet(long instanceHandle);

        private static native int recognitionModeNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native Rectangle faceImageLocationNativeGet(long nativeContext);

        private static native int faceImageSideNativeGet(long nativeContext);

        private static native long barcodeCameraFrameNativeGet(long nativeContext);

        private static native long cameraFrameNativeGet(long nativeContext);

        private static native  byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet (long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet (long nativeContext);

        private static native ImageAnalysisResult imageAnalysisResultNativeGet(long nativeContext);

        private static native int processingStatusNativeGet(long nativeContext);

        private static native DriverLicenseDetailedInfo driverLicenseDetailedInfoNativeGet(long nativeContext);

        private static native AdditionalProcessingInfo additionalProcessingInfoNativeGet(long nativeContext);

        /**
         * Constructs new recognizer result and returns it's pointer
         */
        private static native long nativeConstruct();

        /**
         * Destruct recognizer result pointed by given pointer
         * @param nativeContext pointer to recognizer result being destroyed
         */
        private static native void nativeDestruct(long nativeContext);

        /**
         * Copy recognizer result pointed by given pointer
         * @param nativeContext pointer to recognizer result being copied
         * @return pointer to the copy of recognizer result
         */
        private static native long nativeCopy(long nativeContext);

        /**
         * Deserialize recognizer result from byte array
         * @param nativeContext pointer to the recognizer result being deserialized
         */
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        /**
         * Serializes recognizer result to byte array
         * @param nativeContext pointer to the recognizer result being serialized
         */
        private static native byte[] nativeSerialize(long nativeContext);
    }

    static {
        // Loads the native library when the class initializes, before any native method of this
        // class or of Result can be called.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<BlinkIdSingleSideRecognizer> CREATOR = new Parcelable.Creator<BlinkIdSingleSideRecognizer>() {
        public BlinkIdSingleSideRecognizer createFromParcel(Parcel in) {
            // create native recognizer context and pass it to new recognizer instance
            BlinkIdSingleSideRecognizer res = new BlinkIdSingleSideRecognizer(in, BlinkIdSingleSideRecognizer.nativeConstruct());
            return res;
        }

        public BlinkIdSingleSideRecognizer[] newArray(int size) {
            return new BlinkIdSingleSideRecognizer[size];
        }
    };

    /**
     * These wrappers are the objects registered with the native side. Keeping them here keeps them
     * alive and lets setters swap the inner callback without registering again.
     */
    private NativeDewarpedImageCallback nativeDewarpedImageCallback;
    private NativeClassifierCallback nativeClassifierCallback;
    private NativeBarcodeScanningStartedCallbackCallback nativeBarcodeScanningStartedCallback;
    private NativeClassFilter nativeClassFilter;

    /**
     * Instantiates new BlinkIdSingleSideRecognizer
     */
    public BlinkIdSingleSideRecognizer() {
        // Creates a new native recognizer. This Java object becomes the only holder of that
        // context.
        this(nativeConstruct());
    }

    /**
     * Instantiates new BlinkIdSingleSideRecognizer with given native context
     * Warning: no other reference should be created to the {@code nativeContext}
     * pointer
     * @param nativeContext native context
     */
    private BlinkIdSingleSideRecognizer(long nativeContext) {
        // The Result wraps the result handle owned by the new native recognizer. The recognizer
        // and its result share one native lifetime.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }
    /**
     * Instantiates new BlinkIdSingleSideRecognizer with given native context
     * Warning: no other reference should be created to the {@code nativeContext}
     * pointer
     *
     * Used by internal CREATOR to construct BlinkIdSingleSideRecognizer from parcel in.
     *
     * @param nativeContext native context
     * @param in parcel from which it is being constructed
     */
    private BlinkIdSingleSideRecognizer(Parcel in, long nativeContext) {
        // Used by CREATOR. Each unparcelled recognizer gets its own fresh native context before
        // the parcel state is applied.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public BlinkIdSingleSideRecognizer clone() {
        // Clones through a native copy, so the clone has its own native recognizer and result.
        // Callback and filter wrappers held in Java fields are not part of this copy.
        return new BlinkIdSingleSideRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected final void destroy(long nativeContext) {
        // Frees the native recognizer. The matching Result wrapper refers to memory reached from
        // it.
        nativeDestruct(nativeContext);
    }

    @Override
    protected final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(byte[] serialized) {
        nativeDeserialize(getNativeContext(), serialized);
    }

    /**
     * Writes the four optional callback/filter objects before the superclass state, always one
     * parcelable slot each, so the reader can consume a fixed sequence. A null is written as a
     * placeholder when a wrapper was never set, which keeps the slot count the same.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // write to parcel parameters of callback
        // this is required to restore source fields of callback from parcel
        if (nativeDewarpedImageCallback != null) {
            dest.writeParcelable(nativeDewarpedImageCallback.callback, flags);
        } else {
            dest.writeParcelable(null, flags);
        }
        if (this.nativeClassifierCallback != null) {
            dest.writeParcelable(this.nativeClassifierCallback.callback, flags);
        } else {
            dest.writeParcelable(null, flags);
        }
        if (this.nativeBarcodeScanningStartedCallback != null) {
            dest.writeParcelable(this.nativeBarcodeScanningStartedCallback.callback, flags);
        } else {
            dest.writeParcelable(null, flags);
        }

        if (nativeClassFilter != null) {
            dest.writeParcelable(nativeClassFilter.classFilter, flags);
        } else {
            dest.writeParcelable(null, flags);
        }

        // serialize everything else
        super.writeToParcel(dest, flags);
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order: the dewarped-image callback,
     * then the classifier callback, then the barcode-scanning-started callback, then the class
     * filter, and only then the superclass state. Adding, removing or reordering a field on one
     * side without the other misaligns every later read.
     */
    @Override
    protected final void readFromParcel(Parcel in) {
        // read from parcel fields of dewarpedImageCallback and construct it
        DewarpedImageCallback dewarpedImageCallback =
                in.readParcelable(DewarpedImageCallback.class.getClassLoader());
        // Clears the field first so a wrapper from earlier use is not kept when the parcel holds
        // null. The native set call below then runs even for null, so the native side always
        // matches the Java field after a read.
        nativeDewarpedImageCallback = null;
        if (dewarpedImageCallback != null) {
            nativeDewarpedImageCallback = new NativeDewarpedImageCallback(dewarpedImageCallback);
        }
        // The native side receives the wrapper object, not the user callback. The Java field holds
        // the same wrapper, so the object the native side points to stays reachable while this
        // recognizer lives.
        dewarpedImageCallbackNativeSet(getNativeContext(), nativeDewarpedImageCallback);

        ClassifierCallback classifierCallback = in.readParcelable(ClassifierCallback.class.getClassLoader());
        nativeClassifierCallback = null;
        if (classifierCallback != null) {
            nativeClassifierCallback = new NativeClassifierCallback(classifierCallback);
        }
        classifierCallbackNativeSet(getNativeContext(), nativeClassifierCallback);

        BarcodeScanningStartedCallback barcodeScanningStartedCallback = in.readParcelable(BarcodeScanningStartedCallback.class.getClassLoader());
        nativeBarcodeScanningStartedCallback = null;
        if (barcodeScanningStartedCallback != null) {
            nativeBarcodeScanningStartedCallback = new NativeBarcodeScanningStartedCallbackCallback(barcodeScanningStartedCallback);
        }
        barcodeScanningStartedCallbackNativeSet(getNativeContext(), nativeBarcodeScanningStartedCallback);

        ClassFilter classFilter = in.readParcelable(ClassFilter.class.getClassLoader());
        nativeClassFilter = null;
        if (classFilter != null) {
            nativeClassFilter = new NativeClassFilter(classFilter);
        }
        classFilterNativeSet(getNativeContext(), nativeClassFilter);

        // deserialize everything after that
        super.readFromParcel(in);
    }

    /**
     *  Specify if BlinkIdSingleSideRecognizer should perform document image extraction
     * @param enabled If True, document image extraction is performed.
     */
    public void setScanCroppedDocumentImage(boolean enabled) {
        // Stored directly in native memory. shouldScanCroppedDocumentImage reads back the same
        // flag.
        scanCroppedDocumentImageNativeSet(getNativeContext(), enabled);
    }

    /**
     *  Specify if BlinkIdSingleSideRecognizer will scan only barcode on the document.
     * @param enabled If True, only barcode on the document is scanned.
     */
    public void setAllowBarcodeScanOnly(boolean enabled) {
        allowBarcodeScanOnlyNativeSet(getNativeContext(), enabled);
    }

    /**
     * Specify if unverified MrzResults will be returned. Note that this setting can render MrzResult
     * containing invalid as it is not verified data.
     *
     */
    public void setAllowUnverifiedMrzResults(boolean enabled) {
        allowUnverifiedMrzResultsNativeSet(getNativeContext(), enabled);
    }

    /**
     * Specify if unparsed MrzResults will be returned. Note that this setting can render MrzResult
     * where most of data are unavailable
     */
    public void setAllowUnparsedMrzResults(boolean enabled) {
        allowUnparsedMrzResultsNativeSet(getNativeContext(), enabled);
    }

    /**
     * Set the padding % that will be added to the detected document location.
     * @param padding %, where 0.05 means 5% of width and height padding
     */
    public void setPaddingEdge(float padding) {
        // The padding is a fraction, not a percent number. For example, 0.05 adds 5% of the width
        // and 5% of the height around the detected location.
        paddingEdgeNativeSet(getNativeContext(), padding);
    }

    /**
     * Get padding % that will be added to the detected document location
     */
    public float getPaddingEdge() {
        return paddingEdgeNativeGet(getNativeContext());
    }

    /** Returns array of boolean for recognition mode */
    public RecognitionModeFilter getRecognitionModeFilter() {
        boolean[] filterArray = recognitionModeFilterNativeGet(getNativeContext());
        // The native side returns one flag per recognition mode, in the order MRZ ID, MRZ visa,
        // MRZ passport, photo ID, barcode ID, full document. Any other length falls back to a
        // default filter instead of indexing past the array.
        if (filterArray.length == 6){
            return new RecognitionModeFilter(filterArray[0],filterArray[1],filterArray[2],filterArray[3],filterArray[4],filterArray[5]);
        } else {
            return new RecognitionModeFilter();
        }
    }

    public void setRecognitionModeFilter(RecognitionModeFilter filter) {
        // Argument order must match the native signature and the order getRecognitionModeFilter
        // reads back. Swapping two flags silently enables the wrong mode.
        recognitionModeFilterNativeSet(getNativeContext(),
                filter.enableMrzId,filter.enableMrzVisa,filter.enableMrzPassport, filter.enablePhotoId,filter.enableBarcodeId,filter.enableFullDocumentRecognition);
    }

    /**
     * Set custom additional AdditionalAnonymization for Classes that should not return particular field.
     *
     * @param additionalAnonymization array of ClassAdditionalAnonymization.
     */
    public void setAdditionalAnonymization(ClassAnonymizationSettings[] additionalAnonymization) {
        // The settings are flattened to an int array for the native call. The getter returns
        // objects built natively, not this array.
        additionalAnonymizationNativeSet(getNativeContext(), ClassAnonymizationSettings.serializeToArray(additionalAnonymization));
    }

    /**
     * Get custom additional anonymization settings for classes that should not return particular field.
     *
     * @return array of ClassAdditionalAnonymization.
     */
    public ClassAnonymizationSettings[] getAdditionalAnonymization() {
        return additionalAnonymizationNativeGet(getNativeContext());
    }

    /**
     * Set custom class rules used for recognition
     * @param rules array of CustomClassRules.
     */
    public void setCustomClassRules(CustomClassRules[] rules) {
        // The rules are flattened to an int array before crossing to native code.
        customClassRulesNativeSet(getNativeContext(), CustomClassRules.serializeToArray(rules));
    }

    /**
     *  Get custom class rules used for recognition
     * @return array of CustomClassRules.
     */
    public CustomClassRules[] getCustomClassRules() {
        return customClassRulesNativeGet(getNativeContext());
    }


    /** Set anonymization mode
     * @param anonymizationMode of recognizer result
    */
    public void setAnonymizationMode(AnonymizationMode anonymizationMode) {
        // The mode is stored natively as its ordinal. Reordering the AnonymizationMode constants
        // changes which mode an existing native value means.
        anonymizationModeNativeSet(getNativeContext(), anonymizationMode.ordinal());
    }

    /** Gets anonymization mode for image */
    public AnonymizationMode getAnonymizationMode() {
        // Indexes values() with the native int. A value outside the enum range throws
        // ArrayIndexOutOfBoundsException.
        return AnonymizationMode.values()[anonymizationModeNativeGet(getNativeContext())];
    }

    /**
     * Specify if BlinkIdSingleSideRecognizer should perform result character validation
     * @param enabled If true, result is verified.
     */
    public void setValidateResultCharacters(boolean enabled) {
        validateResultCharactersNativeSet(getNativeContext(), enabled);
    }

    /**
     *  Checks if result character is being validated
     */
    public boolean shouldValidateResultCharacters() {
        return validateResultCharactersNativeGet(getNativeContext());
    }

    /**
     *  Checks if BlinkIdSingleSideRecognizer is scanning only barcode on the document.
     */
    public boolean shouldAllowBarcodeScanOnly() {
        return allowBarcodeScanOnlyNativeGet(getNativeContext());
    }

    /**
     *  Checks if BlinkIdSingleSideRecognizer should perform document image extraction
     */
    public boolean shouldScanCroppedDocumentImage() {
        return scanCroppedDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Specify if unverified MrzResults will be returned in result.
     */
    public boolean shouldAllowUnverifiedMrzResults() {
        return allowUnverifiedMrzResultsNativeGet(getNativeContext());
    }

    /**
     * Specify if unparsed MrzResults will be returned in result. Note that this setting can render MrzResult
     * containing invalid data.
     */
    public boolean shouldAllowUnparsedMrzResults() {
        return allowUnparsedMrzResultsNativeGet(getNativeContext());
    }

    /**
     * Checks if camera frame should be saved.
     *
     * @return if camera frame will be saved
     */

    public boolean shouldSaveCameraFrames() {
        return saveCameraFramesNativeGet(getNativeContext());
    }

    /**
     * Sets if camera frame should be saved.
     *
     * @param saveCameraFrames if camera frame will be saved
     */
    public void setSaveCameraFrames(boolean saveCameraFrames) {
        // Controls whether getCameraFrame and getBarcodeCameraFrame can return data.
        saveCameraFramesNativeSet(getNativeContext(), saveCameraFrames);
    }

    /**
     * Specify if BlinkIdSingleSideRecognizer should return full document image.
     *
     * @param returnFullDocumentImage If true, full document image is returned back in result.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Check if full-document image should be included in the result of the recognition
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Specify if BlinkIdSingleSideRecognizer should return signature image.
     *
     * @param returnSignatureImage If true, document signature is returned back in result.
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * Check if document signature image should be included in the result of the recognition
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Specify if BlinkIdSingleSideRecognizer should return face image.
     *
     * @param returnFaceImage If true, document face image is returned back in result.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Check if document face image should be included in the result of the recognition
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /** Specifies dpi of the face image that will be extracted from the scanned document.
     *
     * @param dpi dpi of the returned image
     */
    @Override
    public void setFaceImageDpi(int dpi) {
        // The range check runs before the native set, so an invalid dpi never reaches the native
        // side.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /** Gets dpi that specifies resolution of the face image that is extracted. */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /** Specifies dpi of the full document image that will be extracted from the scanned document.
     *
     * @param dpi dpi of the returned image
     */
    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // Validated by the same range check as the other image dpi setters before it is stored
        // natively.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /** Gets dpi that specifies resolution of the full document image that is extracted. */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /** Specifies dpi of the signature image that will be extracted from the scanned document.
     *
     * @param dpi dpi of the returned image
     */
    @Override
    public void setSignatureImageDpi(int dpi) {
        // Validated before storing. The getter returns whatever the native side holds.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    /** Gets dpi that specifies resolution of the signature image that is extracted. */
    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /** If true, face image will be encoded and returned in result
     */

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /** If true, face image will be encoded and returned in result
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /** If true, full document image will be encoded and returned in result
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /** If true, full document image will be encoded and returned in result
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /** If true, signature image will be encoded and returned in result
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /** If true, signature image will be encoded and returned in result
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Sets the callback that receives dewarped images
     */
    public void setDewarpedImageCallback(DewarpedImageCallback dewarpedImageCallback) {
        // The wrapper is registered with the native side only once. Later calls only swap the
        // callback inside the existing wrapper, so the native reference never needs to change.
        // Passing null after a first set leaves the wrapper registered but empty.
        NativeDewarpedImageCallback nativeCallback = this.nativeDewarpedImageCallback;
        if (nativeCallback == null) {
            nativeDewarpedImageCallback = new NativeDewarpedImageCallback(dewarpedImageCallback);
            dewarpedImageCallbackNativeSet(getNativeContext(), nativeDewarpedImageCallback);
        } else {
            nativeCallback.callback = dewarpedImageCallback;
        }
    }

    /**
     * Sets the document classifier callback
     *
     */
    @Override
    public void setClassifierCallback(ClassifierCallback callback) {
        // Same rule as the dewarped-image callback: register the wrapper with the native side on
        // first use, and afterwards only replace the callback it holds.
        NativeClassifierCallback nativeCallback = this.nativeClassifierCallback;
        if (nativeCallback == null) {
            nativeClassifierCallback = new NativeClassifierCallback(callback);
            classifierCallbackNativeSet(getNativeContext(), nativeClassifierCallback);
        } else {
            nativeCallback.callback = callback;
        }
    }

    @Override
    public void setBarcodeScanningStartedCallback(BarcodeScanningStartedCallback callback) {
        // Same rule as the other callbacks: the native side gets one wrapper on first set, and
        // later calls only change what that wrapper points to.
        NativeBarcodeScanningStartedCallbackCallback nativeCallback = this.nativeBarcodeScanningStartedCallback;
        if (nativeCallback == null) {
            nativeBarcodeScanningStartedCallback = new NativeBarcodeScanningStartedCallbackCallback(callback);
            barcodeScanningStartedCallbackNativeSet(getNativeContext(), nativeBarcodeScanningStartedCallback);
        } else {
            nativeCallback.callback = callback;
        }
    }

    /**
     * Get whether document image quality based on blur level should be checked
     *
     * @return true, if quality based on document image blur should be checked.
     */
    public boolean shouldEnableBlurFilter() {
        return enableBlurFilterNativeGet(getNativeContext());
    }

    /**
     * Set whether document image quality based on blur level should be checked
     *
     * @param enableBlurFilter true, if quality based on blur should be checked.
     */
    public void setEnableBlurFilter(boolean enableBlurFilter) {
        enableBlurFilterNativeSet(getNativeContext(), enableBlurFilter);
    }

    /**
     * Set whether result combining is enabled.
     *
     * @param combineCheck true, if result combining is enabled.
     */
    public void setCombineFrameResults(boolean combineCheck) {
        // Stored natively and read back by shouldCombineFrameResults.
        combineFrameResultsNativeSet(getNativeContext(), combineCheck);
    }

    /**
     * Get whether result combining is enabled.
     *
     * @return true, if result combining is enabled.
     */
    public boolean shouldCombineFrameResults() {
        return combineFrameResultsNativeGet(getNativeContext());
    }
    
    /**
     * Get blur strictness level
     *
     * @return blur strictness level
     */
    public StrictnessLevel getBlurStrictnessLevel() {
        // The native level is an ordinal into StrictnessLevel. It must stay in step with the
        // ordinal written by setBlurStrictnessLevel.
        return StrictnessLevel.values()[blurStrictnessLevelNativeGet(getNativeContext())];
    }

    /**
     * Set blur strictness level
     * defines threshold for determining if document image blur is over acceptable threshold
     *
     * @param blurStrictnessLevel blur strictness level
     */
    public void setBlurStrictnessLevel(StrictnessLevel blurStrictnessLevel) {
        // Stored as an ordinal, so the order of the StrictnessLevel constants is part of the
        // native contract.
        blurStrictnessLevelNativeSet(getNativeContext(), blurStrictnessLevel.ordinal());
    }

    /**
     * Get whether document image quality based on glare presence should be checked
     *
     * @return true, if quality based on glare should be checked.
     */
    public boolean shouldEnableGlareFilter() {
        return enableGlareFilterNativeGet(getNativeContext());
    }

    /**
     * Set whether document image quality based on glare presence should be checked
     *
     * @param enableGlareFilter true, if quality based on glare should be checked.
     */
    public void setEnableGlareFilter(boolean enableGlareFilter) {
        enableGlareFilterNativeSet(getNativeContext(), enableGlareFilter);
    }

    /**
     * Get glare detection strictness level
     *
     * @return glare detection strictness level
     */
    public StrictnessLevel getGlareStrictnessLevel() {
        // Same ordinal mapping as the blur level. An out-of-range native value throws instead of
        // returning null.
        return StrictnessLevel.values()[glareStrictnessLevelNativeGet(getNativeContext())];
    }

    /**
     * Set glare detection strictness level
     * defines threshold for determining if document image glare is over acceptable threshold
     *
     * @param glareStrictnessLevel glare strictness level
     */
    public void setGlareStrictnessLevel(StrictnessLevel glareStrictnessLevel) {
        // Stored as an ordinal of StrictnessLevel, so it is read back by getGlareStrictnessLevel
        // through values().
        glareStrictnessLevelNativeSet(getNativeContext(), glareStrictnessLevel.ordinal());
    }

    public void setClassFilter(ClassFilter classFilter) {
        // The local copy shadows the field. The first call creates and registers the wrapper
        // through the field, and later calls update the filter inside the already registered
        // wrapper.
        NativeClassFilter nativeClassFilter = this.nativeClassFilter;
        if (nativeClassFilter == null) {
            this.nativeClassFilter = new NativeClassFilter(classFilter);
            classFilterNativeSet(getNativeContext(), this.nativeClassFilter);
        } else {
            nativeClassFilter.classFilter = classFilter;
        }
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are flattened to a float array. The getter rebuilds them from the float
        // array the native side returns.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming from itself is a no-op. Without this check the native call would read from and
        // write to the same result.
        if (this == other) {
            return;
        }
        // Only a recognizer of this exact type can hand over its result. Any other entity is
        // rejected before the native call.
        if (!(other instanceof BlinkIdSingleSideRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BlinkIdSingleSideRecognizer");
        }
        // Passes the other recognizer's result handle, not its recognizer handle, to the native
        // merge.
        final long nativeObjectHandle = other.getResult().getNativeContext();
        nativeConsumeResult(getNativeContext(), nativeObjectHandle);
    }

    private static native void nativeConsumeResult(long instanceHandle, long resultHandle);

    private static native boolean scanCroppedDocumentImageNativeGet(long instanceHandle);

    private static native void scanCroppedDocumentImageNativeSet(long instanceHandle,boolean scanCroppedDocumentImage);

    private static native boolean allowBarcodeScanOnlyNativeGet(long instanceHandle);

    private static native void allowBarcodeScanOnlyNativeSet(long instanceHandle,boolean allowBarcodeScanOnly);

    private static native boolean allowUnverifiedMrzResultsNativeGet(long instanceHandle);

    private static native void allowUnverifiedMrzResultsNativeSet(long instanceHandle,boolean allowUnverifiedMrzResults);

    private static native boolean allowUnparsedMrzResultsNativeGet(long instanceHandle);

    private static native void allowUnparsedMrzResultsNativeSet(long instanceHandle,boolean allowUnparsedMrzResults);

    private static native float paddingEdgeNativeGet(long instanceHandle);

    private static native void paddingEdgeNativeSet(long instanceHandle,float paddingEdge);

    private static native int anonymizationModeNativeGet(long instanceHandle);

    private static native void anonymizationModeNativeSet(long instanceHandle,int anonymizationMode);

    private static native boolean[] recognitionModeFilterNativeGet(long instanceHandle);

    private static native void recognitionModeFilterNativeSet(long instanceHandle, boolean enableMrzId,boolean enableMrzVisa, boolean enableMrzPassport,  boolean enablePhotoId,boolean enableBarcodeId,boolean enableFullDocumentRecognition);

    private static native ClassAnonymizationSettings[] additionalAnonymizationNativeGet(long instanceHandle);

    private static native void additionalAnonymizationNativeSet(long instanceHandle,int[] additionalAnonymization);

    private static native CustomClassRules[] customClassRulesNativeGet(long instanceHandle);

    private static native void customClassRulesNativeSet(long instanceHandle,int[] customClassRules);

    private static native boolean validateResultCharactersNativeGet(long instanceHandle);

    private static native void validateResultCharactersNativeSet(long instanceHandle,boolean validateResultCharacters);

    private static native boolean returnFullDocumentImageNativeGet(long instanceHandle);

    private static native void returnFullDocumentImageNativeSet(long instanceHandle,boolean returnFullDocumentImage);

    private static native boolean returnSignatureImageNativeGet(long instanceHandle);

    private static native void returnSignatureImageNativeSet(long instanceHandle,boolean returnSignatureImage);

    private static native boolean returnFaceImageNativeGet(long instanceHandle);

    private static native void returnFaceImageNativeSet(long instanceHandle,boolean returnFaceImage);

    private static native int faceImageDpiNativeGet(long instanceHandle);

    private static native void faceImageDpiNativeSet(long instanceHandle,int imageDpi);

    private static native int fullDocumentImageDpiNativeGet(long instanceHandle);

    private static native void fullDocumentImageDpiNativeSet(long instanceHandle,int imageDpi);

    private static native int signatureImageDpiNativeGet(long instanceHandle);

    private static native void signatureImageDpiNativeSet(long instanceHandle,int imageDpi);

    private static native boolean enableBlurFilterNativeGet(long instanceHandle);

    private static native void enableBlurFilterNativeSet(long instanceHandle,boolean enableBlurFilter);

    private static native boolean combineFrameResultsNativeGet(long instanceHandle);

    private static native void combineFrameResultsNativeSet(long instanceHandle, boolean combineFrameResults);

    private static native int blurStrictnessLevelNativeGet(long instanceHandle);

    private static native void blurStrictnessLevelNativeSet(long instanceHandle, int strictnessLevel);

    private static native boolean enableGlareFilterNativeGet(long instanceHandle);

    private static native void enableGlareFilterNativeSet(long instanceHandle,boolean enableGlareFilter);

    private static native int glareStrictnessLevelNativeGet(long instanceHandle);

    private static native void glareStrictnessLevelNativeSet(long instanceHandle, int strictnessLevel);

    private static native boolean saveCameraFramesNativeGet(long instanceHandle);

    private static native void saveCameraFramesNativeSet(long instanceHandle,boolean saveCameraFrames);

    private static native void dewarpedImageCallbackNativeSet(long nativeContext, NativeDewarpedImageCallback nativeDewarpedImageCallback);

    private static native void classifierCallbackNativeSet(long nativeContext, NativeClassifierCallback nativeClassifierCallback);

    private static native void barcodeScanningStartedCallbackNativeSet(long instanceHandle, NativeBarcodeScanningStartedCallbackCallback callback);

    private static native boolean encodeFaceImageNativeGet(long instanceHandle);

    private static native void encodeFaceImageNativeSet(long instanceHandle,boolean encodeFaceImage);

    private static native boolean encodeFullDocumentImageNativeGet(long instanceHandle);

    private static native void encodeFullDocumentImageNativeSet(long instanceHandle,boolean encodeFullDocumentImage);

    private static native boolean encodeSignatureImageNativeGet(long instanceHandle);

    private static native void encodeSignatureImageNativeSet(long instanceHandle,boolean encodeSignatureImage);

    private static native void classFilterNativeSet(long instanceHandle, NativeClassFilter nativeClassFilter);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long instanceHandle);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long instanceHandle, float[] factors);

    /**
     * Constructs new recognizer and returns it's pointer
     */
    private static native long nativeConstruct();


    /**
     * Destruct recognizer pointed by given pointer
     * @param nativeContext pointer to recognizer being destroyed
     */
    private static native void nativeDestruct(long nativeContext);

    /**
     * Copy recognizer pointed by given pointer
     * @param nativeContext pointer to the recognizer being copied
     * @return pointer to copied recognizer
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Serializes recognizer to byte array
     * @param nativeContext pointer to the recognizer being serialized
     */
    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * Deserializes recognizer from byte array
     * @param nativeContext pointer to the recognizer being deserialized
     */
    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

}
