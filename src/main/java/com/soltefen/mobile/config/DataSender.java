/*
 * Sends encoded payloads and configuration requests to service hosts through an HttpTransport,
 * attaching a cookie string built for each kind of request. Batches go to the main or the other
 * host, each with its own CookieHeader; screenshots, click data, JSON events and both
 * configuration fetches use the main host and its header. The overloads taking raw JSON or click
 * bytes first encrypt them with the EncryptionManager, then fall through to the byte-array
 * senders. The first successful batch body is kept as the config token that later URLs carry. The
 * settings, both cookie headers and the headers map are shared by all calls, so each request
 * rewrites the cookie value just before it is sent.
 */
package com.soltefen.mobile.config;

import android.text.TextUtils;
import android.util.Pair;

import com.soltefen.mobile.config2.EncryptionManager;
import com.soltefen.mobile.crypto.EventCipher;
import com.soltefen.mobile.dispatch.DispatchStats;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.exception.ConfigException;
import com.soltefen.mobile.http.HttpTransport;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.net.ConnectException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

public class DataSender implements ReportSender {

    public static final Logger LOG = LogFactory.getLogger(DataSender.class);
    public final ServiceClient.ServiceSettings settings;
    public final HttpTransport httpClient;
    public final EncryptionManager encoder;

    public final CookieHeader mainHostCookies;
    public final CookieHeader otherHostCookies;
    public final UrlBuilder urlBuilder;
    /**
     * One map is reused for every POST; nothing in this class removes an entry, so a header put by
     * one request is still present on later ones.
     */
    public final Map<String, String> headers;

    public DataSender(HttpTransport httpTransport,
                      ServiceClient.ServiceSettings settings,
                      UrlBuilder urlBuilder,
                      EncryptionManager encoder,
                      String userAgent) {

        this.settings = settings;
        httpClient = httpTransport;
        this.urlBuilder = urlBuilder;
        this.encoder = encoder;
        // The third argument is the flag each header reports from isEnabled: true for the main
        // host, false for the other host.
        mainHostCookies = new CookieHeader(settings.getAppId(), settings.getCookies(), true);
        // header holds the user agent and is what getName returns to the transport.
        mainHostCookies.header = userAgent;
        otherHostCookies = new CookieHeader(settings.getAppId(), settings.getOtherHostCookies(), false);
        otherHostCookies.header = userAgent;
        headers = new HashMap<>();
        // Every body sent here is raw bytes, so the content type is fixed once for all requests.
        headers.put("Content-Type", "application/octet-stream");
    }

    /**
     * The transport reads three things from this option: isEnabled returns the constructor flag,
     * getName returns header and value returns the last string built by one of the set...Header
     * methods. Each of those methods overwrites value, so the cookie string must be rebuilt before
     * every request.
     */
    public static class CookieHeader implements HttpTransport.RequestOption {

        public static final String SESSION_COOKIE_NAME = "_cls_s";
        // Define the mobile cookie string order and place additional user cookies at the end.
        public static final String HIT_COOKIE_FORMAT = SESSION_COOKIE_NAME + "=%s; " +
                "CLSAPPID=%s; " +
                "CLSMOBILESID=%s; CLSHITID=%d; CLSEVENT=%s;CLSTYPE=%s";


        /**
         * The EXTRA variants add one more %s for the output of buildCookieString, so user cookies
         * always come after the fixed fields. For example, HIT_COOKIE_FORMAT with session S, app
         * A, hit 7, event E and type 0 gives "_cls_s=S; CLSAPPID=A; CLSMOBILESID=S; CLSHITID=7;
         * CLSEVENT=E;CLSTYPE=a".
         */
        public static final String HIT_COOKIE_FORMAT_EXTRA = HIT_COOKIE_FORMAT + ";%s";
        public static final String BATCH_COOKIE_FORMAT = "CLSAPPID=%s;" +
                "CLSMOBILESID=%s;" +
                SESSION_COOKIE_NAME + "=%s;CLSTYPE=%s;CLSBATCH=%d;" +
                "CLSVER=3";
        public static final String BATCH_COOKIE_FORMAT_EXTRA = BATCH_COOKIE_FORMAT + ";%s";
        /**
         * Indexed by the type argument: 0 gives "a", 1 "s", 2 "c" and 3 "d". Any other index
         * throws ArrayIndexOutOfBoundsException. In this class, 0 is used for JSON events and
         * batches, 1 for screenshots and batches, 2 for the configuration fetch and isReady, and 3
         * for the key configuration fetch.
         */
        public static final String[] CLS_TYPES = new String[]{"a", "s", "c", "d"};

