/*
 * Holds two helpers: a null fallback, and a copy that moves all bytes from an input stream to an
 * output stream in 32 KiB chunks and reports the count.
 */
package com.privivel.vinconnect.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GeneralUtils {

    public static <T> T nullCoalescing(T value, T defaultValue) {
        return (value != null ? value : defaultValue);
    }

    private static final int BUFFER_SIZE = 1024 * 32;

    public static long copyStream(InputStream in, OutputStream fileOutputStream) throws IOException {

        long bytesRead = -1;
        long totalBytesRead = 0;
        byte[] buffer = new byte[BUFFER_SIZE];

        try {
            // Stops once read returns -1 at end of stream, or 0. The running total counts only
            // bytes actually written.
            while ((bytesRead = in.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, (int) bytesRead);
                totalBytesRead += bytesRead;
            }
        } finally {
            fileOutputStream.flush();
            in.close();
            fileOutputStream.close();
        }

        return totalBytesRead;
    }

}
