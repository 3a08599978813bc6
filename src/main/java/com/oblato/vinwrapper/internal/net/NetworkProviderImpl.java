/*
 * Creates a new NetworkRequestImpl on each call; no connection is opened until execute.
 */
package com.oblato.vinwrapper.internal.net;

import java.io.IOException;

public class NetworkProviderImpl implements NetworkProvider {

    @Override
    public NetworkRequest getRequest(String url) throws IOException {
        return new NetworkRequestImpl(url);
    }

}
