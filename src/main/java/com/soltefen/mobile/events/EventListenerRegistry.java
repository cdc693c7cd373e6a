/*
 * Defines the contract for registering one listener per event type and dispatching view events to
 * it, together with the set of event kinds.
 */
package com.soltefen.mobile.events;

public interface EventListenerRegistry {

    interface Listener {
        void onEvent(ViewEvent event);

    }

    enum EventType {
        ViewFocusedChanged,
        ViewTouched,
        ViewItemSelected,
        WebViewEvent,
        DialogPopup,
        StartScreenName,
        Error,
        Custom,
        PayLoad,
        PageUnload,
        Background,
        DomBlob,
        ActivityLoaded,
        Stats,
        Debug;

        /**
         * Returns a new array on each call, listing every constant in declaration order, so
         * callers may change it freely. The list is written out by hand, so a new constant must be
         * added here as well.
         */
        public static EventType[] all() {
            return new EventType[]{
                    ViewFocusedChanged,
                    ViewTouched,
                    ViewItemSelected,
                    WebViewEvent,
                    DialogPopup,
                    StartScreenName,
                    Error,
                    Custom,
                    PayLoad,
                    PageUnload,
                    Background,
                    DomBlob,
                    ActivityLoaded,
                    Stats,
                    Debug
            };
        }
    }

    void addListener(EventType type, Listener listener);
    void dispatch(EventType type, ViewEvent event);

}
