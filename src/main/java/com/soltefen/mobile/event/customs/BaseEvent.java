package com.soltefen.mobile.event.customs;

/**
 * A custom event the app reports; ending it sends it.
 */
public interface BaseEvent {

    /** Sends the event; false when it was ended before or can't be sent. */
    boolean end();
}
