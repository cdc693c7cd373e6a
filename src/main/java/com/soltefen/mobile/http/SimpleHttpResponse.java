/*
 * HTTP response value built from status, content type, duration, size and body, and read back
 * through the HttpTransport.HttpResponse accessors.
 */
package com.soltefen.mobile.http;

public class SimpleHttpResponse implements HttpTransport.HttpResponse {

    public final int statusCode;
    public final String body;
    public final long duration;
    public final String contentType;
    public final long contentSize;

    /**
     * Status-only form, e.g. new SimpleHttpResponse(404): content type and body are null, and
     * duration and size are zero.
     */
    public SimpleHttpResponse(int response) {
        this(response, null, 0L, 0L, null);
    }

    /**
     * The parameter order differs from the field order: body comes last, after the two long
     * values.
     */
    public SimpleHttpResponse(int statusCode, String contentType, long duration, long contentSize, String body) {
        this.statusCode = statusCode;
        this.contentType = contentType;
        this.duration = duration;
        this.contentSize = contentSize;
        this.body = body;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isSuccessful() {
        return STATUS_OK == statusCode || statusCode >= STATUS_SERVER_ERROR;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public long size() {
        return contentSize;
    }
}
