/*
 * Adds readiness to the service client and groups what requests to the service side need: the
 * app's server settings with their keys and metadata, a listener for the result thread, and a
 * callback per request. isConnected just means isReady, so an implementation defines readiness in
 * one place.
 */
package com.soltefen.mobile.config;

import android.os.Looper;

import com.soltefen.mobile.auth.credentials.Key;


import java.util.Map;

/**
 * The upload service link as the SDK drives it.
 */
public interface ServiceApi extends ServiceClient {

    /** The request types (0 events, 1 event ids, 5 events handed over in process), by index. */
    int[] TASK_TYPES = {0, 1, 2, 3, 4, 5};

    boolean isReady();

    /**
     * Connection is defined as readiness, so implementations override isReady rather than this.
     */
    @Override
    default boolean isConnected() {
        return isReady();
    }

    /**
     * The app's server settings as they travel with each request to the service side.
     */
    interface ConfigSource extends ServerConnection.Config, Key {

        void setSecondaryUrl(String url);

        void setClientKey(String clientKey);

        String getUrl();

        String getSecondaryUrl();

        String getConfigUrl();

        String getClientKey();

        Map<String, String> getMetadata();

        Map<String, String> getExtraMetadata();

        /** The batch id the server handed out (token "CLSBATCH"), or null when reports are sent one by one. */
        default String getBatchId() {
            // Expects getMetadata to return a map; a missing token gives null.
            return getMetadata().get("CLSBATCH");
        }

        /** The app authenticates as itself towards the server's challenge. */
        @Override
        default String getIdentifier() {
            return getAppId();
        }

        /** What decides whether the service side's senders are still valid for this source. */
        default Object[] getConfigData() {
            // Only these six values count, so a change in metadata, extra metadata or the batch id
            // alone does not make the senders invalid.
            return new Object[]{getAppId(), getUrl(), getSecondaryUrl(), getConfigUrl(), getCerts(), getClientKey()};
        }
    }

    /** Told when the result thread of the link is ready or failed. */
    interface ReceiverListener {

        void onError(Throwable t);

        void onLooperReady(Looper looper);
    }

    /** Takes the result of one request. */
    interface ResponseCallback {

        void onResult(ResultReader result);

        void onFailure(Exception e);
    }
}
