/*
 * Reports captured HTTP traffic. It wraps request and response streams in size-limited capture
 * streams, schedules delayed payload callbacks on a TaskExecutor, and turns a finished
 * HttpExchange into a rawCapture ViewEvent dispatched as PayLoad. Filters from the inherited
 * execute decide whether an exchange is reported at all; a null FiltersModel drops it without a
 * log. Payload status codes reach MonitoredRequest.handlePayload through notifyPayloadEvent.
 */
package com.soltefen.mobile.net;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.tasks.TaskExecutor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class HttpEventReporter extends AbstractHttpClient {

    public final TaskExecutor scheduler;
    public static final int STATUS_UNSET = -1;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_SCHEDULED = 1;
    public static final int STATUS_FAILED = 2;
    public static final Logger logger = LogFactory.getLogger(HttpEventReporter.class);
    public final EventListenerRegistry dispatcher;

    public HttpEventReporter(EventListenerRegistry dispatcher, AgentConfiguration configuration, TaskExecutor scheduler) {
        super(configuration);
        this.dispatcher = dispatcher;
        this.scheduler = scheduler;
    }

    /**
     * A null stream yields null instead of a wrapper; otherwise the request is registered as a
     * listener on the new InputPayload.
     */
    public InputPayload createInputPayload(InputStream inputStream, final MonitoredRequest request, int limit) {
        InputPayload clone = null;
        if (inputStream != null) {
            clone = new InputPayload(inputStream, limit);
            clone.listeners.add(request);
        }
        return clone;
    }

    public void schedulePayload(final MonitoredRequest request) {
        try {
            // The callback runs one second later with STATUS_SCHEDULED. If scheduling throws,
            // STATUS_FAILED is sent at once on the calling thread.
            scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    notifyPayloadEvent(request, STATUS_SCHEDULED);
                }
            }, TaskExecutor.TaskType.Payload, 1, TimeUnit.SECONDS);
        } catch (Exception e) {
            logger.log('e', "Failed scheduling payload event", e);
            notifyPayloadEvent(request, STATUS_FAILED);
        }
    }

    public CaptureOutputStream createOutputPayload(OutputStream outputStream, int limit) {
        CaptureOutputStream clone = null;
        if (outputStream != null) {
            clone = new CaptureOutputStream(outputStream, limit);

        }
        return clone;
    }

    /**
     * Exceptions from handlePayload are logged and swallowed, so a failing listener cannot break
     * the scheduled task or the caller.
     */
    public final void notifyPayloadEvent(MonitoredRequest request, int status) {
        try {
            request.handlePayload(status);
        } catch (Exception e) {
            logger.log('e', "Failed handling payload event", e);
        }
    }

    public void reportExchange(HttpExchange con, byte[] payload, long payloadLen, boolean isTruncated, int respCode) throws IOException {
        CaptureOutputStream requestOutputStream = con.getCaptureStream();
        byte[] request = null;
        long requestLen = 0L;
        boolean isReqTruncated = false;
        // Without a capture stream the request side is reported with null bytes, a length of 0,
        // and not truncated.
        if (requestOutputStream != null) {
            request = requestOutputStream.getCapturedBytes();
            requestLen = requestOutputStream.getBytesWritten();
            isReqTruncated = requestOutputStream.isLimitReached();
        }
        FiltersModel model = execute(con);
        // Filtering happens after the request bytes are read, and a null model means nothing is
        // dispatched.
        if (model != null) {
            ViewEvent transactionEventData = new ViewEvent("rawCapture");
            // The request side carries status 0; the real response code goes only on the response
            // side and the transaction.
            HttpResponseData requestResData = new HttpResponseData(con.getRequestHeaders(), request, requestLen, isReqTruncated, 0);
            HttpResponseData responseData = new HttpResponseData(con.getResponseHeaders(), payload, payloadLen, isTruncated, respCode);
            // Example: a start of 1200 and an end of 1500 give a duration of 300.
            long duration = (con.getEndTime() - con.getStartTime());
            HttpTransaction transaction = new HttpTransaction(con.getUrl().toExternalForm(), con.getRequestMethod(), con.getResponseCode2(), requestResData, responseData, duration, con.getStartTime(), 1);
            transactionEventData.properties.put("rawhttp", transaction);
            dispatcher.dispatch(EventListenerRegistry.EventType.PayLoad, transactionEventData);
        }
    }

}
