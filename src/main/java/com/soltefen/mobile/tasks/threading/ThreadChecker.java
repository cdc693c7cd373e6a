/*
 * Implemented by DefaultThreadChecker and extended by Dispatcher.ThreadChecker.
 */
package com.soltefen.mobile.tasks.threading;

/** Tells whether the calling thread is the UI (main) thread. */
public interface ThreadChecker {
    boolean isOnUiThread();
}
