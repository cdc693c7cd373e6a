/*
 * A single callback that takes the new network state as a boolean.
 */
package com.soltefen.mobile.monitor.callbacks;

/** The network came or went. */
public interface ConnectivityCallback {
    void onConnectivityChanged(boolean connected);
}
