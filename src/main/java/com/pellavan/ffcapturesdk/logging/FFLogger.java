/*
 * A static logging facade that writes each message to Android's Log under one app tag and, after
 * startFileLogging has run, also queues a copy for a background file writer. Each level method (v,
 * d, i, w, e, u) prefixes " : " to the message, logs it, then calls writeToLogFile. That call
 * queues three strings: a header of timestamp, level letter and tag; the message; and a line
 * ending, preceded by the exception and its stack trace when one is given. Until startFileLogging
 * creates the writer, output goes only to Logcat. getLogFilePath chooses the directory and file
 * name used by the writer and by the directory helpers.
 */
package com.pellavan.ffcapturesdk.logging;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.pellavan.ffcapturesdk.R;
import com.pellavan.ffcapturesdk.util.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FFLogger
{
    public static final int VERBOSE_LOG_LEVEL = 1;
    public static final int DEBUG_LOG_LEVEL = 2;
    public static final int INFO_LOG_LEVEL = 3;
    public static final int WARN_LOG_LEVEL = 4;
    public static final int ERROR_LOG_LEVEL = 5;
    public static final int ASSERT_LOG_LEVEL = 6;

    /**
     * User-action messages go to Logcat at info level but are marked 'U' in the file.
     */
    public static final int USER_ACTION_LOG_LEVEL = 7;

    private static final String tag = FFLogger.class.getSimpleName();

    private static String systemLogPath = null;

    private static final String APP_TAG = "FFVINSDKLog";
    private static FFVINCaptureSDKLogFileWriter logFileWriter;
    /**
     * Month-day-year pattern with millisecond time. The US locale keeps the digits and format the
     * same on every device.
     */
    private static final SimpleDateFormat dateFormat;

    // Pool of reusable StringBuilders, holding at most 100
    private static final StringBuilderPool builderPool;

    // the way to get line separator
    private static final String lineSeparator;

    private static boolean fileLoggingStarted;

    static
    {
        dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss.SSS", Locale.US);
        builderPool = new StringBuilderPool(100);
        lineSeparator = System.getProperty("line.separator");
    }

    private static void writeToLogFile(int logLevel, String tag, String message, Throwable e)
    {
        // Returns early until startFileLogging has created the writer, so earlier calls reach only
        // Logcat.
        if (logFileWriter == null)
            return;

        // Builders are borrowed from the pool and returned right after toString, so they can be
        // reused.
        StringBuilder builder = builderPool.newObject();

        // Build the initial format
        builder.append(currentTimestamp()).append("\t");
        builder.append(levelChar(logLevel)).append("\t");
        builder.append(tag).append("\t");

        // Each part is queued separately. A debug entry "hello" therefore arrives as the
        // timestamp, tab, "D", tab, "FFVINSDKLog" and tab, then " : hello", then "\r\n".
        logFileWriter.queueForLogging(builder.toString());
        builderPool.freeObject(builder);

        if (message != null)
            logFileWriter.queueForLogging(message);

        // Now write the exception and stack info
        builder = builderPool.newObject();
        if (e != null)
        {
            builder.append("\r\n").append(e).append("\r\n");
            builder.append(Log.getStackTraceString(e));
        }
        // The CRLF always ends the entry, with or without an exception.
        builder.append("\r\n");

        logFileWriter.queueForLogging(builder.toString());
        builderPool.freeObject(builder);
    }

    public static void d(String message)
    {
        String msg = " : " + message;
        Log.d(APP_TAG, msg);
        writeToLogFile(DEBUG_LOG_LEVEL, APP_TAG, msg, null);
    }

    public static void e(String message)
    {
        String msg = " : " + message;
        Log.e(APP_TAG, msg);
        writeToLogFile(ERROR_LOG_LEVEL, APP_TAG, msg, null);
    }

    public static void getDeviceWithAppInfo(Context context)
    {
        String appVersion = "";
        try {
            // If this lookup fails, appVersion stays empty and the device info is still logged.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Fills the device_info_fmt string with the SDK and app versions, the model, the OS
            // release, an empty string and the build display ID, then logs the result at info
            // level. The argument order must match the format's placeholders.
            String msg = context.getString(R.string.device_info_fmt,
                    "FFVINCaptureSDK Version: "+ Utils.AppVersion + "\n App version: "+ appVersion,
                    Build.MODEL,
                    Build.VERSION.RELEASE,
                    "",
                    Build.DISPLAY);
            FFLogger.i(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getFFCaptureLogDirPath(Context context, String outputPath) {
        String logPath = getLogFilePath(context, outputPath);
        // Removes the file name from the full path, leaving the directory with its trailing slash.
        // For example, ".../logs/" followed by the file name becomes ".../logs/".
        logPath = logPath.replace(Utils.logFileName,"");

        return logPath;
    }

    public static String getFFCaptureLogFile(Context context, String outputPath) {
        return getLogFilePath(context, outputPath);
    }
    public static String getLogFilePath(Context context, String outputPath)
    {
        File logPath = null;
        // A null, empty, or literal "null" (in any case) outputPath falls back to the default
        // folder.
        if (outputPath == null || outputPath.equalsIgnoreCase("null") || (outputPath != null && outputPath.isEmpty())) {

            File mOutputFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/VideoPicker/logs/");
            // This assignment replaces the previous one, so the folder used is VideoPicker/logs
            // under the app-specific external files directory.
            mOutputFolder = new File(context.getExternalFilesDir(null) + "/VideoPicker/logs/");

            if (!mOutputFolder.exists()) {
                mOutputFolder.mkdirs();
            }
            logPath = mOutputFolder;

        } else {
            // Any other outputPath is treated as a directory and created if it does not exist.
            logPath = new File(outputPath);
            if (!logPath.exists()) {
                logPath.mkdirs();
            }
        }

        String logFilePath = logPath.getAbsolutePath() + "/";

        // For example, outputPath "/x/out" gives "/x/out/" followed by Utils.logFileName.
        logFilePath = logFilePath + Utils.logFileName;
        return logFilePath;
    }

    public static String getSystemLogPath()
    {
        return systemLogPath;
    }

    public static void i(String message)
    {
        String msg = " : " + message;
        Log.i(APP_TAG, msg);
        writeToLogFile(INFO_LOG_LEVEL, APP_TAG, msg, null);
    }

    public static void readLog1(String message, int type)
    {
        // Maps type 0 to 4 onto verbose, debug, info, warn and error; any other value is ignored.
        // Type 3 with "x" logs " Warning: x", to which w then adds its own " : " prefix.
        switch (type)
        {
            case 0:
            {  v(" Verbose: " + message); }
            break;
            case 1:
            {  d(" Debug: " + message); }
            break;
            case 2:
            {  i(" Info: " + message); }
            break;
            case 3:
            {  w(" Warning: " + message); }
            break;
            case 4:
            {  e(" Error: " + message); }
            break;
            default:
                break;
        }
    }


    /**
     * Synchronized together with fileLoggingStarted, so only the first call creates the writer and
     * its thread. Later calls log an error and return, and the first outputPath stays in effect.
     */
    public static synchronized void startFileLogging(Context context, String outputPath)
    {
        if (fileLoggingStarted)
        {
            e(tag + " Already started file logging, doing nothing");
            return;
        }

        String fileName = FFLogger.getLogFilePath(context, outputPath);
        logFileWriter = new FFVINCaptureSDKLogFileWriter(fileName);
        Thread logFileWriterThread = new Thread(logFileWriter);
        logFileWriterThread.setName("FFVINSDKLogFileWriter");
        // The writer runs on its own named thread. Callers of queueForLogging block while its
        // queue is full.
        logFileWriterThread.start();

        fileLoggingStarted = true;

        // Runs after the writer exists, so the device info also reaches the file.
        getDeviceWithAppInfo(context);
    }

    public static void u(String message)
    {
        String msg = " : " + message;
        Log.i(APP_TAG, msg);
        writeToLogFile(USER_ACTION_LOG_LEVEL, APP_TAG, msg, null);
    }

    public static void v(String message)
    {
        String msg =" : " + message;
        Log.v(APP_TAG, msg);
        writeToLogFile(VERBOSE_LOG_LEVEL, APP_TAG, msg, null);
    }

    public static void w(String message)
    {
        String msg = " : " + message;
        Log.w(APP_TAG, msg);
        writeToLogFile(WARN_LOG_LEVEL, APP_TAG, msg, null);
    }

    ////////////////////////////////////////////////////////////////
    //  Private Methods
    ////////////////////////////////////////////////////////////////

    private static String currentTimestamp()
    {
        Date now = new Date(System.currentTimeMillis());
        return dateFormat.format(now);
    }

    private static char levelChar(int logLevel)
    {
        switch (logLevel)
        {
            case VERBOSE_LOG_LEVEL:
                return 'V';
            case DEBUG_LOG_LEVEL:
                return 'D';
            case INFO_LOG_LEVEL:
                return 'I';
            case WARN_LOG_LEVEL:
                return 'W';
            case ERROR_LOG_LEVEL:
                return 'E';
            case ASSERT_LOG_LEVEL:
                return 'A';

            case USER_ACTION_LOG_LEVEL:
                return 'U';
            default:
                // Unknown levels are written as 'D'.
                return 'D';
        }
    }
}
