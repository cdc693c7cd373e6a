/*
 * Picks a recording name for a screen object, preferring the name a GlassboxDisplayable supplies
 * over its class's simple name.
 */
package com.soltefen.mobile.util;

import com.soltefen.mobile.GlassboxDisplayable;

/** The name a fragment (or other screen object) is recorded under. */
public final class NameUtils {

    private NameUtils() {
    }

    /** Its display name when it is GlassboxDisplayable, else its class's simple name; null for null. */
    public static String getName(Object screen) {
        if (screen == null) {
            return null;
        }
        if (screen instanceof GlassboxDisplayable) {
            return ((GlassboxDisplayable) screen).displayName();
        }
        // The simple name has no package, so same-named classes in different packages share a
        // name, and an anonymous class gives an empty string.
        return screen.getClass().getSimpleName();
    }
}
