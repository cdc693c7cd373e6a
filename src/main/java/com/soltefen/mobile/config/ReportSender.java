/*
 * Declares the contract for delivering report data to the server. It has five send overloads, each
 * taking a payload or path plus encryption key, type code, dispatch statistics and other routing
 * values, and each returning a boolean. Two fetch calls return a string and may throw connection
 * or request exceptions, and isReady reports readiness.
 */
package com.soltefen.mobile.config;

import com.soltefen.mobile.exceptions.RequestException;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.dispatch.DispatchStats;

import java.net.ConnectException;
import java.util.Map;
import java.util.UUID;

public interface ReportSender {

    /**
     * Four distinct result codes, 0 to 3. No method declared here returns them, since every send
     * returns a boolean.
     */
    int RESULT_OK = 0;
    int RESULT_RETRY = 1;
    int RESULT_FAILED = 2;
    int RESULT_DROPPED = 3;

    /**
     * Send an existing payload.
     */
    boolean send(byte[] payload, String encryptionKey, int eventType, UUID key, DispatchStats stats, String digest);

    boolean send(byte[] payload, String encryptionKey, int eventType, EventType eventsType, String sessionId, UUID key, String integrationId, DispatchStats stats, String footprint, boolean force);

    boolean send(byte[] payload, String encryptionKey, int eventType, String integrationId, UUID key, DispatchStats stats, String footprint);

    boolean send(final byte[] data, final String encryptionKey, final int transport, final String integrationId, final int startTime, DispatchStats stats, String footprint, boolean force);

    boolean send(String path, String encryptionKey, int eventType, EventType eventsType, UUID key, String sessionId, DispatchStats stats, String integrationId);

    String fetch() throws ConnectException, RequestException;

    String fetchWithHeaders(Map<String, String> headers) throws RequestException, ConnectException;

    boolean isReady();
}
