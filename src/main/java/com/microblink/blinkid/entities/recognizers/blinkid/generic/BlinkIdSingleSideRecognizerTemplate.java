/*
 * Collects the Java callbacks and the class filter of a single-side recognizer and hands them to
 * native code through wrapper objects. The first call to each setter creates a wrapper, keeps it
 * in a field, and registers it with the static native method for that slot, using
 * getNativeContext(). Every later call keeps the same wrapper and only updates the Java object
 * inside it. writeToParcel records the current Java objects in a fixed four-slot order.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import android.os.Parcel;

import com.microblink.blinkid.entities.recognizers.classifier.ClassifierCallback;
import com.microblink.blinkid.secured.RecognizerBase;

class BlinkIdSingleSideRecognizerTemplate extends RecognizerBase implements BarcodeScanningStartedCallbackOptions {
    public static class Result {
        @Override
        public String toString() {
            return "Blink Id Single Side Recognizer";
        }
    }

    /**
     * A field stays null until its setter is first called. After that it always points at the
     * wrapper that was given to native code.
     */
    private NativeBarcodeScanningStartedCallbackCallback barcodeScanningStartedCallback;
    private NativeClassFilter classFilter;
    private NativeClassifierCallback classifierCallback;
    private NativeDewarpedImageCallback dewarpedImageCallback;

    /**
     * These static methods take the native context explicitly, so a valid context must exist when
     * a setter is first called.
     */
    private static native void barcodeScanningStartedCallbackNativeSet(long nativeContext, NativeBarcodeScanningStartedCallbackCallback nativeBarcodeScanningStartedCallbackCallback);

    private static native void classFilterNativeSet(long nativeContext, NativeClassFilter nativeClassFilter);

    private static native void classifierCallbackNativeSet(long nativeContext, NativeClassifierCallback nativeClassifierCallback);

    private static native void dewarpedImageCallbackNativeSet(long nativeContext, NativeDewarpedImageCallback nativeDewarpedImageCallback);

    BlinkIdSingleSideRecognizerTemplate() {
    }

    /**
     * When no wrapper exists yet, one is created, saved and registered natively, then the method
     * returns. Otherwise only javaCallback is reassigned, so replacing or clearing the callback
     * never reaches the native setter again.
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
     * Uses the same lazy pattern as the callback setters. Passing null before any other call still
     * registers a wrapper whose javaFilter is null.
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

    /**
     * The dewarped-image wrapper is also the first slot that writeToParcel writes.
     */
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
     * Order of writes: dewarped-image callback, classifier callback, barcode-scanning-started
     * callback, class filter. Readers depend on this order because the entries carry no keys.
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
