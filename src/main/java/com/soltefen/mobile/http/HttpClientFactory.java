/*
 * Creates a transport from a timeout, certificate asset names and raw certificate bytes.
 */
package com.soltefen.mobile.http;

import java.util.List;

public interface HttpClientFactory {
    HttpTransport createClient(int connectionTimeout, List<String> certificates, List<byte[]> blobs);
}
