package com.oblato.vinwrapper.direct.ui;

import android.content.Intent;
import android.os.Handler;

import com.oblato.vinscanner.scanner.Result;

/**
 * What the capture state machine (CaptureActivityHandler) and the decode threads need from the
 * screen that hosts the camera preview.
 */
public interface CaptureInterface {

    /** The handler of the capture state machine; decode results are posted to it. */
    Handler getHandler();

    ViewfinderView getViewfinderView();

    /** A valid VIN was decoded from the current frame. */
    void onVinDecoded(Result result);

    void setResultAndFinish(Intent intent);

    void drawViewfinder();

    /** A decoder failed: tell the user and end the scan. */
    void showErrorDialogToFinish();

    /** The frame being decoded (NV21 preview data). */
    void setCurrentImage(byte[] data, int width, int height);
}
