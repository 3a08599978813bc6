/*
 * Runs on the decode thread's looper and handles four message kinds: toggle reporting, start an
 * image set, decode a camera frame, and quit the looper. A decode message carries the frame bytes
 * in obj, with width and height in arg1 and arg2. The frame goes to ReaderSelector, stats and
 * results go to the capture UI, and success or failure is sent to the capture handler. After each
 * decode another preview frame is requested, so decoding keeps looping until quit.
 */
package com.oblato.vinwrapper.internal.scanner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.oblato.vinscanner.scanner.Result;
import com.oblato.vinwrapper.R;
import com.oblato.vinwrapper.direct.ReaderType;
import com.oblato.vinwrapper.direct.ui.CaptureInterface;
import com.oblato.vinwrapper.direct.util.VinLog;
import com.oblato.vinwrapper.internal.scanner.camera.CameraManager;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 *
 */
@SuppressWarnings("deprecation")
public class DecodeHandler extends Handler {

    private static final String TAG = "DecodeHandler";

    private ReaderSelector selector = new ReaderSelector();
    /**
     * Nonzero while an image set is running. It is set from the clock on a capture message and
     * reset to 0 when the set ends. While it is nonzero, results are flagged for saving and never
     * reported as successes.
     */
    private int imageSet;
    private int imageSequence;
    private CaptureInterface captureInterface;
    private boolean vinFound;
    private boolean enabled = true;

    public DecodeHandler(CaptureInterface captureInterface, ReaderType type) {
        this.captureInterface = captureInterface;
        selector.select(type);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.enabled) {
            enabled = !enabled;
        } else if (message.what == R.id.capture) {

            // Mark the start of a new image set
            imageSet = (int) (System.currentTimeMillis() % 1000000);
        } else if (message.what == R.id.decode) {
            VinLog.d(TAG, "Got decode request");
            try {
                // Any Throwable is logged and turned into a dialog that ends capture; the next
                // frame is still requested below.
                decode((byte[]) message.obj, message.arg1, message.arg2);
            } catch (Throwable t) {
                VinLog.e("Scanner error:", Log.getStackTraceString(t));
                captureInterface.showErrorDialogToFinish();
            }
            CameraManager.get().requestPreviewFrame(this, R.id.decode);
        } else if (message.what == R.id.quit) {
            Looper.myLooper().quit();
        }
    }

    public void reset() {
        removeMessages(R.id.capture);
        selector.reset();
    }

    private void decode(byte[] data, int width, int height) {

        captureInterface.setCurrentImage(data, width, height);

        // Once we hit 20 frames (set to download frames), be done
        if (imageSet > 0 && imageSequence++ > 19) {
            // imageSequence counts only while imageSet is nonzero. The post-increment compares the
            // old value, so frames with old values 0 to 19 pass, and the 21st frame (old value 20)
            // ends the set.
            imageSequence = 0;
            imageSet      = 0;
        }
        final Result theResult;
        theResult = selector.decode(data, width, height);

        if (theResult != null) {
            long decodeId = theResult.getDecodeId();
            long time     = theResult.getTime();
            final String theReader = theResult.getReader();
            captureInterface.getViewfinderView().getStatsCollector().recordStats(decodeId, theReader, time, theResult);

            if (imageSet > 0) {
                theResult.setSavingImages(true);
            }

            Message message;
            // Success needs a valid result, no image set running, and reporting enabled; anything
            // else is sent as failure.
            if (theResult.isValid() && imageSet == 0 && enabled) {
                message = Message.obtain(captureInterface.getHandler(), R.id.decode_succeeded, theResult);
                vinFound = true;
            } else {
                message = Message.obtain(captureInterface.getHandler(), R.id.decode_failed);
            }

            if (message != null) {
                message.sendToTarget();
                captureInterface.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        captureInterface.getViewfinderView().setResult(theReader, theResult);
                    }
                });
            }
        }
    }
}
