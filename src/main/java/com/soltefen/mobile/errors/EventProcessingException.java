/*
 * A SoltefenException carrying only a message, raised when an event processor fails.
 */
package com.soltefen.mobile.errors;

import com.soltefen.mobile.exception.SoltefenException;

/** A processor failed to process an event. */
public class EventProcessingException extends SoltefenException {

    public EventProcessingException(String value) {
        super(value);
    }

}
