package com.soltefen.mobile.config;

/**
 * What a queue hands along with a request it runs on the service context directly.
 */
public interface ServiceCallbacks {

    /** The server settings the service context runs the request with. */
    interface ResultCallback extends ServiceApi.ConfigSource {
    }
}
