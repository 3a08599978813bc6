package com.oblato.vinwrapper.direct.keyboard;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * This class implements repeating button behavior for soft buttons in the keyboard.
 */
public class RepeatingHandler extends Handler {
    private Timer timer;
    private Runnable task;

    /*
     * Posts the task to this handler after the given delay, and repeats the task after the given interval.
     */
    public void postTimer(Runnable task, long delay, long interval) {
        // Any earlier timer is cancelled first, so only one repeating task runs at a time.
        cancelTimer();
        timer = new Timer();
        this.task = task;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only posts the task, so the Runnable itself runs on this
                // handler's thread.
                post(RepeatingHandler.this.task);
            }
        }, delay, interval);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            // A tick the timer already posted would still emit the key now under the finger.
            removeCallbacks(task);
        }
    }
}
