/*
 * Builds one HttpTransaction from a completed OkHttp Response and dispatches it to the registry as
 * a PayLoad event. The size limit comes from the filters fetched for the request URL, or the
 * default when there are none. The request body is serialized again into a buffer, while the
 * response body is only peeked, so the app can still read the response. Both sides' headers become
 * multimaps, and the host is added to the request headers by hand.
 */
package com.soltefen.mobile.net;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.events.ViewEvent;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Base of the OkHttp capture: turns a finished OkHttp exchange into the same "rawCapture" event
 * (an HttpTransaction under "rawhttp") that the java.net capture dispatches.
 */
public abstract class CaptureInterceptorBase extends AbstractHttpClient {
    public final EventListenerRegistry registry;

    public CaptureInterceptorBase(EventListenerRegistry registry, AgentConfiguration configuration) {
        super(configuration);
        this.registry = registry;
    }

    /**
     * Reports the exchange: request and response headers and bodies (each up to the filters'
     * size limit), status and the time from startTime until now. host is sent as the request's
     * Host header, which OkHttp adds only on the wire.
     */
    public void reportResponse(Response response, String host, long startTime) throws IOException {
        Request request = response.request();
        FiltersModel filters = fetch(request.url().url());
        int limit = filters != null ? filters.getMaxPayloadSize() : DEFAULT_MAX_PAYLOAD_SIZE;

        // Copied into a HashMap so the Host header can be added whatever map type toMultimap
        // returns.
        Map<String, List<String>> requestHeaders = new java.util.HashMap<>(request.headers().toMultimap());
        HttpUtils.putHeader(requestHeaders, HttpExchange.HOST_HEADER, host);
        byte[] requestBody = null;
        long requestSize = 0;
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            // writeTo serializes the whole body, and requestSize records its full length, but only
            // min(size, limit) bytes are kept; for example, a 5000-byte body with limit 4096 keeps
            // 4096 bytes and is flagged as truncated below.
            body.writeTo(buffer);
            requestSize = buffer.size();
            requestBody = buffer.readByteArray(Math.min(requestSize, limit));
        }
        // peekBody reads ahead without consuming the body. Asking for limit + 1 bytes shows
        // whether anything lies past the limit: with limit 4096, getting 4097 bytes means the body
        // is truncated, and the copy is cut back to 4096.
        byte[] responseBody = response.peekBody(limit + 1L).bytes();
        boolean truncated = responseBody.length > limit;
        if (truncated) {
            responseBody = Arrays.copyOf(responseBody, limit);
        }
        // The request side carries status 0. On the response side the size is the kept length, not
        // the full body length.
        HttpResponseData requestData = new HttpResponseData(requestHeaders, requestBody, requestSize, requestSize > limit, 0);
        HttpResponseData responseData = new HttpResponseData(response.headers().toMultimap(), responseBody,
                responseBody.length, truncated, response.code());
        // The duration is measured after the bodies were copied, so it includes that work.
        long endTime = System.currentTimeMillis();
        HttpTransaction transaction = new HttpTransaction(request.url().toString(), request.method(), response.code(),
                requestData, responseData, endTime - startTime, startTime, HttpTransaction.OKHTTP);
        ViewEvent event = new ViewEvent(RAW_CAPTURE_KEY);
        event.properties.put("rawhttp", transaction);
        registry.dispatch(EventListenerRegistry.EventType.PayLoad, event);
    }
}