        /**
         * Stays null until one of the set...Header methods runs.
         */
        public String value;
        public final boolean compressed;
        public final String appId;
        public final Map<String, String> cookies;

        public String header;

        public CookieHeader(String appId, Map<String, String> cookies, boolean compressed) {
            this.appId = appId;
            // The caller's map is copied, so later puts and removes here change only this header.
            // A null map gives an empty one.
            this.cookies = new HashMap<>(cookies == null ? Collections.<String, String>emptyMap() : cookies);
            this.compressed = compressed;

        }


        public static void setHeader(CookieHeader cookieHeader, String userAgent) {
            cookieHeader.header = userAgent;
        }

        /**
         * Returns the live map under a raw type; putUserIdCookie adds CUID through it, and that
         * cookie appears in every later cookie string.
         */
        public static Map getCookieMap(CookieHeader cookieHeader) {
            return cookieHeader.cookies;
        }

        /**
         * Assigns header, as setHeader does; value is written only by the three set...Header
         * methods.
         */
        public final void setValue(String userAgent) {
            header = userAgent;
        }

        @Override
        public boolean isEnabled() {
            return compressed;
        }

        @Override
        public String getName() {
            return header;
        }

        @Override
        public String value() {
            return value;
        }

        /**
         * Stored as the CLSINTEGRID cookie. A null id leaves any id set by an earlier call in
         * place.
         */
        public void setIntegrationId(String integrationId) {
            if (integrationId != null) {
                cookies.put("CLSINTEGRID", integrationId);
            }
        }

        /**
         * Puts the session id first, then the user cookies, then the session cookie. With cookies
         * {CUID=u} and session S the value is "S;CUID=u;_cls_s=S". With no cookies it is
         * "S;_cls_s=S".
         */
        public void setSessionHeader(String sessionId) {
            String value;
            if (hasCookies()) {
                value = String.format(Locale.US, "%s;%s;%s=%s", sessionId, buildCookieString(),
                                                                SESSION_COOKIE_NAME, sessionId);
            } else {
                value = String.format("%s;%s=%s", sessionId, SESSION_COOKIE_NAME, sessionId);
            }
            this.value = value;
        }

        /**
         * Example without user cookies: app A, session S, batch 5, type 1 gives
         * "CLSAPPID=A;CLSMOBILESID=S;_cls_s=S;CLSTYPE=s;CLSBATCH=5;CLSVER=3".
         */
        public void setBatchHeader(String sessionId,
                                   int batchId,
                                   int type) {
            String value;
            if (hasCookies()) {
                value = String.format(Locale.US, BATCH_COOKIE_FORMAT_EXTRA, appId, sessionId,
                                                                sessionId, CLS_TYPES[type], batchId, buildCookieString());
            } else {
                value = String.format(Locale.US, BATCH_COOKIE_FORMAT, appId, sessionId, sessionId,
                                                                CLS_TYPES[type], batchId);
            }

            this.value = value;
        }

        public void setEventHeader(String sessionId, int hitId, EventType eventType, int type) {
            EventType tmpType = eventType;
            // A clickMap event is reported in CLSEVENT as userEvent. Every other event type is
            // written as its own string form.
            if (eventType == EventType.clickMap) {
                tmpType = EventType.userEvent;
            }
            String value;
            if (hasCookies()) {
                value = String.format(Locale.US, HIT_COOKIE_FORMAT_EXTRA, sessionId,
                                                                appId, sessionId, hitId, tmpType, CLS_TYPES[type],
                                                                buildCookieString());
            } else {
                value = String.format(Locale.US, HIT_COOKIE_FORMAT, sessionId, appId, sessionId,
                                                                hitId, tmpType, CLS_TYPES[type]);
            }
            this.value = value;
        }

