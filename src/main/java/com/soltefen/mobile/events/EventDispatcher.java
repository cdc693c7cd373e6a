/*
 * Routes each view event to at most one listener per event type, since addListener replaces any
 * earlier listener for that type. A failed configuration clears every listener. Loading or
 * refreshing a configuration changes nothing.
 */
package com.soltefen.mobile.events;

import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.screen.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

public class EventDispatcher implements EventListenerRegistry, WindowCallbacks.ConfigListener {

    public Map<EventType, Listener> listeners = new HashMap<>();

    @Override
    public void onConfigFailed() {
        listeners.clear();
    }

    @Override
    public void dispatch(EventType type, ViewEvent event) {
        Listener listener = listeners.get(type);
        // The type is set before the lookup, so the event carries it even when no listener is
        // registered.
        event.setEventType(type);
        if (listener != null){
            listener.onEvent(event);
        }

    }

    @Override
    public void addListener(EventType type, Listener listener) {
        listeners.put(type,listener);
    }

    @Override
    public void onConfigLoaded(ServiceLocator locator) {

    }

    @Override
    public void onConfigRefreshed() {

    }

}
