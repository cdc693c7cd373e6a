/*
 * Describes one monitored HTTP exchange as HttpEventReporter reads it: the URL, method, headers in
 * both directions, timing, byte counts, response code, and the optional request capture stream.
 */
package com.soltefen.mobile.net;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface HttpExchange {
    String HOST_HEADER = "Host";

    public URL getUrl();

    public long getStartTime();

    public CaptureOutputStream getCaptureStream();

    public int getResponseCode2() throws IOException;

    public long getBytesSent();

    public long getBytesReceived();

    public Map<String, List<String>> getResponseHeaders();

    public String getRequestMethod();

    public Map<String, List<String>> getRequestHeaders();

    public long getEndTime();

}
