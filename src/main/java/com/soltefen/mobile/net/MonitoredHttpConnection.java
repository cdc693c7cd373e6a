/*
 * Wraps an HttpURLConnection so each exchange can be timed, captured and passed to an
 * HttpEventReporter, while every standard call is forwarded to the wrapped delegate. The first
 * call that opens, writes to or reads from the connection stamps startTime. The first response
 * accessor (status, headers, content) stamps endTime and asks the reporter to schedule a
 * completion task. getOutputStream, getInputStream and getErrorStream return capturing streams
 * built by the reporter, and request headers set through this class are mirrored into
 * requestHeaders. Both reportCompleted forms end in report, whose AtomicBoolean lets only the
 * first one reach reporter.reportExchange.
 */
package com.soltefen.mobile.net;

import android.annotation.TargetApi;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.ObjectUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class MonitoredHttpConnection extends HttpURLConnection implements MonitoredRequest, HttpExchange {

    public static final Logger LOG = LogFactory.getLogger(MonitoredHttpConnection.class);

    /**
     * Byte cap handed to the reporter for the capturing output stream; the response side uses the
     * filter model's own maximum instead.
     */
    public final int payloadLimit;
    public final HttpEventReporter reporter;
    /**
     * The real connection; configuration, I/O and response calls are forwarded here rather than
     * handled by the inherited HttpURLConnection state.
     */
    public final HttpURLConnection delegate;
    /**
     * Mirror of the headers set through this wrapper, seeded with Host; getRequestHeaders returns
     * it for reporting.
     */
    public final Map<String, List<String>> requestHeaders;

    /**
     * Epoch milliseconds; scheduleCompletion stamps it on the first response access, and
     * reportCompleted(byte[], long, boolean) can later overwrite it.
     */
    public long endTime;
    /**
     * Epoch milliseconds; 0 is the marker for a request that has not been intercepted yet.
     */
    public long startTime;

    /**
     * Set once, in report; scheduleCompletion and the response-stream getters also check it, so
     * nothing new is scheduled or captured after reporting.
     */
    public AtomicBoolean reported = new AtomicBoolean();
    /**
     * Set by scheduleCompletion so that reporter.schedulePayload is reached from there at most
     * once per connection.
     */
    public boolean completionScheduled;
    /**
     * Set by getInputStream and getErrorStream; it makes reportCompleted(int) leave reporting to
     * the stream path.
     */
    public boolean inputStreamRequested;
    /**
     * The capturing stream most recently returned by getOutputStream, or the one passed to
     * attachCapture.
     */
    public CaptureOutputStream captureStream;


    public MonitoredHttpConnection(URL url, HttpURLConnection connection, HttpEventReporter eventReporter, int payloadSize) {
        super(url);
        // Fails fast on a null delegate, since every forwarded call depends on it.
        if (connection == null) {
            throw new NullPointerException("Internal url-connection must be provided!");
        }
        delegate = connection;
        this.reporter = eventReporter;
        this.payloadLimit = payloadSize;
        this.requestHeaders = new HashMap<>();
        String host = url.getHost();
        if (host != null) {
            // Copied into an ArrayList because Arrays.asList is fixed-size, and appendHeader adds
            // to the stored list if Host is added again.
            requestHeaders.put("Host", new ArrayList<String>(Arrays.asList(host)));
        }
    }

    @Override
    public URL getUrl() {
        return delegate.getURL();
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        delegate.addRequestProperty(field, newValue);
        // Appends to the mirror, so two addRequestProperty calls for Accept leave a two-element
        // list, in step with the delegate.
        HttpUtils.appendHeader(requestHeaders,field,newValue);
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public CaptureOutputStream getCaptureStream() {
        return captureStream;
    }

    @Override
    public void connect() throws IOException {
        // Stamps startTime before the delegate opens the connection, so the connect phase falls
        // inside the measured interval.
        markRequestIntercepted();
        delegate.connect();
    }

    @Override
    public int getResponseCode2() throws IOException {
        // Reads the status straight from the delegate, so startTime, endTime and completion
        // scheduling are left untouched.
        return delegate.getResponseCode();
    }

    @Override
    public void disconnect() {
        delegate.disconnect();
    }

    @Override
    public long getBytesSent() {
        // Parsed from the request's Content-Length property; if that property is unset, the result
        // is whatever parseLongOrDefault returns.
        return ObjectUtils.parseLongOrDefault(delegate.getRequestProperty("Content-Length"));
    }

    @Override
    public boolean equals(Object obj) {
        return delegate.equals(obj);
    }

    @Override
    public long getBytesReceived() {
        // Calls delegate.getHeaderField rather than this class's override, so reading the size
        // does not fire the timing hooks.
        return ObjectUtils.parseLongOrDefault(delegate.getHeaderField("Content-Length"));
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        // Adding or removing keys in the returned copy leaves the delegate's map unchanged; like
        // getBytesReceived, this bypasses the timing hooks.
        return new HashMap<String, List<String>>(delegate.getHeaderFields());
    }


    @Override
    public boolean getAllowUserInteraction() {
        return delegate.getAllowUserInteraction();
    }

    @Override
    public int getConnectTimeout() {
        return delegate.getConnectTimeout();
    }

    @Override
    public Object getContent() throws IOException {
        markRequestIntercepted();
        // The response accessors share one order: stamp the start if it is unset, forward the
        // call, then schedule completion once the delegate has returned.
        Object content = delegate.getContent();
        scheduleCompletion();
        return content;
    }

    @Override
    public String getContentEncoding() {
        markRequestIntercepted();
        String contentEncoding = delegate.getContentEncoding();
        scheduleCompletion();
        return contentEncoding;
    }

    @Override
    public int getContentLength() {
        markRequestIntercepted();
        int contentLength = delegate.getContentLength();
        scheduleCompletion();
        return contentLength;
    }

    @Override
    @TargetApi(24)
    public long getContentLengthLong() {
        markRequestIntercepted();
        long contentLengthLong = delegate.getContentLengthLong();
        scheduleCompletion();
        return contentLengthLong;
    }

    @Override
    public String getContentType() {
        markRequestIntercepted();
        String contentType = delegate.getContentType();
        scheduleCompletion();
        return contentType;
    }

    @Override
    public long getDate() {
        markRequestIntercepted();
        long date = delegate.getDate();
        scheduleCompletion();
        return date;
    }

    @Override
    public boolean getDefaultUseCaches() {
        return delegate.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return delegate.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return delegate.getDoOutput();
    }

    @Override
    public InputStream getErrorStream() {
        // Set before the filter check, so reportCompleted(int) is skipped whichever branch
        // follows.
        inputStreamRequested = true;
        try {
            // A null filter model or an already-reported exchange means the raw delegate stream is
            // returned without capture.
            FiltersModel filters = reporter.execute(this);
            if (filters != null && !reported.get()) {
                markRequestIntercepted();
                // The capture size comes from the filter model, not from payloadLimit.
                return reporter.createInputPayload(delegate.getErrorStream(), this, filters.getMaxPayloadSize());
            }
        } catch (IOException ioe) {
            // An IOException from the reporter or the delegate is logged here, and the plain
            // delegate error stream is fetched instead.
            LOG.log('e', "getErrorStream getStatusCode error: " + ioe.getMessage(), ioe);
        }

        return delegate.getErrorStream();
    }

    @Override
    public long getExpiration() {
        markRequestIntercepted();
        long expiration = delegate.getExpiration();
        scheduleCompletion();
        return expiration;
    }

    @Override
    public String getHeaderField(int n) {
        markRequestIntercepted();
        String headerField = delegate.getHeaderField(n);
        scheduleCompletion();
        return headerField;
    }

    @Override
    public long getHeaderFieldDate(String name, long Default) {
        markRequestIntercepted();
        long headerFieldDate = delegate.getHeaderFieldDate(name, Default);
        scheduleCompletion();
        return headerFieldDate;
    }

    @Override
    public int getHeaderFieldInt(String name, int Default) {
        markRequestIntercepted();
        int headerFieldInt = delegate.getHeaderFieldInt(name, Default);
        scheduleCompletion();
        return headerFieldInt;
    }

    @Override
    public String getHeaderFieldKey(int n) {
        markRequestIntercepted();
        String headerFieldKey = delegate.getHeaderFieldKey(n);
        scheduleCompletion();
        return headerFieldKey;
    }

    @Override
    @TargetApi(24)
    public long getHeaderFieldLong(String name, long Default) {
        markRequestIntercepted();
        long headerFieldLong = delegate.getHeaderFieldLong(name, Default);
        scheduleCompletion();
        return headerFieldLong;
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        markRequestIntercepted();
        Map<String, List<String>> headerFields = delegate.getHeaderFields();
        scheduleCompletion();
        return headerFields;
    }

    @Override
    public long getIfModifiedSince() {
        return delegate.getIfModifiedSince();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        inputStreamRequested = true;
        // Unlike getErrorStream, an IOException from execute or from the delegate reaches the
        // caller.
        FiltersModel filters = reporter.execute(this);
        if (filters != null && !reported.get()) {
            markRequestIntercepted();
            return reporter.createInputPayload(delegate.getInputStream(), this, filters.getMaxPayloadSize());
        }
        LOG.log('d', "filtering out %s", getUrl().toString());
        return delegate.getInputStream();
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return delegate.getInstanceFollowRedirects();
    }

    @Override
    public long getLastModified() {
        markRequestIntercepted();
        long lastModified = delegate.getLastModified();
        scheduleCompletion();
        return lastModified;
    }


    @Override
    public OutputStream getOutputStream() throws IOException {
        markRequestIntercepted();
        // Each call gets a new capturing wrapper from the reporter and replaces captureStream with
        // it.
        return captureStream = reporter.createOutputPayload(delegate.getOutputStream(), payloadLimit);
    }

    @Override
    public Permission getPermission() throws IOException {
        return delegate.getPermission();
    }

    @Override
    public int getReadTimeout() {
        return delegate.getReadTimeout();
    }

    @Override
    public String getRequestMethod() {
        return delegate.getRequestMethod();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        // The delegate's view can differ from requestHeaders, which also holds the seeded Host and
        // records only changes made through this wrapper.
        return delegate.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field) {
        return delegate.getRequestProperty(field);
    }

    @Override
    public int getResponseCode() throws IOException {
        markRequestIntercepted();
        int responseCode = delegate.getResponseCode();
        scheduleCompletion();
        return responseCode;
    }

    @Override
    public String getResponseMessage() throws IOException {
        markRequestIntercepted();
        String responseMessage = delegate.getResponseMessage();
        scheduleCompletion();
        return responseMessage;
    }

    @Override
    public URL getURL() {
        return delegate.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return delegate.getUseCaches();
    }

    @Override
    public Map<String, List<String>> getRequestHeaders() {
        // Returns the live mirror map, not a copy.
        return requestHeaders;
    }


    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    public final void scheduleCompletion() {
        // Only the first response access counts: getResponseCode followed by getHeaderFields
        // stamps endTime once, at the getResponseCode call.
        if (!completionScheduled && !reported.get()) {
            endTime = System.currentTimeMillis();
            reporter.schedulePayload(this);
            completionScheduled = true;
            LOG.log('d', "Scheduled HTTP completion task for URL %s", getUrl());
        }
    }

    public final void markRequestIntercepted() {
        // Because 0 means unset, whichever of connect, getOutputStream or a response accessor runs
        // first fixes the start time.
        if (startTime == 0L) {
            LOG.log('d', "Intercepted request: %s", getUrl());
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        delegate.setAllowUserInteraction(newValue);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        delegate.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        delegate.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        delegate.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        delegate.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        delegate.setDoOutput(newValue);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        delegate.setIfModifiedSince(newValue);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        delegate.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        delegate.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        delegate.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        delegate.setRequestProperty(field, newValue);
        ArrayList<String> values = new ArrayList<String>();
        values.add(newValue);
        // Discards any earlier values for the field, the same rule HttpUtils.putHeader keeps.
        requestHeaders.put(field, values);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        delegate.setUseCaches(newValue);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public boolean usingProxy() {
        return delegate.usingProxy();
    }

    public final void report(byte[] input, long bytes, boolean truncated, int statusCode) throws IOException {
        // compareAndSet lets reportExchange run at most once, even if both reportCompleted forms
        // or two threads arrive here.
        if (reported.compareAndSet(false, true)) {
            reporter.reportExchange(this, input, bytes, truncated, statusCode);
            LOG.log('i', "Reporting HTTP request for URL %s", getUrl());
            return;
        }
        LOG.log('d', "HTTP request for URL %s is ignored since it is already reported", getUrl());
    }

    @Override
    public Object getContent(Class[] types) throws IOException {
        markRequestIntercepted();
        Object content = delegate.getContent(types);
        scheduleCompletion();
        return content;
    }

    @Override
    public String getHeaderField(String name) {
        markRequestIntercepted();
        String headerField = delegate.getHeaderField(name);
        scheduleCompletion();
        return headerField;
    }

    @Override
    @TargetApi(19)
    public void setFixedLengthStreamingMode(long contentLength) {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void reportCompleted(byte[] input, long bytes, boolean truncated) throws IOException {
        // Replaces the endTime stamped by scheduleCompletion with the time the data was delivered;
        // the status code passed on is 0.
        endTime = System.currentTimeMillis();
        report(input, bytes, truncated, 0);
    }

    // Skipped when an input or error stream was requested; that request is reported later.
    @Override
    public void reportCompleted(int statusCode) throws IOException {
        if (!inputStreamRequested) {
            report(null, 0, false, statusCode);
        } else {
            LOG.log('d', "Not reporting request for URL %s since getInputStreamCalled was called and will be reported later", getUrl());
        }
    }

    @Keep
    public void attachCapture(CaptureOutputStream captureOutputStream) {
        // Lets code outside this class supply the capture stream in place of one from
        // getOutputStream.
        captureStream = captureOutputStream;
    }
}
