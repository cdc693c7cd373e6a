/*
 * Trims and lower-cases screen names with Locale.US, so matching ignores surrounding spaces and
 * case, and the device language never changes the result.
 */
package com.soltefen.mobile.util;

import java.util.Locale;

/** Screen names as configuration and rules compare them. */
public final class ScreenNames {

    private ScreenNames() {
    }

    /** Trimmed and lower case; null stays null. */
    public static String normalize(String screenName) {
        return screenName == null ? null : screenName.trim().toLowerCase(Locale.US);
    }
}
