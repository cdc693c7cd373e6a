/*
 * Declares a named object that accepts a child index and a session UUID.
 */
package com.soltefen.mobile.payloads;

import java.util.UUID;

public interface Identity {
    String getName();

    void setIndex(int childIndex);

    void setSessionId(UUID currentSessionId);
}
