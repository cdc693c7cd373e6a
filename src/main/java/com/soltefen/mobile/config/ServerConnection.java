/*
 * Extends the sender's service settings with the trusted certificates, given both as strings and
 * as raw bytes.
 */
package com.soltefen.mobile.config;

import java.util.List;

/**
 * The server a sender talks to.
 */
public interface ServerConnection {

    /**
     * The server settings of one app, with the certificates its connections trust.
     */
    interface Config extends ServiceClient.ServiceSettings {

        List<String> getCerts();

        List<byte[]> getCertificateBytes();
    }
}
