/*
 * Declares what queues and senders read from an event: type, session and correlation ids, text or
 * encrypted byte payload, optional snapshot, numbering, batch size and send flags.
 */
package com.soltefen.mobile.event;

import com.soltefen.mobile.events.EventType;

public interface Event extends Batchable
{

    EventType getEventType();

    String getStorageKey();

    String getDescription();

    int[] getSendFlags();

    String getEncryption();

    boolean isEncrypted();

    int getBatchSize();

    String getSessionId();

    byte[] getMetadata();

    int getEventNumber();

    void clearSnapshot();

    void commitModel();

    String getIntegrationId();

    boolean isCompressed();

    String getCorrelationId();

    Fingerprint getSnapshot();
}
