/*
 * Keeps one process-wide context in a volatile static, so any thread reads the latest value;
 * setApplicationObject prefers the application context and falls back to the context it was given.
 */
package com.soltefen.mobile;

import android.content.Context;

/**
 * Holds the application context the SDK was started with, for the parts that have no other way
 * to it.
 */
public final class ContextHelper {

    public static volatile Context applicationContext;

    private ContextHelper() {
    }

    public static void setApplicationObject(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The application context, or null before the SDK was started. */
    public static Context getApplicationObject() {
        return applicationContext;
    }
}
