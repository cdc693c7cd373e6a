/*
 * Two operations: adapt configures a single connection, and getConnectionManager exposes an
 * untyped manager object.
 */
package com.soltefen.mobile.service.communication;

import java.net.HttpURLConnection;

/**
 * Sets up the trust (socket factory, host name check) of an outgoing connection before it is
 * opened.
 */
public interface SSLTrustAdapter {

    void adapt(HttpURLConnection connection);

    Object getConnectionManager();
}
