/*
 * Declares the single hook that other parts call to force pending events out at once.
 */
package com.soltefen.mobile.scheduling;

/** Sends the pending events now (e.g. before the app is terminated). */
public interface FlushListener {
    void flush();
}
