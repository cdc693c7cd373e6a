/*
 * Names an activity by its class name relative to the app's package, and gives null for a null
 * activity.
 */
package com.soltefen.mobile.util;

import android.app.Activity;

/** Names of screen objects for logs and listeners. */
public final class ObjectNames {

    private ObjectNames() {
    }

    public static String nameOf(Activity activity) {
        return activity == null ? null : activity.getLocalClassName();
    }
}
