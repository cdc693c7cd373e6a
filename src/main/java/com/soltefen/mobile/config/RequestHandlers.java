/*
 * Routes each ServiceRequest to a Dispatcher looked up by its integer request type, and returns a
 * failed DispatchResult when no dispatcher is registered for that type. The static create method
 * builds the standard map: types 0 and 5 share one HandlerConfig whose flag is false, and type 1
 * gets its own HandlerConfig whose flag is true. Each HandlerConfig is the dispatchers' listener
 * and writes the events reported as sent into a store built from the device context.
 */
package com.soltefen.mobile.config;

import android.content.Context;

import com.soltefen.mobile.crypto.EventStoreFactory;
import com.soltefen.mobile.dispatch.AbstractDispatcher;
import com.soltefen.mobile.dispatch.DispatchResult;
import com.soltefen.mobile.dispatch.Dispatcher;
import com.soltefen.mobile.dispatch.EventDispatcher;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Process a request based on type by the corresponding handler
 */
public class RequestHandlers implements HandlerRegistry {

    public static final Logger LOGGER = LogFactory.getLogger(RequestHandlers.class);
    /**
     * Keyed by request type; the map passed to the constructor is kept as is, so later changes
     * made by the caller show through here.
     */
    public final Map<Integer, Dispatcher> handlers;

    public RequestHandlers(Map<Integer, Dispatcher> handlers) {
        this.handlers = handlers;
    }

    @Override
    public Dispatcher getHandler(int requestType) {
        return handlers.get(requestType);
    }

    @Override
    public AbstractDispatcher getTypedHandler(int requestType) {
        Dispatcher dispatcher = getHandler(requestType);
        // Returns null both when no dispatcher is registered for the type and when the registered
        // one is not an AbstractDispatcher.
        return (dispatcher instanceof AbstractDispatcher) ? (AbstractDispatcher) dispatcher : null;
    }

    @Override
    public DispatchResult handle(ServiceRequest request) {
        // A missing type is not an error here: it logs a warning and returns a fresh unsuccessful
        // result instead of throwing.
        Dispatcher handler = handlers.get(request.getType());
        if (handler != null) {
            return handler.dispatch(request);
        }
        LOGGER.log('w', "No handler for request handler %s", request.getType());
        return new DispatchResult(false);
    }

    /**
     * Creates the handlers dispatching events based on the request type
     *
     * @param context The context of the device
     * @param sender  the sender used by the handlers
     * @return the request handlers
     */
    public static RequestHandlers create(Context context, ReportSender sender) {
        Map<Integer, Dispatcher> requestHandlers = new HashMap<>();
        LOGGER.log('d', "populate request handlers map");
        // One config instance is shared by the dispatchers for types 0 and 5, so both see the same
        // flag and the same listener.
        HandlerConfig payloadConfig = new HandlerConfig(context, false);
        requestHandlers.put(0, new EventDispatcher<>(context, sender, payloadConfig));
        requestHandlers.put(5, new EventDispatcher<>(context, sender, payloadConfig));

        HandlerConfig rawPayloadConfig = new HandlerConfig(context, true);
        requestHandlers.put(1, new EventDispatcher<>(context, sender, rawPayloadConfig));
        return new RequestHandlers(requestHandlers);
    }

    public static class HandlerConfig implements EventDispatcher.Listener<Event> {

        public final Context context;
        public final boolean enabled;

        public HandlerConfig(Context context, boolean enabled) {
            this.context = context;
            this.enabled = enabled;
        }

        @Override
        public void onEventsSent(Iterable<Event> data) {
            // A new factory and store are created on every call, and every event passed in is
            // inserted, whichever request type sent it.
            EventStoreFactory eventsStoreFactory = new EventStoreFactory(context);
            eventsStoreFactory.createStore().insertAll(data);
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

    }

}
