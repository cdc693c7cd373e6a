package com.soltefen.mobile.event;

import com.soltefen.mobile.config.Transmitter;

/**
 * An item the dispatcher can identify, order and upload as one unit.
 */
public interface Batchable extends Identifiable, Transmitter, Indexed
{
    /**
     * Prepares the send flags of this item if they are not set yet:
     * two parts when batched, a single part otherwise.
     */
    void setBatched(boolean batched);
}
