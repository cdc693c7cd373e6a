/*
 * Decorates an HttpsURLConnection so the reporter can time and capture the exchange, forwarding
 * every HTTP and TLS call to the wrapped delegate. markRequestIntercepted fixes startTime on first
 * use, and scheduleCompletion records endTime and schedules reporter.schedulePayload once, on the
 * first response accessor. Outgoing and incoming bodies pass through capturing streams from the
 * reporter, and the headers set here are mirrored for reporting. report guards
 * reporter.reportExchange with an AtomicBoolean so the exchange is reported once. setStartTime and
 * setEndTime let outside code adjust the timestamps.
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
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

public class MonitoredHttpsConnection extends HttpsURLConnection implements MonitoredRequest, HttpExchange {

	public static final Logger LOG = LogFactory.getLogger(MonitoredHttpsConnection.class);

	public final int payloadLimit;
	/**
	 * Target of each forwarded call, including the TLS getters and setters.
	 */
	public final HttpsURLConnection delegate;
	public final HttpEventReporter reporter;
	/**
	 * Created in the constructor; flipped once in report and checked before capturing or
	 * scheduling anything.
	 */
	public final AtomicBoolean reported;
	/**
	 * Headers set through this wrapper, plus the Host taken from the URL.
	 */
	public final Map<String, List<String>> requestHeaders;

	/**
	 * Stamped by scheduleCompletion, overwritten by reportCompleted(byte[], long, boolean), and
	 * settable through setEndTime.
	 */
	public long endTime;
	/**
	 * 0 means not yet intercepted; a nonzero value from setStartTime survives, because
	 * markRequestIntercepted only writes over 0.
	 */
	public long startTime;
	public boolean completionScheduled;
	/**
	 * When true, reportCompleted(int) does nothing, because reporting is expected from the stream
	 * path.
	 */
	public boolean inputStreamRequested;
	public CaptureOutputStream captureStream;

	public MonitoredHttpsConnection(URL url, HttpsURLConnection connection, HttpEventReporter reporter, int payloadLimit) {
		super(url);
		reported = new AtomicBoolean();
		// A null delegate is rejected here rather than failing on the first forwarded call.
		if (connection == null) {
			throw new NullPointerException("Internal url-connection must be provided !");
		}
		delegate = connection;
		this.reporter = reporter;
		this.payloadLimit = payloadLimit;
		requestHeaders = new HashMap<String, List<String>>();
		String host = url.getHost();
		if (host != null) {
			// A growable list, so addRequestProperty("Host", ...) can append to it in appendHeader.
			requestHeaders.put("Host", new ArrayList<String>(Collections.singletonList(host)));
		}
	}

	@Override
	public URL getUrl() {
		return delegate.getURL();
	}

	@Override
	public void addRequestProperty(String field, String newValue) {
		delegate.addRequestProperty(field, newValue);
		// Keeps the mirror in step with the delegate by appending, not replacing.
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
		// The start is stamped before connecting so that the handshake counts toward the measured
		// time.
		markRequestIntercepted();
		delegate.connect();
	}

	@Override
	public int getResponseCode2() throws IOException {
		// A direct read of the status that avoids stamping times or scheduling completion.
		return delegate.getResponseCode();
	}

	@Override
	public void disconnect() {
		delegate.disconnect();
	}

	@Override
	public long getBytesSent() {
		// Derived from the request Content-Length property, so a body without that property
		// reports parseLongOrDefault's fallback.
		return ObjectUtils.parseLongOrDefault(delegate.getRequestProperty("Content-Length"));
	}

	@Override
	public boolean equals(Object obj) {
		return delegate.equals(obj);
	}

	@Override
	public long getBytesReceived() {
		// Goes to the delegate directly, so this size lookup does not trigger completion
		// scheduling.
		return ObjectUtils.parseLongOrDefault(delegate.getHeaderField("Content-Length"));
	}

	@Override
	public Map<String, List<String>> getResponseHeaders() {
		// A new map, so key changes made by the caller do not reach the delegate's header map.
		return new HashMap<String, List<String>>(delegate.getHeaderFields());
	}

	@Override
	public boolean getAllowUserInteraction() {
		return delegate.getAllowUserInteraction();
	}

	@Override
	public String getCipherSuite() {
		// TLS details are forwarded unchanged and take no part in timing.
		return delegate.getCipherSuite();
	}

	@Override
	public int getConnectTimeout() {
		return delegate.getConnectTimeout();
	}

	@Override
	public Object getContent() throws IOException {
		markRequestIntercepted();
		// Same start, forward, schedule sequence as the other response accessors; if the delegate
		// throws, no completion is scheduled.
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
		// Marked before filtering, so reportCompleted(int) stays silent even when the stream is
		// returned raw.
		inputStreamRequested = true;
		try {
			// No filter model, or an exchange already reported, leads to the uncaptured delegate
			// stream.
			FiltersModel filters = reporter.execute(this);
			if (filters != null && !reported.get()) {
				markRequestIntercepted();
				// Wraps the delegate's error stream using the filter model's maximum payload size.
				return reporter.createInputPayload(delegate.getErrorStream(), this, filters.getMaxPayloadSize());
			}
		} catch (IOException ioe) {
			// Errors from filtering or wrapping are logged, and the raw error stream is returned
			// as a fallback.
			LOG.log('e', "getErrorStream statusCode error: " + ioe.getMessage(), ioe);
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
	public HostnameVerifier getHostnameVerifier() {
		return delegate.getHostnameVerifier();
	}

	@Override
	public long getIfModifiedSince() {
		return delegate.getIfModifiedSince();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		inputStreamRequested = true;
		// Any IOException from execute or from the delegate propagates, since there is no catch
		// here.
		FiltersModel filters = reporter.execute(this);
		if (filters != null && !reported.get()) {
			markRequestIntercepted();
			return reporter.createInputPayload(delegate.getInputStream(), this, filters.getMaxPayloadSize());
		}
		// An unfiltered or already-reported exchange gets the plain delegate stream.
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
	public Certificate[] getLocalCertificates() {
		return delegate.getLocalCertificates();
	}

	@Override
	public Principal getLocalPrincipal() {
		return delegate.getLocalPrincipal();
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		markRequestIntercepted();
		// Replaces captureStream on every call with a fresh wrapper capped at payloadLimit.
		return captureStream = reporter.createOutputPayload(delegate.getOutputStream(),payloadLimit);
	}

	@Override
	public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
		return delegate.getPeerPrincipal();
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
		// Reflects the delegate's state, not the requestHeaders mirror.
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
	public SSLSocketFactory getSSLSocketFactory() {
		return delegate.getSSLSocketFactory();
	}

	@Override
	public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
		return delegate.getServerCertificates();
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
		// The mirror map itself, so changes the caller makes are visible to this object.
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
	public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
		delegate.setHostnameVerifier(hostnameVerifier);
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
		// A fresh single-value list replaces earlier values, as HttpUtils.putHeader does.
		requestHeaders.put(field, values);
	}

	@Override
	public void setSSLSocketFactory(SSLSocketFactory sf) {
		delegate.setSSLSocketFactory(sf);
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

	private void scheduleCompletion() {
		// After the first response access, or once reported, later accessors leave endTime and the
		// schedule alone.
		if (!completionScheduled && !reported.get()) {
			endTime = System.currentTimeMillis();
			reporter.schedulePayload(this);
			completionScheduled = true;
			LOG.log('d',"Scheduled HTTPS completion task for URL %s",getUrl());
		}
	}

	@Keep
	public void setStartTime(long startTime) {
		// Setting this before the first intercepted call keeps markRequestIntercepted from
		// overwriting it.
		this.startTime = startTime;
	}

	private void markRequestIntercepted() {
		// 0 is the unset marker, so only the first intercepted call records the time.
		if (startTime == 0L) {
			LOG.log('d',"Intercepted request: %s",getUrl());
			startTime = System.currentTimeMillis();
		}
	}

	private void report(byte[] input, long bytes, boolean truncated, int statusCode) throws IOException {
		// The atomic flip means a second report, from either reportCompleted path or another
		// thread, is only logged.
		if (reported.compareAndSet(false, true)) {
			reporter.reportExchange(this, input, bytes, truncated, statusCode);
			LOG.log('i',"Reporting HTTPS request for URL %s",getUrl());
		} else {
			LOG.log('d',"HTTPS request for URL %s is ignored since it is already reported",getUrl());
		}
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
		// Records delivery time over the earlier scheduled endTime, then reports with status code
		// 0.
		endTime = System.currentTimeMillis();
		report(input, bytes, truncated, 0);
	}

	/**
	 * Reports the request unless an input or error stream was requested, in which case it is reported later.
	 */
	@Override
	public void reportCompleted(int statusCode) throws IOException {
		// Reports directly only when no input or error stream was handed out.
		if (!inputStreamRequested) {
			report(null, 0, false, statusCode);
		} else {
			LOG.log('d',"Not reporting request for URL %s since getInputStreamCalled was called and will be reported later",getUrl());
		}
	}

	@Keep
	public void setEndTime(long endTime) {
		// Lets outside code set the end time; a later scheduleCompletion or reportCompleted can
		// still overwrite it.
		this.endTime = endTime;
	}
}
