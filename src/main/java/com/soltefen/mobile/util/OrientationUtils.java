/*
 * Converts between Configuration orientation constants, display rotations and the names "portrait"
 * and "landscape".
 */
package com.soltefen.mobile.util;

import android.content.res.Configuration;
import android.view.Surface;

/** Orientation values and their names. */
public final class OrientationUtils {

    public static final String PORTRAIT = "portrait";
    public static final String LANDSCAPE = "landscape";

    private OrientationUtils() {
    }

    /** The name of a Configuration orientation: "portrait", "landscape" or "undefined". */
    public static String toOrientationName(int orientation) {
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return PORTRAIT;
            case Configuration.ORIENTATION_LANDSCAPE:
                return LANDSCAPE;
            default:
                // Any other value, including ORIENTATION_UNDEFINED, gives "undefined", which
                // fromOrientationName maps back to ORIENTATION_UNDEFINED.
                return "undefined";
        }
    }

    /** The Configuration orientation of a name; ORIENTATION_UNDEFINED for others. */
    public static int fromOrientationName(String name) {
        // Matching ignores case, and a null name falls through to ORIENTATION_UNDEFINED, since
        // equalsIgnoreCase(null) is false.
        if (PORTRAIT.equalsIgnoreCase(name)) {
            return Configuration.ORIENTATION_PORTRAIT;
        }
        if (LANDSCAPE.equalsIgnoreCase(name)) {
            return Configuration.ORIENTATION_LANDSCAPE;
        }
        return Configuration.ORIENTATION_UNDEFINED;
    }

    /** The orientation name of a display rotation (0 and 180 are portrait). */
    public static String toOrientationLabel(int rotation) {
        // Only ROTATION_90 and ROTATION_270 count as landscape; every other value, including
        // unexpected ones, gives portrait. Rotation is measured from the display's natural
        // orientation.
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? LANDSCAPE : PORTRAIT;
    }
}
