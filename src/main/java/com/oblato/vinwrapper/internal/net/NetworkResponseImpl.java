/*
 * Wraps an HttpURLConnection and connects it lazily: whichever getter runs first connects, and the
 * isConnected flag stops later calls from connecting again. The body is read once and cached, and
 * close disconnects the connection.
 */
package com.oblato.vinwrapper.internal.net;

import com.oblato.vinwrapper.internal.util.IOUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

@SuppressWarnings("FieldCanBeLocal")
public class NetworkResponseImpl implements NetworkResponse {

    private HttpURLConnection conn;
    private boolean isConnected;
    private String body;

    public NetworkResponseImpl(HttpURLConnection conn) {
        this.conn = conn;
    }

    @Override
    public String[] getHeaders(String key) throws IOException {
        if (!isConnected) {
            conn.connect();
            isConnected = true;
        }

        Map<String, List<String>> headers = conn.getHeaderFields();
        List<String> items = headers == null ? null : headers.get(key);

        // A missing header, or no header map at all, gives an empty array rather than null.
        return items == null ? new String[0] : items.toArray(new String[items.size()]);
    }

    @Override
    public String getResponseString() throws IOException {
        if (!isConnected) {
            conn.connect();
            isConnected = true;
        }

        // The input stream can be consumed only once, so caching the body is what lets
        // getResponseString be called more than once.
        if (body == null) {
            body = IOUtils.toString(conn.getInputStream());
        }

        return body;
    }

    @Override
    public int getResponseCode() throws IOException {
        if (!isConnected) {
            conn.connect();
            isConnected = true;
        }

        return conn.getResponseCode();
    }

    @Override
    public void close() throws IOException {
        conn.disconnect();
    }
}
