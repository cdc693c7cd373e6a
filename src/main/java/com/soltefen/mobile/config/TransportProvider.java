/*
 * Supplies the transport to the service side and whether RPC delivery is forced.
 */
package com.soltefen.mobile.config;

/**
 * Hands out the transport requests go over to the service side.
 */
public interface TransportProvider {

    ServiceReceiver.Transport2 getTransport();

    /** Whether events must travel inside the request (RPC) whatever the configuration says. */
    boolean isRpcForced();
}
