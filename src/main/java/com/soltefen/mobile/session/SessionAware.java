package com.soltefen.mobile.session;

/**
 * A part that keeps the recording session and starts a new one after a time without events.
 */
public interface SessionAware {

    /**
     * Starts a new session when the current one has been inactive for too long.
     *
     * @return 1 when a new session was started, 0 when the session goes on
     */
    int restartSessionIfInactive();
}
