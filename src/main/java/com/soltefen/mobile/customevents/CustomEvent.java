/*
 * Packages a named event with a parameter map and hands it to an EventListenerRegistry as a
 * Custom-type ViewEvent. The constructor stores the name, registry and map. end() checks them and
 * calls send(), which wraps the map with a type code and extra info. Subclasses reuse send() with
 * their own type code and maps.
 */
package com.soltefen.mobile.customevents;

import com.soltefen.mobile.event.customs.BaseEvent;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Keep;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom event represents a generic collection of properties to be sent on an event
 */

public class CustomEvent implements BaseEvent{

    public static final Logger logger = LogFactory.getLogger(CustomEvent.class);
    public final EventListenerRegistry dispatcher;
    public Map<String, Object> parameters;
    public final String eventName;

    public CustomEvent(String eventName, EventListenerRegistry dispatcher, Map<String, Object> parameters) {
        this.dispatcher = dispatcher;
        this.eventName = eventName;
        this.parameters = parameters;
    }

    public EventListenerRegistry getDispatcher() {
        return dispatcher;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    @Override
    public boolean end() {
        // Without a name nothing is dispatched and end() reports false.
        if (eventName == null) {
            logger.log('e', "NULL was passed as a event name, action aborted");
            return false;
        }

        // A null map is only logged; the event still goes out with a null "parameters" entry, and
        // end() returns true.
        if (parameters == null) {
            logger.log('e', "NULL was passed as a parameters, parameters will not be sent!");
        }

        // Type 0 marks a plain custom event with no extra info; TimedCustomEvent sends type 1.
        send(0, parameters, null);
        return true;

    }

    @Keep
    public void clearParameters() {
        parameters.clear();
    }

    public void send(int type, Map<String, Object> parameters, Map<String, Object> extraInfo) {
        // A fresh HashMap is built on each call, and HashMap accepts the null values that
        // parameters or extraInfo may carry.
        final Map<String, Object> properties = new HashMap<>();
        properties.put("parameters", parameters);
        properties.put("type", type);
        properties.put("extraInfo", extraInfo);
        dispatcher.dispatch(EventListenerRegistry.EventType.Custom, new ViewEvent(eventName, properties));
    }
}
