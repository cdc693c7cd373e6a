/*
 * Maps a weight name to a system sans-serif type face; the context is not used and the match
 * ignores case.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** The app's type faces by weight name ("light", "bold", else regular). */
public final class FontLoader {

    private FontLoader() {
    }

    public static Typeface getTypeface(Context context, String weight) {
        if ("bold".equalsIgnoreCase(weight)) {
            return Typeface.create("sans-serif", Typeface.BOLD);
        }
        if ("light".equalsIgnoreCase(weight)) {
            return Typeface.create("sans-serif-light", Typeface.NORMAL);
        }
        // Null, empty or any other name, such as "medium", falls through to regular.
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }
}
