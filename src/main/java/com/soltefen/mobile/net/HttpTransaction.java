/*
 * Records one HTTP exchange: URL, method, status, request and response data, timing, and which
 * client library it came from. Every field except the URL is fixed at construction, and setUrl
 * lets the URL be replaced afterwards.
 */
package com.soltefen.mobile.net;

/**
 * An HTTP transaction captured through java.net or OkHttp.
 */
public class HttpTransaction {

    public String url;
    public final String method;
    public final int statusCode;
    public final HttpResponseData request;
    public final HttpResponseData response;
    public final long duration;
    public final long startTime;
    /**
     * Only JAVANET (1) or OKHTTP (2) is accepted; the constructor rejects anything else.
     */
    public final int library;
    public final static int  JAVANET = 1;
    public final static int  OKHTTP = 2;

    public HttpTransaction(final String url,
                    final String method,
                    final int statusCode,
                    final HttpResponseData request,
                    final HttpResponseData response,
                    final long duration,
                    final long startTime,
                    final int library) {
        this.url = url;
        this.method = method;
        this.statusCode = statusCode;
        this.request = request;
        this.response = response;
        this.duration = duration;
        this.startTime = startTime;
        // The check runs after the other fields are set, but the exception means no instance is
        // returned. For example, library 3 throws IllegalArgumentException.
        if (library != JAVANET && library != OKHTTP)
            throw new IllegalArgumentException("Supporting only javanet and okhttp");
        this.library = library;
    }

    public long getDuration() {
        return duration;
    }

    public String getMethod() {
        return method;
    }

    public HttpResponseData getRequest() {
        return request;
    }

    public HttpResponseData getResponse() {
        return response;
    }

    public int getLibrary() {
        return library;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Leaves out statusCode and library. Request and response print through Object's toString,
        // since HttpResponseData does not override it.
        return String.format("[url=%s; method=%s; request=%s; response=%s; duration=%d; startTime=%d]",url,method,request,response,duration,startTime);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
