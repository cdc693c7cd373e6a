/*
 * Contract between the capture streams and the reporter: InputPayload calls the byte-based
 * reportCompleted, while the scheduled task goes through handlePayload to the status-based one.
 */
package com.soltefen.mobile.net;

import java.io.IOException;

/**
 * A connection whose exchange is captured: it hands out the copy of its request body and is told
 * when the exchange completed, either by its body stream (with the bytes read) or by the
 * reporter's scheduled payload task (with the status code).
 */
public interface MonitoredRequest {

    CaptureOutputStream getCaptureStream();

    int getResponseCode2() throws IOException;

    /** The response body was read to its end (or closed): the captured bytes and the total read. */
    void reportCompleted(byte[] input, long bytes, boolean truncated) throws IOException;

    /** The exchange completed without its body being read through the capture. */
    void reportCompleted(int statusCode) throws IOException;

    /**
     * Run by the reporter one second after the response headers were read, or at once when
     * scheduling failed: the exchange is reported with its response code.
     */
    default void handlePayload(int status) throws IOException {
        // The status argument is ignored; the code is read again through getResponseCode2, which
        // may throw IOException.
        reportCompleted(getResponseCode2());
    }
}
