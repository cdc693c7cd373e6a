/*
 * Holds one process-wide FlushListener in a static volatile field. set stores the listener and get
 * hands back whatever was stored last, so a listener set on one thread is seen by readers on
 * others.
 */
package com.soltefen.mobile.util;

import android.content.Context;

import com.soltefen.mobile.scheduling.FlushListener;

/** The listener that flushes the SDK's pending events, set when the SDK starts. */
public final class FlushListenerProvider {

    public static volatile FlushListener listener;

    private FlushListenerProvider() {
    }

    public static void set(FlushListener flushListener) {
        listener = flushListener;
    }

    /** The SDK's flush listener, or null before the SDK has started. */
    public static FlushListener get(Context context) {
        return listener;
    }
}
