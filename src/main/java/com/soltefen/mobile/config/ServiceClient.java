/*
 * Sends events, or only their ids together with a session id, to the upload service and reports
 * each outcome to a ResponseCallback. ResponseListener adapts that callback to two other method
 * names, and ServiceSettings carries the hosts, tokens, session, user data and cookies the sender
 * builds its requests from.
 */
package com.soltefen.mobile.config;

import com.soltefen.mobile.event.Batchable;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The client end of the upload service: hands batches of events (or their ids) to the service,
 * one pending request per request type.
 */
public interface ServiceClient {

    void sendEvents(List<? extends Batchable> data, ServiceApi.ResponseCallback callback);

    void sendEventIds(List<Integer> eventsIds, String sessionId, ServiceApi.ResponseCallback callback);

    /** Whether the service link is up and results can come back. */
    boolean isConnected();

    /** Whether a request of this type is still waiting for its result. */
    boolean hasCallback(int taskType);

    /** The result of one request. */
    interface ResponseBundle {

        int getInt(String key);

        boolean getBoolean(String key);
    }

    /** Takes the result of a request. */
    interface ResponseListener extends ServiceApi.ResponseCallback {

        void onServiceResponse(ResponseBundle response);

        void onError(Throwable error);

        /**
         * A ResultReader is itself a ResponseBundle, so the result is passed on unchanged;
         * implementers override only onServiceResponse and onError.
         */
        @Override
        default void onResult(ResultReader result) {
            onServiceResponse(result);
        }

        /**
         * Failures reach onError as the Exception given, widened to Throwable.
         */
        @Override
        default void onFailure(Exception e) {
            onError(e);
        }
    }

    /** What the sender needs to address and mark its requests. */
    interface ServiceSettings {

        String getAppId();

        String getMainHost();

        String getOtherHost();

        /** The host configuration is fetched from, or null to use the main host. */
        String getCustomHost();

        String getConfigToken();

        void setConfigToken(String token);

        String getSessionId();

        JSONObject getUserData();

        Map<String, String> getCookies();

        Map<String, String> getOtherHostCookies();
    }
}
