/*
 * Writes each analytics event as one info-level log line; the context is not used.
 */
package com.brinora.utils;

import android.content.Context;
import android.util.Log;

/**
 * Sends analytics events (category, action, label, value). No analytics service is linked into
 * the app here, so the events go to the log under the tag "GAEvent".
 */
public class GAAnalyticsOperations {

    private static GAAnalyticsOperations instance;

    public static synchronized GAAnalyticsOperations getInstance() {
        if (instance == null) {
            instance = new GAAnalyticsOperations();
        }
        return instance;
    }

    public void sendAnalyticsEvent(Context context, String category, String action, String label, long value) {
        // Fields are joined with " | ", e.g. category "Chat", action "open", label "list" and
        // value 3 give "Chat | open | list | 3".
        Log.i("GAEvent", category + " | " + action + " | " + label + " | " + value);
    }
}
