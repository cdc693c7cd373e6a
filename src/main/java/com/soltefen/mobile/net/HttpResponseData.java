/*
 * Holds one HTTP message's headers, captured body, total size, truncation flag and status code,
 * with final fields. The no-argument form stands for an empty message.
 */
package com.soltefen.mobile.net;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpResponseData {

    public final Map<String, List<String>> headers;
    public final byte[] body;
    public final long size;
    public final boolean truncated;
    public final int statusCode;

    /**
     * The empty instance has an empty header map, a null body, zero size and status, and is not
     * truncated.
     */
    public HttpResponseData() {
        headers = new HashMap<>(0);
        body = null;
        size = 0;
        truncated = false;
        statusCode = 0;
    }

    public static HttpResponseData empty() {
        return new HttpResponseData();
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getSize() {
        return size;
    }

    public boolean isTruncated() {
        return truncated;
    }

    /**
     * Stores the given map and array references as they are, so later changes by the caller show
     * through.
     */
    public HttpResponseData(Map<String, List<String>> headers,
                     byte[] body,
                     long size,
                     boolean truncated,
                     int statusCode) {
        this.headers = headers;
        this.body = body;
        this.size = size;
        this.truncated = truncated;
        this.statusCode = statusCode;
    }

}
