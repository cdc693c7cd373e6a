/*
 * Turns a host and app id, plus session id, token and hit id for reports, into the server address
 * for configuration, key configuration, batches, screenshots or JSON events.
 */
package com.soltefen.mobile.config;

/**
 * Builds the server addresses the sender calls, from a host, the app id and the session.
 */
public interface UrlBuilder {

    String buildConfigUrl(String host, String appId);

    String buildKeyConfigUrl(String host, String appId);

    String buildBatchUrl(String host, String appId, String sessionId, String token);

    String buildScreenshotUrl(String host, String appId, String sessionId, String token, int hitId);

    String buildJsonUrl(String host, String appId, String sessionId, String token, int hitId);
}
