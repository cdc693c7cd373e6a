/*
 * Logs an out-of-memory error raised while an event was handled and records it in the shared event
 * counter under the OutOfMemoryError key.
 */
package com.soltefen.mobile;

import com.soltefen.mobile.gestures.EventCounter;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

/**
 * Keeps the errors that stopped the processing of an interaction, in the SDK's event statistics.
 */
public class InteractionTracker {

    public static final Logger LOG = LogFactory.getLogger(InteractionTracker.class);

    public final EventCounter eventCounter;

    public InteractionTracker(EventCounter eventCounter) {
        this.eventCounter = eventCounter;
    }

    /** An event dropped because memory ran out while it was processed. */
    public void reportError(OutOfMemoryError error) {
        LOG.log('e', "Out of memory while processing an event: %s", error.getMessage());
        // String.valueOf turns a null message into the text "null", so the counter always gets a
        // non-null value.
        eventCounter.recordError("OutOfMemoryError", String.valueOf(error.getMessage()));
    }
}
