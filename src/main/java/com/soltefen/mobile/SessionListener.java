/*
 * Callback for a failure to set up a recording session, with its cause.
 */
package com.soltefen.mobile;

/**
 * Told when the recording session could not be set up.
 */
public interface SessionListener {

    void onSessionFailed(Throwable cause);
}
