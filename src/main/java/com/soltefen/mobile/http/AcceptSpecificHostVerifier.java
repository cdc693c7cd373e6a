/*
 * Hostname check that passes only when the session's host name exactly equals, case-sensitively,
 * the host given at construction.
 */
package com.soltefen.mobile.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class AcceptSpecificHostVerifier implements HostnameVerifier {

    public final String host;

    public AcceptSpecificHostVerifier(String host) {
        this.host = host;
    }

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        return host.equals(hostname);
    }
}
