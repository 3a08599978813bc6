/*
 * Routes scanning messages between three decode threads (one per reader type), the camera manager
 * and a capture callback. The constructor starts all three threads and the camera preview, then
 * requests a preview frame for each thread plus an autofocus pass. A decode success moves the
 * state to SUCCESS and hands the result to the callback, while a failure returns it to PREVIEW.
 * restart_preview requests new frames only from SUCCESS, and quitSynchronously stops the preview
 * and waits for every thread to exit.
 */
package com.oblato.vinwrapper.direct.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.oblato.vinscanner.scanner.Result;
import com.oblato.vinwrapper.R;
import com.oblato.vinwrapper.direct.ReaderType;
import com.oblato.vinwrapper.direct.util.VinLog;
import com.oblato.vinwrapper.internal.scanner.DecodeThread;
import com.oblato.vinwrapper.internal.scanner.camera.CameraManager;

// This class handles all the messaging which comprises the state machine for capture.
    public final class CaptureActivityHandler extends Handler {

      private static final String TAG = "CaptureActivityHandler";

      private CaptureInterface captureInterface;
      private DecodeThread onedThread;
      private DecodeThread twodThread;
      private DecodeThread fbmlThread;
      private State state;

    private enum State {
      PREVIEW,
      SUCCESS,
      DONE
        }

        CaptureActivityHandler(CaptureInterface captureInterface, String characterSet) {
      this.captureInterface = captureInterface;
      // Starting in SUCCESS lets the restartPreviewAndDecode call at the end of the constructor
      // pass its state check and request the first frames.
      state = State.SUCCESS;

      // Start the decode threads and begin capturing previews
        onedThread = new DecodeThread(captureInterface, ReaderType.ONED_READER);
        twodThread = new DecodeThread(captureInterface, ReaderType.TWOD_READER);
        fbmlThread = new DecodeThread(captureInterface, ReaderType.FB_ML_READER);
        onedThread.start();
        twodThread.start();
        fbmlThread.start();

        CameraManager.get().startPreview();
        restartPreviewAndDecode();
        }

        @Override
        public void handleMessage(Message message) {
      if (message.what == R.id.capture) {
            // capture and enabled messages go to all three threads in the same order, and the
            // early return skips the state-dependent branches below.
            onedThread.capture();
            twodThread.capture();
            fbmlThread.capture();
            return;
        } else if (message.what == R.id.enabled){
            onedThread.enabled();
            twodThread.enabled();
            fbmlThread.enabled();
            return;
      } else if (message.what == R.id.auto_focus) {
        // When one auto focus pass finishes, start another while previewing.
        VinLog.d(TAG, "Got auto-focus message: " + state);
        // Autofocus is re-armed only while previewing, so the loop stops after a decode success or
        // after quitSynchronously sets DONE.
        if (state == State.PREVIEW) {
          CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
        }
      }  else if(message.what == R.id.set_reader){
        // Reader switching is not handled.
      } else if (message.what == R.id.restart_preview) {
        VinLog.d(TAG, "Got restart preview message");
        restartPreviewAndDecode();
      } else if (message.what == R.id.decode_succeeded) {
        VinLog.d(TAG, "Got decode succeeded message");
        // Leaving PREVIEW stops the autofocus loop until a restart_preview message calls
        // restartPreviewAndDecode again.
        state = State.SUCCESS;
        captureInterface.onVinDecoded((Result) message.obj);
      } else if (message.what == R.id.decode_failed) {
        // When a decode fails, go back to the preview state.
        state = State.PREVIEW;
      } else if (message.what == R.id.return_scan_result) {
        VinLog.d(TAG, "Got return scan result message - not used ?");
        captureInterface.setResultAndFinish((Intent) message.obj);
      }
    }

        private void quitDecoder(DecodeThread decodeThread) {
      Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
      quit.sendToTarget();
        }

        public void quitSynchronously() {
      // DONE is set first, so a late auto_focus message cannot re-arm focus and a late
      // restart_preview requests no frames.
      state = State.DONE;
      CameraManager.get().stopPreview();
          quitDecoder(onedThread);
          quitDecoder(twodThread);
          quitDecoder(fbmlThread);
      // An interrupted join is ignored and the next thread is still joined, so shutdown carries on
      // even if one wait is cut short.
      try {
            onedThread.join();
        } catch (InterruptedException e) {
          // continue
        }
      try {
            twodThread.join();
        } catch (InterruptedException e) {
          // continue
        }
      try {
            fbmlThread.join();
        } catch (InterruptedException e) {
          // continue
        }

      // Be absolutely sure we don't send any queued up messages
      removeMessages(R.id.decode_succeeded);
      removeMessages(R.id.decode_failed);
        }

        private void restartPreviewAndDecode() {
      // From PREVIEW or DONE nothing happens, so repeated restart requests while previewing ask
      // for no extra frames.
      if (state == State.SUCCESS) {
        state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(onedThread.getHandler(), R.id.decode);
            CameraManager.get().requestPreviewFrame(twodThread.getHandler(), R.id.decode);
            CameraManager.get().requestPreviewFrame(fbmlThread.getHandler(), R.id.decode);
        CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
        captureInterface.drawViewfinder();
      }
        }

}
