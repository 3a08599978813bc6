package com.oblato.vinwrapper.internal.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers of the scanner's network and prefix-table code.
 */
public final class IOUtils {
    private static final String DEFAULT_ENCODING = "UTF-8";

    private IOUtils() {
    }

    /** Reads the whole stream as UTF-8 text. */
    public static String toString(InputStream input) throws IOException {
        return toString(input, DEFAULT_ENCODING);
    }

    /** Reads the whole stream as text in the given encoding. */
    public static String toString(InputStream input, String encoding) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(encoding);
    }

    public static void write(byte[] data, OutputStream output) throws IOException {
        if (data != null) {
            output.write(data);
        }
    }

    /** Closes without throwing; a null closeable is ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // quiet by contract
        }
    }
}
