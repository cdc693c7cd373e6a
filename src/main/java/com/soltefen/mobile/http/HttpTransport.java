/*
 * Contract for sending HTTP requests and reading their responses, plus the custom header names and
 * content types that implementations and callers share. execute and executeWithBody return an
 * HttpResponse carrying status, body, content type, size and duration. RequestOption names a
 * per-request switch that hasOption and hasOptionValue query.
 */
package com.soltefen.mobile.http;

import com.soltefen.mobile.dispatch.DispatchStats;

import java.util.Map;

public interface HttpTransport {

    String REFERRER_COOKIE_HEADER = "X-Referrer-Cookie";
    String CHALLENGE_HEADER = "X-Glassbox-Challenge";
    String CLIENT_KEY_HEADER = "X-Glassbox-Client-Key";
    String GROUP_KEY_HEADER = "X-Glassbox-Group-Key";
    String CORRELATION_UUID_HEADER = "X-Glassbox-Correlation-UUID";
    String JPEG_CONTENT_TYPE = "image/jpeg";
    String OCTET_STREAM_CONTENT_TYPE = "application/octet-stream";
    String JSON_CONTENT_TYPE = "application/json;charset=utf-8";


    HttpResponse execute(String payload, RequestOption option, Map<String, String> headers);

    HttpResponse executeWithBody(String url, Object body, Map<String, String> headers, RequestOption
            option, DispatchStats dispatchStats);

    boolean hasOption(String name, RequestOption option);

    boolean hasOptionValue(String name, String value, RequestOption option);

    interface HttpResponse {
        int STATUS_OK = 200;
        int STATUS_SERVER_ERROR = 500;
        int STATUS_BAD_REQUEST = 400;
        /**
         * Marks a response whose status could not be determined; it is negative, so it never
         * collides with a real HTTP code.
         */
        int STATUS_UNKNOWN = -1;
        int STATUS_NOT_FOUND = 404;

        int getStatusCode();

        String getBody();

        long getDuration();

        boolean isSuccessful();

        String getContentType();

        long size();
    }

    interface RequestOption {
        boolean isEnabled();

        String getName();

        String value();
    }
}
