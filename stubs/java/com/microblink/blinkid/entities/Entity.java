package com.microblink.blinkid.entities;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the base of recognizers and their results.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public abstract class Entity implements Parcelable, Cloneable {
    private final long nativeContext;
    private final Result result;

    protected Entity(long nativeContext, Result result) {
        this.nativeContext = nativeContext;
        this.result = result;
    }

    protected Entity(long nativeContext, Result result, Parcel in) {
        this(nativeContext, result);
        readFromParcel(in);
    }

    /** Restores what writeToParcel wrote. */
    protected void readFromParcel(Parcel in) {
        int length = in.readInt();
        if (length > 0) {
            byte[] serialized = new byte[length];
            in.readByteArray(serialized);
            deserialize(serialized);
        }
    }

    public final long getNativeContext() {
        return nativeContext;
    }

    public Result getResult() {
        return result;
    }

    protected abstract byte[] serialize();

    protected abstract void deserialize(byte[] serialized);

    protected abstract void destroy(long nativeContext);

    public abstract Entity clone();

    public abstract void consumeResultFrom(Entity other);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        byte[] serialized = serialize();
        dest.writeInt(serialized == null ? 0 : serialized.length);
        if (serialized != null && serialized.length > 0) {
            dest.writeByteArray(serialized);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The native result handle owned by a native recognizer. */
    public static native long nativeGetNativeResultContext(long nativeContext);

    /** The result of an entity; a view over native memory in the SDK. */
    public abstract static class Result implements Parcelable, Cloneable {
        private final long nativeContext;

        protected Result(long nativeContext) {
            this.nativeContext = nativeContext;
        }

        public final long getNativeContext() {
            return nativeContext;
        }

        protected abstract byte[] serialize();

        protected abstract void deserialize(byte[] serialized);

        protected abstract void destroy(long nativeContext);

        public abstract Result clone();

        protected void readFromParcel(Parcel in) {
            int length = in.readInt();
            if (length > 0) {
                byte[] serialized = new byte[length];
                in.readByteArray(serialized);
                deserialize(serialized);
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            byte[] serialized = serialize();
            dest.writeInt(serialized == null ? 0 : serialized.length);
            if (serialized != null && serialized.length > 0) {
                dest.writeByteArray(serialized);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
