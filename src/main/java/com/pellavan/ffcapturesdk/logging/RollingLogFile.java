/*
 * Appends strings to a log file and rotates it into numbered backups once it passes 10 MB. Each
 * log call first runs open, which creates the parent directories, rotates an oversized file, and
 * opens an appending stream when none is open or the file has disappeared. It then writes the
 * message. Rotation keeps the current file plus backups numbered 1 to MAX_LOG_FILE_COUNT - 1. A
 * write failure closes the stream, so the next log call reopens it.
 */
package com.pellavan.ffcapturesdk.logging;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RollingLogFile
{
    // Number of log files kept, counting the current unnumbered one
    public static final int MAX_LOG_FILE_COUNT = 5;

    private static final String tag = RollingLogFile.class.getSimpleName();

    private final String filePath;
    private FileOutputStream outputStream;

    public RollingLogFile(String filePath)
    {
        this.filePath = filePath;
    }

    private void rotateFiles()
    {
        // Runs from the highest index down so that each rename targets a name already freed. With
        // five files, i=4 deletes name.4, i=3 renames name.3 to name.4, and so on down to i=0,
        // which renames name to name.1.
        for (int i = (MAX_LOG_FILE_COUNT - 1); i >= 0; i--)
        {
            if (i == (MAX_LOG_FILE_COUNT - 1))
            {
                File f1 = new File(getFileNameForIndex(filePath, i));
                f1.delete();
            }
            else
            {
                File f1 = new File(getFileNameForIndex(filePath, i));
                File newFile = new File(getFileNameForIndex(filePath, i + 1));
                f1.renameTo(newFile);
            }
        }
    }

    public static String getFileNameForIndex(String currentFileName, int index)
    {
        // Index 0 is the current file with no suffix. For example, ("app.log", 2) gives
        // "app.log.2".
        return currentFileName + (index > 0 ? "." + index : "");
    }

    public void close()
    {
        FFLogger.d(tag + " close() ");

        if (outputStream != null)
        {
            try
            {
                outputStream.close();
            }
            catch (IOException e)
            {
                // Not much we can really do about this
                Log.e(tag, "Error closing file", e);
                FFLogger.e(tag + " Error closing file " + e);
            }
        }
        // Cleared in every case, so the next open creates a fresh stream.
        outputStream = null;
    }

    public void log(String message)
    {
        open();

        if (outputStream != null)
        {
            try {
                // getBytes uses the platform default charset.
                outputStream.write(message.getBytes());
                outputStream.flush();
            }
            catch (IOException e) {
                Log.e(tag, "Failed writing log message", e);
                FFLogger.e(tag + " Failed writing log message " + e.getMessage());
                close();
            }
        }
    }

    public void open()
    {
        File file = new File(filePath);
        file.getParentFile().mkdirs();

        // If the file exceeds 10MB
        if (file.exists() && (file.length() > 10485760L))
        {
            FFLogger.d(tag + " Log file exceeds maximum size ");

            close();
            rotateFiles();
            open();
        }
        else if ( ( outputStream == null ) || ( ! file.exists() ) )
        {
            try
            {
                outputStream = new FileOutputStream(filePath, true);
            }
            catch (FileNotFoundException e)
            {
                // There isn't much we can do about this
                Log.e(tag, "Could not open log file " + e.getMessage());
                FFLogger.e(tag + " Could not open log file " + e.getMessage());
                outputStream = null;
            }
        }
    }
}
