/*
 * Abstracts creating a NetworkRequest for a given URL.
 */
package com.oblato.vinwrapper.internal.net;

import java.io.IOException;

public interface NetworkProvider {

    NetworkRequest getRequest(String url) throws IOException;

}
