/*
 * Looks up a bundled font by resource id and falls back to the platform default, so callers always
 * get a non-null Typeface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** The app's bundled fonts (res/font) by resource id, as the payment screens set them on inputs. */
public final class FontHelper {

    private FontHelper() {
    }

    /** The font fontId, or the default type face when it can't be loaded. */
    public static Typeface getFont(Context context, int fontId) {
        try {
            Typeface font = ResourcesCompat.getFont(context, fontId);
            return font != null ? font : Typeface.DEFAULT;
        } catch (Exception e) {
            // Any load failure, such as a missing resource id, is caught here and gives the
            // default instead of crashing the caller.
            return Typeface.DEFAULT;
        }
    }
}
