/*
 * Runs a loop on a background thread that takes strings from a bounded queue and appends each one
 * to a RollingLogFile. Producers call queueForLogging, which blocks while 100 messages are
 * waiting. stop clears the running flag; the loop ends only after its current take returns, then
 * writes out whatever is still queued and closes the file.
 */
package com.pellavan.ffcapturesdk.logging;

import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runnable that takes queued log messages and writes them to a rolling log file
 * on a background thread.
 */
public class FFVINCaptureSDKLogFileWriter implements Runnable
{
    private static final String tag = FFVINCaptureSDKLogFileWriter.class.getSimpleName();

    private final RollingLogFile logFile;
    private final LinkedBlockingQueue<String> queue;
    /**
     * Volatile so that the write in stop, made on another thread, is seen by the loop.
     */
    private volatile boolean running;


    public FFVINCaptureSDKLogFileWriter(String fileName)
    {
        // With a capacity of 100, put waits when the queue is full, which slows logging threads
        // down to the writer's pace.
        queue = new LinkedBlockingQueue<String>(100);
        logFile = new RollingLogFile(fileName);
    }

    public void queueForLogging(String message)
    {
        try
        {
            queue.put(message);
        }
        catch (InterruptedException e)
        {
            Log.e(tag, "Unexpected interruption", e);
            FFLogger.e(tag + " Unexpected interruption " + e.getMessage());

        }
    }

    @Override
    public void run()
    {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        running = true;

        String nextMessage = null;
        while (running)
        {
            try
            {
                // take blocks until a message is available, so a stop request takes effect only
                // after the next message arrives.
                nextMessage = queue.take();
            }
            catch (InterruptedException e)
            {
                Log.e(tag, "Unexpected interruption", e);
                FFLogger.e(tag + " Unexpected interruption " + e.getMessage());
            }

            if ( nextMessage != null)
                logFile.log(nextMessage);
        }

        // Flush any remaining queue data to disk when we stop
        while ( (nextMessage = queue.poll()) != null )
            logFile.log(nextMessage);

        logFile.close();
    }

    public void stop()
    {
        running = false;
    }
}