        /**
         * Joins the cookies as key=value pairs separated by ';'; a key with a null or empty value
         * is written bare. For example, {CUID=u1, FLAG=""} gives "CUID=u1;FLAG", in whatever order
         * the HashMap iterates.
         */
        public final String buildCookieString() {
            StringBuilder result = new StringBuilder();

            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    result.append(entry.getKey()).append('=').append(entry.getValue());
                } else {
                    result.append(entry.getKey());
                }
                result.append(';');
            }

            // Drops the trailing ';' after the last pair. An empty map skips this step and yields
            // "".
            if (result.length() > 0) {
                result.setLength(result.length() - 1);
            }

            return result.toString();
        }


        /**
         * The CLSDB cookie reflects only the latest call: true adds CLSDB=1, false removes it.
         */
        public void setDbFlag(boolean shouldAddDiagnostics) {
            if (shouldAddDiagnostics) {
                cookies.put("CLSDB", "1");
            } else if (cookies.containsKey("CLSDB")) {
                cookies.remove("CLSDB");
            }
        }

        public Map<String, String> getCookies() {
            return cookies;
        }

        /**
         * Decides whether the EXTRA format is used. Cookies added later, such as CLSINTEGRID,
         * CLSDB and CUID, all count here.
         */
        public final boolean hasCookies() {
            return !cookies.isEmpty();
        }

    }

    @Override
    public boolean isReady() {
        String configurationUrl = buildConfigUrl();
        // Builds the same configuration cookie that fetchWithHeaders sends (hit 0, type 2, so
        // CLSTYPE=c), so the transport is checked with that URL and option.
        mainHostCookies.setEventHeader(settings.getSessionId(), 0, EventType.configuration, 2);
        return httpClient.hasOption(configurationUrl, mainHostCookies);
    }

    public final void putUserIdCookie() {
        // CUID is added only to the main host's cookies. If the user data has no CUID nothing
        // changes; a JSONException is logged and leaves the cookie map as it was.
        if (settings.getUserData().has("CUID")) {
            try {
                String cuid = settings.getUserData().getString("CUID");
                CookieHeader.getCookieMap(mainHostCookies).put("CUID", cuid);
                LOG.log('d', "put cookie %s=%s", "CUID", cuid);
            } catch (JSONException e) {
                LOG.log('e', "failed add user id into cookie", e);
            }
        }
    }

    public final String buildConfigUrl() {
        // builds the main host url.
        String host = settings.getCustomHost();
        // A non-null custom host takes priority over the main host, even when it is empty.
        if (host == null) {
            host = settings.getMainHost();
        }
        return urlBuilder.buildConfigUrl(host, settings.getAppId());
    }

    public final String buildKeyConfigUrl() {
        // builds the main host url.
        String host = settings.getCustomHost();
        // Uses the same host rule as buildConfigUrl, but builds the key configuration URL.
        if (host == null) {
            host = settings.getMainHost();
        }
        return urlBuilder.buildKeyConfigUrl(host, settings.getAppId());
    }

    @Override
    public boolean send(byte[] encodedMessage, String sessionId, int batchSeq, String requestId,
                        int type,
                        DispatchStats stats,
                        String integrationUUID,
                        boolean shouldUseMainHost) {

        // A null payload is rejected before any cookie or header is touched.
        if (encodedMessage == null) {
            throw new NullPointerException("metadata");
        }
        // Only CLS_TYPES entries "a" and "s" are allowed for batches.
        if (type != 0 && type != 1) {
            throw new IllegalArgumentException("Type " + type + " is not supported");
        }
        boolean result;

        ServiceClient.ServiceSettings serviceSettings = this.settings;
        // The host and the cookie header are chosen by the same flag, so each host only ever sees
        // its own cookie map.
        String host = shouldUseMainHost ? serviceSettings.getMainHost() : serviceSettings.getOtherHost();
        CookieHeader cookieHeader = shouldUseMainHost ? mainHostCookies : otherHostCookies;
        result = postBatch(host, shouldUseMainHost, cookieHeader,
                                                        encodedMessage, sessionId, batchSeq, requestId,
                                                        type, stats, integrationUUID);
        return result;
    }

    public final boolean postBatch(String host, boolean isMainHost, CookieHeader cookieHeader,
                              byte[] encodedData, String sessionId,
                              int batchSeq, String requestId,
                              int type,
                              DispatchStats stats,
                              String integrationUuid) {
        // The integration id is stored before the batch header is built so that CLSINTEGRID is
        // included in this request's cookie string.
        cookieHeader.setIntegrationId(integrationUuid);
        cookieHeader.setBatchHeader(sessionId, batchSeq, type);
        // Until the first successful batch stores a token, getConfigToken is null when this URL is
        // built.
        String url = urlBuilder.buildBatchUrl(host, settings.getAppId(), sessionId, settings.getConfigToken());
        LOG.log('d', "batch url %s main host %b", url, isMainHost);
        // The request id travels as the client key header and replaces the value from the previous
        // request.
        headers.put("X-Glassbox-Client-Key", requestId);
        HttpTransport.HttpResponse response = httpClient.executeWithBody(url, encodedData, headers, cookieHeader,
                                                        stats);
        // The first successful batch response body becomes the config token. Later batch, screenshot and JSON
        // URLs carry it, and it is never overwritten here once set.
        if (settings.getConfigToken() == null && response.isSuccessful() && response.getBody() != null) {
            settings.setConfigToken(response.getBody());
        }
        // Only the success flag reaches the caller; the body is used only to set the token.
        return response.isSuccessful();
    }

    @Override
    public boolean send(byte[] encodedScreenshot, String sessionId,
                        int hitId, String requestId, UUID correlationUUID, DispatchStats stats, String integrationUUID) {
        // Screenshots are always sent to the main host.
        return postScreenshot(settings.getMainHost(), true, mainHostCookies, encodedScreenshot,
                                                        sessionId, hitId, requestId, correlationUUID, stats,
                                                        integrationUUID);
    }

    public final boolean postScreenshot(String host, boolean mainHost, CookieHeader cookieHeader,
                                   byte[] encodedScreenshot,
                                   String sessionId, int hitId, String requestId, UUID correlationUUID,
                                   DispatchStats stats, String integrationUuid) {
        // The screenshot URL carries the current config token and the hit id.
        String url = urlBuilder.buildScreenshotUrl(host, settings.getAppId(), sessionId,
                                                        settings.getConfigToken(), hitId);
        LOG.log('d', "screenshot url %s main host: %b", url, mainHost);
        // Add the integration cookie:
        cookieHeader.setIntegrationId(integrationUuid);
        // Screenshots are tagged as userEvent with type 1, so CLSTYPE=s.
        cookieHeader.setEventHeader(sessionId, hitId, EventType.userEvent, 1);
        headers.put("X-Glassbox-Client-Key", requestId);

        // The correlation header is updated only when a UUID is given.
        if (correlationUUID != null) {
            headers.put("X-Glassbox-Correlation-UUID", correlationUUID.toString());
        }

        return httpClient.executeWithBody(url, encodedScreenshot, headers, cookieHeader, stats).isSuccessful();
    }

    @Override
    public boolean send(byte[] encodedData,
                        String sessionId, int hitId, EventType eventType, String requestId, UUID correlationUUID,
                        String groupId, DispatchStats stats, String integrationUUID, boolean shouldAddDiagnostics) {
        if (encodedData == null) {
            throw new NullPointerException("metadata");
        }
        return postJson(settings.getMainHost(), true, mainHostCookies, encodedData, sessionId, hitId,
                                                        eventType, requestId, correlationUUID, groupId, stats, integrationUUID,
                                                        shouldAddDiagnostics);
    }

    public final boolean postJson(String host, boolean isMainHost, CookieHeader cookieHeader,
                             byte[] encodedData,
                             String sessionId,
                             int hitId, EventType eventType, String requestId,
                             UUID correlationUUID,
                             String groupId,
                             DispatchStats stats,
                             String integrationUuid,
                             boolean shouldAddDiagnostics) {
        cookieHeader.setIntegrationId(integrationUuid);
        // The CLSDB flag is set before the event header is built, so it is part of this request's
        // cookie string.
        cookieHeader.setDbFlag(shouldAddDiagnostics);
        // JSON events use type 0, so CLSTYPE=a.
        cookieHeader.setEventHeader(sessionId, hitId, eventType, 0);
        String url = urlBuilder.buildJsonUrl(host, settings.getAppId(), sessionId,
                                                        settings.getConfigToken(), hitId);
        LOG.log('d', "Json url %s is main host %b", url, isMainHost);
        headers.put("X-Glassbox-Client-Key", requestId);
        if (correlationUUID != null) {
            headers.put("X-Glassbox-Correlation-UUID", correlationUUID.toString());
        }
        // The group header is skipped for a null or empty group id.
        if (!TextUtils.isEmpty(groupId)) {
            headers.put("X-Glassbox-Group-Key", groupId);
        }
        return httpClient.executeWithBody(url, encodedData, headers, cookieHeader, stats).isSuccessful();
    }


    @Override
    public boolean send(byte[] clickData, String sessionId, int hitId, UUID correlationUUID,
                        DispatchStats stats, String integrationId) {
        // getPayloadGroup yields a pair: first becomes the request id (the client key header) and
        // second is the cipher. The encrypted click data then goes through the screenshot
        // overload, so it is sent to the main host with event userEvent and CLSTYPE=s.
        Pair<String, EventCipher> result = encoder.getPayloadGroup();
        return send(encoder.encrypt(clickData, result.second), sessionId, hitId, result.first,
                                                        correlationUUID, stats, integrationId);
    }

    @Override
    public boolean send(String json, String sessionId, int hitId, EventType eventType,
                        UUID correlationUUID, String groupId, DispatchStats stats, String integrationId) {
        if (json == null) {
            throw new NullPointerException("json");
        }
        Pair<String, EventCipher> result = encoder.getPayloadGroup();
        // This goes to the byte-array JSON overload with shouldAddDiagnostics false, so any CLSDB
        // cookie is removed before sending.
        return send(encoder.encrypt(json, result.second), sessionId, hitId, eventType, result.first,
                                                        correlationUUID, groupId, stats, integrationId, false);
    }

    @Override
    public String fetchWithHeaders(Map<String, String> headers) throws ConfigException, ConnectException {
        // builds the main host url.
        String configurationUrl = buildConfigUrl();
        LOG.log('d', "Application Configuration url %s", configurationUrl);
        // CUID is added before the cookie string is built, so it is part of this request. It also
        // stays in the map for later requests.
        putUserIdCookie();
        mainHostCookies.setEventHeader(settings.getSessionId(), 0, EventType.configuration, 2);

        HttpTransport.HttpResponse result = httpClient.execute(configurationUrl, mainHostCookies, headers);
        return parseConfigResponse(result);

    }

    @Override
    public String fetch() throws ConnectException, ConfigException {
        // builds the main host url.
        String keyConfigUrl = buildKeyConfigUrl();
        LOG.log('d', "Key Config Url %s", keyConfigUrl);
        // The key configuration request uses type 3 (CLSTYPE=d) and passes no extra headers.
        mainHostCookies.setEventHeader(settings.getSessionId(), 0, EventType.configuration, 3);
        HttpTransport.HttpResponse result = httpClient.execute(keyConfigUrl, mainHostCookies, null);
        return parseConfigResponse(result);

    }

    /**
     * Maps the status code to a result: 200 returns the string from getContentType, -1 throws
     * ConnectException, 404 throws ConfigException with the app id, and any other code, 0
     * included, throws ConnectException with that code.
     */
    public final String parseConfigResponse(HttpTransport.HttpResponse result) throws ConfigException, ConnectException {
        int httpCode = result.getStatusCode();
        // Codes of zero or below are not logged here; -1 is logged at error level below.
        if (httpCode > 0) {
            LOG.log('i', "Fetch app configuration result %d", httpCode);
        }
        switch (httpCode) {
            case 200:
                String config = result.getContentType();
                // A 200 whose content string is null or empty still fails with ConfigException.
                if (TextUtils.isEmpty(config)) {
                    throw new ConfigException(config);
                }
                return config;
            case -1:
                LOG.log('e', "Error fetching application configuration: %s", result.getContentType());
                throw new ConnectException(result.getContentType());
            case 404:
                LOG.log('w', "No application configuration for app %s", settings.getAppId());
                throw new ConfigException(settings.getAppId());
            default:
                LOG.log('w', "Unexpected state, response should be 200");
                throw new ConnectException("Error fetching application configuration: HTTP error " +
                                                                httpCode);

        }
    }

}
