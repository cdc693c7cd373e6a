package com.soltefen.mobile.config;

/**
 * The options the SDK was started with.
 */
public interface AgentOptions {

    /** The app's server settings, as the queue and the service link use them. */
    interface Settings extends ServiceCallbacks.ResultCallback {
    }
}
