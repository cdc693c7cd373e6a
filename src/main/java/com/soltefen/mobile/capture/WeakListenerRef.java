package com.soltefen.mobile.capture;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to a screen listener and forwards screen transitions to it
 */
public class WeakListenerRef {

    /**
     * The listener reference
     */
    public WeakReference<WindowCallbacks.ScreenListener> listenerRef;

    /**
     * Start forwarding the start of a new screen to the listener if exists
     *
     * @param screen - the new screen
     */
    public void notifyStart(String screen) {
        // Each call reads the reference once, so the listener cannot be collected in between.
        WindowCallbacks.ScreenListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onScreenStarted(screen);
        }
    }

    /**
     * Start forwarding the resume of a screen to the listener if exists
     *
     * @param screen - the name of the screen which was resumed
     */
    public void notifyResume(String screen) {
        WindowCallbacks.ScreenListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onScreenResumed(screen);
        }
    }

    /**
     * Start forwarding the stop of a screen to the listener if exists
     *
     * @param screen - the name of the screen which was stopped
     */
    public void notifyStop(String screen) {
        WindowCallbacks.ScreenListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onScreenStopped(screen);
        }
    }

    /**
     * Set a new listener to forward the screen lifecycle transitions
     *
     * @param listener the listener to set
     */
    public void setListener(WindowCallbacks.ScreenListener listener) {
        // A null listener leaves the previous reference in place rather than clearing it.
        if (listener != null) {
            this.listenerRef = new WeakReference<>(listener);
        }
    }
}
