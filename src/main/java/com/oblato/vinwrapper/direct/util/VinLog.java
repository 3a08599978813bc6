package com.oblato.vinwrapper.direct.util;

import android.util.Log;

/**
 * Static-only helper; the tag and minimum level are process-wide and shared by every caller.
 */
@SuppressWarnings("unused")
public class VinLog {

    /** Maximum number of characters allowed for a single android log line */
    private static final int MAX_LENGTH_LOG_LINE = 4000;

    /** Default logging tag */
    private static String DEFAULT_TAG = "vinwrapper";

    /** Minimum logging level that will output */
    private static int MIN_LOG_LEVEL = Log.VERBOSE;

    /**
     * Set default logging tag
     * @param defaultTag default logging tag
     */
    public static void setDefaultTag(String defaultTag) { DEFAULT_TAG = defaultTag; }

    /**
     * Set default logging level
     * @param level optional values: Log.VERBOSE Log.DEBUG Log.INFO Log.WARN Log.ERROR Log.ASSERT
     */
    public static void setMinLogLevel(int level) { MIN_LOG_LEVEL  = level; }

    ///////////////////////////////////////////////////////////////////////////
    // Logging
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Log a message at the {@code VERBOSE} level with the default tag
     * @param msg message to log
     */
    public static void v(String msg)       { v(DEFAULT_TAG, msg);     }

    /**
     * Log a message at the {@code VERBOSE} level for the provided tag
     * @param msg message to log
     * @param tag logging tag
     */
    public static void v(String tag, String msg) {
        logIfNeeded(tag, msg, Log.VERBOSE);
    }

    /**
     * Log a message at the {@code DEBUG} level with the default tag
     * @param msg message to log
     */
    public static void d(String msg)       { d(DEFAULT_TAG, msg);     }

    /**
     * Log a message at the {@code DEBUG} level for the provided tag
     * @param msg message to log
     * @param tag logging tag
     */
    public static void d(String tag, String msg) {
        logIfNeeded(tag, msg, Log.DEBUG);
    }

    /**
     * Log a message at the {@code INFO} level with the default tag
     * @param msg message to log
     */
    public static void i(String msg)       { i(DEFAULT_TAG, msg);     }

    /**
     * Log a message at the {@code INFO} level for the provided tag
     * @param msg message to log
     * @param tag logging tag
     */
    public static void i(String tag, String msg) {
        logIfNeeded(tag, msg, Log.INFO);
    }

    /**
     * Log a message at the {@code WARN} level with the default tag
     * @param msg message to log
     */
    public static void w(String msg)       { w(DEFAULT_TAG, msg);     }

    /**
     * Log a message at the {@code WARN} level for the provided tag
     * @param msg message to log
     * @param tag logging tag
     */
    public static void w(String tag, String msg) {
        logIfNeeded(tag, msg, Log.WARN);
    }

    /**
     * Log a message at the {@code ERROR} level with the default tag
     * @param msg message to log
     */
    public static void e(String msg)       { e(DEFAULT_TAG, msg);     }

    /**
     * Log a message at the {@code ERROR} level for the provided tag
     * @param msg message to log
     * @param tag logging tag
     */
    public static void e(String tag, String msg) {
        logIfNeeded(tag, msg, Log.ERROR);
    }

    /**
     * Log a message at the {@code WTF} level with the default tag
     * @param msg message to log
     */
    public static void wtf(String msg)       { wtf(DEFAULT_TAG, msg);     }

    /**
     * Log a message at the {@code WTF} level for the provided tag
     * @param msg message to log
     * @param tag logging tag
     */
    public static void wtf(String tag, String msg) {
        logIfNeeded(tag, msg, Log.ASSERT);
    }

    /**
     * Logs the given message if the logging level is high enough.  Android has a limit on
     * how large logged strings can be.  Chunk the strings so they can be logged.
     * @param tag logging tag
     * @param msg message to log
     * @param level log level to use.  Values available are: VERBOSE,DEBUG,INFO,WARN,ERROR,ASSERT
     */
    private static void logIfNeeded(String tag, String msg, int level) {
        // Levels are compared numerically, so raising the minimum to Log.WARN drops VERBOSE, DEBUG
        // and INFO but keeps WARN, ERROR and ASSERT.
        if (shouldLog(level)) {
            String subMsg = "";
            // Do-while so an empty message still emits one empty line, and a null message logs ""
            // once instead of being dropped.
            do {
                if (msg != null) {
                    // Splits into chunks of at most MAX_LENGTH_LOG_LINE characters; a 9000
                    // character message is written as 4000, 4000 and 1000.
                    subMsg = (msg.length() > MAX_LENGTH_LOG_LINE) ? msg.substring(0,MAX_LENGTH_LOG_LINE) : msg;
                    // Removing the emitted chunk shrinks msg each pass, which is what ends the
                    // loop.
                    msg    =  msg.substring(subMsg.length());
                }

                // A level outside the six Log constants passes shouldLog but writes nothing.
                switch(level) {
                    case Log.VERBOSE: Log.v(tag,subMsg); break;
                    case Log.DEBUG:   Log.d(tag,subMsg); break;
                    case Log.INFO:    Log.i(tag,subMsg); break;
                    case Log.WARN:    Log.w(tag,subMsg); break;
                    case Log.ERROR:   Log.e(tag,subMsg); break;
                    case Log.ASSERT:  Log.wtf(tag,subMsg); break;
                }
            } while (msg != null && msg.length()>0);
        }
    }

    /**
     * Returns true if the loglevel is set high enough to show the given log level
     * @param level log level to use.  Values available are: VERBOSE,DEBUG,INFO,WARN,ERROR,ASSERT
     * @return true if the loglevel is set high enough to show the given log level
     */
    private static boolean shouldLog(int level) {
        return level >= MIN_LOG_LEVEL;
    }
}
