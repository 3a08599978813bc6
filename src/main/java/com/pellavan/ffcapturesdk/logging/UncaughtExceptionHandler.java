package com.pellavan.ffcapturesdk.logging;

import android.util.Log;

/**
 * Logs uncaught exceptions with their stack trace and then passes them on
 * to the previous default handler.
 */
public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    // An instance of the default exception handler
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public UncaughtExceptionHandler() {
        // Captures the handler that is current at construction time, which then receives every
        // exception after logging.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String trace = Log.getStackTraceString(throwable);
        FFLogger.e(thread.getName() + trace);
        defaultHandler.uncaughtException(thread, throwable);
    }
}
