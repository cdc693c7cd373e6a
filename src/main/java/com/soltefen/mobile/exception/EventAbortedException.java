/*
 * Checked exception that stops processing of an event, which is then dropped.
 */
package com.soltefen.mobile.exception;

/** Processing of an event was stopped on purpose; the event is dropped. */
public class EventAbortedException extends SoltefenException {

    public EventAbortedException(String value) {
        super(value);
    }

}
