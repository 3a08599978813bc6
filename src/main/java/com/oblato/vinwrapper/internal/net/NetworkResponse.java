/*
 * Gives access to the headers, body text and status code of an executed request, and is closed
 * when done.
 */
package com.oblato.vinwrapper.internal.net;

import java.io.Closeable;
import java.io.IOException;

public interface NetworkResponse extends Closeable {

    String[] getHeaders(String key) throws IOException;

    String getResponseString() throws IOException;

    int getResponseCode() throws IOException;

}
