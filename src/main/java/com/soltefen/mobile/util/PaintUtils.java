/*
 * Checks whether a Paint can draw a string, answering false for missing input or a failing check.
 */
package com.soltefen.mobile.util;

import android.graphics.Paint;

/** Text drawing checks. */
public final class PaintUtils {

    private PaintUtils() {
    }

    /** The paint's typeface can draw the text. */
    public static boolean hasGlyph(Paint paint, String text) {
        if (paint == null || text == null || text.isEmpty()) {
            return false;
        }
        try {
            return paint.hasGlyph(text);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
