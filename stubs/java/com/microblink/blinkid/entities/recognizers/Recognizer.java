package com.microblink.blinkid.entities.recognizers;

import android.os.Parcel;
import com.microblink.blinkid.entities.Entity;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the base of all recognizers.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public abstract class Recognizer<T extends Recognizer.Result> extends Entity {

    protected Recognizer(long nativeContext, T result) {
        super(nativeContext, result);
    }

    protected Recognizer(long nativeContext, T result, Parcel in) {
        super(nativeContext, result, in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getResult() {
        return (T) super.getResult();
    }

    @Override
    public abstract Recognizer<T> clone();

    /** A recognizer's result: its state says whether and how well the document was read. */
    public abstract static class Result extends Entity.Result {
        public enum State {
            Empty, Uncertain, Valid, StageValid
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        public State getResultState() {
            return State.values()[nativeGetResultState(getNativeContext())];
        }

        private static native int nativeGetResultState(long nativeContext);
    }
}
