/*
 * Receives request bundles on the service side, turns each into a ServiceRequest with its list of
 * events, runs it through one process-wide ServiceContext and reports the outcome to the bundle's
 * ResultReceiver. connect must run before sendBundle, because sendBundle uses the static
 * serviceContext without checking it. The tokens the context holds are copied into every reply, so
 * the client sees the latest ones after each request.
 */
package com.soltefen.mobile;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.soltefen.mobile.config.ServiceApi;
import com.soltefen.mobile.config.ServiceContext;
import com.soltefen.mobile.config.ServiceRequest;
import com.soltefen.mobile.crypto.EventStoreFactory;
import com.soltefen.mobile.dispatch.DispatchResult;
import com.soltefen.mobile.event.Batchable;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventParcelable;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The service end of the upload link: takes the request bundles {@code config.BundleLoader}
 * builds, runs each through the service context (request handlers, sender, transport) and sends
 * the result back to the bundle's receiver with the result code the client side waits for.
 */
public class ServiceHandle {

    public static final Logger LOG = LogFactory.getLogger(ServiceHandle.class);
    /** The result code ServiceReceiver.ResultCallback takes. */
    public static final int RESULT_CODE = 85492;
    /** One service context per process, so the handlers and the server's tokens outlive a request. */
    public static ServiceContext serviceContext;

    public final Context context;

    public ServiceHandle(Context context) {
        this.context = context;
    }

    public void connect() {
        // Locking on the class lets several instances share one context and keeps two concurrent
        // connects from building two.
        synchronized (ServiceHandle.class) {
            if (serviceContext == null) {
                Context app = context.getApplicationContext();
                serviceContext = new ServiceContext(app != null ? app : context);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sendBundle(Map<String, Object> bundle) {
        // The bundle must carry an Integer under "Request"; a missing value fails on unboxing with
        // a NullPointerException.
        int type = (Integer) bundle.get("Request");
        ResultReceiver receiver = (ResultReceiver) bundle.get("receiver");
        ServiceApi.ConfigSource config = (ServiceApi.ConfigSource) bundle.get("agentMetadata");
        List<? extends Batchable> data;
        // Type 0 carries the events inline as parcelables, type 1 carries a session and event ids
        // to read back from the event store, and any other type reuses
        // ServiceRequest.lastRequestData.
        if (type == 0) {
            List<Event> events = new ArrayList<>();
            for (Object parcelable : (List<Object>) bundle.get("events")) {
                events.add(((EventParcelable) parcelable).eventData);
            }
            data = events;
        } else if (type == 1) {
            List<Event> events = new ArrayList<>();
            for (Event event : new EventStoreFactory(context).createStore()
                    .getEventsByIds((String) bundle.get("session"), (List<Integer>) bundle.get("event_ids"))) {
                events.add(event);
            }
            data = events;
        } else {
            data = ServiceRequest.lastRequestData;
        }
        DispatchResult result = serviceContext.execute(new ServiceRequest(type, data), config, null);
        LOG.log('d', "request %d done: %b", type, result.isSuccess());
        // Without a receiver the request still runs; only the log line records its result.
        if (receiver == null) {
            return;
        }
        Bundle out = new Bundle();
        out.putInt("Request", type);
        out.putBoolean("result", result.isSuccess());
        out.putInt("completedEvents", result.getProcessedCount());
        out.putInt("duration", result.getDuration());
        out.putInt("size", result.getSize());
        // The key securityBreach carries result.isStopped(), and either token bundle is null when
        // the context returns no token map.
        out.putBoolean("securityBreach", result.isStopped());
        out.putBundle("token", toBundle(serviceContext.getSessionTokens()));
        out.putBundle("additionalToken", toBundle(serviceContext.getAdditionalTokens()));
        receiver.send(RESULT_CODE, out);
    }

    /**
     * A null map gives null, not an empty bundle, so the receiver can tell no tokens from an empty
     * set; each entry becomes a string extra.
     */
    public static Bundle toBundle(Map<String, String> tokens) {
        if (tokens == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> token : tokens.entrySet()) {
            bundle.putString(token.getKey(), token.getValue());
        }
        return bundle;
    }
}
