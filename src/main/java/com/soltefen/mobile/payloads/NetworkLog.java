/*
 * Turns one HTTP transaction into a JSON record at construction time: url, method, status code,
 * duration, source library and a response message, plus a request message when the transaction has
 * one. Both messages come from buildMessage, which receives the size argument as the limit to
 * report when a body was truncated. build() returns that object unchanged.
 */
package com.soltefen.mobile.payloads;

import android.util.Base64;

import com.soltefen.mobile.events2.PayloadSource;
import com.soltefen.mobile.net.HttpResponseData;
import com.soltefen.mobile.net.HttpTransaction;
import com.soltefen.mobile.util.JsonUtils;

import org.json.JSONObject;

public class NetworkLog implements PayloadSource {

    public static final String URL = "url";
    public static final String METHOD = "method";
    public static final String STATUS_CODE = "statusCode";
    public static final String PAYLOAD = "payload";
    public static final String PAYLOAD_SIZE = "payloadSize";
    public static final String DEBUG = "debug";
    public static final String HEADERS = "headers";
    public static final String RESPONSE = "response";
    public static final String REQUEST = "request";
    public static final String TRUNCATED_AFTER = "truncatedAfter";
    public static final String DURATION = "duration";
    public static final String SOURCE = "source";

    public final JSONObject json;

    /**
     * size is used only as the "truncatedAfter" value in messages whose data reports
     * isTruncated().
     */
    public NetworkLog(HttpTransaction transaction, int size) {
        this.json = new JSONObject();
        JsonUtils.put(json, URL, transaction.getUrl());
        JsonUtils.put(json, METHOD, transaction.getMethod());
        JsonUtils.put(json, STATUS_CODE, transaction.getStatusCode());
        JsonUtils.put(json, DURATION, transaction.getDuration());
        JsonUtils.put(json, SOURCE, transaction.getLibrary());
        // The response is passed to buildMessage without a null check, and buildMessage calls
        // methods on it, so getResponse() must not be null. The request is optional and is
        // checked.
        JsonUtils.put(json, RESPONSE, buildMessage(transaction.getResponse(), size));
        if (null != transaction.getRequest()) {
            JsonUtils.put(json, REQUEST, buildMessage(transaction.getRequest(), size));
        }
    }

    /**
     * Headers go in as a nested object. The body is Base64-encoded with NO_WRAP, so the string has
     * no line breaks. "payloadSize" comes from getSize(), not from the encoded length. The data's
     * own status code is stored under "debug" only when it is positive. Each key is left out when
     * its source is null, false or not positive.
     */
    public final JSONObject buildMessage(HttpResponseData response, int truncatedAfter) {
        JSONObject object = new JSONObject();
        if (null != response.getHeaders()) {
            JsonUtils.put(object, HEADERS, new JSONObject(response.getHeaders()));
        }
        if (null != response.getBody()) {
            JsonUtils.put(object, PAYLOAD, Base64.encodeToString(response.getBody(), Base64.NO_WRAP));
            JsonUtils.put(object, PAYLOAD_SIZE, response.getSize());
        }
        if (response.getStatusCode() > 0) {
            JsonUtils.put(object, DEBUG, response.getStatusCode());
        }
        if (response.isTruncated()) {
            JsonUtils.put(object, TRUNCATED_AFTER, truncatedAfter);
        }
        return object;
    }

    @Override
    public JSONObject build() {
        return json;
    }
}
