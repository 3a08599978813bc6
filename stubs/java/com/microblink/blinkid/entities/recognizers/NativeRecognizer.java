package com.microblink.blinkid.entities.recognizers;

import android.os.Parcel;
import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.secured.NativeLibraryLoader;
import java.util.function.IntFunction;
import java.util.function.LongFunction;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): what the
 * stand-in recognizers and their results share, an object of the native engine of one kind (a
 * number per recognizer) that the engine copies, merges and serializes for parcels.
 * The recognition engine is native and not part of this stand-in; MicroblinkSDK.setLicenseKey
 * refuses keys it cannot verify, so the app keeps scanning off.
 */

public abstract class NativeRecognizer<T extends NativeRecognizer.NativeResult> extends Recognizer<T> {
    static {
        NativeLibraryLoader.ensureLoaded();
    }

    /** Wraps the engine object [nativeContext] and the result object it owns. */
    protected NativeRecognizer(long nativeContext, LongFunction<T> result) {
        super(nativeContext, result.apply(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public void consumeResultFrom(Entity other) {
        if (this == other) {
            return;
        }
        if (other.getClass() != getClass()) {
            throw new IllegalArgumentException("Parameter type has to be " + getClass().getSimpleName());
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

    /** The CREATOR of recognizer [kind]: a new engine object, filled from the parcel. */
    protected static <R extends NativeRecognizer<?>> Creator<R> creator(int kind, LongFunction<R> make, IntFunction<R[]> array) {
        return new Creator<R>() {
            @Override
            public R createFromParcel(Parcel in) {
                R recognizer = make.apply(nativeConstruct(kind));
                ((NativeRecognizer<?>) recognizer).readFromParcel(in);
                return recognizer;
            }

            @Override
            public R[] newArray(int size) {
                return array.apply(size);
            }
        };
    }

    protected static native long nativeConstruct(int kind);

    protected static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serialized);

    /** The result of a recognizer; its getters read the engine's memory. */
    public abstract static class NativeResult extends Recognizer.Result {
        protected NativeResult(long nativeContext) {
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
            nativeDestruct(nativeContext);
        }

        /** The CREATOR of the result of recognizer [kind]: a new engine object, filled from the parcel. */
        protected static <R extends NativeResult> Creator<R> creator(int kind, LongFunction<R> make, IntFunction<R[]> array) {
            return new Creator<R>() {
                @Override
                public R createFromParcel(Parcel in) {
                    R result = make.apply(nativeConstruct(kind));
                    ((NativeResult) result).readFromParcel(in);
                    return result;
                }

                @Override
                public R[] newArray(int size) {
                    return array.apply(size);
                }
            };
        }

        private static native long nativeConstruct(int kind);

        protected static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serialized);
    }
}
