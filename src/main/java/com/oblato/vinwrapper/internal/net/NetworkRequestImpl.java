/*
 * Collects a URL, an HTTP method and headers, then on execute opens a connection wrapped by
 * Firebase Performance Monitoring, applies the method and headers, and returns it, still
 * unconnected, inside a NetworkResponseImpl, which connects on first read.
 */
package com.oblato.vinwrapper.internal.net;

import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class NetworkRequestImpl implements NetworkRequest {

    private String url;
    private String method;
    /**
     * Headers are applied in the order they were added; setRequestProperty replaces an earlier
     * value for the same key, so with duplicate keys the last one added wins.
     */
    private List<Pair<String, String>> headers = new ArrayList<>();

    public NetworkRequestImpl(String url) {
        this.url = url;
    }

    @Override
    public void setRequestMethod(String method) {
        this.method = method;
    }

    @Override
    public void addHeader(String key, String value) {
        headers.add(new Pair<>(key, value));
    }

    @Override
    public NetworkResponse execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());

        connection.setRequestMethod(method);

        for (Pair<String, String> header : headers) {
            if (header != null) {
                connection.setRequestProperty(header.first, header.second);
            }
        }

        return new NetworkResponseImpl(connection);
    }
}
