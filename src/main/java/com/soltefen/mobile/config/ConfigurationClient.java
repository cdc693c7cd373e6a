/*
 * Starts a configuration fetch that answers through the callback, with a ReportSender alongside,
 * and tells whether a fetch is still running.
 */
package com.soltefen.mobile.config;

/**
 * Fetches the app's configuration from the server (implemented by {@link ConfigFetcher}).
 */
public interface ConfigurationClient {

    /** Takes the fetched configuration text, or the failure. */
    interface FetchCallback extends ConfigFetcher.FetchCallback {
    }

    void fetch(ConfigFetcher.FetchCallback callback, ReportSender sender);

    boolean isInFlight();
}
