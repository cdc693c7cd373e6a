/*
 * Turns a move to the background into an "AppBackground" view event dispatched as a Background
 * event through EventListenerRegistry. A failed config load switches it off for good, because
 * nothing here sets active back to true.
 */
package com.soltefen.mobile.lifecycle;

import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.screen.ServiceLocator;

public class AppBackgroundListener implements WindowCallbacks.ForegroundCallbacks, WindowCallbacks.ConfigListener {

    public final EventListenerRegistry eventManager;
    /**
     * Starts as true, so backgrounding is reported before any config arrives.
     */
    public boolean active = true;

    public AppBackgroundListener(EventListenerRegistry eventManager) {
        this.eventManager = eventManager;
    }

    @Override
    public void onConfigLoaded(ServiceLocator serviceLocator) {

    }

    @Override
    public void onConfigRefreshed() {

    }

    @Override
    public void onConfigFailed() {
        active = false;
    }

    @Override
    public void onForeground(Object source) {

    }

    @Override
    public void onBackground(Object source) {
        if (active) {
            ViewEvent event = new ViewEvent("AppBackground");
            eventManager.dispatch(EventListenerRegistry.EventType.Background, event);
        }
    }
}
