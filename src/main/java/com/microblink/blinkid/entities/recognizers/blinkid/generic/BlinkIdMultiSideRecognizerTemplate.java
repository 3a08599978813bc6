/*
 * Keeps the Java-side callbacks and the class filter for a multi-side recognizer, and passes each
 * one to the native recognizer inside a wrapper object. Each setter builds its wrapper on the
 * first call and registers it against getNativeContext() through the matching static native
 * method. Later calls only replace the Java object held by that wrapper. writeToParcel writes the
 * four held Java objects in a fixed order, with null for any setter that was never called.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import android.os.Parcel;

import com.microblink.blinkid.entities.recognizers.blinkid.CombinedResult;
import com.microblink.blinkid.entities.recognizers.classifier.ClassifierCallback;
import com.microblink.blinkid.secured.RecognizerBase;

class BlinkIdMultiSideRecognizerTemplate extends RecognizerBase implements BarcodeScanningStartedCallbackOptions {
    /**
     * All four wrappers start null and are filled lazily by their setters. A null wrapper means
     * its native method has not run yet, and both the setters and writeToParcel test for that.
     */
    private NativeBarcodeScanningStartedCallbackCallback barcodeScanningStartedCallback;
    private NativeClassFilter classFilter;
    private NativeClassifierCallback classifierCallback;
    private NativeDewarpedImageCallback dewarpedImageCallback;

    public static class Result {
        @Override
        public String toString() {
            return "Blink Id Multi Side Recognizer";
        }
    }

    /**
     * The native setters are static, so the recognizer's native context must be passed with each
     * wrapper.
     */
    private static native void barcodeScanningStartedCallbackNativeSet(long nativeContext, NativeBarcodeScanningStartedCallbackCallback nativeBarcodeScanningStartedCallbackCallback);

    private static native void classFilterNativeSet(long nativeContext, NativeClassFilter nativeClassFilter);

    private static native void classifierCallbackNativeSet(long nativeContext, NativeClassifierCallback nativeClassifierCallback);

    private static native void dewarpedImageCallbackNativeSet(long nativeContext, NativeDewarpedImageCallback nativeDewarpedImageCallback);

    BlinkIdMultiSideRecognizerTemplate() {
    }

    public CombinedResult getCombinedResult() {
        return null;
    }

    /**
     * On the first call the wrapper is built around callback, stored, and passed to the native
     * setter, and the early return ends the method there. Any later call, including one with null,
     * only swaps javaCallback on the stored wrapper, so the native setter runs at most once per
     * instance.
     */
    @Override
    public void setBarcodeScanningStartedCallback(BarcodeScanningStartedCallback callback) {
        NativeBarcodeScanningStartedCallbackCallback nativeBarcodeScanningStartedCallbackCallback = this.barcodeScanningStartedCallback;
        if (nativeBarcodeScanningStartedCallbackCallback == null) {
            NativeBarcodeScanningStartedCallbackCallback created = new NativeBarcodeScanningStartedCallbackCallback(callback);
            this.barcodeScanningStartedCallback = created;
            barcodeScanningStartedCallbackNativeSet(getNativeContext(), created);
            return;
        }
        nativeBarcodeScanningStartedCallbackCallback.javaCallback = callback;
    }

    /**
     * Uses the same first-call registration. A null filter on the first call still creates and
     * registers a wrapper, whose javaFilter is then null.
     */
    public void setClassFilter(ClassFilter filter) {
        NativeClassFilter nativeClassFilter = this.classFilter;
        if (nativeClassFilter == null) {
            NativeClassFilter created = new NativeClassFilter(filter);
            this.classFilter = created;
            classFilterNativeSet(getNativeContext(), created);
            return;
        }
        nativeClassFilter.javaFilter = filter;
    }

    public void setClassifierCallback(ClassifierCallback callback) {
        NativeClassifierCallback nativeClassifierCallback = this.classifierCallback;
        if (nativeClassifierCallback == null) {
            NativeClassifierCallback created = new NativeClassifierCallback(callback);
            this.classifierCallback = created;
            classifierCallbackNativeSet(getNativeContext(), created);
            return;
        }
        nativeClassifierCallback.javaCallback = callback;
    }

    public void setDewarpedImageCallback(DewarpedImageCallback callback) {
        NativeDewarpedImageCallback nativeDewarpedImageCallback = this.dewarpedImageCallback;
        if (nativeDewarpedImageCallback == null) {
            NativeDewarpedImageCallback created = new NativeDewarpedImageCallback(callback);
            this.dewarpedImageCallback = created;
            dewarpedImageCallbackNativeSet(getNativeContext(), created);
            return;
        }
        nativeDewarpedImageCallback.javaCallback = callback;
    }

    /**
     * Writes exactly four parcelables in this order: dewarped-image callback, classifier callback,
     * barcode-scanning-started callback, class filter. Whatever reads them back must use the same
     * order, because the entries are positional.
     */
    public void writeToParcel(Parcel parcel, int i) {
        NativeDewarpedImageCallback nativeDewarpedImageCallback = this.dewarpedImageCallback;
        if (nativeDewarpedImageCallback != null) {
            parcel.writeParcelable(nativeDewarpedImageCallback.javaCallback, i);
        } else {
            parcel.writeParcelable(null, i);
        }
        NativeClassifierCallback nativeClassifierCallback = this.classifierCallback;
        if (nativeClassifierCallback != null) {
            parcel.writeParcelable(nativeClassifierCallback.javaCallback, i);
        } else {
            parcel.writeParcelable(null, i);
        }
        NativeBarcodeScanningStartedCallbackCallback nativeBarcodeScanningStartedCallbackCallback = this.barcodeScanningStartedCallback;
        if (nativeBarcodeScanningStartedCallbackCallback != null) {
            parcel.writeParcelable(nativeBarcodeScanningStartedCallbackCallback.javaCallback, i);
        } else {
            parcel.writeParcelable(null, i);
        }
        NativeClassFilter nativeClassFilter = this.classFilter;
        if (nativeClassFilter != null) {
            parcel.writeParcelable(nativeClassFilter.javaFilter, i);
        } else {
            parcel.writeParcelable(null, i);
        }
    }
}
