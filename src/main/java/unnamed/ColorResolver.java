/*
 * Passes resource and permission lookups straight to ContextCompat and keeps no state between
 * calls. getColor and resolve are the same call and return the colour as a packed ARGB int.
 * getDrawable, Drawables.load and DrawableHelper.getDrawable are one call under three names, so
 * callers get identical results whichever they use.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Colours, drawables and permission checks by resource id, through ContextCompat.
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static int resolve(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the running app, not
        // a boolean.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static final class Drawables {
        private Drawables() {
        }

        public static Drawable load(Context context, int drawableId) {
            return ContextCompat.getDrawable(context, drawableId);
        }
    }

    public static final class DrawableHelper {
        private DrawableHelper() {
        }

        public static Drawable getDrawable(Context context, int drawableId) {
            return ContextCompat.getDrawable(context, drawableId);
        }
    }
}
