/*
 * An HTTP request that is configured with a method and headers, then executed.
 */
package com.oblato.vinwrapper.internal.net;

import java.io.IOException;

public interface NetworkRequest {

    void setRequestMethod(String method);

    void addHeader(String key, String value);

    NetworkResponse execute() throws IOException;

}
