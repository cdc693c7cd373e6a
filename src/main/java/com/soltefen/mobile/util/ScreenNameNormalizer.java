/*
 * Normalizes screen names through ScreenNames, and derives an activity's screen name the same way
 * NameUtils names other screen objects.
 */
package com.soltefen.mobile.util;

import android.app.Activity;

import com.soltefen.mobile.GlassboxDisplayable;

/** Screen names as masking rules are keyed: trimmed and lower case. */
public final class ScreenNameNormalizer {

    private ScreenNameNormalizer() {
    }

    public static String normalize(String screenName) {
        return ScreenNames.normalize(screenName);
    }

    /** The activity's screen name: its display name, or its class's simple name. */
    public static String getScreenName(Activity activity) {
        if (activity == null) {
            return null;
        }
        // An anonymous activity class has an empty simple name.
        return activity instanceof GlassboxDisplayable ? ((GlassboxDisplayable) activity).displayName()
                : activity.getClass().getSimpleName();
    }
}
