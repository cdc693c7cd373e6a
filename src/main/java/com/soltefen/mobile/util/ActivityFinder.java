/*
 * Walks a chain of context wrappers down to the Activity beneath them, with a bound on how deep it
 * goes.
 */
package com.soltefen.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Finds the activity behind a (wrapped) context. */
public final class ActivityFinder {

    private ActivityFinder() {
    }

    /** Unwraps at most maxDepth context wrappers; null when no activity is found. */
    public static Activity findActivity(Context context, int maxDepth) {
        Context current = context;
        // Checks up to maxDepth+1 contexts: maxDepth 0 inspects only the given context. A context
        // that is neither an Activity nor a ContextWrapper ends the search at once with null.
        for (int i = 0; current != null && i <= maxDepth; i++) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
