/*
 * Runs a looper thread that owns a DecodeHandler and lets other threads send it capture,
 * enable-toggle and reader messages. Callers block in getHandler until run has created the
 * handler.
 */
package com.oblato.vinwrapper.internal.scanner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.oblato.vinwrapper.R;
import com.oblato.vinwrapper.direct.ReaderType;
import com.oblato.vinwrapper.direct.ui.CaptureInterface;

import java.util.concurrent.CountDownLatch;

public class DecodeThread extends Thread {

    private CountDownLatch handlerInitLatch;
    private CaptureInterface captureInterface;
    private DecodeHandler handler;
    private ReaderType type;

    public DecodeThread(CaptureInterface captureInterface, ReaderType type) {
        this.handlerInitLatch = new CountDownLatch(1);
        this.captureInterface = captureInterface;
        this.type = type;
    }

    public Handler getHandler() {
        try {
            // Waits for run to count down; if interrupted, it returns whatever handler holds at
            // that moment.
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        // prepare must come before the handler is created, because the handler binds to this
        // thread's looper. The latch is released only after the assignment, and loop blocks until
        // a quit message stops it.
        Looper.prepare();

        handler = new DecodeHandler(captureInterface, type);
        handlerInitLatch.countDown();
        Looper.loop();
    }

    /** Sets the next set of images to be taken using a messaging protocol */
    public void capture() {
        Message.obtain(getHandler(), R.id.capture).sendToTarget();
    }

    public void enabled() {
        Message.obtain(getHandler(), R.id.enabled).sendToTarget();
    }

    public void setReader(ReaderType type) {
        Message msg = Message.obtain(getHandler(), R.id.set_reader);
        msg.obj = type;
        msg.sendToTarget();
    }
}
