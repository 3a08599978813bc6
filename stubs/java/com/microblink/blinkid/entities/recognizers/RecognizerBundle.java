package com.microblink.blinkid.entities.recognizers;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the recognizers of one scan.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class RecognizerBundle implements Parcelable {
    private static final String INTENT_KEY = "com.microblink.blinkid.intent.RecognizerBundle";

    private Recognizer<?>[] recognizers;
    private int numMsBeforeTimeout = 10000;

    public RecognizerBundle(Recognizer<?>... recognizers) {
        this.recognizers = recognizers;
    }

    protected RecognizerBundle(Parcel in) {
        Parcelable[] items = in.readParcelableArray(Recognizer.class.getClassLoader());
        recognizers = new Recognizer<?>[items == null ? 0 : items.length];
        for (int i = 0; i < recognizers.length; i++) {
            recognizers[i] = (Recognizer<?>) items[i];
        }
        numMsBeforeTimeout = in.readInt();
    }

    public Recognizer<?>[] getRecognizers() {
        return recognizers;
    }

    public void setNumMsBeforeTimeout(int numMsBeforeTimeout) {
        this.numMsBeforeTimeout = numMsBeforeTimeout;
    }

    public int getNumMsBeforeTimeout() {
        return numMsBeforeTimeout;
    }

    public void saveToIntent(Intent intent) {
        intent.putExtra(INTENT_KEY, this);
    }

    /** Takes over the recognizers' results that the scan activity put into the intent. */
    public void loadFromIntent(Intent intent) {
        RecognizerBundle scanned = intent.getParcelableExtra(INTENT_KEY);
        if (scanned == null) {
            return;
        }
        for (int i = 0; i < recognizers.length && i < scanned.recognizers.length; i++) {
            recognizers[i].consumeResultFrom(scanned.recognizers[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(recognizers, flags);
        dest.writeInt(numMsBeforeTimeout);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecognizerBundle> CREATOR = new Creator<RecognizerBundle>() {
        @Override
        public RecognizerBundle createFromParcel(Parcel in) {
            return new RecognizerBundle(in);
        }

        @Override
        public RecognizerBundle[] newArray(int size) {
            return new RecognizerBundle[size];
        }
    };
}
